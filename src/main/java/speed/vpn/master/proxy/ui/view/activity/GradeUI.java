/*
 * Shows a star-rating dialog over an asset window background. Submit with four or more stars logs
 * an analytics event and opens the review link in the Play Store app. Lower ratings open
 * FeedBackUI, and either way the dialog closes, as cancel also does.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.base.util.KeyboardUtils;
import com.melnovio.vpn.master.proxy.databinding.ActivityGradeUiBinding;

import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.util.BitmapCache;

public class GradeUI extends AppActivity<ActivityGradeUiBinding> {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(GradeUI.this,
                "assets/res/common_drawable/self_translate.png"));
        // Draws the cancel text underlined.
        binding.cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setOnClickViews(binding.cancelButton, binding.submit);
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSingleClick(View v) {
        if (v == binding.cancelButton) {
            finish();
        }
        if (v == binding.submit) {
            // The threshold is inclusive: 4.0 goes to the store, 3.5 goes to FeedBackUI.
            // FeedBackUI is started without a request code, so no result comes back here.
            if (binding.simpleRatingBar.getRating() >= 4) {
                AnalyticsManager.getInstance().log(GradeUI.this, "rate_page_to_gp_store");
                Uri uri = Uri.parse(EventTracker.getInstance().getConfig(GradeUI.this).getReviewLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, FeedBackUI.class));
            }
            // Closes in both branches once the next screen has been started.
            finish();
        }
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardUtils.showKeyboard(GradeUI.this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardUtils.toggleSoftInput(this, v);
    }
}
