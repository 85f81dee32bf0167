/*
 * Serves Unity Ads interstitials (AdType.AD) and rewarded videos (AdType.Video) through one shared
 * channel instance. A request with the SDK not yet initialized runs the country check, whose
 * callback picks the game id and initializes the SDK; the init callback then sets initialized and
 * calls loadAd, which reads the placement id for the type from config and loads it. Load results
 * set per-type loaded flags that isSupported reports and that showAd and showVideo require before
 * showing. The single adType field tells the show listener which type is on screen, so it is set
 * before each show. After a failed load or show, and after each finished show, initialized is
 * cleared and a delayed message on the main looper requests the same type again through the whole
 * init path.
 */
package com.tencent.ads.channeltype.unity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.toolbiz.CountryChecker;
import com.tencent.ads.util.ConfigUtil;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.ads.Logger;

public class UnityChannel extends OnlineBaseChannel {
    private static UnityChannel instance;

    /**
     * Filled by UnityGameIdCallback before SDK init; while empty, loadAd stops without loading.
     */
    String gameId = "";//UnityID
    /**
     * Type of the ad being shown, set in showAd or showVideo and read by showListener.
     */
    private AdType adType;
    private String interstitialId;
    private String placementId;
    /**
     * Both flags are set on load success and cleared on load failure; they gate isSupported and
     * the show calls.
     */
    private boolean interstitialLoaded = false;
    private boolean rewardedLoaded = false;

    private UnityChannel() {
    }

    public static UnityChannel getInstance() {
        if (null == instance) {
            instance = new UnityChannel();
        }
        return instance;
    }

    @Override
    public boolean isSupported(AdType adType) {
        switch (adType) {
            case AD:
                return interstitialLoaded;
            case Video:
                return rewardedLoaded;
            default:
                return false;
        }
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.unity;
    }

