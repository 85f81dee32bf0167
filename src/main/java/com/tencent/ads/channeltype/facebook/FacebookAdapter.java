/*
 * Connects the Audience Network SDK to the app's ad channel framework (OnlineBaseChannel) for
 * interstitial, rewarded video, native and banner formats, using one shared instance. The init
 * methods read placement ids from ConfigUtil. Each load first asks BidTokenFetcher for tokens,
 * then a create method builds and loads the SDK ad. SDK listeners report the ad's life cycle to
 * the base class and schedule reloads or retries through a main-looper Handler keyed by message
 * codes. The show methods use a two-second cooldown. isSupported and isLoaded tell the framework
 * whether this channel can serve a type. When AdRecordCache holds records for this channel,
 * interstitial and video are delegated to AdPlayManager instead.
 */
package com.tencent.ads.channeltype.facebook;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.util.AppUtil;
import com.tencent.ads.util.ConfigUtil;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.toolbiz.AdPlayManager;
import com.tencent.ads.toolbiz.AdRecordCache;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.channeltype.bidtoken.BidTokenCallback;
import com.tencent.ads.channeltype.bidtoken.BidTokenFetcher;
import com.tencent.pay.util.NetworkAssetHelper;

import app.ads2.AdConfig2;
import app.ads.AdController;
import app.ads.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A singleton: the constructor is private and getInstance creates the only instance. Per-format
 * fields hold the SDK ad object, its bid token, its placement id and the request id of the show in
 * progress.
 */
public class FacebookAdapter extends OnlineBaseChannel {
   
    
    /**
     * Set in the constructor if any of three listed packages is installed. isLoaded reports AD and
     * Video as loaded only when this is true.
     */
    public boolean facebookAppInstalled = false;
     /**
      * Filled by initAd from the "fbPlacementId" key. While it is empty, isSupported returns false
      * for AD and initAd reports an init failure.
      */
     String interstitialPlacementId = "";
    /**
     * Set by showAd and cleared by a background thread 2000 ms later. A showAd call inside that
     * window returns right after super.showAd.
     */
    private boolean showCooldown = false;
    /**
     * The same two-second window for showVideo. A call inside it resets the video state through
     * AdController and returns.
     */
    private boolean rewardCooldown = false;
    /**
     * Filled by initVideo from "fbVideoId". initVideo skips all its work once this is non-empty.
     */
    private String rewardedVideoPlacementId = "";
    /**
     * Set in initAd when AdRecordCache has records for AD on this channel; no shown code sets it
     * back. When true, showAd hands off to AdPlayManager.
     */
    public boolean useFallbackInterstitial = false;
    /**
     * The video counterpart of useFallbackInterstitial, set in initVideo and read by showVideo.
     */
    public boolean useFallbackRewardedVideo = false;
    private String facebookAppId = "";
    /**
     * Set by onRewardedVideoCompleted and read, then cleared, by onRewardedVideoClosed. It picks
     * which outcome is reported for that show.
     */
    private boolean rewardGranted = false;
    /**
     * -1 means no rewarded show is in progress. showVideo stores the caller's request id here so a
     * click can be credited to that request. Error and close reset it.
     */
    private int pendingVideoRequestId = -1;

