/*
 * Shows a centred card that offers either an ad action or a VIP purchase, with its layout and
 * texts chosen by the integer "page_type" intent extra. onCreate reads the type, then builds the
 * views, fills their texts and binds the clicks, in that order, because the last two steps use
 * views the first one creates. For page type 2, the ad button can show a non-cancelable wait
 * dialog and post message 7 to the main-thread handler. After 3 s the handler either shows the ad
 * or updates the shared connection state and timer. Whenever the page is destroyed, it opens the
 * home page and clears the static instance reference.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;
import speed.vpn.master.proxy.ads.AdDisplayManager;
import speed.vpn.master.proxy.pay.PayHelper;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.state.ConnectTimer;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.state.PageRegistry;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.Logger;
import speed.vpn.master.proxy.ui.view.BaseActivity;
import speed.vpn.master.proxy.ui.view.dialog.WaitDialog;

public class VideoConfirmUI extends BaseActivity {

    /**
     * Created only when a type 2 page's ad button is tapped while no ad is ready. Message 7 is
     * posted only after that, so the handler never dismisses a null dialog.
     */
    private WaitDialog loadingDialog;
    /**
     * Static reference to the live page: set at the start of onCreate, cleared in onDestroy, and
     * null outside that span.
     */
    public static Activity activeInstance;

    private ImageView closeButton = null;
    private RelativeLayout adButton = null;
    private RelativeLayout vipButton = null;
    private TextView titleView  = null;
    private TextView messageView = null;
    private TextView adButtonText = null;
    private TextView vipButtonText = null;
    /**
     * Stays -1 until onCreate reads the extra. A missing extra yields 0, which matches no layout
     * or text branch.
     */
    private int pageType = -1;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, where dismissing the
     * dialog and finishing the activity must happen.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            // Message 7 is sent 3 s after the wait dialog is shown
            if (msg.what == 7) {
                try {
                    loadingDialog.dismiss();
                    // The connection state changes only if the ad is still not ready after the 3 s
                    // wait. If the ad became ready in the meantime, it plays. Either way the page
                    // closes.
                    if (!AdDisplayManager.getInstance().isAdReady(VideoConfirmUI.this)) {
                        // Compares the timer's used time with the configured threshold. For
                        // example, used 600 and threshold 900 takes the first branch; used 900 is
                        // not less than 900 and takes the second.
                        long usedTime = ConnectTimer.getInstance().getConnectTime();
                        long freeTime = EventTracker.getInstance().getConfig(VideoConfirmUI.this).getSurplusThresholdTime();
                        if(usedTime < freeTime) {
                            // finish only schedules the close, so the state change and timer
                            // credit below still run in this callback, and onDestroy comes later.
                            VideoConfirmUI.this.finish();
                            ConnectionManager.getInstance().setState(4);
                            // Credits the configured all-video time to the connect timer, as if
                            // the reward had been earned, although no ad was shown.
                            ConnectTimer.getInstance().addConnectTime(EventTracker.getInstance().getConfig(VideoConfirmUI.this).getAllVideoTime());

                        } else {
                            VideoConfirmUI.this.finish();
                            ConnectionManager.getInstance().setState(3);
                        }
                    } else {
                        AdDisplayManager.getInstance().showAd(VideoConfirmUI.this, 3);
                        VideoConfirmUI.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    VideoConfirmUI.this.finish();
                } catch (Error error) {
                    error.printStackTrace();
                    VideoConfirmUI.this.finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // An Exception from any of the three setup steps is logged and an Error is printed, and
        // the page closes either way. This covers a page type outside 1 to 4, for which the button
        // fields stay null and binding their listeners throws.
        try {
            // Assigned before building, so the reference exists even if setup fails; onDestroy
            // clears it on every path.
            activeInstance = this;
            this.pageType = getIntent().getIntExtra("page_type",0);
            this.buildLayout();
            this.applyTexts();
            this.bindListeners();
        } catch (Exception e) {
            Logger.logException(e);
            this.finish();
        } catch (Error error) {
            error.printStackTrace();
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whichever path closed the page, whether the close button, an ad, a timeout or a
        // setup failure, so the home page always follows.
        PageRegistry.getInstance().openPage(this, "home");
        activeInstance = null;
    }

    public void buildLayout() {
        // The window background is replaced with a cached asset drawable, so the activity shows
        // that image behind the card instead of the theme's background.
        getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/common_drawable/self_translate.png"));
        // The hierarchy is allView, then contentView (centred), holding the bgView card and the
        // closeButton overlay.
        RelativeLayout allView = new RelativeLayout(this);
        RelativeLayout contentView = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(scaleWidth(290), defaultWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentView.setLayoutParams(params);
        LinearLayout bgView = new LinearLayout(this);
        bgView.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(scaleWidth(290), defaultWidth);
        bgParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        bgView.setBackgroundResource(R.drawable.video_confirm_bg);
        bgView.setLayoutParams(bgParams);
        LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(defaultWidth, defaultWidth);
        titleViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleViewParams.setMargins(0, scaleHeight(33), 0, 0);
        titleView = new TextView(this);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(18);
        applyLayoutParams(titleView, titleViewParams);

        messageView = new TextView(this);
        LinearLayout.LayoutParams messageViewParams = new LinearLayout.LayoutParams(defaultWidth, defaultWidth);
        messageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        messageViewParams.setMargins(0, scaleHeight(8), 0, 0);
        messageView.setTextColor(0xFF606060);
        // Type 1 uses a smaller message text size (15) than the other types (18).
        if(pageType == 1) {
            messageView.setTextSize(15);
        } else {
            messageView.setTextSize(18);
        }
        applyLayoutParams(messageView, messageViewParams);

        ImageView videoView = new ImageView(this);
        LinearLayout.LayoutParams videoViewParams = new LinearLayout.LayoutParams(scaleWidth(196), scaleHeight(230));
        videoViewParams.setMargins(0 , scaleHeight(20), 0, 0);
        videoViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        videoView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/video_drawable/time_icon.png"));
        applyLayoutParams(videoView, videoViewParams);

        bgView.addView(titleView);
        bgView.addView(messageView);
        // Types 1 and 2 stack the two buttons vertically under the message; types 3 and 4 put them
        // side by side in one row.
        if(pageType == 1 || pageType == 2) {
            adButton = new RelativeLayout(this);
            LinearLayout.LayoutParams adButtonParams = new LinearLayout.LayoutParams(scaleWidth(196), scaleHeight(38));
            adButtonParams.setMargins(0 , scaleHeight(15), 0, 0);
            adButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
            applyLayoutParams(adButton, adButtonParams);
            adButton.setBackgroundResource(R.drawable.video_check_bg);
            ImageView adButtonView = new ImageView(this);
            RelativeLayout.LayoutParams adButtonViewParams = new RelativeLayout.LayoutParams(scaleWidth(27), scaleWidth(27));
            adButtonViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            adButtonViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            adButtonViewParams.setMargins(scaleWidth(10), 0, 0, 0);
            applyLayoutParams(adButtonView, adButtonViewParams);
            adButtonView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/video_drawable/video_img.png"));
            adButtonText = new TextView(this);
            // The label is centred in its button, so adding the left icon does not move it.
            RelativeLayout.LayoutParams adButtonTextParams = new RelativeLayout.LayoutParams(defaultHeight, defaultHeight);
            adButtonTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            adButtonText.setText(getString(R.string.string_1574));
            adButtonText.setTextColor(0xFF4B607B);
            adButtonText.setTextSize(15);
            applyLayoutParams(adButtonText, adButtonTextParams);

            vipButton = new RelativeLayout(this);
            LinearLayout.LayoutParams vipButtonParams = new LinearLayout.LayoutParams(scaleWidth(196), scaleHeight(38));
            // The bottom margin here gives the card its bottom spacing in the stacked layout.
            vipButtonParams.setMargins(0 , scaleHeight(20), 0, scaleHeight(30));
            vipButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
            applyLayoutParams(vipButton, vipButtonParams);
            vipButton.setBackgroundResource(R.drawable.home_vip_text_bg);
            ImageView vipButtonView = new ImageView(this);
            RelativeLayout.LayoutParams vipButtonViewParams = new RelativeLayout.LayoutParams(scaleWidth(27), scaleWidth(27));
            vipButtonViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            vipButtonViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            vipButtonViewParams.setMargins(scaleWidth(10), 0, 0, 0);
            applyLayoutParams(vipButtonView, vipButtonViewParams);
            vipButtonView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/home_drawable/vip_icon.png"));
            vipButtonText = new TextView(this);
            RelativeLayout.LayoutParams vipButtonTextParams = new RelativeLayout.LayoutParams(defaultHeight, defaultHeight);
            vipButtonTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            vipButtonText.setText(getString(R.string.become_vip));
            vipButtonText.setTextSize(15);
            vipButtonText.setTextColor(0xFFFFFFFF);
            applyLayoutParams(vipButtonText, vipButtonTextParams);
            // The label is added before the icon, so where the two overlap the icon is drawn on
            // top.
            adButton.addView(adButtonText);
            // Only type 2 shows the icon on the ad button; type 1's ad button shows text alone.
            if(pageType == 2) {
                adButton.addView(adButtonView);
            }
            vipButton.addView(vipButtonText);
            vipButton.addView(vipButtonView);
            bgView.addView(adButton);
            bgView.addView(vipButton);
        } else if(pageType == 3 || pageType == 4) {
            // Each button has weight 1 and width MATCH_PARENT, so the two share the row width
            // equally after margins. The 10-unit right and left margins leave a 20-unit scaled gap
            // between them.
            LinearLayout adRow = new LinearLayout(this);
            adRow.setOrientation(LinearLayout.HORIZONTAL);
            // The row spans the card width.
            LinearLayout.LayoutParams adRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adRowParams.setMargins(0, scaleHeight(20), 0, scaleHeight(20));
            adRow.setLayoutParams(adRowParams);
            adButton = new RelativeLayout(this);
            LinearLayout.LayoutParams adButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scaleHeight(38));
            adButtonParams.weight = 1f;
            adButtonParams.setMargins(0 , 0, scaleWidth(10), 0);
            adButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
            applyLayoutParams(adButton, adButtonParams);
            adButton.setBackgroundResource(R.drawable.video_check_bg);
            adButtonText = new TextView(this);
            RelativeLayout.LayoutParams adButtonTextParams = new RelativeLayout.LayoutParams(defaultHeight, defaultHeight);
            adButtonTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            adButtonText.setText(getString(R.string.string_1574));
            adButtonText.setTextColor(0xFF4B607B);
            adButtonText.setTextSize(15);
            applyLayoutParams(adButtonText, adButtonTextParams);

            vipButton = new RelativeLayout(this);
            LinearLayout.LayoutParams vipButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scaleHeight(38));
            vipButtonParams.weight = 1f;
            vipButtonParams.setMargins(scaleWidth(10) , 0, 0, 0);
            vipButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
            applyLayoutParams(vipButton, vipButtonParams);
            vipButton.setBackgroundResource(R.drawable.home_vip_text_bg);
            vipButtonText = new TextView(this);
            RelativeLayout.LayoutParams vipButtonTextParams = new RelativeLayout.LayoutParams(defaultHeight, defaultHeight);
            vipButtonTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            vipButtonText.setText(getString(R.string.become_vip));
            vipButtonText.setTextSize(15);
            vipButtonText.setTextColor(0xFFFFFFFF);
            applyLayoutParams(vipButtonText, vipButtonTextParams);
            adButton.addView(adButtonText);
            vipButton.addView(vipButtonText);
            adRow.addView(adButton);
            adRow.addView(vipButton);
            bgView.addView(adRow);
        }

        // Placed in contentView at the top right and added after bgView, so it draws over the
        // card's corner.
        closeButton = new ImageView(this);
        RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(scaleWidth(20), scaleWidth(20));
        closeButtonParams.setMargins(0, scaleHeight(20), scaleWidth(25), 0);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setLayoutParams(closeButtonParams);
        closeButton.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/review_drawable/review_close.png"));
        contentView.addView(bgView);
        contentView.addView(closeButton);
        allView.addView(contentView);
        this.setContentView(allView);
    }

    public void applyTexts() {
        // Types 1 and 2 keep the button labels set in buildLayout; types 3 and 4 replace both
        // labels. The method must run after buildLayout, because every view it writes is created
        // there.
        if(pageType == 1) {
            titleView.setText(getString(R.string.string_1538));
            messageView.setText(getString(R.string.string_1697));
        } else if(pageType == 2) {
            titleView.setText(getString(R.string.time_ended));
            messageView.setText(getString(R.string.string_1318));
        } else if(pageType == 3) {
            titleView.setText(getString(R.string.string_1603));
            messageView.setText(getString(R.string.string_1637));
            adButtonText.setText(getString(R.string.string_1309));
            vipButtonText.setText(getString(R.string.become_vip_s));
        } else if(pageType == 4) {
            titleView.setText(getString(R.string.string_1603));
            // Integer division truncates: 1800 gives 30, and 90 gives 1. The value fills the
            // format placeholder in the message.
            int minutes = EventTracker.getInstance().config.getAllVideoTime()/60;
            messageView.setText(String.format(getString(R.string.string_1224), minutes));
            adButtonText.setText(getString(R.string.string_1309));
            vipButtonText.setText(getString(R.string.become_vip_s));
        }
    }

    public void bindListeners() {
        // The close button finishes the page only; onDestroy then opens the home page.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoConfirmUI.this.finish();
            }
        });

        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the purchase flow with the fixed product id "superspeed_year" and the
                // flag false, whatever the page type.
                PayHelper.getInstance().launch(VideoConfirmUI.this, "superspeed_year", false);
            }
        });

        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only page type 2 waits for an ad, or plays it at once (placement 3, the rewarded
                // video) when it is ready. Every other type simply closes the page.
                if(pageType == 2) {
                    if(!AdDisplayManager.getInstance().isAdReady(VideoConfirmUI.this)) {
                        // The dialog cannot be dismissed by touch or back, so the user waits the
                        // full 3000 ms until message 7 re-checks whether an ad is ready.
                        loadingDialog = new WaitDialog(VideoConfirmUI.this, R.style.wait_dialog);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        handler.sendEmptyMessageDelayed(7, 3000);
                    } else {
                        // The ad is shown first and the page finished second; the ad is shown on
                        // this activity before the activity closes.
                        AdDisplayManager.getInstance().showAd(VideoConfirmUI.this, 3);
                        VideoConfirmUI.this.finish();
                    }
                } else {
                    VideoConfirmUI.this.finish();
                }
            }
        });
    }
}
