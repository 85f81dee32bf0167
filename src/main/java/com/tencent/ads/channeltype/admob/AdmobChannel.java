/*
 * Connects the host app's ad layer to the Google Mobile Ads SDK for five formats: interstitial,
 * rewarded video, banner, native and app open ads. Each format follows the same path. An init
 * method reads its unit id from ConfigUtil, a load method requests an ad and parks it in a field,
 * SDK callbacks report back through the OnlineBaseChannel hooks, and a show method plays the
 * parked ad. Retries and reloads are not called directly but posted as numbered messages to one
 * main-thread Handler, whose dispatchMessage maps each number to a refresh or init method.
 * Interstitial and video are handed to AdPlayManager instead when AdRecordCache holds records for
 * this channel.
 */
package com.tencent.ads.channeltype.admob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.channeltype.sprinkle.resource.DrawableFactory;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.toolbiz.AdPlayManager;
import com.tencent.ads.toolbiz.AdRecordCache;
import com.tencent.ads.toolbiz.ScreenHelper;
import com.tencent.ads.util.ConfigUtil;
import com.tencent.pay.util.NetworkAssetHelper;

import app.ads.AdController;
import app.ads.Logger;
import app.ads.ResourceKeys;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

public class AdmobChannel extends OnlineBaseChannel {

    /**
     * Filled lazily by getInstance; the constructor is private, so every caller shares this one
     * object and all of its load state.
     */
    private static AdmobChannel instance = null;
    private String appId = "";
    /**
     * Set to true by initAd when AdRecordCache has interstitial records for this channel; from
     * then on showAd, isSupported and initAd route interstitials through AdPlayManager instead of
     * the SDK, and nothing in this class sets it back to false.
     */
    public boolean delegateInterstitial = false;
    /**
     * Same switch as delegateInterstitial, for rewarded video: set by initVideo and read by
     * showVideo and isSupported.
     */
    public boolean delegateVideo = false;
    /**
     * Unit ids hold the empty string until their init method reads them from ConfigUtil;
     * isSupported and the early returns in the init methods treat "" as not configured, which is
     * why they are compared with "".equals.
     */
    private String videoUnitId = "";
    private String interstitialUnitId = "";
    private String bannerUnitId = "";
    /**
     * Set on load success and cleared on dismiss, on show failure and on load failure; isSupported
     * needs it together with a non-null interstitialAd before it reports AD as playable.
     */
    private boolean interstitialLoaded = false;
    private boolean videoLoaded = false;
    /**
     * Set by the reward listener while the rewarded ad is on screen, then read and reset to false
     * in onAdDismissedFullScreenContent, so it only ever describes the ad that was just closed.
     */
    private boolean rewardEarned = false;
    /**
     * Placement of the interstitial on screen, or -1 when none; showAd sets it just before
     * showing, dismissal resets it, and clicks are only reported while it is not -1.
     */
    private int interstitialPosition = -1;
    /**
     * Created once by createBanner and kept while it exists; onDismiss destroys it and sets it
     * back to null so the next showBanner builds a new view with a new listener.
     */
    public AdManagerAdView bannerView = null;
    /**
     * Most recent ad from the native loader; showNative copies it into nativeAdCache under the
     * requested placement, and isSupported reports Native only when it is non-null.
     */
    private NativeAd loadedNativeAd;
    /**
     * nativeAdView and the views below are rebuilt by each createNativeOverlay call and registered
     * with the NativeAdView by bindNativeAd, so they always belong to the latest overlay.
     */
    private NativeAdView nativeAdView = null;
    private TextView headlineText = null;
    private TextView bodyText = null;
    private MediaView nativeMediaView = null;
    private Button actionButton = null;
    private ImageView iconImage = null;
    private FrameLayout nativeContainer = null;
    private String nativeUnitId = "";
    private AdLoader adLoader = null;
    /**
     * Replaced by each initNative call, so the loader always carries the unit id read during that
     * call.
     */
    private AdLoader.Builder nativeLoaderBuilder;
    /**
     * Placement passed to the last showNative; the native loader's click listener reports clicks
     * with this value.
     */
    private int nativePosition = -1;
    // Native ads cached by position
    private HashMap<String, NativeAd> nativeAdCache = new HashMap<>();
    /**
     * Static, like openAdShowing, so its value belongs to the class; it is cleared on dismiss, on
     * show failure and on load failure, which tells refreshInterstitial and initAd that a new load
     * is needed.
     */
    private static AdManagerInterstitialAd interstitialAd = null;
    /**
     * Blocks a second showOpen while one app open ad is on screen; it is set just before show and
     * cleared in the dismiss and failed-to-show callbacks.
     */
    private static boolean openAdShowing = false;
    private String openUnitId = "";
    /**
     * Holds the loaded app open ad until it is shown; both full-screen outcomes set it to null, so
     * isOpenAdReady turns false until the next load succeeds.
     */
    private AppOpenAd appOpenAd = null;
    private boolean openAdLoading;
    // Load time of the app open ad, used for expiry.
    private long openAdLoadTime;