    @Override
    public boolean isLoaded(AdType adType) {
        switch (adType) {
            case AD:
            case Video:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only between a successful SDK init and the next failure or finished show; while false,
     * requestAd takes the country check and initialize path again.
     */
    boolean initialized = false;

    @Override
    public void initAd() {
        super.initAd();
        requestAd(AdType.AD);
    }

    @Override
    public void initVideo() {
        super.initVideo();
        requestAd(AdType.Video);
    }

    private Handler handler = null;

    /**
     * Runs delayed retries on the main looper. A message with what 1 carries the AdType to request
     * again. The retry proceeds only if AdManager allows unity for that AdType.
     */
    private Handler getMessageHandler() {
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    // Other message codes pass through; a retry is dropped when AdManager no
                    // longer allows unity for that type.
                    if (msg.what == 1) {
                        if (AdManager.getInstance().canShowAd(ChannelType.unity, (AdType) msg.obj)) {
                            requestAd((AdType) msg.obj);
                        }
                    }
                    super.dispatchMessage(msg);
                }
            };
        }
        return handler;
    }

    private void initUnityAds(AdType adType) {
        CountryChecker.getInstance().checkCountry(new UnityGameIdCallback(this, adType));
    }

    /**
     * Reached from requestAd once initialized and from UnityInitCallback right after init.
     */
    final void loadAd(AdType adType) {
        if (adType == AdType.Video) {
            reportInitStart(AdType.Video);
        } else {
            reportInitStart(AdType.AD);
        }
        // An empty game id returns without loading and without reporting an init result.
        if ("".equals(gameId)) {
            Logger.info("[InitAd]Unity 视频没有配置cha.chg");
            return;
        }

            // Ids are read from config on each load, so a changed id takes effect on the next
            // retry.
            interstitialId = ConfigUtil.getString("unityInterstitial", "");
            placementId = ConfigUtil.getString("unityPlacementId", "");

        // AD uses the interstitial id and Video the placement id; any other type leaves loadPlacementId
        // empty.
        String loadPlacementId = "";
        if (adType == AdType.AD) {
            loadPlacementId = interstitialId;
        } else if (adType == AdType.Video) {
            loadPlacementId = placementId;
        }
        if (TextUtils.isEmpty(loadPlacementId)) {
            onInitResult(adType, false);
            return;
        }

            Logger.debug("Unity AD loadAdAndVideo = " + adType + "  " + loadPlacementId);
        UnityAds.load(loadPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (adType == AdType.Video) {
                    rewardedLoaded = true;
                    // The outer field is named explicitly because the callback parameter of the
                    // same name shadows it.
                    onInitSuccess(AdType.Video, "unity", UnityChannel.this.placementId);
                } else if (adType == AdType.AD) {
                    interstitialLoaded = true;
                    onInitSuccess(AdType.AD, "unity", interstitialId);
                }
                Logger.debug("Unity AD onUnityAdsAdLoaded = " + adType + "  " + placementId);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                Logger.debug("Unity AD onUnityAdsFailedToLoad = " + adType + "  " + placementId + " " + message + " unityAdsLoadError " + unityAdsLoadError.name());
                if (adType == AdType.Video) {
                    rewardedLoaded = false;
                } else if (adType == AdType.AD) {
                    interstitialLoaded = false;
                }
                // Cleared so the retry runs the full init path again.
                initialized = false;
                onInitFailed(adType, "unity", unityAdsLoadError.ordinal());
                // Retries after 20 seconds until isRetryExhausted stops it for this type.
                if (!isRetryExhausted(adType)) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = adType;
                    getMessageHandler().sendMessageDelayed(msg, 20000L);
                }
            }
        });
    }

    private void requestAd(AdType adType) {
        if (!initialized) {
            initUnityAds(adType);
        } else {
            loadAd(adType);
        }
    }

    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError error, String message) {

            Logger.debug("Unity onUnityAdsShowFailure=" + placement + "errorCode :" + message);
            // Failure is reported against adType, the type set by the last show call.
            onInitFailed(adType, "unity", error.ordinal());
            initialized = false;
            if (!isRetryExhausted(AdType.Video)) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = adType;
                getMessageHandler().sendMessageDelayed(msg, 20000L);
            }
        }

        @Override
        public void onUnityAdsShowStart(String placement) {
            Logger.debug("Unity onUnityAdsShowStart=" + placement);
            // Start and display are reported for the type set by the last show call.
            onStart(adType);
            markAdDisplayed(adType, "unity");
        }

        @Override
        public void onUnityAdsShowClick(String placement) {

        }

        @Override
        public void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState state) {
            Logger.debug("Unity onUnityAdsShowComplete=" + placement + " " + state);
            switch (state) {
                case COMPLETED:
                    if (adType == AdType.Video) {
                        onShowError(AdType.Video, "unity");
                        onShowSuccess(AdType.Video);
                    } else {
                        onShowError(AdType.AD, "unity");
                        onShowSuccess(AdType.AD);
                    }
                    break;
                case SKIPPED:
                    if (adType == AdType.Video) {
                        onPlaySuccess(AdType.Video);
                    } else {
                        onShowError(AdType.AD, "unity");
                        onShowSuccess(AdType.AD);
                    }

                    break;
            }
            // Runs for every completion state; three seconds later the same type is requested
            // again so the next ad is ready, with no retry limit beyond AdManager's check.
            onPlayComplete(adType);
            initialized = false;
            Message msg = new Message();
            msg.what = 1;
            msg.obj = adType;
            getMessageHandler().sendMessageDelayed(msg, 3000L);
        }
    };

    @Override
    public void showAd(Activity activity, int position) {
        super.showAd(activity, position);
        try {
            // Set before the show so showListener treats this as an interstitial; with nothing
            // loaded the call shows nothing.
            adType = AdType.AD;
            if (interstitialLoaded) {
                UnityAds.show(activity, interstitialId, new UnityAdsShowOptions(), showListener);// 设置插屏广告的palcementID
        }
        } catch(Exception e) {
            Logger.error(e);
        } catch(Error e) {
        }
    }

    @Override
    public void showVideo(Activity activity, int position) {
        super.showVideo(activity, position);
        // Set before the show so showListener treats this as a rewarded video.
        adType = AdType.Video;
        try {
            if (rewardedLoaded) {
                UnityAds.show(activity, placementId, new UnityAdsShowOptions(), showListener);
            }
        } catch(Exception e) {
            Logger.error(e);
        } catch(Error e) {
        }
    }

    @Override
    public void onInitFailed(AdType type, String channelName, int code) {
        super.onInitFailed(type, channelName, code);
    }

    @Override
    public void onInitResult(AdType type, boolean result) {
        super.onInitResult(type, result);
    }
}
