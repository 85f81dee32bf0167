/*
 * Shows the main menu screen. initData reads the "page_from" extra, and when it is "home" it opens
 * the "store" page in PageRegistry on entry; onDestroy opens the "home" page again, so the two
 * calls bracket this screen's lifetime. initView pads the top bar below the status bar and wires
 * the click views. onSingleClick then routes each tapped view, and most choices start another
 * screen and close this one. onStart resets the VIP entry's visibility from AppState each time the
 * screen becomes visible, so a level change made elsewhere shows on return.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.view.View;

import com.base.util.KeyboardUtils;
import com.melnovio.vpn.master.proxy.databinding.ActivityMainMenuBinding;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.FasterApplication;
import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.state.PageRegistry;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.ShareHelper;

/**
 * 主菜单
 */
public class MainMenuUI extends AppActivity<ActivityMainMenuBinding> {

    /**
     * Set from the launching intent in initData and null when that extra is absent, which is why
     * both uses check for null before comparing.
     */
    private String pageFrom = "";

    /**
     * Prefixes the last login uid from LoginStore with "ID: ". It is called only from initData, so
     * a login that changes while this screen stays open is not shown.
     */
    private void updateUserId() {
        String uid = LoginStore.getInstance().getLastLoginUid();
        binding.userId.setText("ID: " + uid);
    }

    @Override
    protected void initData() {
        pageFrom = getIntent().getStringExtra("page_from");
        if (pageFrom != null && pageFrom.equals("home")) {
            PageRegistry.getInstance().openPage(this, "store");
        }
        updateUserId();
    }

    @Override
    protected void initView() {
        //状态栏高度
        int statusHeight = getStatusBarHeight();
        // Top padding is the status bar height plus a scaled 10, so the close button and header
        // start below the status bar.
        binding.mainTopLayout.setPadding(0, statusHeight + scaleHeight(10), 0, 0);
        binding.menuClose.setImageDrawable(BitmapCache.getInstance().getDrawable(this,
                "assets/res/common_drawable/common_back_black.png"));
        setOnClickViews(binding.menuClose, binding.vipImage, binding.layoutShare, binding.layoutFeedback,
                binding.layoutRateUs, binding.layoutRateUs);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageFrom != null && pageFrom.equals("home")) {
            PageRegistry.getInstance().openPage(this, "home");
        }
        try {
            // Explicit collection request after teardown; any Exception or Error it throws is only
            // printed, so destroy still completes.
            System.gc();
        } catch (Exception e1) {
            e1.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onSingleClick(View view) {
        // The checks are separate ifs, but each binding view is a distinct object, so only one
        // branch runs per click.
        if (view == binding.menuClose) {
            finish();
        }
        if (view == binding.vipImage) {
            Intent intent = new Intent(this, VIPUI.class);
            // Tags the VIP screen's launch with page_from "push", and this menu finishes so back
            // does not return to it.
            intent.putExtra("page_from", "push");
            startActivity(intent);
            finish();
        }
        if (view == binding.layoutFeedback) {
            startActivity(new Intent(this, FeedBackUI.class));
            finish();
        }
        if (view == binding.layoutRateUs) {
            startActivity(new Intent(this, GradeUI.class));
            finish();
        }
        if (view == binding.layoutShare) {
            // The shared text is the Play Store details address for this app's own package name,
            // read from the application instance.
            String storeUrl = "https://play.google.com/store/apps/details?id=" +
                    FasterApplication.instance.getPackageName();
            ShareHelper.share(this, storeUrl, "super speed vpn");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only level 1 hides the VIP entry; any other value, including 0, shows it.
        if (AppState.vipLevel == 1) {
            binding.vipImage.setVisibility(View.GONE);
        } else {
            binding.vipImage.setVisibility(View.VISIBLE);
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
