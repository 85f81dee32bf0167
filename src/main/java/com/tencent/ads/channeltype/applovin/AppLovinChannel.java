/*
 * Runs the AppLovin SDK as one ad channel for interstitials, rewarded videos and a banner, behind
 * a lazily created singleton. The init methods start the SDK once, create each ad object once, and
 * post codes to a main-looper Handler: 1 loads an interstitial, 2 preloads a rewarded video, 4
 * creates the banner view, and 3 attaches the banner and loads its next ad. The show methods store
 * the format and click position in shared fields and play the loaded ad, while SDK listeners
 * report start, click, completion and result through the base channel's methods. A failed
 * interstitial or rewarded load is retried after 20 seconds until the base class reports retries
 * exhausted, and each closed full-screen ad triggers a new load.
 */
package com.tencent.ads.channeltype.applovin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.util.ConfigUtil;

import app.ads.AdController;
import app.ads.Logger;

import java.util.Map;

public class AppLovinChannel extends OnlineBaseChannel {
    /**
     * Created on the first getInstance call; the private constructor routes all access through
     * this one object.
     */
    private static AppLovinChannel instance = null;

    private AppLovinChannel() {}

    public static AppLovinChannel getInstance() {
        if (instance == null) {
            instance = new AppLovinChannel();
        }
        return instance;
    }

    private Handler handler = null;