    /**
     * Shared by every loadOpenAd call. On success it stores the ad and stamps openAdLoadTime,
     * which isOpenAdFresh later measures against; on failure it reports the error code and, while
     * retries remain, posts message 9 so the handler calls loadOpenAd again after 30 seconds.
     */
    private AppOpenAd.AppOpenAdLoadCallback openAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdLoaded(AppOpenAd ad) {
            Logger.log(getChannelType().GetName() + " Open onAdLoaded : ");
            appOpenAd = ad;
            openAdLoading = false;
            openAdLoadTime = (new Date()).getTime();
            onInitSuccess(AdConfig2.AdType.Open, "admob", openUnitId);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Logger.log(getChannelType().GetName() + " Open onAdFailedToLoad : " + loadAdError.getCode() + loadAdError.getMessage());
            openAdLoading = false;
            AdConfig2.AdType adType = AdType.Open;
            onInitFailed(adType, "admob", loadAdError.getCode());
            // isRetryExhausted comes from the base class and caps these delayed reloads; once it
            // returns true no further message 9 is posted from this callback.
            if (!isRetryExhausted(adType))
                getMessageHandler().sendEmptyMessageDelayed(9, 30000);
        }
    };

    private RewardedAd rewardedAd;

    private AdmobChannel() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static AdmobChannel getInstance() {
        if (instance == null) {
            instance = new AdmobChannel();
        }
        return instance;
    }

    @Override
    public void onShowError(AdConfig2.AdType type, String extraParams) {
        super.onShowError(type, extraParams);
    }

    @Override
    public void onPlaySuccess(AdConfig2.AdType type) {
        super.onPlaySuccess(type);
    }

    // 视频广告加载
    private void loadRewardedAd(String idStr) {
        // Skips the request while an ad is already held, so a second call before that ad is shown
        // neither reloads nor reports a new init start; the unit id comes from the argument rather
        // than from videoUnitId.
        if (rewardedAd == null) {
            reportInitStart(AdType.Video);
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(AdController.getActivity(), idStr,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Logger.log("TAG" + loadAdError.getMessage());
                            // Clearing both the ad and the flag keeps isSupported false for Video;
                            // while retries remain, message 2 makes the handler run
                            // refreshRewardedAd after 20 seconds.
                            rewardedAd = null;
                            videoLoaded = false;
                            AdConfig2.AdType adType = AdType.Video;
                            onInitFailed(adType, "admob", loadAdError.getCode());
                            if (!isRetryExhausted(adType))
                                getMessageHandler().sendEmptyMessageDelayed(2, 20000);
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            // Both the ad and videoLoaded must be set for isSupported to report
                            // Video as playable, and idStr is reported as the unit that succeeded.
                            rewardedAd = ad;
                            Logger.log("TAGonAdLoaded");
                            videoLoaded = true;
                            onInitSuccess(AdConfig2.AdType.Video, "admob", idStr);
                        }
                    });
        }
    }

    /**
     * Starts one interstitial request for interstitialUnitId without checking whether an ad is
     * already held; initAd and refreshInterstitial make that check before calling. The load
     * callback attaches a full-screen callback to each ad it receives, so every show-time event
     * for that ad comes back into this class.
     */
    public void loadInterstitialAd() {
        reportInitStart(AdConfig2.AdType.AD);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAd.load(AdController.getActivity(), interstitialUnitId, adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd loadedAd) {
                        interstitialAd = loadedAd;
                        interstitialLoaded = true;
                        onInitSuccess(AdConfig2.AdType.AD, "admob", interstitialUnitId);
                        Logger.debug("AdManagerInterstitialAdonAdLoaded");
                        // Attached at load time rather than show time, so the callback is already
                        // in place when showInterstitial calls show.
                        loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                if (interstitialPosition != -1) reportClick(AdConfig2.AdType.AD, "admob", interstitialPosition);
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Logger.debug("onAdDismissedFullScreenContentThe ad was dismissed.");
                                // Dismissal drops the used ad and posts message 1, which makes the
                                // handler load the next one through refreshInterstitial if the
                                // channel is still allowed to show interstitials.
                                interstitialAd = null;
                                interstitialLoaded = false;
                                interstitialPosition = -1;
                                Logger.log(getChannelType().GetName() + " : onAdClosed");
                                getMessageHandler().sendEmptyMessage(1);
                                onShowSuccess(AdType.AD);
                                onPlayComplete(AdType.AD);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Logger.debug("onAdFailedToShowFullScreenContentThe ad failed to shown.");
                                // A failed show also frees the ad, then posts message 1 at once,
                                // without the 20 second delay used after load failures.
                                interstitialAd = null;
                                interstitialLoaded = false;
                                onLoadFailed(AdType.AD, "" + adError.getCode());
                                getMessageHandler().sendEmptyMessage(1);
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Logger.debug("onAdShowedFullScreenContentThe ad was shown.");
                                onStart(AdType.AD);
                                markAdDisplayed(AdType.AD, "admob");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                        interstitialLoaded = false;
                        Logger.log(getChannelType().GetName() + " : onAdFailedToLoad : " + adError.getCode() + adError.getMessage());
                        // An invalid-request error goes to reportInitFailed with the app id and
                        // unit id joined by a comma as extra detail; every other error code goes
                        // through onInitFailed with the code alone.
                        if (adError.getCode() == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                            reportInitFailed(AdConfig2.AdType.AD, "admob", adError.getCode(), appId + "," + interstitialUnitId);
                        } else {
                            onInitFailed(AdType.AD, "admob", adError.getCode());
                        }
                        // While retries remain, message 1 reloads through refreshInterstitial
                        // after 20 seconds.
                        if (!isRetryExhausted(AdConfig2.AdType.AD))
                            getMessageHandler().sendEmptyMessageDelayed(1, 20000);
                    }
                });
    }

    /**
     * Shows the held interstitial on the UI thread, or forwards the call to AdPlayManager when
     * delegation is on; when no ad is held the local path does nothing beyond the super call.
     */
    @Override
    public void showAd(final Activity activity, final int position) {
        super.showAd(activity, position);
        if (!delegateInterstitial) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Stored before show so that clicks raised through the full-screen
                        // callback carry this placement.
                        interstitialPosition = position;
                        showInterstitial(activity);
                    } catch (Exception e) {
                        Logger.error(e);
                    } catch (Error e) {
                    }
                }
            });
        } else {
            AdPlayManager.getInstance().showAd(activity, position);
        }
    }

    /**
     * Does nothing when no ad is loaded; callers find out whether an ad is ready through
     * isSupported.
     */
    private void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    /**
     * Records the requested placement in the shared config and hands the build to the handler as
     * message 3 with the activity attached, so the banner is created on the main thread after 10
     * ms, and only if the channel may still show banners at that moment.
     */
    @Override
    public void showBanner(Activity activity, int position) {
        super.showBanner(activity, position);
        app.ads2.AdConfig2.bannerPosition = position;
        Message msg = new Message();
        msg.obj = activity;
        msg.what = 3;
        getMessageHandler().sendMessageDelayed(msg, 10);
    }

    /**
     * Builds and loads the banner only while bannerView is null, so later calls do nothing. The
     * view is sized and attached only inside onAdLoaded, using the placement stored by showBanner.
     */
    private void createBanner(final Activity activity) {
        try {
            if (bannerView == null) {
                RequestConfiguration requestConfiguration
                        = new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("BE5FA5C11A30E3E38E5C8EB3E3FED8BB"))
                        .build();
                // MobileAds.setRequestConfiguration applies to the whole process, so this
                // configuration also covers interstitial, video, native and open requests made
                // after the first banner is built.
                MobileAds.setRequestConfiguration(requestConfiguration);
                final AdManagerAdRequest bannerRequest = new AdManagerAdRequest.Builder().build();
                bannerView = new AdManagerAdView(AdController.getActivity());
                // A standard banner size is set before loading; onAdLoaded later adds a second
                // size computed from the configured width.
                bannerView.setAdSizes(AdSize.BANNER);
                bannerView.setAdUnitId(bannerUnitId);
                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() { }
                    @Override
                    public void onAdClosed() {
                        Logger.log(getChannelType().GetName() + " Banner onAdClosed");
                    }
                    @Override
                    public void onAdLoaded() {
                        Logger.log(getChannelType().GetName() + " Banner onAdLoaded");
                        onInitSuccess(AdType.Banner, "admob", bannerUnitId);
                        onShowSuccess(AdType.Banner);
                        float density = activity.getResources().getDisplayMetrics().density;
                        // bannerWidth must hold an integer string; a missing value means 320.
                        final int width = Integer.parseInt(ConfigUtil.getString("bannerWidth", "320"));
                        // Height keeps the 320 by 50 banner ratio: the default width 320 gives 50,
                        // and a width of 468 gives 468*50/320 = 73 after integer division.
                        final int height = width * 50 / 320;
                        // The sizes are density-independent units converted to pixels here; at
                        // density 2.0 a 320 by 50 banner gets a 640 by 100 pixel frame.
                        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams((int) (width * density),
                                (int) (height * density));
                        // These layout params, gravity included, only take effect the first time
                        // the view is added below; on later loads they are built again but not
                        // applied to the attached view.
                        lParams.gravity = getGravity(app.ads2.AdConfig2.bannerPosition);
                        bannerView.setAdSizes(AdSize.BANNER, new AdSize(width, height));
                        // The view is added to the container only when a load succeeds, so a
                        // banner that never loads takes up no space; a refresh finds it added.
                        if (bannerView.getParent() == null) getAdContainer().addView(bannerView, lParams);
                    }
                    @Override
                    public void onAdOpened() {
                        Logger.log(getChannelType().GetName() + " Banner onAdOpened");
                        markAdDisplayed(AdType.Banner, "admob");
                    }
                });
                bannerView.loadAd(bannerRequest);
            }
        } catch (Exception e) {
            Logger.error(e);
        } catch (Error error) {
        }
    }

    /**
     * Runs from the handler for message 3 and builds a banner only when none exists, so repeated
     * showBanner calls keep using the current view.
     */
    private void ensureBanner(Activity activity) {
        if (bannerView == null) {
            createBanner(activity);
        }
    }

    /**
     * Loads a new interstitial only when the activeChannels list for interstitials is empty and no
     * ad is held. When the list is not empty it re-posts message 1 to try again in 20 seconds;
     * when it is empty but an ad is already held nothing happens. If the lookup throws, the catch
     * falls back to a direct load when no ad is held.
     */
    private void refreshInterstitial() {
        try {
            if (ChannelRegistry.activeChannels.get(AdType.AD).size() == 0) {
                if (interstitialAd == null)
                    loadInterstitialAd();
            } else {
                getMessageHandler().sendEmptyMessageDelayed(1, 20000);
            }
        } catch (Exception e) {
            Logger.error(e);
            if (interstitialAd == null)
                loadInterstitialAd();
        }
    }

    /**
     * Picks the native ad for this placement, shows it inside the shared adContainer or in a new
     * overlay, then starts loading the next ad. The newest loaded ad is cached under the placement
     * number as a string, so placement 3 uses key "3" and replaces any older ad cached there; a
     * placement that was never cached gets a null ad.
     */
    @Override
    public void showNative(Activity activity, int placeID) {
        super.showNative(activity, placeID);
        this.nativePosition = placeID;
        // The comparison is by reference, so the put only happens when the cached entry is a
        // different object from loadedNativeAd.
        if(loadedNativeAd!=null && nativeAdCache.get(""+placeID)!=loadedNativeAd){
            nativeAdCache.put(""+placeID,loadedNativeAd);
        }
        NativeAd nativeAd = null;
        if(nativeAdCache.containsKey(""+placeID) && nativeAdCache.get(""+placeID)!=null){
            nativeAd = nativeAdCache.get(""+placeID);
        }
        // With a container supplied by the host, the ad is inflated from the ad_unified layout;
        // otherwise an overlay built in code is placed using the configured percentages and sizes.
        if(app.ads2.AdConfig2.adContainer != null){
            showNativeAd(activity, app.ads2.AdConfig2.adContainer, nativeAd);
        }else{
            createNativeOverlay(activity, app.ads2.AdConfig2.nativeLeftPercent, app.ads2.AdConfig2.nativeTopPercent, app.ads2.AdConfig2.nativeWidth, app.ads2.AdConfig2.nativeHeight, nativeAd);
        }
        AdManager.getInstance().positionChanged = false;
        // Loading again right after a show means loadedNativeAd is replaced when that load
        // succeeds, so the next showNative caches the newer ad.
        initNative();
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Builds the native overlay in code and adds it to the activity as an extra content view.
     * Sizes are given in units of a 1280-wide layout and scaled by the screen width x, while
     * mrgLeft and mrgTop are percentages of the free space to the left of and above the ad.
     */
    private void createNativeOverlay(Activity activity, int mrgLeft, int mrgTop, int width, int height, NativeAd ad) {
        Point size = ScreenHelper.getInstance().getScreenSize();
        int x = size.x;
        int y = size.y;
        Logger.debug("X:" + x + "Y:" + y);
        // Any earlier overlay has its children removed before a new one is built; the new
        // container is added next to the emptied old one rather than replacing it.
        if (nativeContainer != null) {
            nativeContainer.removeAllViews();
            iconImage.setImageDrawable(null);
        }
        Context context = AdController.getActivity();
        nativeContainer = new FrameLayout(context);
        // Starts hidden; bindNativeAd makes it visible only after it has filled every field, so an
        // overlay whose binding throws stays invisible.
        nativeContainer.setVisibility(View.GONE);
        // On a 1920 by 1080 screen with width 640 and height 360, adWidth = 1920*640/1280 = 960
        // and adHeight = 1920*360/1280 = 540; both scale by x, so the configured aspect ratio
        // holds whatever the screen height.
        int adWidth = x * width / 1280;
        int adHeight = x * height / 1280;
        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(adWidth, adHeight);
        // With mrgLeft 50 and mrgTop 50 on that screen the margins are (1920-960)*0.5 = 480 and
        // (1080-540)*0.5 = 270, which centres the ad; 0 puts it at the left or top edge and 100 at
        // the right or bottom edge.
        int mrgxpx = (int) ((x - adWidth) * mrgLeft / 100.0);
        int mrgypx = (int) ((y - adHeight) * mrgTop / 100.0);
        containerLp.setMargins(mrgxpx, mrgypx, 0, 0);
        nativeAdView = new NativeAdView(context);
        FrameLayout.LayoutParams nativeViewLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nativeAdView.setLayoutParams(nativeViewLp);
        LinearLayout adNativeLayout = new LinearLayout(context);
        adNativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adNativeLayout.setBackgroundColor(Color.GRAY);
        adNativeLayout.setOrientation(LinearLayout.VERTICAL);
        TextView topLabel = new TextView(context);
        LinearLayout.LayoutParams labelLy = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every inner dimension scales from adWidth in the same way; with adWidth 960 the padding
        // is 960*12/1280 = 9, and that value also serves as the label and body text size in sp.
        int padding = adWidth * 12 / 1280;
        topLabel.setPadding(padding, padding, padding, padding);
        topLabel.setText("AD");
        topLabel.setTextSize(padding);
        topLabel.setBackgroundColor(Color.YELLOW);
        topLabel.setLayoutParams(labelLy);
        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams centerLayoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int l = adWidth * 70 / 1280;
        int t = adWidth * 25 / 1280;
        int r = adWidth * 30 / 1280;
        centerLayoutLp.setMargins(l, t, r, 0);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setLayoutParams(centerLayoutLp);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(adWidth * 160 / 1280, adWidth * 160 / 1280);
        imgLp.setMargins(0, adWidth * 10 / 1280, 0, 0);
        iconImage = new ImageView(context);
        // This default icon stays in place unless the ad supplies its own icon in bindNativeAd.
        Drawable iconDrawable = DrawableFactory.getInstance(context).getScaledDrawable(ResourceKeys.getAdIconKey(), 1.0f);
        iconImage.setImageDrawable(iconDrawable);
        iconImage.setLayoutParams(imgLp);
        iconImage.setVisibility(View.VISIBLE);
        LinearLayout iconRow = new LinearLayout(context);
        iconRow.setGravity(Gravity.CENTER);
        iconRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams iconRowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconRowLp.setMargins(adWidth * 20 / 1280,
                0,
                0,
                0);
        iconRow.setLayoutParams(iconRowLp);

        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams verticalLy = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verticalLy.setMargins(adWidth * 30 / 1280, 0, 0, 0);
        textColumn.setLayoutParams(verticalLy);

        headlineText = new TextView(context);
        headlineText.setTextColor(Color.BLUE);
        headlineText.setTextSize(adWidth * 16 / 1280);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headlineText.setLayoutParams(labelParams);

        LinearLayout mediaLayout = new LinearLayout(context);
        LinearLayout.LayoutParams mediaLayoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mediaLayout.setOrientation(LinearLayout.VERTICAL);
        mediaLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mediaLayout.setLayoutParams(mediaLayoutLp);

        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyText = new TextView(context);
        bodyText.setTextSize(padding);
        bodyText.setLines(2);
        bodyText.setLayoutParams(contentLp);

        // The media view gets half the ad height, so an adHeight of 540 gives it 270 pixels.
        LinearLayout.LayoutParams mediaLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, adHeight / 2);
        mediaLp.gravity = Gravity.CENTER_HORIZONTAL;

        nativeMediaView = new MediaView(context);
        nativeMediaView.setLayoutParams(mediaLp);
        mediaLayout.addView(nativeMediaView);

        RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(adWidth * 300 / 1280, adWidth * 100 / 1280);
        actionButton = new Button(context);
        actionButton.setTextSize(adWidth * 14 / 1280);
        actionButton.setLayoutParams(btParams);
        // padding is reused here for the button with the 20/1280 ratio, after the label and the
        // body have already taken the 12/1280 value.
        padding = adWidth * 20 / 1280;

        actionButton.setPadding(padding, padding, padding, padding);

        Drawable drawable = DrawableFactory.getInstance(context).getAssetDrawable(ResourceKeys.getButtonKey());
        actionButton.setBackgroundDrawable(drawable);
        btParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout adLayout = new RelativeLayout(context);
        FrameLayout.LayoutParams adLayoutLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLayout.setLayoutParams(adLayoutLp);

        // The order of the addView calls sets the vertical stacking: the AD label, then the icon
        // row with headline and body, then the empty centre row, then the media. The button is a
        // sibling of nativeAdView inside the RelativeLayout, aligned to its bottom centre, rather
        // than a child of the NativeAdView.
        textColumn.addView(headlineText);
        textColumn.addView(bodyText);

        iconRow.addView(iconImage);
        iconRow.addView(textColumn);

        adNativeLayout.addView(topLabel);
        adNativeLayout.addView(iconRow);
        adNativeLayout.addView(centerLayout);
        adNativeLayout.addView(mediaLayout);
        nativeAdView.addView(adNativeLayout);

        adLayout.addView(nativeAdView);
        adLayout.addView(actionButton);
        nativeContainer.addView(adLayout);
        // containerLp carries the computed size and margins; bindNativeAd then fills the views and
        // reveals the container.
        activity.addContentView(nativeContainer, containerLp);
        bindNativeAd(ad, nativeAdView);
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.admob;
    }

    /**
     * Plays the rewarded ad on the UI thread, or forwards the call to AdPlayManager when
     * delegateVideo is on.
     */
    @Override
    public void showVideo(final Activity activity, final int position) {
        super.showVideo(activity, position);
        if (!delegateVideo) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        showRewardedAd(activity, position);
                    } catch (Exception e) {
                        Logger.error(e);
                    } catch (Error error) {
                    }
                }
            });
        } else {
            AdPlayManager.getInstance().showVideo(activity, position);
        }
    }

    /**
     * Shows the app open ad if one is loaded and less than four hours old. When an open ad is
     * already on screen the request is logged as failed and dropped; when no fresh ad exists the
     * completion listener is told at once so whatever waits on it can carry on.
     */
    @Override
    public void showOpen(Activity activity, int position) {
        super.showOpen(activity, position);
        if (openAdShowing) {
            AdController.logRequestEvent("request_play_ads_failed", AdConfig2.AdType.Open, position);
            return;
        }
        if (isOpenAdReady()) {
            // The callback is set on every show because it captures this call's position for click
            // reporting.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Logger.debug("AdOpen onAdFailedToShowFullScreenContent");
                    onLoadFailed(AdType.Open, adError.getCode() + "");
                    // Pending delayed reloads are removed before one immediate message 9 is posted
                    // below, so a waiting retry does not run next to the new load.
                    getMessageHandler().removeMessages(9);
                    appOpenAd = null;
                    openAdShowing = false;

                    if (app.ads2.AdConfig2.getCompletionListener() != null) {
                        app.ads2.AdConfig2.getCompletionListener().onComplete();
                    }
                    getMessageHandler().sendEmptyMessage(9);
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger.debug("AdOpen onAdDismissedFullScreenContent");
                    getMessageHandler().removeMessages(9);

                    appOpenAd = null;
                    openAdShowing = false;
                    onShowSuccess(AdType.Open);
                    onPlayComplete(AdType.Open);
                    if (app.ads2.AdConfig2.getCompletionListener() != null) {
                        app.ads2.AdConfig2.getCompletionListener().onComplete();
                    }
                    getMessageHandler().sendEmptyMessage(9);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Logger.debug("AdOpen onAdImpression");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    onStart(AdType.Open);
                    Logger.debug("AdOpen onAdShowedFullScreenContent");
                }

                @Override
                public void onAdClicked() {
                    reportClick(AdType.Open, "admob", position);
                    // A click also notifies the completion listener, so the listener can be called
                    // on click and then again on dismiss for the same ad.
                    if (app.ads2.AdConfig2.getCompletionListener() != null) {
                        app.ads2.AdConfig2.getCompletionListener().onComplete();
                    }
                }
            });
            // Set before show, so a showOpen that arrives while the ad is opening is rejected by
            // the check above.
            openAdShowing = true;
            appOpenAd.show(activity);
        } else {
            if (app.ads2.AdConfig2.getCompletionListener() != null) {
                app.ads2.AdConfig2.getCompletionListener().onComplete();
            }
        }
    }

    /**
     * Without a loaded ad it resets the channel's video state through AdController and returns;
     * otherwise it installs the full-screen callback and shows the ad with a reward listener.
     */
    private void showRewardedAd(Activity activity, final int position) {
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            Logger.log("admob视频还没有加载成功");
            AdController.resetAdState(ChannelType.admob, AdType.Video);
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Logger.log("AdMobVideo onRewardedVideoAdOpened");
                onStart(AdType.Video);
                markAdDisplayed(AdType.Video, "admob");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("TAG", "onAdFailedToShowFullScreenContent");
                rewardedAd = null;
                onLoadFailed(AdType.Video, "" + adError.getCode());
                // A failed show frees the ad and posts message 2 at once, so refreshRewardedAd can
                // load a replacement without the 20 second delay used after load failures.
                getMessageHandler().sendEmptyMessage(2);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The used ad is dropped and message 2 is posted below, so refreshRewardedAd loads
                // the next one if the channel may still show video.
                rewardedAd = null;
                Logger.log("AdMobVideo onRewardedVideoAdClosed");
                onPlayComplete(AdType.Video);
                videoLoaded = false;
                if(rewardEarned){
                    onShowSuccess(AdType.Video);
                    onShowError(AdType.Video, "admob");
                }else{
                    onPlaySuccess(AdType.Video);
                }
                rewardEarned = false;
                getMessageHandler().sendEmptyMessage(2);
            }

            @Override
            public void onAdClicked() {
                reportClick(AdType.Video, "admob", position);
            }
        });
        // The reward listener only sets rewardEarned; the dismiss callback above reads it and
        // resets it.
        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                Log.d("TAG", "The user earned the reward.");
                rewardItem.getAmount();
                rewardItem.getType();
                rewardEarned = true;
            }
        });
    }

    /**
     * Reports whether a format can be shown now. Video and AD need a configured unit id, a held ad
     * and the loaded flag, or AdPlayManager's answer when delegated. Banner needs only a
     * configured unit id, because the banner loads on show. Native needs a loaded ad, Open needs
     * isOpenAdReady, and any other type gives false.
     */
    @Override
    public boolean isSupported(AdType type) {
        switch (type) {
            case Video: {
                if (!delegateVideo) {
                    return !"".equals(videoUnitId) && rewardedAd != null && videoLoaded;
                } else {
                    return AdPlayManager.getInstance().canPlay(type, "admob");
                }
            }
            case AD: {
                if (!delegateInterstitial) {
                    return !"".equals(interstitialUnitId) && interstitialAd != null && interstitialLoaded;
                } else {
                    return AdPlayManager.getInstance().canPlay(type, "admob");
                }
            }
            case Banner:{
                return !"".equals(bannerUnitId);
            }
            case Native:{
                return loadedNativeAd != null;
            }
            case Open:{
                return isOpenAdReady();
            }
        }
        return false;
    }

    /**
     * Registers the overlay views with the NativeAdView and copies the ad's assets into them. A
     * missing body or call to action is hidden with INVISIBLE, which keeps its space in the
     * layout, and a missing icon leaves the default drawable from createNativeOverlay. Any
     * exception, including one from a null ad, ends binding early and leaves the container hidden.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setMediaView(nativeMediaView);
            adView.setHeadlineView(headlineText);
            adView.setBodyView(bodyText);
            adView.setCallToActionView(actionButton);
            adView.setIconView(iconImage);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setTextColor(Color.WHITE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController
                    .VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
            if (nativeContainer != null) {
                nativeContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) { }
    }

    @Override
    public void markAdDisplayed(AdType type, String who) {
        super.markAdDisplayed(type, who);
    }

    @Override
    public void reportClick(AdType type, String who, int position) {
        super.reportClick(type, who, position);
    }

    /**
     * Prepares interstitials: checks that the channel is allowed, reads the app id once, then
     * starts the SDK load or hands preloading to AdPlayManager. Once interstitialUnitId is set, a
     * second call returns early, so reloads go through message 1 instead.
     */
    @Override
    public void initAd() {
        super.initAd();
        try {
            // When the config disallows interstitials the failure is reported only after about 40
            // seconds: the main-thread post waits 20 seconds, then the worker thread sleeps
            // another 20 before calling onInitResult with false.
            if (!AdManager.getInstance().canShowAd(ChannelType.admob, AdType.AD)) {// 配置为不展示广告
                Logger.log("AdmobAD根据配置，无需初始化");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(20000);
                                    onInitResult(AdType.AD, false);
                                } catch (Exception e) {
                                    Logger.error(e);
                                }
                            }
                        }.start();
                    }
                }, 20000);
                return;
            }
            // The app id is read and MobileAds is initialised through AdController as a pair;
            // every init method repeats this, so whichever runs first does it, and a blank admobId
            // leaves appId empty so each later init tries again.
            if ("".equals(appId)) {
                this.appId = ConfigUtil.getString("admobId", "");
                AdController.initMobileAds();
            }
            if ("".equals(appId)) {
                Logger.log("[InitAd]AdMob 插屏没有配置cha.chg");
                onInitResult(AdType.AD, false);
                return;
            }
            // Any records in AdRecordCache for this channel switch interstitials to delegated mode
            // for the rest of this instance's life.
            if (AdRecordCache.getInstance().findAds(AdType.AD, "admob") != null && AdRecordCache.getInstance().findAds(AdType.AD, "admob").size() > 0) {
                delegateInterstitial = true;
            }
            if (!delegateInterstitial) {
                if (!"".equals(interstitialUnitId)) {
                    return;
                }
                interstitialUnitId = ConfigUtil.getString("admobAd", "");
                Logger.log("AdMob 插屏开始初始化 :" + interstitialUnitId);
                if ("".equals(interstitialUnitId)) {
                    Logger.log("[InitAd]AdMob 插屏没有配置cha.chg");
                    onInitResult(AdType.AD, false);
                    return;
                }
                loadInterstitialAd();
            } else {
                AdPlayManager.getInstance().preloadAd("admob");
            }
        } catch (Exception e) {
            Logger.error(e);
        } catch (Error error) {
        }
    }

    /**
     * Only reads and stores the banner unit id; the banner itself is requested by showBanner
     * through message 3. A second call with the id already stored returns without reporting
     * anything.
     */
    @Override
    public void initBanner() {
        super.initBanner();
        if (!AdManager.getInstance().canShowAd(ChannelType.admob, AdType.Banner)) {
            Logger.log("FacebookVideo根据配置，无需初始化");
            onInitResult(AdType.Banner, false);
            return;
        }
        if ("".equals(appId)) {
            this.appId = ConfigUtil.getString("admobId", "");
            AdController.initMobileAds();
        }
        if ("".equals(appId)) {
            Logger.log("[InitAd]AdMob 插屏没有配置cha.chg");
            onInitResult(AdType.Banner, false);
            return;
        }
        if (!"".equals(bannerUnitId)) {
            return;
        }
        bannerUnitId = ConfigUtil.getString("admobBanner", "");
        Logger.log("AdMob Banner开始初始化 :" + bannerUnitId);
        if ("".equals(bannerUnitId)) {
            Logger.log("[InitAd]AdMob 插屏没有配置cha.chg");
            onInitResult(AdType.Banner, false);
        }
    }

    /**
     * Reads the native unit id on every call and builds a fresh AdLoader for one ad. Success
     * replaces loadedNativeAd; failure is reported and, while retries remain, message 6 makes the
     * handler call initNative again after 30 seconds. showNative also calls this after each
     * display to fetch the next ad.
     */
    @Override
    public void initNative() {
        super.initNative();
        if ("".equals(appId)) {
            this.appId = ConfigUtil.getString("admobId", "");
            AdController.initMobileAds();
        }
        if ("".equals(appId)) {
            Logger.log("[InitAd]AdMob 插屏没有配置cha.chg");
            onInitResult(AdType.Native, false);
            return;
        }
        nativeUnitId = ConfigUtil.getString("admobNativeId", "");
        if("".equals(nativeUnitId)){
            Logger.log("[InitNative]AdMob 原生没有配置cha.chg");
            onInitResult(AdType.Native, false);
            return;
        }
        Logger.log(getChannelType().GetName() + " : nativeId " + nativeUnitId);
        if (nativeLoaderBuilder != null) {
            nativeLoaderBuilder = null;
        }
        nativeLoaderBuilder = new AdLoader.Builder(AdController.getActivity(), nativeUnitId);
        nativeLoaderBuilder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        loadedNativeAd = nativeAd;
                        Logger.log(getChannelType().GetName() + " : onAdLoaded");
                        onInitSuccess(AdType.Native, "admob", nativeUnitId);
                    }
                });
        // Set ad options.
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();
        // Video in native ads starts muted, several images may be returned, and the AdChoices
        // marker is placed in the top-right corner.
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setRequestMultipleImages(true)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build();
        nativeLoaderBuilder.withNativeAdOptions(adOptions);
        adLoader = nativeLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Clicks are reported with the placement of the last showNative, which can differ
                // from the placement the clicked ad was cached under.
                reportClick(AdType.Native, "admob", nativePosition);
                Logger.log(getChannelType().GetName() + " Native onAdClicked : ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Logger.log(getChannelType().GetName() + " Native onNativeFailedToLoad : " + adError.getCode() + adError.getMessage());
                AdConfig2.AdType adType = AdType.Native;
                onInitFailed(adType, "admob", adError.getCode());
                if (!isRetryExhausted(adType))
                    getMessageHandler().sendEmptyMessageDelayed(6, 30000);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Logger.log(getChannelType().GetName() + " Native onAdOpened : ");
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reads the open unit id on every call and starts a load; the result arrives in
     * openAdLoadCallback.
     */
    @Override
    public void initOpen() {
        super.initOpen();
        if ("".equals(appId)) {
            this.appId = ConfigUtil.getString("admobId", "");
            AdController.initMobileAds();
        }
        if ("".equals(appId)) {
            Logger.log("[InitOpen]AdMob 插屏没有配置cha.chg");
            onInitResult(AdType.Open, false);
            return;
        }
        openUnitId = ConfigUtil.getString("admobOpenId", "");
        if ("".equals(openUnitId)) {
            Logger.log("[InitOpen]AdMob 原生没有配置cha.chg");
            onInitResult(AdType.Open, false);
            return;
        }
        Logger.log(getChannelType().GetName() + " : openId " + openUnitId);
        loadOpenAd();
    }

    @Override
    public void onPlayComplete(AdType type) {
        super.onPlayComplete(type);
    }

    @Override
    public boolean isLoaded(AdType type) {
        switch (type) {
            case Video:{
                return true;
            }
            case AD:{
                return true;
            }
            case Banner:{
                return true;
            }
            case Native:{
                return true;
            }
        }
        return false;
    }

    @Override
    public void onShowSuccess(AdType type) {
        super.onShowSuccess(type);
    }

    /**
     * Destroys the banner view and clears the reference, so the next showBanner goes through
     * createBanner again with a new view and listener.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Same sequence as initAd for rewarded video: permission check, one-time app id read, the
     * AdRecordCache switch to delegated mode, then loadRewardedAd or AdPlayManager preloading.
     * Unlike initAd, a disallowed channel reports failure at once.
     */
    @Override
    public void initVideo() {
        super.initVideo();
        try {
            if (!AdManager.getInstance().canShowAd(ChannelType.admob, AdType.Video)) {
                Logger.log("AdmobVideo根据配置，无需初始化");
                onInitResult(AdType.Video, false);
                return;
            }
            if ("".equals(appId)) {
                this.appId = ConfigUtil.getString("admobId", "");
                AdController.initMobileAds();
            }
            if ("".equals(appId)) {
                Logger.log("[InitAd]AdMob 插屏没有配置cha.chg");
                onInitResult(AdType.Video, false);
                return;
            }
            if (AdRecordCache.getInstance().findAds(AdType.Video, "admob") != null && AdRecordCache.getInstance().findAds(AdType.Video, "admob").size() > 0) {
                delegateVideo = true;
            }
            if (!delegateVideo) {
                if (!"".equals(videoUnitId)) {
                    return;
                }
                videoUnitId = ConfigUtil.getString("admobVideo", "");
                if ("".equals(videoUnitId)) {
                    Logger.log("[InitAd]AdMob 视频没有配置cha.chg");
                    onInitResult(AdType.Video, false);
                    return;
                }
                Logger.log("AdMob 视频开始初始化 :" + videoUnitId);
                loadRewardedAd(videoUnitId);
            } else {
                AdPlayManager.getInstance().preloadVideo("admob");
            }
        } catch (Exception e) {
            Logger.error(e);
        } catch (Error error) {
        }
    }

    @Override
    public void onLoadFailed(AdConfig2.AdType type, String extraParams) {
        super.onLoadFailed(type, extraParams);
    }

    @Override
    public void onInitResult(AdConfig2.AdType type, boolean result) {
        super.onInitResult(type, result);
    }

    @Override
    public void onInitFailed(AdConfig2.AdType type, String extraParams, int errorCode) {
        super.onInitFailed(type, extraParams, errorCode);
    }

    @Override
    public void onInitSuccess(AdConfig2.AdType type, String extraParams, String adUnitId) {
        super.onInitSuccess(type, extraParams, adUnitId);
    }

    @Override
    public void onStart(AdConfig2.AdType type) {
        super.onStart(type);
    }

    @Override
    public void reportInitStart(AdConfig2.AdType type) {
        super.reportInitStart(type);
    }

    /**
     * Loads a new rewarded ad only when the activeChannels list for video is empty and no ad is
     * held; a non-empty list re-posts message 2 to try again in 20 seconds, and a throwing lookup
     * falls back to a direct load when no ad is held.
     */
    private void refreshRewardedAd() {
        try {
            if (ChannelRegistry.activeChannels.get(AdType.Video).size() == 0) {
                if (rewardedAd == null) {
                    loadRewardedAd(videoUnitId);
                }
            } else {
                getMessageHandler().sendEmptyMessageDelayed(2, 20000);
            }
        } catch (Exception e) {
            Logger.error(e);
            if (rewardedAd == null) {
                loadRewardedAd(videoUnitId);
            }
        }
    }

    /**
     * Created lazily by getMessageHandler on the main looper, so every delayed retry and every
     * posted build runs on the UI thread.
     */
    private Handler messageHandler = null;

    /**
     * Message numbers: 1 refreshes the interstitial, 2 the rewarded video, 3 builds the banner
     * from the Activity in msg.obj, 5 and 8 call initAd (5 only if interstitials are allowed), 6
     * calls initNative, 7 initVideo and 9 loadOpenAd. Loads for a format the config has since
     * disallowed are skipped when the message is handled.
     */
    private Handler getMessageHandler() {
        if (messageHandler == null) {
            messageHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        case 1: {
                            if (AdManager.getInstance().canShowAd(ChannelType.admob, AdType.AD)) {
                                refreshInterstitial();
                            }
                            break;
                        }
                        case 2: {
                            if (AdManager.getInstance().canShowAd(ChannelType.admob, AdType.Video)) {
                                refreshRewardedAd();
                            }
                            break;
                        }
                        case 3: {
                            if (AdManager.getInstance().canShowAd(ChannelType.admob, AdType.Banner)) {
                                Activity activity = (Activity) msg.obj;
                                ensureBanner(activity);
                            }
                            break;
                        }
                        case 5:
                            if (AdManager.getInstance().canShowAd(ChannelType.admob, AdType.AD)) {
                                initAd();
                            }
                            break;
                        case 6:
                            initNative();
                            break;
                        case 7:
                            initVideo();
                            break;
                        case 8:
                            initAd();
                            break;
                        case 9:
                            if (AdManager.getInstance().canShowAd(ChannelType.admob, AdType.Open)) {
                                loadOpenAd();
                            }
                            break;
                        default:
                            break;
                    }
                    // The switch lives in dispatchMessage rather than handleMessage; calling super
                    // afterwards still runs a message's Runnable callback or handleMessage, whose
                    // default does nothing.
                    super.dispatchMessage(msg);
                }
            };
        }
        return messageHandler;
    }

    /**
     * Requests a portrait app open ad for openUnitId; reportInitStart is sent for every attempt,
     * retries included.
     */
    private void loadOpenAd() {
        reportInitStart(AdType.Open);
        AppOpenAd.load(AdController.getActivity(), openUnitId, createAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, openAdLoadCallback);
    }


    /**
     * An ad past the four-hour limit stays in appOpenAd but is treated as unavailable by showOpen
     * and isSupported; it is replaced only when a later load succeeds.
     */
    public boolean isOpenAdReady() {
        // Loaded and not older than four hours.
        return appOpenAd != null && isOpenAdFresh(4);
    }

    /** Whether the open ad was loaded less than numHours ago. */
    private boolean isOpenAdFresh(long numHours) {
        // For 4 hours the limit is 4 * 3,600,000 = 14,400,000 ms; an ad loaded 14,340,000 ms ago
        // passes, and one loaded exactly 14,400,000 ms ago fails because the comparison is strict.
        long dateDifference = (new Date()).getTime() - this.openAdLoadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Fills a NativeAdView inflated from the ad_unified layout. View ids are looked up by name at
     * run time through NetworkAssetHelper, so the layout must define ad_media, ad_headline,
     * ad_body, ad_call_to_action, ad_app_icon, ad_stars and ad_advertiser with matching view
     * types. Unlike bindNativeAd, missing assets are hidden with GONE, so they take no space.
     */
    private void populateUnifiedNativeAdView(Activity activity, NativeAd nativeAd, NativeAdView adView) {
        try {
            Logger.debug("AdMob populateUnifiedNativeAdView " );
            int id = NetworkAssetHelper.getResourceId(activity, "ad_media", "id");
            MediaView mediaView = adView.findViewById(id);
            // Set the media view.
            adView.setMediaView(mediaView);
            id = NetworkAssetHelper.getResourceId(activity, "ad_headline", "id");
            adView.setHeadlineView(adView.findViewById(id));
            id = NetworkAssetHelper.getResourceId(activity, "ad_body", "id");
            adView.setBodyView(adView.findViewById(id));
            id = NetworkAssetHelper.getResourceId(activity, "ad_call_to_action", "id");
            adView.setCallToActionView(adView.findViewById(id));
            id = NetworkAssetHelper.getResourceId(activity, "ad_app_icon", "id");
            adView.setIconView(adView.findViewById(id));
            id = NetworkAssetHelper.getResourceId(activity, "ad_stars", "id");
            adView.setStarRatingView(adView.findViewById(id));
            id = NetworkAssetHelper.getResourceId(activity, "ad_advertiser", "id");
            adView.setAdvertiserView(adView.findViewById(id));

            if (nativeAd.getHeadline() == null) {
                adView.getHeadlineView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // Media view visibility follows the settings flag.
            if(app.ads2.AdConfig2.showMedia){
                mediaView.setVisibility(View.VISIBLE);
            }else{
                mediaView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns without any report if the activity, container or ad is null, which is the case when
     * showNative has no cached ad for the placement. Otherwise start and display are reported
     * before inflation, then the container's old content is replaced by the new view.
     */
    private void showNativeAd(Activity activity, FrameLayout nativeAdLayout, NativeAd nativeAd){
        if(activity == null){return;}
        if(nativeAdLayout == null){return;}
        if(nativeAd == null){return;}
        AdType adType = AdType.Native;
        onStart(adType);
        markAdDisplayed(adType, "admob");
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(NetworkAssetHelper.getResourceId(activity, "ad_unified", "layout"), null);
        populateUnifiedNativeAdView(activity, nativeAd, adView);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);
    }
}
