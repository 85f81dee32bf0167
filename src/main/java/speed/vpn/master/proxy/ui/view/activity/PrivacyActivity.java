/*
 * Shows the user agreement screen over a translucent window background and allows leaving it only
 * through its two buttons. Accept records the acceptance in SubscriptionManager and closes the
 * screen. Exit closes every activity and ends the process. tv5 gets LinkMovementMethod so that
 * links inside its text can be tapped.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.base.util.KeyboardUtils;
import com.melnovio.vpn.master.proxy.databinding.ActivityPrivacyBinding;

import speed.vpn.master.proxy.FasterApplication;
import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.state.SubscriptionManager;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.Logger;

/**
 * 用户协议页面
 */
public class PrivacyActivity extends AppActivity<ActivityPrivacyBinding> {

    @Override
    protected void initData() {
        Logger.logLine("PrivacyActivity");
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(this,
                "assets/res/common_drawable/self_translate.png"));
        setOnClickViews(binding.accept, binding.exit);
        binding.tv5.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the same "close_rate_page" event name that ReviewActivity sends on its own
        // destroy, on every destroy including after accept.
        AnalyticsManager.getInstance().log(this, "close_rate_page");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSingleClick(View view) {
        if (binding.accept == view) {
            // The acceptance is recorded before finish, so it is stored by the time the screen
            // below resumes.
            SubscriptionManager.getInstance().acceptPrivacy();
            finish();
        }
        if (binding.exit == view) {
            // All tracked activities are finished first, then System.exit(0) ends the process, so
            // nothing after this line runs.
            FasterApplication.instance.finishAllActivities();
            System.exit(0);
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
