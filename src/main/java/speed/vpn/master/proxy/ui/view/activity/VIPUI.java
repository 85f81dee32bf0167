/*
 * Store screen offering year, month and week subscriptions through PayHelper. initView sizes the
 * views and registers their clicks, initData logs the entry and draws the plan cards, and
 * onSingleClick changes the chosen plan or launches its purchase. The page_from extra decides
 * whether PageRegistry moves to store on entry and back to home on exit; callers that pass other
 * values, such as the server list, leave PageRegistry alone. The static currentActivity refers to
 * the open instance until onDestroy.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.KeyboardUtils;
import com.melnovio.vpn.master.proxy.R;
import com.melnovio.vpn.master.proxy.databinding.ActivityVipBinding;

import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.state.PageRegistry;
import speed.vpn.master.proxy.pay.PayHelper;
import speed.vpn.master.proxy.util.BitmapCache;

public class VIPUI extends AppActivity<ActivityVipBinding> {
    private LinearLayout subscribeButton;
    private String pageFrom = "";
    /**
     * 1 is year, 2 is month and 3 is week. It starts on year, which initData draws as chosen.
     */
    private int selectedPlan = 1;
    /**
     * Static handle to this screen, set in initData and cleared in onDestroy.
     */
    public static Activity currentActivity = null;

    @Override
    protected void initData() {
        currentActivity = VIPUI.this;
        // The extra may be absent, giving null, hence the null checks here and in onDestroy.
        pageFrom = VIPUI.this.getIntent().getStringExtra("page_from");

        AnalyticsManager.getInstance().log("enter_store_page");
        if (pageFrom != null && pageFrom.equals("home")) {
            PageRegistry.getInstance().openPage(VIPUI.this, "store");
        }

        updatePlanBackgrounds();
    }

    @Override
    protected void initView() {
        RelativeLayout.LayoutParams backListviewLayoutParams = new RelativeLayout.LayoutParams(scaleWidth(30), scaleWidth(30));
        backListviewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // A top margin of the status bar height plus 10 px keeps the back button below the status
        // bar.
        backListviewLayoutParams.setMargins(0, getStatusBarHeight() + 10, scaleWidth(10), 0);
        binding.backListviewLayout.setLayoutParams(backListviewLayoutParams);

        RelativeLayout.LayoutParams backListviewParams = new RelativeLayout.LayoutParams(screenWidth * 16 / 375,
                screenWidth * 27 / 375);
        backListviewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.backListview.setLayoutParams(backListviewParams);
        binding.backListview.setImageDrawable(
                BitmapCache.getInstance().getDrawable(this, "assets/res/common_drawable/common_back_white.png"));

        binding.storeAd
                .setBackground(BitmapCache.getInstance().getDrawable(this, "assets/res/store_drawable/ad_bg.png"));

        subscribeButton = findViewById(R.id.sub_now_layout);
        subscribeButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subscribeButtonLayoutParams =
                new LinearLayout.LayoutParams(scaleWidth(303), scaleHeight(52));
        subscribeButtonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        subscribeButtonLayoutParams.setMargins(0, screenHeight * 15 / 667, 0, screenHeight * 15 / 667);
        subscribeButton.setLayoutParams(subscribeButtonLayoutParams);
        subscribeButton.setBackgroundResource(R.drawable.vip_subscribe_button_bg);

        TextView subscribeButtonText = findViewById(R.id.sub_now_text);
        LinearLayout.LayoutParams subscribeButtonTextLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subscribeButtonText.setLayoutParams(subscribeButtonTextLayoutParams);
        subscribeButtonText.setTextSize(20);
        subscribeButtonText.setText("Subscribe Now");

        binding.subDesc.setTextColor(Color.GRAY);
        binding.subDesc.setTextSize(12);
        binding.subDesc.setText("\t\tTypes of auto-renewable subscriptions: $0.99/week with 3-day free trial," +
                " $1.99/month with 3-day free trial, $15.99/year with 7-day free trial. Subscription payments will be charged " +
                "to your Google account at confirmation of purchase. Subscription automatically begins after the period of free " +
                "trial unless auto-renew is turned off at least 24 hours before the end of the period of free trial. Account will be charged for renewal" +
                " within 24-hours prior to the end of the current period,and identify the cost of the renewal. Subscription may be managed and auto-renewal" +
                " may be turned off by going to Google Play - Subscriptions. Please note: If you cancel a subscription purchased on Google Play, you will not receive" +
                " a refund for the current billing period, but will continue to receive the subscription content for the remainder of the current billing period, " +
                "regardless of the cancellation date.The cancellation goes into effect after the current billing period has passed.You may contact the" +
                " developer to get refund if you need.\n\n");
        // Each card is screenWidth*57*546/39000 wide, for example 1080*57*546/39000 = 861 px on a
        // 1080 px screen after integer division.
        LinearLayout.LayoutParams yearLayoutParams = new LinearLayout.LayoutParams(screenWidth * 57 * 546 / 39000, screenWidth * 50 / 375);
        yearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        binding.year.setLayoutParams(yearLayoutParams);
        LinearLayout.LayoutParams monthLayoutParams = new LinearLayout.LayoutParams(screenWidth * 57 * 546 / 39000, screenWidth * 50 / 375);
        monthLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        monthLayoutParams.setMargins(0, scaleHeight(12), 0, scaleHeight(12));
        binding.month.setLayoutParams(monthLayoutParams);
        // The week card uses scaleHeight(50) where the other two cards use a width-based height,
        // so its height can differ on screens with other aspect ratios.
        LinearLayout.LayoutParams weekLayoutParams = new LinearLayout.LayoutParams(screenWidth * 57 * 546 / 39000, scaleHeight(50));
        weekLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        binding.week.setLayoutParams(weekLayoutParams);
        // These five views send their taps to onSingleClick.
        setOnClickViews(binding.backListviewLayout, binding.year, binding.month,
                binding.week, binding.subNowLayout);
    }

    @Override
    public void onSingleClick(View v) {
        // These are separate ifs rather than else-if; a tapped view matches at most one of them.
        if (v == binding.backListviewLayout) {
            finish();
        }

        if (v == binding.year) {
            selectedPlan = 1;
            updatePlanBackgrounds();
        }

        if (v == binding.month) {
            selectedPlan = 2;
            updatePlanBackgrounds();
        }

        if (v == binding.week) {
            selectedPlan = 3;
            updatePlanBackgrounds();
        }

        // Maps selectedPlan to a product id: 1 to superspeed_year, 2 to superspeed_month and 3 to
        // superspeed_week. Each choice is logged before launch, and launch gets false as its third
        // argument.
        if (v == binding.subNowLayout) {
            if (selectedPlan == 1) {
                AnalyticsManager.getInstance().log("store_page_click_year");
                PayHelper.getInstance().launch(this, "superspeed_year", false);
            } else if (selectedPlan == 2) {
                AnalyticsManager.getInstance().log("store_page_click_month");
                PayHelper.getInstance().launch(this, "superspeed_month", false);
            } else if (selectedPlan == 3) {
                AnalyticsManager.getInstance().log("store_page_click_week");
                PayHelper.getInstance().launch(this, "superspeed_week", false);
            }
        }
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Logs the close and moves PageRegistry back to home only for a home entry, matching
        // initData. The background reset, the clearing of currentActivity and the System.gc
        // request sit in a try that swallows any failure.
        AnalyticsManager.getInstance().log("close_store_page");
        if (pageFrom != null && pageFrom.equals("home")) {
            PageRegistry.getInstance().openPage(VIPUI.this, "home");
        }

        try {
            subscribeButton.setBackground(null);

            currentActivity = null;

            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    /**
     * Resets all three cards to their plain art, then overlays the chosen one. Any value other
     * than 1 or 2 highlights week.
     */
    private void updatePlanBackgrounds() {
        binding.year.setBackground(
                BitmapCache.getInstance().getDrawable(this, "assets/res/store_drawable/year_price.png"));
        binding.month.setBackground(
                BitmapCache.getInstance().getDrawable(this, "assets/res/store_drawable/month_price.png"));
        binding.week.setBackground(
                BitmapCache.getInstance().getDrawable(this, "assets/res/store_drawable/week_price.png"));

        if (selectedPlan == 1) {
            binding.year.setBackground(BitmapCache.getInstance().getDrawable(this,
                    "assets/res/store_drawable/year_price_choice.png"));
        } else if (selectedPlan == 2) {
            binding.month.setBackground(BitmapCache.getInstance().getDrawable(this,
                    "assets/res/store_drawable/month_price_choice.png"));
        } else {
            binding.week.setBackground(BitmapCache.getInstance().getDrawable(this,
                    "assets/res/store_drawable/week_price_choice.png"));
        }
    }
}