    /**
     * Created lazily on the main looper, so loads and banner view work run on the main thread in
     * the order they were posted.
     */
    private Handler getMessageHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        case 1: {
                            loadInterstitial();
                            break;
                        }
                        case 2: {
                            loadRewarded();
                            break;
                        }
                        case 3: {
                            checkBanner();
                            break;
                        }
                        case 4: {
                            // 创建Banner
                            createBanner();
                            break;
                        }

                    }

                    // The message is handled before the superclass dispatch, which then passes it
                    // on to the default handleMessage.
                    super.dispatchMessage(msg);
                }
            };
        }
        return handler;
    }

    /**
     * 插屏广告
     */
    AppLovinInterstitialAdDialog interstitialDialog;

    /**
     * Created by message 4; onDismiss destroys it and sets it to null, so the next showBanner
     * builds a new one.
     */
    AppLovinAdView bannerView;

    /**
     * 视频广告
     */
    AppLovinIncentivizedInterstitial rewardedInterstitial;

    /**
     * Set before the SDK init call, so each later initSdk call skips, even while initialization is
     * still running.
     */
    private boolean sdkInitialized = false;
    /**
     * The last interstitial received by loadInterstitial, which showAd renders.
     */
    private AppLovinAd loadedInterstitial;
    /**
     * Set from fullyWatched when video playback ends, and reset after the close is reported.
     */
    private boolean videoWatched = false;

    /**
     * The format reported by the interstitial listeners; it starts as AD, and showAd sets it to AD
     * again.
     */
    private AdConfig2.AdType currentFormat = AdConfig2.AdType.AD;

    @Override
    public ChannelType getChannelType() {
        return ChannelType.applovin;
    }

    @Override
    public boolean isLoaded(AdConfig2.AdType adType) {
        switch (adType) {
            case AD:
                return true;
            case Video:
                return true;
            case Banner:
                return true;
        }
        return false;
    }

    @Override
    public void initAd() {
        super.initAd();

        // When config disallows AppLovin interstitials, the failure is reported and neither the
        // SDK nor the dialog is set up.
        if (!AdManager.getInstance().canShowAd(ChannelType.applovin, AdConfig2.AdType.AD)) {
            Logger.info("AdmobVideo根据配置，无需初始化");
            onInitResult(AdConfig2.AdType.AD, false);
            return;
        }

        initSdk();

        // The dialog already exists, so return without adding duplicate listeners or loads on a
        // repeated init.
        if (interstitialDialog != null) {
            return;
        }

        interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(AdController.getContext()), AdController.getContext());

        // The load is posted rather than run directly, so on the main thread it runs after this
        // method has registered the listeners below.
        getMessageHandler().sendEmptyMessage(1);

        interstitialDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                onStart(currentFormat);
                markAdDisplayed(currentFormat, "applovin");
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                // On close the next interstitial is requested at once, and then the show is
                // reported.
                getMessageHandler().sendEmptyMessage(1);
                onShowSuccess(currentFormat);
                onPlayComplete(currentFormat);
            }
        });

        interstitialDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                // A value of -1 means showAd has not run yet, so there is no position to report.
                if (interstitialPosition != -1) {
                    reportClick(currentFormat, "applovin", interstitialPosition);
                }
            }
        });

        interstitialDialog.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {

            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
            }
        });

    }

    @Override
    public void initBanner() {
        super.initBanner();

        initSdk();

        // An existing view means the banner is already built; only the SDK init above repeats.
        if (bannerView != null) {
            return;
        }

        getMessageHandler().sendEmptyMessage(4);
    }

    @Override
    public void initVideo() {
        super.initVideo();

        initSdk();

        if (rewardedInterstitial != null) {
            return;
        }

        // This object must exist before message 2 is handled, because loadRewarded preloads into
        // it.
        rewardedInterstitial = AppLovinIncentivizedInterstitial.create(AdController.getContext());

        getMessageHandler().sendEmptyMessage(2);
    }

    private void initSdk() {
        if (!sdkInitialized) {
            sdkInitialized = true;
            Logger.debug("context" + AdController.getContext());
            AppLovinSdk.getInstance(AdController.getContext()).setMediationProvider("max");
            AppLovinSdk.initializeSdk(AdController.getContext(), new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Logger.debug("onSdkInitialized" + configuration);
                }
            });
            Logger.debug("context" + AdController.getContext());
        }
    }

    @Override
    public boolean isSupported(AdConfig2.AdType adType) {
        switch (adType) {
            case AD:
                // For AD only the dialog's existence is checked, not whether an interstitial has
                // been received.
                return !isRetryExhausted(adType) && interstitialDialog != null;
            case Video:
                // Video also needs a preloaded ad that is ready to display.
                return !isRetryExhausted(adType) && rewardedInterstitial != null && rewardedInterstitial.isAdReadyToDisplay();
            case Banner:
                // Banner is offered until its retries are exhausted, even before the view exists.
                return !isRetryExhausted(adType);
        }
        return false;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    int interstitialPosition = -1;

    @Override
    public void showAd(Activity activity, int position) {
        super.showAd(activity, position);

        // Stored for the click listeners, which report clicks under this position.
        interstitialPosition = position;
        currentFormat = AdConfig2.AdType.AD;

        if (interstitialDialog != null) {
            interstitialDialog.showAndRender(loadedInterstitial);
        }
    }

    @Override
    public void showBanner(Activity activity, int position) {
        super.showBanner(activity, position);
        // Without a view, initBanner posts message 4 at once; message 3 below is delayed 10 ms, so
        // the Handler creates the banner before it attaches and loads it.
        if (bannerView == null) {
            initBanner();
        }
        getMessageHandler().sendEmptyMessageDelayed(3, 10);
    }

    @Override
    public void showVideo(Activity activity, int position) {
        super.showVideo(activity, position);

        // If no video is ready, nothing is shown and no listener fires.
        if (rewardedInterstitial != null && rewardedInterstitial.isAdReadyToDisplay()) {
            rewardedInterstitial.show(AdController.getContext(), new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                    Logger.debug("userRewardVerified");
                }

                @Override
                public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
                    Logger.debug("userOverQuota");
                }

                @Override
                public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
                    Logger.debug("userRewardRejected");
                }

                @Override
                public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                    Logger.debug("validationRequestFailed");
                }
            }, new AppLovinAdVideoPlaybackListener() {
                @Override
                public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                }

                @Override
                public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                    // Recorded here for adHidden, which picks the reported result from it.
                    videoWatched = fullyWatched;
                }
            }, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    Logger.debug("adDisplayed");
                    onStart(AdConfig2.AdType.Video);
                    markAdDisplayed(AdConfig2.AdType.Video, "applovin");
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    Logger.debug("adHidden");
                    onPlayComplete(AdConfig2.AdType.Video);
                    // A new rewarded ad is preloaded after each close.
                    getMessageHandler().sendEmptyMessage(2);
                    // Only a video watched to its end reports success; an early close reports a
                    // play without reward.
                    if (videoWatched) {
                        onShowSuccess(AdConfig2.AdType.Video);
                        onShowError(AdConfig2.AdType.Video, "applovin");
                    } else {
                        onPlaySuccess(AdConfig2.AdType.Video);
                    }
                    videoWatched = false;
                }
            });
        }
    }

    private void loadInterstitial() {

        reportInitStart(AdConfig2.AdType.AD);

        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(AdController.getContext());

        AppLovinAdService appLovinAdService = appLovinSdk.getAdService();
        AppLovinAdSize appLovinAdSize = AppLovinAdSize.INTERSTITIAL;

        AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                loadedInterstitial = appLovinAd;
                onInitSuccess(currentFormat, "applovin", "");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                onInitFailed(AdConfig2.AdType.AD, "applovin", errorCode);
                // A failed load is retried every 20 seconds (20000 ms) until the base channel
                // reports retries exhausted for AD.
                if (!isRetryExhausted(AdConfig2.AdType.AD)) {
                    getMessageHandler().sendEmptyMessageDelayed(1, 1000 * 20);
                }
            }
        };
        appLovinAdService.loadNextAd(appLovinAdSize, loadListener);
    }

    private void loadRewarded() {
        reportInitStart(AdConfig2.AdType.Video);

        // Loads into the object created by initVideo; afterwards readiness is read through
        // isAdReadyToDisplay in isSupported and showVideo.
        rewardedInterstitial.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Logger.info("adReceived");
                onInitSuccess(AdConfig2.AdType.Video, "applovin", "");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                onInitFailed(AdConfig2.AdType.Video, "applovin", errorCode);
                // Retried every 20 seconds until the base channel reports retries exhausted for
                // Video.
                if (!isRetryExhausted(AdConfig2.AdType.Video)) {
                    getMessageHandler().sendEmptyMessageDelayed(2, 1000 * 20);
                }
            }
        });
    }

    private void createBanner() {
        // The view is built here but added to the container later, by checkBanner.
        bannerView = new AppLovinAdView(AppLovinAdSize.BANNER, AdController.getContext());
        bannerView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // A received banner is reported as both initialized and shown.
                onInitSuccess(AdConfig2.AdType.Banner, "applovin", "");
                onShowSuccess(AdConfig2.AdType.Banner);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // Banner failures are reported but not retried here; the next showBanner requests
                // a new ad through message 3.
                onInitFailed(AdConfig2.AdType.Banner, "applovin", errorCode);
            }
        });

        bannerView.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                Logger.info(getChannelType().GetName() + "Banner onAdClosed");
            }
        });

        bannerView.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                // A click also marks the banner as displayed.
                markAdDisplayed(AdConfig2.AdType.Banner, "applovin");
                if (interstitialPosition != -1) {
                    reportClick(currentFormat, "applovin", interstitialPosition);
                }
            }
        });

        // The 320x50 dp banner size is converted to pixels: at density 2.0 it becomes 640x100 px,
        // with the (int) cast dropping any fraction.
        float density = AdController.getContext().getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density));

        // The position comes from config key bannerPos with default 9 and is mapped to a layout
        // gravity by getGravity; a non-numeric value makes parseInt throw NumberFormatException.
        String bannerPos = ConfigUtil.getString("bannerPos", "9");
        int bannerPosInt = Integer.parseInt(bannerPos);
        params.gravity = getGravity(bannerPosInt);
        bannerView.setLayoutParams(params);
    }

    private void checkBanner() {
        if (bannerView != null) {
            // The banner joins the container of its first show (the placeholder, if one was given).
            if (bannerView.getParent() == null) {
                OnlineBaseChannel.getAdContainer().addView(bannerView);
            }
            // Each call requests a new banner ad, so every showBanner refreshes it; with no view,
            // nothing happens.
            bannerView.loadNextAd();
        }
    }

}
