/*
 * Runs the subscription offer screen. onCreate hides navigation, registers the "sub" page and
 * inflates the layout, then calls initViews, loadData and setListeners in that order. That order
 * is needed because initViews finds the views the later steps use, and loadData fills the
 * indicator row and image list that setListeners' page callback reads. A background thread
 * advances the three-image banner every 3 seconds until onDestroy clears running, and each page
 * change moves the highlighted dot and swaps the title and subtitle. The trial and terms text come
 * from the billing plans in EventTracker's config, and any throwable during setup finishes the
 * screen.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melnovio.vpn.master.proxy.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import speed.vpn.master.proxy.adapter.BannerPagerAdapter;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.pay.PayHelper;
import speed.vpn.master.proxy.state.SubPageTracker;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.state.PageRegistry;
import speed.vpn.master.proxy.state.SubscriptionManager;
import speed.vpn.master.proxy.ui.view.BaseActivity;
import speed.vpn.master.proxy.util.BitmapCache;

public class PushOfferUI extends BaseActivity {

    /**
     * Static handle to the live screen: assigned only after setContentView succeeds in onCreate,
     * and set to null in onDestroy.
     */
    public static PushOfferUI instance;

    private ViewPager viewPager;

    private LinearLayout indicatorLayout;

    private TextView trialText;
    private TextView termsText;
    private Button closeButton;

    private ArrayList<ImageView> imageViews;
    /**
     * Index of the dot currently shown as selected; onPageSelected reads it to reset the old dot
     * before marking the new one.
     */
    private int currentPage = 0;
    /**
     * Loop flag for the auto-scroll thread: set true once the thread starts, and set false in
     * onDestroy, which ends the loop after its current sleep.
     */
    boolean running = false;

    private LinearLayout payLayout = null;
    private TextView titleText = null;
    private TextView subtitleText = null;
    private TextView priceText = null;

    /**
     * Finds each view and sizes it from the screen dimensions and the scale helpers, then fills in
     * page 0's text.
     */
    private void initViews() {
        AnalyticsManager.getInstance().log("enter_sub_page");

        LinearLayout topLayout = this.findViewById(R.id.push_offer_top_layout);
        FrameLayout.LayoutParams topLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        topLayoutParams.setMargins(0, this.getStatusBarHeight() + this.scaleHeight(25), 0, 0);
        topLayout.setLayoutParams(topLayoutParams);

        LinearLayout topSpace = this.findViewById(R.id.push_offer_top_space);
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topSpace.setLayoutParams(spaceParams);

        this.viewPager = this.findViewById(R.id.push_offer_view_pager);
        // Width is the full screen width, and height is a fixed share of screen height; for a
        // 1334-pixel-tall screen it is 1334*450/667 = 900.
        LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(this.screenWidth*375/375, this.screenHeight*450/667);
        viewPager.setLayoutParams(viewPagerParams);

        indicatorLayout = this.findViewById(R.id.push_offer_indicator);

        this.trialText = this.findViewById(R.id.push_offer_trial);
        LinearLayout.LayoutParams trialParams = new LinearLayout.LayoutParams(this.scaleWidth(206), LinearLayout.LayoutParams.WRAP_CONTENT);
        trialParams.setMargins(0, this.scaleHeight(20), 0, 0);
        this.trialText.setLayoutParams(trialParams);
        this.trialText.setTextSize(16f);
        this.trialText.setTextColor(0xFF37587A);

        this.payLayout = this.findViewById(R.id.push_offer_pay_layout);
        this.payLayout.setGravity(Gravity.CENTER);
        // Size and margin scale with the screen; on a 1080x1920 screen, integer division gives a
        // width of 1080*303/375 = 872 and a height of 1920*52/667 = 149.
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(this.screenWidth*303/375, this.screenHeight*52/667);
        payParams.gravity = Gravity.CENTER;
        payParams.setMargins(0, this.screenHeight*10/667, 0, 0);
        this.payLayout.setLayoutParams(payParams);
        this.payLayout.setBackgroundResource(R.drawable.my_bt);

        TextView textPay = this.findViewById(R.id.push_offer_text_pay);
        textPay.setTextSize(20f);
        textPay.getPaint().setFakeBoldText(true);
        textPay.setTextColor(0xFFFFFFFF);
        textPay.setText("Subscribe Now");

        this.closeButton = this.findViewById(R.id.push_offer_close);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(this.scaleWidth(20), this.scaleWidth(20));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The right margin is a twentieth of the screen width, e.g. 54 pixels on a 1080-wide
        // screen; the top margin clears the status bar.
        closeParams.setMargins(0, this.getStatusBarHeight() + this.scaleHeight(10), this.screenWidth/20, 0);
        this.closeButton.setLayoutParams(closeParams);
        Drawable closeIcon = BitmapCache.getInstance().getDrawable(this, "assets/res/common_drawable/common_back_black.png");
        this.closeButton.setBackground(closeIcon);

        this.titleText = this.findViewById(R.id.push_offer_title);
        this.titleText.setTextColor(0xFF47578A);
        this.titleText.setTextSize(24f);
        this.titleText.getPaint().setFakeBoldText(true);

        this.subtitleText = this.findViewById(R.id.push_offer_subtitle);
        this.subtitleText.setTextColor(0xFF60646F);
        this.subtitleText.setTextSize(14f);

        this.priceText = this.findViewById(R.id.push_offer_price);
        this.priceText.setTextColor(0xFF85AED8);
        this.priceText.setTextSize(18f);
        this.priceText.getPaint().setFakeBoldText(true);

        this.termsText = findView(R.id.push_offer_terms);
        this.termsText.setTextColor(0xFF888888);
        this.termsText.setTextSize(12f);

        // Sets page 0's text now, because no page-change callback fires for the pager's initial
        // item.
        this.updatePageText(0);
    }

    /**
     * Maps a banner index to its title and subtitle strings and hides the price line on every
     * call. An index other than 0, 1 or 2 leaves the previous texts in place.
     */
    private void updatePageText(int page) {
        this.priceText.setVisibility(View.GONE);
        if (page == 0) {
            this.titleText.setText(getString(R.string.push_offer_ad_title));
            this.subtitleText.setText(getString(R.string.push_offer_ad_subtitle));
            return;
        }
        if (page == 1) {
            this.titleText.setText(getString(R.string.push_offer_speed_title));
            this.subtitleText.setText(getString(R.string.push_offer_speed_subtitle));
            return;
        }
        if (page == 2) {
            this.titleText.setText(getString(R.string.push_offer_platform_title));
            this.subtitleText.setText(getString(R.string.push_offer_platform_subtitle));
        }
    }

    private void loadData() {
        // Sub-page tracking loads only when SubscriptionManager reports the feature enabled for
        // this context.
        if (SubscriptionManager.getInstance().isEnabled(this)) {
            SubPageTracker.getInstance().load();
        }

        String[] imgUrls = { "assets/res/push_drawable/logo_1.png", "assets/res/push_drawable/logo_2.png", "assets/res/push_drawable/logo_3.png" };

        this.imageViews = new ArrayList<>();
        // Each banner image gets exactly one dot added to indicatorLayout, so child i of that
        // layout is page i's dot, which onPageSelected relies on.
        for (int i = 0; i < imgUrls.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, imgUrls[i]));
            this.imageViews.add(imageView);

            ImageView indicator = new ImageView(this);
            indicator.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/push_drawable/pic_hidden.png"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.scaleWidth(20), this.scaleWidth(10));
            params.setMargins(this.scaleWidth(20), this.screenHeight*20/667, 0, 0);
            this.indicatorLayout.addView(indicator, params);
        }
        // Marks the first dot as shown and resets currentPage to match the pager's starting item
        // 0.
        ImageView indicator = (ImageView) this.indicatorLayout.getChildAt(0);
        indicator.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/push_drawable/pic_show.png"));
        this.currentPage = 0;

        BannerPagerAdapter adapter = new BannerPagerAdapter(this.imageViews);
        this.viewPager.setAdapter(adapter);

        // 每3秒自动切换到下一页
        Thread thread = new Thread() {
            public void run() {
                // running is set inside the thread itself, so it becomes true only once the thread
                // has started.
                running = true;
                while (running) {
                    try {
                        // The sleep comes before each advance, so the first switch happens 3
                        // seconds after loadData.
                        Thread.sleep(3000);
                        // Pager changes have to run on the UI thread, so each advance is posted
                        // there from this background loop.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Wraps from the last image back to the first; with 3 images the
                                // order is 0, 1, 2, 0.
                                if (viewPager.getCurrentItem() == imageViews.size() - 1) {
                                    viewPager.setCurrentItem(0);
                                } else {
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                }
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } catch (Error error) {
                        error.printStackTrace();
                    }
                }
            }
        };
        thread.start();

        // Each plan object supplies "point", "price" and "day" strings, and optString returns an
        // empty string for a missing key.
        JSONArray billingIDs = EventTracker.getInstance().config.getData();
       if (billingIDs != null) {
           String terms = "Types of auto-renewable subscriptions: ";
           for (int i = 0; i < billingIDs.length(); i++) {
               JSONObject plan = billingIDs.optJSONObject(i);
               String id = plan.optString("point");
               String cost = plan.optString("price");
               String days = plan.optString("day");
               // The unit comes from the plan's position, not its data: index 0 is year, 1 is
               // month, 2 is week, and any later index falls back to year.
               String unitStr = "year";
               if (i == 1) unitStr = "month";
               if (i == 2) unitStr = "week";
               // Only the plan whose point equals the config's pop id fills the trial line. For
               // example, day "3" and price "4.99" at index 2 give "Start 3-day free trial,Then
               // $4.99 / week". If no plan matches, the trial text keeps its layout value.
               if (EventTracker.getInstance().config.getPop().equals(id)) {
                   this.trialText.setText("Start" + " " + days + "-day free trial," + "Then" + " $" + cost + " / " + unitStr);
               }
               // Every plan, matching or not, appends its own price, unit and trial clause ahead
               // of the fixed legal text.
               terms += "$" + cost + " / " + unitStr + " with " + days + " -day free trial,";
           }
           terms += "Subscription payments will be charged to your Google account at confirmation of purchase. " +
                   "Subscription automatically begins after the period of free trial unless auto-renew is turned off at least " +
                   "24 hours before the end of the period of free trial. Account will be charged for renewal within 24-hours " +
                   "prior to the end of the current period,and identify the cost of the renewal. " +
                   "Subscription may be managed and auto-renewal may be turned off by going to Google Play - Subscriptions. " +
                   "Please note: If you cancel a subscription purchased on Google Play, you will not receive a refund for the current " +
                   "billing period, but will continue to receive the subscription content for the remainder of the " +
                   "current billing period, regardless of the cancellation date.The cancellation goes into effect after the current billing period has passed." +
                   "You may contact the developer to get refund if you need.\n\n\n\n\n";
           this.termsText.setText(terms);
       }
    }

    private void setListeners() {
        this.payLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getInstance().log("sub_page_click_pay");
                // The pay tap launches the fixed "superspeed_week" product id through PayHelper,
                // with this screen as the launching activity.
                PayHelper.getInstance().launch(PushOfferUI.this, "superspeed_week", false);
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // The dot index is the position modulo the image count, e.g. position 4 with 3
                // images gives dot 1, while updatePageText receives the unreduced position.
                int newPosition = position % imageViews.size();
                int oldPosition = currentPage;

                ImageView oldIndicator = (ImageView) indicatorLayout.getChildAt(oldPosition);
                oldIndicator.setImageDrawable(BitmapCache.getInstance().getDrawable(PushOfferUI.this, "assets/res/push_drawable/pic_hidden.png"));

                ImageView newIndicator = (ImageView) indicatorLayout.getChildAt(newPosition);
                newIndicator.setImageDrawable(BitmapCache.getInstance().getDrawable(PushOfferUI.this, "assets/res/push_drawable/pic_show.png"));
                currentPage = newPosition;

                updatePageText(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Hides the navigation bar in immersive mode, so it stays hidden until the user swipes
            // it back in.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);

            // Registers this screen as the "sub" page before the content exists; onDestroy
            // switches the registry back to "home".
            PageRegistry.getInstance().openPage(this, "sub");

            this.setContentView(R.layout.activity_push_offer);
            instance = this;

            this.initViews();
            this.loadData();
            this.setListeners();

        } catch (Exception e) {
            // Any Exception or Error during setup is printed, and the screen closes instead of
            // staying up half-built.
            e.printStackTrace();
            this.finish();
        } catch (Error e2) {
            e2.printStackTrace();
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the banner thread's loop at its next check, which comes after the current 3-second
        // sleep.
        running = false;
        instance = null;
        AnalyticsManager.getInstance().log("close_sub_page");

        // The registry returns to "home" whenever the offer screen goes away, whatever opened it.
        PageRegistry.getInstance().openPage(this, "home");
    }
}