    /**
     * Maps SDK rewarded-video events onto the base-class reporting calls and reloads the video
     * through handler messages 6 and 4.
     */
    RewardedVideoAdListener rewardedVideoListener = new RewardedVideoAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            try {
                Logger.info("onError:"+adError.getErrorMessage());
                // The failure is reported with the SDK error code before the request id is
                // cleared, so a failed load never leaves a stale id for a later click.
                onInitFailed(AdType.Video, "facebook", adError.getErrorCode());
                pendingVideoRequestId = -1;
                // Retries the load through message 6 after 20000 ms until the base class reports
                // the Video retries used up. Message 6 then re-checks canShowAd before loading.
                if(!isRetryExhausted(AdType.Video))
                {
                    getMessageHandler().sendEmptyMessageDelayed(6, 20000);
                }
            }catch (Exception e)
            {
                Logger.error(e);
            }

        }

        @Override
        public void onAdLoaded(Ad ad) {
            Logger.info("onAdLoaded:"+ad.getPlacementId());
            // The placement id passed along is the configured one, read by initVideo.
            onInitSuccess(AdType.Video, "facebook", rewardedVideoPlacementId);
        }

        @Override
        public void onAdClicked(Ad ad) {
            Logger.info("onAdClicked:"+ad.getPlacementId());
            // Clicks with no request id stored, for example after a close reset it, are logged but
            // not reported.
            if (pendingVideoRequestId != -1) {
                reportClick(AdType.Video, "facebook", pendingVideoRequestId);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Logger.info("onInterstitialDisplayed:"+ad.getPlacementId());
            // The SDK impression is what marks the video as started and displayed; showVideo
            // itself reports neither.
            onStart(AdType.Video);
            markAdDisplayed(AdType.Video, "facebook");
        }

        @Override
        public void onRewardedVideoClosed() {
            // onPlayComplete is always reported first. Then rewardGranted chooses between two
            // outcomes. If the video reached its end, onShowError and then onShowSuccess are
            // called. Otherwise only onPlaySuccess is called.
            onPlayComplete(AdType.Video);
            if (rewardGranted) {
                onShowError(AdType.Video, "facebook");
                onShowSuccess(AdType.Video);
            } else {
                onPlaySuccess(AdType.Video);
            }
            // Both per-show values are cleared before the reload is queued, so the next show
            // starts from -1 and false.
            pendingVideoRequestId = -1;
            rewardGranted = false;
            // Message 4 runs three seconds after the close. With isGuard true, ensureRewardedVideo
            // starts no load.
            getMessageHandler().sendEmptyMessageDelayed(4, 3000);
        }

        @Override
        public void onRewardedVideoCompleted() {
            // This only records completion. The close callback turns it into a report and resets
            // it.
            rewardGranted = true;
        }
    };

    /**
     * Set to null before each load and replaced by createInterstitialBidder. isSupported and
     * showAd only use it when isAdLoaded is true.
     */
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Tokens come from the BidTokenFetcher callback. A null token stops the matching create method
     * before it loads anything.
     */
    private String rewardedVideoBidToken;
    private String adBidToken;

    /**
     * Becomes false when an interstitial is displayed and true again when it is dismissed. Both
     * showAd and isSupported refuse while it is false, so one interstitial never overlaps another.
     */
    private boolean canShowInterstitial = true;
    /**
     * Request id of the interstitial on screen, or -1. showAd sets it just before show() so clicks
     * during display can be credited.
     */
    private int interstitialRequestId = -1;
    /**
     * Handles SDK interstitial events. Load errors retry through message 1 after 20 seconds. A
     * dismissal reports the show and reloads through message 1 after 3 seconds.
     */
    InterstitialAdListener interstitialListener = new InterstitialAdListener() {

        @Override
        public void onError(Ad ad, AdError adError) {
            try {
                    Logger.info("onError:" + ad.getPlacementId()+" , " +adError.getErrorCode()+" , "+adError.getErrorMessage());
                    // Reported before the request id is cleared and before the retry is queued.
                    // This mirrors the video listener.
                    onInitFailed(AdType.AD, "facebook", adError.getErrorCode());
                    interstitialRequestId = -1;
                    // Stops retrying once the base class reports the AD retries used up; until
                    // then the load is tried again 20000 ms later.
                    if (!isRetryExhausted(AdType.AD)) {
                        getMessageHandler().sendEmptyMessageDelayed(1, 20000);
                    }
            }catch (Exception e){
                Logger.error(e);
            }

        }

        @Override
        public void onAdLoaded(Ad ad) {
            Logger.debug("FaceBookAd  = onAdLoaded :"+ad.getPlacementId());
            onInitSuccess(AdType.AD, "facebook", interstitialPlacementId);
        }

        @Override
        public void onAdClicked(Ad ad) {
            Logger.info("onAdClicked:"+ad.getPlacementId());
            if (interstitialRequestId != -1) {
                reportClick(AdType.AD, "facebook", interstitialRequestId);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Logger.info("onLoggingImpression:"+ad.getPlacementId());
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Logger.info("onInterstitialDismissed:"+ad.getPlacementId());
            interstitialRequestId = -1;
            // Showing is re-enabled before the reports go out, so the framework may ask for the
            // next interstitial at once. The ad itself is replaced only when message 1 runs three
            // seconds later.
            canShowInterstitial = true;
            onShowSuccess(AdType.AD);
            onPlayComplete(AdType.AD);
            getMessageHandler().sendEmptyMessageDelayed(1, 3000);
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Cleared first, so a showAd or isSupported call during display already sees the ad as
            // unavailable.
            canShowInterstitial = false;
            Logger.debug("FaceBookAd  = onInterstitialDisplayed :"+ad.getPlacementId());
            onStart(AdType.AD);
            markAdDisplayed(AdType.AD, "facebook");
        }
    };
   
    /**
     * Set to null by loadNativeAd and replaced by createNativeBidder. renderNativeAd does nothing
     * while it is null.
     */
    private NativeAd nativeAd;
    private String nativeBidToken;
    private String nativePlacementId = "";
    /**
     * Checked by isSupported for Native. It starts true and is set true again on every successful
     * load.
     */
    private boolean nativeReady = true;
    /**
     * Request id of the native ad last shown, or -1. showNative assigns it after rendering; load
     * errors clear it.
     */
    private int nativeRequestId = -1;
    
    /**
     * Native load errors retry through message 3 after 20 seconds. Impressions are not reported
     * here, because renderNativeAd reports the start itself.
     */
    NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            try {
                    Logger.info("onError:" + ad.getPlacementId()+" , " +adError.getErrorCode()+" , "+adError.getErrorMessage());
                    // Cleared before the failure is reported, which is the reverse of the other
                    // listeners; the retry rule after it is the same.
                    nativeRequestId = -1;
                    onInitFailed(AdType.Native, "facebook", adError.getErrorCode());
                    if (!isRetryExhausted(AdType.Native)) {
                        getMessageHandler().sendEmptyMessageDelayed(3, 20000);
                    }
            }catch (Exception e){
                Logger.error(e);
            }

        }

        @Override
        public void onAdLoaded(Ad ad) {
            // The success report carries the native placement id read by initNative.
            nativeReady = true;
            onInitSuccess(AdType.Native, "facebook", nativePlacementId);
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Credits the click to the request id stored by showNative; with -1 it is ignored.
            if (nativeRequestId != -1) {
                reportClick(AdType.Native, "facebook", nativeRequestId);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            Logger.debug("FaceBookAd  = onMediaDownloaded :"+ad.getPlacementId());

        }
    };

    /**
     * Built once by loadBanner together with bannerView, then passed to loadAd by checkBanner when
     * the view is attached.
     */
    AdView.AdViewLoadConfig bannerLoadConfig;

    /**
     * Created lazily by loadBanner. onDismiss destroys it and sets it to null, so the next
     * showBanner builds a fresh view and config.
     */
    private AdView bannerView;
    private String bannerPlacementId = "";
    /**
     * Created on first use by getMessageHandler; every delayed reload in this class goes through
     * it.
     */
    private Handler handler = null;

    /**
     * Holds the single adapter returned by getInstance.
     */
    private static FacebookAdapter instance = null;

    /**
     * The first call runs the constructor, which may initialize the SDK. Later calls return the
     * same object.
     */
    public static  FacebookAdapter getInstance()
    {
        if(instance == null)
        {
            instance = new FacebookAdapter();
        }
        return instance;
    }

    /**
     * SDK initialization and the debug-build flag run only when AdController already has a
     * context. The package checks and the installer lookup still use AdController.getContext.
     */
    private FacebookAdapter(){

        // The context is cast to Application before AudienceNetworkAds.initialize is given it.
        if (AdController.getContext() != null) {
            AudienceNetworkAds.initialize((Application) AdController.getContext());
            AdSettings.setDebugBuild(true);
        }

        // Any one of the three packages is enough to mark the app as installed.
        if (AppUtil.isPackageInstalled(AdController.getContext(), "com.facebook.katana")
                || AppUtil.isPackageInstalled(AdController.getContext(), "com.instagram.android")
                || AppUtil.isPackageInstalled(AdController.getContext(), "com.facebook.orca")) {
            facebookAppInstalled = true;
        }
        // In install mode 1, only the installer package name is read and logged. A null name logs
        // the same message as any other store, and an exception is printed and ignored.
        if (AdConfig2.installMode == 1) {
            try {
                    String installerPackageName = AdController.getContext().getPackageManager().getInstallerPackageName(AdController.getContext().getPackageName());
                    if (installerPackageName != null && installerPackageName.equals("com.android.vending")) {
                        Logger.info("google play");
                    }
                else {
                    Logger.info("not google play");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Logger.enabled) {

        }
    }

   
    /**
     * Builds a native ad view from the layout named "native_ad_layout" and fills it from the
     * current nativeAd. The view is added to the given container, registered with the SDK and
     * reported as started. It returns at once if the container or the ad is null. Every view is
     * looked up by resource name through NetworkAssetHelper, so the layout must define each id
     * used below.
     */
    private void renderNativeAd(final Activity activity, final FrameLayout nativeLayoutContainer) {
        if (nativeLayoutContainer == null) {
            return;
        }
        if (nativeAd == null) {
            return;
        }

        // Detaches the ad from any views it was registered with earlier before it is bound to the
        // new ones.
        nativeAd.unregisterView();
        int resourceId;

        // The SDK's NativeAdLayout wraps the inflated layout. The AdOptionsView below is given
        // this wrapper.
        final NativeAdLayout adView = new NativeAdLayout(activity);

        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        resourceId = NetworkAssetHelper.getResourceId(activity, "native_ad_layout", "layout");

        // The inflated layout is kept in a field and replaced on every render. It is inflated with
        // attachToRoot false and then added by hand, so the layout params from the XML apply.
        nativeAdContainer = (LinearLayout) LayoutInflater.from(activity).inflate(resourceId, adView, false);
        adView.addView(nativeAdContainer);

        resourceId = NetworkAssetHelper.getResourceId(activity, "ad_choices_container", "id");
        LinearLayout adChoicesContainer = (LinearLayout) nativeAdContainer.findViewById(resourceId);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);
        // The choices slot is cleared first, so the options view is its only child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        resourceId = NetworkAssetHelper.getResourceId(activity, "native_ad_icon", "id");
        MediaView nativeAdIcon = (MediaView) nativeAdContainer.findViewById(resourceId);
        resourceId = NetworkAssetHelper.getResourceId(activity, "native_ad_title", "id");
        TextView nativeAdTitle = (TextView) nativeAdContainer.findViewById(resourceId);
        resourceId = NetworkAssetHelper.getResourceId(activity, "native_ad_media", "id");
        MediaView nativeAdMedia = (MediaView) nativeAdContainer.findViewById(resourceId);

        resourceId = NetworkAssetHelper.getResourceId(activity, "native_ad_social_context", "id");
        TextView nativeAdSocialContext = (TextView) nativeAdContainer.findViewById(resourceId);
        resourceId = NetworkAssetHelper.getResourceId(activity, "native_ad_body", "id");
        TextView nativeAdBody = (TextView) nativeAdContainer.findViewById(resourceId);

        resourceId = NetworkAssetHelper.getResourceId(activity, "native_ad_sponsored_label", "id");
        TextView sponsoredLabel = (TextView) nativeAdContainer.findViewById(resourceId);
        resourceId = NetworkAssetHelper.getResourceId(activity, "native_ad_call_to_action", "id");
        Button nativeAdCallToAction = (Button) nativeAdContainer.findViewById(resourceId);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button are passed as clickable. The icon and media views are
        // registered separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // AdConfig2.showMedia decides whether the large media view takes space at all; GONE
        // removes it from the layout.
        if (AdConfig2.showMedia) {
            nativeAdMedia.setVisibility(View.VISIBLE);
        } else {
            nativeAdMedia.setVisibility(View.GONE);
        }

        // The view is added before registration and before the container is made visible.
        nativeLayoutContainer.addView(adView);

        nativeAd.registerViewForInteraction(
                nativeAdContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        nativeLayoutContainer.setVisibility(View.VISIBLE);

        // Started and displayed are reported here, when the ad is rendered. The listener's
        // onLoggingImpression reports nothing.
        onStart(AdType.Native);
        markAdDisplayed(AdType.Native, "facebook");
    }

    /**
     * Root of the most recently inflated native layout, written by renderNativeAd.
     */
    private LinearLayout nativeAdContainer;
   

    /**
     * Drops the old interstitial, reports the load start, then fetches bid tokens asynchronously.
     * Only the second token from the callback is kept, and createInterstitialBidder runs from
     * inside that callback.
     */
    private void loadInterstitial() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        reportInitStart(AdType.AD);
        new BidTokenFetcher(AdController.getContext(), new BidTokenCallback() {
            @Override
            public void onBidTokensReady(String applovinToken, String bidToken) {
                adBidToken = bidToken;
                createInterstitialBidder();
            }
        }, false, true);
    }

    /**
     * Same sequence for native. nativeAd is null until the token callback creates the new ad, so
     * renderNativeAd shows nothing during that time.
     */
    private void loadNativeAd() {
        nativeAd = null;
        reportInitStart(AdType.Native);
        new BidTokenFetcher(AdController.getContext(), new BidTokenCallback() {
            @Override
            public void onBidTokensReady(String applovinToken, String bidToken) {
                nativeBidToken = bidToken;
                createNativeBidder();
            }
        }, false, true);
    }

    /**
     * Same sequence for rewarded video; only the second callback token is stored.
     */
    private void loadRewardedVideo() {
        if(rewardedVideoAd != null)
        {
            rewardedVideoAd = null;
        }
        reportInitStart(AdType.Video);
        new BidTokenFetcher(AdController.getContext(), new BidTokenCallback() {
            @Override
            public void onBidTokensReady(String applovinToken, String bidToken) {
                rewardedVideoBidToken = bidToken;
                createRewardedBidder();
            }
        }, false, true);
    }

    /**
     * Builds the banner view and its load config once, with BANNER_HEIGHT_50 and the configured
     * placement. Nothing is loaded here; checkBanner attaches the view and calls loadAd.
     * Exceptions are logged and Errors are swallowed.
     */
    private void loadBanner() {
        try {
            if (bannerView == null) {
                bannerView = new AdView(AdController.getContext(), bannerPlacementId, AdSize.BANNER_HEIGHT_50);
                bannerLoadConfig=bannerView.buildLoadAdConfig().withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        try {
                            Logger.info(getChannelType().GetName() + " Banner onError : " + ad.getPlacementId()+" , " +adError.getErrorCode()+" , "+adError.getErrorMessage());
                            onInitFailed(AdType.Banner, "facebook", adError.getErrorCode());
                            // When a banner was on screen, AdConfig2 refreshes the banner at the
                            // stored position and the shown flag is cleared.
                            if (AdController.bannerShown) {
                                AdConfig2.refreshBanner(activity, AdConfig2.bannerPosition);
                                AdController.bannerShown = false;
                            }
                        }catch (Exception e){
                            Logger.error(e);
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Logger.info(getChannelType().GetName() + " Banner onAdLoaded : " + ad.getPlacementId());
                        // The view is already attached when it loads, so success, displayed and
                        // show success are reported together.
                        onInitSuccess(AdType.Banner, "facebook", bannerPlacementId);
                        markAdDisplayed(AdType.Banner, "facebook");
                        onShowSuccess(AdType.Banner);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Logger.info(getChannelType().GetName() + " Banner onAdClicked : " + ad.getPlacementId());
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Logger.info(getChannelType().GetName() + " Banner onLoggingImpression : " + ad.getPlacementId());
                    }
                }).build();
            }
        }catch (Exception e){
            Logger.error(e);
        }
        catch (Error ignored){

        }
    }

    
    /**
     * Loads a new interstitial only when the registry's active list for AD is empty. Otherwise it
     * checks again through message 1 after 10000 ms, and keeps checking until the list empties or
     * canShowAd refuses.
     */
    private void ensureInterstitial() {
        try {
            if (ChannelRegistry.activeChannels.get(AdType.AD).size() == 0) {
                loadInterstitial();
            }else {
                getMessageHandler().sendEmptyMessageDelayed(1, 10000);
            }
        } catch (Exception e) {
            Logger.error(e);
            if (interstitialAd != null) {
               
            }
        }
        catch (Error ignored){

        }
    }

    /**
     * Works on local copies of the banner view and config.
     */
    private void checkBanner() {
        try {
            AdView view = bannerView;
            AdView.AdViewLoadConfig config = bannerLoadConfig;
            // The banner joins the shared container once; its load reports success or error.
            if (view != null && view.getParent() == null) {
                FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The gravity comes from the position that showBanner stored in
                // AdConfig2.bannerPosition.
                lParams.gravity = getGravity(AdConfig2.bannerPosition);
                getAdContainer().addView(view, lParams);
                view.loadAd(config);
            }
        } catch (Exception e) {
            Logger.error(e);
           
        }
        catch (Error ignored){

        }
    }

    /**
     * Starts a native load on every call, with no registry or retry check. Failures are only
     * logged.
     */
    private void ensureNativeAd() {
        try {
            loadNativeAd();
        } catch (Exception e) {
            Logger.error(e);
        }
        catch (Error ignored){

        }
    }

    /**
     * With isGuard false, it follows the same registry rule as ensureInterstitial, using message 6
     * after 10000 ms. With isGuard true, it starts no load.
     */
    private void ensureRewardedVideo(boolean isGuard) {
        try {
            if (!isGuard) {
                if (ChannelRegistry.activeChannels.get(AdType.Video).size() == 0) {
                    loadRewardedVideo();
                }else {
                    getMessageHandler().sendEmptyMessageDelayed(6, 10000);
                }
            } else if (rewardedVideoAd != null) {
              
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (rewardedVideoAd != null) {
               
            }
        }
        catch (Error ignored){

        }
    }

    // Message codes: 1 interstitial, 2 banner, 3 native, 4/6 rewarded video, 7/8 init video/interstitial
    private Handler getMessageHandler() {
        // The handler is created once on the main looper, so message work, including view changes
        // in checkBanner, runs on the UI thread. Codes 1 to 6 first ask AdManager whether this
        // channel may serve the type; codes 7 and 8 run their init without that check.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()){
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            if (AdManager.getInstance().canShowAd(ChannelType.facebook, AdType.AD))
                                ensureInterstitial();
                            break;
                        case 2:
                            if (AdManager.getInstance().canShowAd(ChannelType.facebook,AdType.Banner))
                                checkBanner();
                            break;
                        case 3:
                            if (AdManager.getInstance().canShowAd(ChannelType.facebook,AdType.Native))
                                ensureNativeAd();
                            break;
                        case 4:
                            if (AdManager.getInstance().canShowAd(ChannelType.facebook,AdType.Video))
                                ensureRewardedVideo(true);
                            break;
                        case 6:
                            if (AdManager.getInstance().canShowAd(ChannelType.facebook,AdType.Video))
                                ensureRewardedVideo(false);
                            break;
                        case 7:
                            initVideo();
                            break;
                        case 8:
                            initAd();
                            break;
                    }
                    // Calling super after the switch keeps the normal Handler dispatch for any
                    // message callback.
                    super.dispatchMessage(msg);
                }
            };
        }
        return handler;
    }

    @Override
    public void onShowError(AdType type, String errorInfo) {
        super.onShowError(type, errorInfo);
    }

    /**
     * Runs from the token callback in loadInterstitial. With a null token it only logs and
     * returns: no listener fires and no retry is queued, so the AD type stays unloaded until
     * something else calls loadInterstitial.
     */
    public void createInterstitialBidder() {
        if (adBidToken == null) {
            Logger.info("Can't create bidder because facebook bid token is null");
            return;
        }
        // Without the bidding kit's auction there is no bid payload: the ad is loaded for the
        // configured placement.
        interstitialAd = new InterstitialAd(AdController.getContext(), interstitialPlacementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
    }

    

    @Override
    public void onPlaySuccess(AdType adType) {
        super.onPlaySuccess(adType);
    }

    /**
     * Native counterpart, called from the token callback in loadNativeAd. A null token likewise
     * ends the load without a failure report or a retry.
     */
    public void createNativeBidder() {
        if (nativeBidToken == null) {
            Logger.info("Can't create bidder because facebook bid token is null");
            return;
        }
        // Without the bidding kit's auction there is no bid payload: the ad is loaded for the
        // configured placement.
        nativeAd = new NativeAd(AdController.getContext(), nativePlacementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Video counterpart, called from the token callback in loadRewardedVideo. A null token ends
     * the load without a failure report or a retry.
     */
    public void createRewardedBidder() {
        if (rewardedVideoBidToken == null) {
            Logger.info("Can't create bidder because facebook bid token is null");
            return;
        }
        // Without the bidding kit's auction there is no bid payload: the ad is loaded for the
        // configured placement.
        rewardedVideoAd = new RewardedVideoAd(AdController.getContext(), rewardedVideoPlacementId);
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoListener).build());
    }

    
    /**
     * The base-class showAd always runs first, even inside the cooldown. After that, within 2000
     * ms of an earlier call, nothing else happens. Otherwise the SDK interstitial is shown only if
     * it is loaded and no interstitial is on screen. If not, the call has no further effect and no
     * failure is reported.
     */
    @Override
    public void showAd(Activity activity, int requestId) {
        super.showAd(activity, requestId);
        if (showCooldown) {
            return;
        }
        showCooldown = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    showCooldown = false;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }.start();
        if (!useFallbackInterstitial) {
            try {
                Logger.debug(canShowInterstitial+"");
                if (canShowInterstitial && interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // Stored before show() so that a click callback during display finds the
                    // request id.
                    interstitialRequestId = requestId;
                    interstitialAd.show();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        } else {
            // In fallback mode, the request goes straight to AdPlayManager and the SDK ad is not
            // used.
            AdPlayManager.getInstance().showAd(activity, requestId);
        }
    }

    /**
     * The request id is stored as the banner position, which later picks the gravity in
     * checkBanner. Message 2 after 10 ms attaches and loads the view on the main thread, provided
     * canShowAd allows it.
     */
    @Override
    public void showBanner(Activity activity, int requestId) {
        super.showBanner(activity, requestId);
        AdConfig2.bannerPosition = requestId;
        loadBanner();
        getMessageHandler().sendEmptyMessageDelayed(2, 10);
    }

    @Override
    public void showNative(Activity activity, int requestId) {
        super.showNative(activity, requestId);
        // Renders whatever native ad is loaded now into AdConfig2.adContainer. Message 3, queued
        // just after, starts loading the next one.
        renderNativeAd(activity, AdConfig2.adContainer);
        AdManager.getInstance().positionChanged = false;
        getMessageHandler().sendEmptyMessageDelayed(3, 10);
        // Assigned after rendering, so the new id applies to clicks on the ad just rendered.
        nativeRequestId = requestId;
    }

    /**
     * Within the two-second cooldown, or when no video is loaded, the request is answered by
     * resetting the video state in AdController instead of showing. In fallback mode,
     * AdPlayManager handles the request.
     */
    @Override
    public void showVideo(Activity activity, int requestId) {
        super.showVideo(activity, requestId);
        if (rewardCooldown) {
            AdController.resetAdState(ChannelType.facebook, AdType.Video);
            return;
        }
        rewardCooldown = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    rewardCooldown = false;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }.start();
        if (!useFallbackRewardedVideo) {
            if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                try {
                    // The request id is stored before show() so that click and close callbacks can
                    // use and reset it.
                    pendingVideoRequestId = requestId;
                    rewardedVideoAd.show();
                } catch (Exception e) {
                    Logger.error(e);
                }
            } else {
                AdController.resetAdState(ChannelType.facebook, AdType.Video);
            }
        } else {
            AdPlayManager.getInstance().showVideo(activity, requestId);
        }
    }

    @Override
    public void markAdDisplayed(AdType type, String channel) {
        super.markAdDisplayed(type, channel);
    }

    @Override
    public void reportClick(AdType adType, String channelName, int requestId) {
        super.reportClick(adType, channelName, requestId);
    }

    /**
     * Reports whether an ad of this type can be shown now. Example: AD with canShowInterstitial
     * true, id "x", retries left and a loaded but invalidated ad. Message 1 is sent for an
     * immediate reload and the result is false. The same ad, not invalidated, gives true. Any
     * other type falls through to false.
     */
    @Override
    public boolean isSupported(AdType adType) {
        boolean ret = false;
        switch (adType) {
            case AD:
                if (canShowInterstitial
                        && !"".equals(interstitialPlacementId)
                        && !isRetryExhausted(AdType.AD)) {
                    if (interstitialAd != null) {
                        boolean isReady = interstitialAd.isAdLoaded();
                        if (isReady) {
                            if(interstitialAd.isAdInvalidated())
                            {
                                getMessageHandler().sendEmptyMessage(1);
                                ret = false;
                            }
                            else
                            ret = true;
                        } else {
                            ret = false;
                        }
                    }else {
                        ret =  false;
                    }
                } else {
                    ret = false;
                }
                break;
            case Banner:
                // A banner counts as supported as soon as a placement id is configured, whether or
                // not anything has loaded.
                if("".equals(bannerPlacementId))
                    ret = false;
                else {
                    ret = true;
                }
                break;
            case Video:
                // Video needs a configured id, retries left and a loaded ad. Unlike AD and Native,
                // invalidation is not checked.
                if("".equals(rewardedVideoPlacementId)
                        || isRetryExhausted(AdType.Video)){
                    ret = false;
                }
                else if (rewardedVideoAd != null) {
                    boolean isReady = rewardedVideoAd.isAdLoaded();
                    if (isReady) {
                        ret = true;
                    } else {
                        ret = false;
                    }
                } else {
                    ret = false;
                }
                break;
            case Native:
                // Native follows the AD rule, except that an invalidated ad only returns false; no
                // reload is queued.
                if(nativeReady
                        && !"".equals(nativePlacementId)
                        && !isRetryExhausted(AdType.Native)){
                    if(nativeAd!= null){
                        boolean isReady = nativeAd.isAdLoaded();
                        if (isReady) {
                            if(nativeAd.isAdInvalidated())
                                ret = false;
                            else
                                ret = true;
                        } else {
                            ret = false;
                        }
                    }
                    else {
                        ret = false;
                    }
                }
                else
                {
                    ret = false;
                }
                break;
        }
        return ret;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.facebook;
    }

    /**
     * AD and Video depend only on facebookAppInstalled, and Banner is always true. Native and any
     * other type fall through to false.
     */
    @Override
    public boolean isLoaded(AdType adType) {
        boolean ret = false;
        switch (adType) {
            case AD:
            case Video:
                if(!facebookAppInstalled)
                    ret = false;
                else
                    ret = true;
                break;
            case Banner:
                ret = true;
                break;
        }
        return ret;
    }

    /**
     * Chooses between fallback and SDK mode, then either preloads through AdPlayManager or reads
     * the app id and placement and starts a load. An empty placement reports init failure and
     * stops. Exceptions are logged and Errors swallowed.
     */
    @Override
    public void initAd() {
        super.initAd();
        try {
            // Any non-empty record list for AD on this channel switches interstitials to fallback
            // mode.
            if (AdRecordCache.getInstance().findAds(AdType.AD, "facebook") != null && AdRecordCache.getInstance().findAds(AdType.AD, "facebook").size() > 0){
                useFallbackInterstitial = true;
            }
            if (useFallbackInterstitial) {
                AdPlayManager.getInstance().preloadAd("facebook");
            } else {
                facebookAppId = ConfigUtil.getString("FacebookAppId", "");
                interstitialPlacementId = ConfigUtil.getString("fbPlacementId",
                        "");
                if ("".equals(interstitialPlacementId)) {
                    Logger.info("[InitVideo]Facebook 插屏没有配置cha.chg");
                    onInitResult(AdType.AD, false);
                    return;
                }
                loadInterstitial();
            }

        } catch (Exception e) {
            Logger.error(e);
        }
        catch (Error ignored){

        }
    }

    /**
     * Returns at once once a banner id is set, so only the first successful call reads config. It
     * loads nothing; the banner is built and loaded when showBanner runs. An empty id is reported
     * as an init failure.
     */
    @Override
    public void initBanner() {
        super.initBanner();
        if(!"".equals(bannerPlacementId))
            return;
        bannerPlacementId = ConfigUtil.getString("facebookBanner", "");
        Logger.info("Facebook 横幅开始初始化 :" + bannerPlacementId);
        if ("".equals(bannerPlacementId)) {
            Logger.info("[InitBanner]Facebook 插屏没有配置cha.chg");
            onInitResult(AdType.Banner, false);
        }
    }

    /**
     * Same early return for native. A non-empty id starts the first native load right away; an
     * empty one reports init failure.
     */
    @Override
    public void initNative() {
        super.initNative();
        if(!"".equals(nativePlacementId))
            return;
        nativePlacementId = ConfigUtil.getString("fbNativeId", "");
        Logger.info("Facebook 原生开始初始化 :" + nativePlacementId);
        if ("".equals(nativePlacementId)) {
            Logger.info("[InitBanner]Facebook 插屏没有配置cha.chg");
            onInitResult(AdType.Native, false);
        } else {
            loadNativeAd();
        }
    }

    /**
     * The early return depends on the video placement id. In fallback mode that id stays empty, so
     * every call checks the cache and preloads through AdPlayManager again.
     */
    @Override
    public void initVideo() {
        super.initVideo();
        if(!"".equals(rewardedVideoPlacementId))
            return;
        try {
            // A non-empty record list for Video switches rewarded video to fallback mode. No shown
            // code sets the flag back.
            if (AdRecordCache.getInstance().findAds(AdType.Video, "facebook") != null && AdRecordCache.getInstance().findAds(AdType.Video, "facebook").size() > 0) {
                useFallbackRewardedVideo = true;
            }
            if (useFallbackRewardedVideo) {
                AdPlayManager.getInstance().preloadVideo("facebook");
            } else {
                facebookAppId = ConfigUtil.getString("FacebookAppId", "");
                rewardedVideoPlacementId = ConfigUtil.getString("fbVideoId",
                        "");
                if ("".equals(rewardedVideoPlacementId)) {
                    Logger.info("[InitVideo]Facebook 视频没有配置cha.chg");
                    onInitResult(AdType.Video, false);
                    return;
                }
                loadRewardedVideo();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        catch (Error ignored){

        }
    }

    @Override
    public void onPlayComplete(AdType adType) {
        super.onPlayComplete(adType);
    }

    @Override
    public void onShowSuccess(AdType adType) {
        super.onShowSuccess(adType);
    }

    /**
     * Destroys and clears the banner after the base-class dismissal. The next showBanner then
     * builds a new view and config through loadBanner.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onLoadFailed(AdType type, String errorInfo) {
        super.onLoadFailed(type, errorInfo);
    }

    @Override
    public void onInitResult(AdType type, boolean isSuccess) {
        super.onInitResult(type, isSuccess);
    }

    @Override
    public void onInitFailed(AdType type, String channel, int errorCode) {
        super.onInitFailed(type, channel, errorCode);
    }

    @Override
    public void onInitSuccess(AdType type, String channel, String planId) {
        super.onInitSuccess(type, channel, planId);
    }

    @Override
    public void onStart(AdType type) {
        super.onStart(type);
    }

    @Override
    public void reportInitStart(AdType type) {
        super.reportInitStart(type);
    }
}
