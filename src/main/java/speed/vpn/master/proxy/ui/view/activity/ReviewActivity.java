/*
 * Shows the rating prompt screen. initData logs entry and loads the banner from the config's
 * review picture address, falling back to the bundled review_banner when that address is empty or
 * the load fails. A rating of 4 or more opens the configured review link in the Play Store app and
 * closes the screen. A lower rating opens FeedBackUI for a result, and a RESULT_OK from it closes
 * this screen too. The skip link appears after a configured delay in seconds on each start and is
 * hidden again on stop.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.BaseActivity;
import com.base.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.melnovio.vpn.master.proxy.R;
import com.melnovio.vpn.master.proxy.databinding.ActivityReviewBinding;
import com.willy.ratingbar.BaseRatingBar;

import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.ads.AdDisplayManager;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.util.Logger;

/**
 * 五星好评页面
 */
public class ReviewActivity extends AppActivity<ActivityReviewBinding>
        implements BaseActivity.OnResultListener {

    @Override
    protected void initData() {
        AnalyticsManager.getInstance().log(this, "enter_rate_page");


        String url = EventTracker.getInstance().getConfig(this).getReviewPic();
        if (TextUtils.isEmpty(url)) {
            binding.reviewImage.setImageResource(R.drawable.review_banner);
        } else {
            // Glide shows the bundled banner both while loading and if the load fails.
            Glide.with(this).load(url).placeholder(R.drawable.review_banner)
                    .error(R.drawable.review_banner)
                    .into(binding.reviewImage);
        }
    }

    @Override
    protected void initView() {
        RelativeLayout.LayoutParams reviewImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        reviewImageParams.setMargins(0, this.getStatusBarHeight(), 0, 0);
        // The image fills the space above the rating bar and starts below the status bar.
        reviewImageParams.addRule(RelativeLayout.ABOVE, R.id.simpleRatingBar);
        binding.reviewImage.setLayoutParams(reviewImageParams);
        binding.skip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.skip.getPaint().setAntiAlias(true);
        setOnClickViews(binding.skip);
        binding.simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
                Logger.logLine("ReviewActivity " + rating + fromUser);
                // The threshold is inclusive and fractional ratings count: 4.0 and 4.5 go to the
                // store, while 3.5 goes to feedback.
                if (rating >= 4) {
                    AnalyticsManager.getInstance().log(ReviewActivity.this, "rate_page_to_gp_store");
                    Uri uri = Uri.parse(EventTracker.getInstance().getConfig(ReviewActivity.this).getReviewLink());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // Restricting the intent to the Play Store package means startActivity targets
                    // only that app, not a browser chooser.
                    it.setPackage("com.android.vending");
                    startActivity(it);
                    finish();
                } else {
                    AnalyticsManager.getInstance().log(ReviewActivity.this, "rate_page_click_under_3_stars");
                    // Feedback starts for a result with this activity as its listener, so onResult
                    // decides whether this screen closes.
                    startForResult(FeedBackUI.class, ReviewActivity.this);
                }
            }
        });
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        // Only RESULT_OK closes the screen; any other result leaves the user here to rate again or
        // skip.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsManager.getInstance().log(this, "close_rate_page");
    }

    @Override
    public void onSingleClick(View view) {
        if (binding.skip == view) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The delay is getReviewClose() seconds times 1000, so a configured 5 shows skip after
        // 5000 ms.
        runDelayed(new Runnable() {
            @Override
            public void run() {
                binding.skip.setVisibility(View.VISIBLE);
            }
        }, EventTracker.getInstance().getConfig(this).getReviewClose() * 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Hiding skip on stop makes the delay start over on the next onStart. Any exception
            // here, including from releasing the ad display, is only printed.
            binding.skip.setVisibility(View.GONE);
            AdDisplayManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }
}
