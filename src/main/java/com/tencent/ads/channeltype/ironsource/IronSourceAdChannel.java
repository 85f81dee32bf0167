/*
 * Connects the IronSource mediation SDK as an ad channel for interstitials (AD) and rewarded video
 * (Video), passing SDK events on to the inherited OnlineBaseChannel callbacks. initAd and
 * initVideo read the app key from config, initialize the SDK for one ad unit and attach a
 * listener, whose callbacks then report readiness, start, completion, clicks and failures. Failed
 * loads are retried through a main-looper Handler: message 1 reloads the interstitial, 2 reruns
 * initVideo and 3 reruns initAd. These retries go out 20 s later, only while the channel's fail
 * count is below 3. The pending placement fields carry the position given to showAd or showVideo
 * over to the click callbacks.
 */
package com.tencent.ads.channeltype.ironsource;

import static com.tencent.ads.models.AdConfig2.AdType.AD;
import static com.tencent.ads.models.AdConfig2.AdType.Video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.util.ConfigUtil;

import app.ads.AdController;
import app.ads.Logger;

public class IronSourceAdChannel extends OnlineBaseChannel {

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static IronSourceAdChannel instance = null;
    /**
     * Stays empty until initAd or initVideo finds a value under the "ironsource" config key; while
     * empty, isSupported returns false for both ad types.
     */
    private String appKey = "";
    /**
     * Position passed to showVideo, kept so the click callback can report it; -1 means no video
     * show is in progress and is set again when the video closes.
     */
    private int pendingVideoPlacement = -1;
    /**
     * Position passed to showAd for the interstitial click report; -1 means no interstitial is
     * showing.
     */
    private int pendingAdPlacement = -1;
    /**
     * One listener instance serves every interstitial init, because initAd registers this same
     * field each time.
     */
    private InterstitialListener interstitialListener = new InterstitialListener() {

        @Override
        public void onInterstitialAdClosed() {
            Log.i("Logger", "onInterstitialAdClosed");
            // Closing queues message 1 so the handler loads the next interstitial, provided
            // AdManager still allows this channel.
            getMessageHandler().sendEmptyMessage(1);
            onShowSuccess(AD);
            onPlayComplete(AD);
            pendingAdPlacement = -1;
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
            Log.i("Logger", "onInterstitialAdShowSucceeded");
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            Log.i("Logger", "onInterstitialAdShowFailed");
            // The fail count read after onLoadFailed decides the retry: at 0, 1 or 2 a reload is
            // queued 20 s later, and at exactly 2 the registry is also told of repeated failure;
            // from 3 on nothing more is scheduled.
            onLoadFailed(AD, "" + ironSourceError);
            ChannelState state = getState(AD);
            if (state.failCount < 3) {
                getMessageHandler().sendEmptyMessageDelayed(1, 20000);
            }
            if (state.failCount == 2) {
                ChannelRegistry.notifyRepeatedFailure();
            }
        }

        @Override
        public void onInterstitialAdReady() {
            Log.i("Logger", "ironsource Ad onInterstitialAdReady");
            // Readiness is reported as init success, with the app key attached.
            onInitSuccess(AD, "ironsource", appKey);
        }

        @Override
        public void onInterstitialAdOpened() {
            Log.i("Logger", "onInterstitialAdOpened");
            onStart(AD);
            markAdDisplayed(AD, "ironsource");
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            Log.i("Logger", "ironsource Ad onInterstitialAdLoadFailed" + ironSourceError.getErrorMessage());
            // Same retry rule as a show failure: for example, a count of 2 queues one last reload
            // and notifies the registry, while 3 stops retrying.
            onLoadFailed(AD, "" + ironSourceError.getErrorMessage());
            ChannelState state = getState(AD);
            if (state.failCount < 3) {
                getMessageHandler().sendEmptyMessageDelayed(1, 20000);
            }
            if (state.failCount == 2) {
                ChannelRegistry.notifyRepeatedFailure();
            }
        }

        @Override
        public void onInterstitialAdClicked() {
            Log.i("Logger", "onInterstitialAdClicked");
            // A click with no recorded placement, meaning showAd did not start the show, is not
            // reported.
            if (pendingAdPlacement != -1) {
                reportClick(AD, "ironsource", pendingAdPlacement);
            }
        }
    };

    /**
     * Instances come only from getInstance.
     */
    private IronSourceAdChannel() {
        // Do Nothing
    }

    /**
     * Loads only when ChannelRegistry lists no active AD channels; otherwise message 1 rechecks 10
     * s later. If the lookup throws, the error is logged and the load is attempted directly, while
     * Errors are dropped silently.
     */
    private void loadInterstitialAd() {
        try {
            if (ChannelRegistry.activeChannels.get(AD).size() == 0) {
                if (appKey != null) {
                    IronSource.loadInterstitial();
                }
            } else {
                getMessageHandler().sendEmptyMessageDelayed(1, 10000);
            }
        } catch (Exception e) {
            Logger.logError(e);
            if (appKey != null) {
                IronSource.loadInterstitial();
            }
        } catch (Error error) {
        }
    }

    /**
     * Created on first use by getMessageHandler and kept for all later retries.
     */
    private Handler handler = null;

    private Handler getMessageHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()){
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // Permission is checked again at delivery time, so a retry queued
                            // earlier is dropped if the channel has since been turned off.
                            boolean showAd = AdManager.getInstance().canShowAd(ChannelType.ironsource, AD);
                            Logger.log("ironsource initAd = " + showAd);
                            if (showAd) {
                                loadInterstitialAd();
                            }
                            break;
                        case 2:
                            if (AdManager.getInstance().canShowAd(ChannelType.ironsource, Video)) {
                                initVideo();
                            }
                            break;
                        case 3:
                            initAd();
                            break;
                        default:
                            break;
                    }
                    // The default dispatch still runs after the switch, so callbacks and
                    // handleMessage behave as usual.
                    super.dispatchMessage(msg);
                }
            };

        }
        return handler;
    }

    public static IronSourceAdChannel getInstance() {
        if (instance == null) {
            instance = new IronSourceAdChannel();
        }
        return instance;
    }

    // 开始显示广告
    @Override
    public void showAd(Activity activity, int position) {
        super.showAd(activity, position);
        try {
            // Shows only when an interstitial is ready; otherwise click reporting stays disabled
            // for this call.
            if (IronSource.isInterstitialReady()) {
                // The placement is recorded only when a show actually starts, which lets the click
                // callback tell real shows apart.
                pendingAdPlacement = position;
                IronSource.showInterstitial();
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    @Override
    public void showVideo(Activity activity, int position) {
        super.showVideo(activity, position);

        try {
            // If no video is available, AdController is told to reset this channel's Video state
            // instead of showing anything.
            if (IronSource.isRewardedVideoAvailable()) {
                pendingVideoPlacement = position;
                IronSource.showRewardedVideo();
            } else {
                Logger.log("ironsource视频还没有加载成功");
                AdController.resetAdState(ChannelType.ironsource, Video);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    @Override
    public boolean isSupported(AdConfig2.AdType adType) {
        switch (adType) {
            case AD:
                // Both a configured key and SDK readiness are required; isLoaded, by contrast,
                // answers true for both types without checking.
                return !"".equals(appKey) && IronSource.isInterstitialReady();
            case Video:
                return !"".equals(appKey) && IronSource.isRewardedVideoAvailable();
            default:
                return false;
        }
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.ironsource;
    }

    @Override
    public boolean isLoaded(AdConfig2.AdType adType) {
        // Returns true for AD and Video without asking the SDK; real readiness is judged by
        // isSupported.
        switch (adType) {
            case AD:
            case Video:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void initAd() {
        super.initAd();
        try {
            boolean showAd = AdManager.getInstance().canShowAd(ChannelType.ironsource, AD);
            Logger.log("ironsource initAd = " + showAd);
            if (showAd) {
                // The key is read from config only while it is still empty, so the first non-empty
                // value is cached for later calls.
                if ("".equals(appKey)) {
                    appKey = ConfigUtil.getString("ironsource", "");
                }
                if (!"".equals(appKey)) {
                    Logger.log("ironsource initAd ironSourceAppkey = " + appKey);

                    Activity activity = AdController.getActivity();
                    if (activity != null) {
                        // Only the interstitial unit is initialized here; ready or failed results
                        // arrive later through interstitialListener after the load request.
                        IronSource.init(AdController.getActivity(), appKey, IronSource.AD_UNIT.INTERSTITIAL);
                        IronSource.setInterstitialListener(interstitialListener);
                        IronSource.loadInterstitial();
                    } else {
                        // With no activity the SDK cannot be initialized; this counts as a load
                        // failure, and the init is tried again 20 s later under the same cap as
                        // other failures.
                        onLoadFailed(AD, "");
                        ChannelState state = getState(AD);
                        if (state.failCount < 3) {
                            // Message 3 reruns this whole initAd, so the activity lookup happens
                            // again on the retry.
                            getMessageHandler().sendEmptyMessageDelayed(3, 20000);
                        }
                        if (state.failCount == 2) {
                            ChannelRegistry.notifyRepeatedFailure();
                        }
                    }
                } else {
                    Logger.log("[InitAd]IronSource 插屏没有配置cha.chg");
                    // Reports a negative init result when no key is configured, as the branch
                    // below does when config disallows the channel.
                    onInitResult(AD, false);
                }
            } else {
                Logger.log("IronSourceAD根据配置，无需初始化");
                onInitResult(AD, false);
            }
        } catch (Exception e) {
            // Exceptions are logged; Errors are swallowed with no report.
            Logger.logError(e);
        } catch (Error e) {
        }
    }

    @Override
    public void initVideo() {
        super.initVideo();
        try {
            boolean showVideo = AdManager.getInstance().canShowAd(ChannelType.ironsource, Video);
            if (showVideo) {
                if ("".equals(appKey)) {
                    appKey = ConfigUtil.getString("ironsource", "");

                }
                if (!"".equals(appKey)) {
                    Logger.log("ironsource initVideo ironSourceAppkey = " + appKey);
                    // Initializes the rewarded-video unit and registers a new listener object on
                    // every call.
                    IronSource.init(AdController.getActivity(), appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdOpened() {
                            Log.i("Logger", "onRewardedVideoAdOpened");
                            onStart(Video);
                            markAdDisplayed(Video, "ironsource");
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            Log.i("Logger", "onRewardedVideoAdClosed");
                            onPlayComplete(Video);
                            // Clearing the placement stops later clicks from being reported
                            // against this show.
                            pendingVideoPlacement = -1;
                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean available) {
                            Log.i("Logger", "ironsource onRewardedVideoAvailabilityChanged " + available);
                            // True reports init success; false counts as a load failure and queues
                            // message 2 to rerun initVideo after 20 s while the count is below 3,
                            // without the repeated-failure notice that interstitials send.
                            if (available) {
                                onInitSuccess(Video, "ironsource", appKey);
                            } else {
                                onLoadFailed(Video, "");
                                if (getState(Video).failCount < 3) {
                                    getMessageHandler().sendEmptyMessageDelayed(2, 20000);
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoAdStarted() {
                            Log.i("Logger", "onRewardedVideoAdStarted");
                        }

                        @Override
                        public void onRewardedVideoAdEnded() {
                            Log.i("Logger", "onRewardedVideoAdEnded");
                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {
                            Log.i("Logger", "onRewardedVideoAdRewarded");
                            // Video show success is reported only when the reward is granted, not
                            // when the video opens or closes.
                            onShowSuccess(Video);
                            onShowError(Video, "ironsource");
                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                            Log.i("Logger", "onRewardedVideoAdShowFailed");
                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {
                            Log.i("Logger", "onRewardedVideoAdClicked");
                            if (pendingVideoPlacement != -1) {
                                reportClick(Video, "ironsource", pendingVideoPlacement);
                            }
                        }
                    });
                } else {
                    Logger.log("[InitAd]IronSource 视频没有配置cha.chg");
                    onInitResult(Video, false);
                }
            } else {
                Logger.log("IronSourceVideo根据配置，无需初始化");
                onInitResult(Video, false);
            }
        } catch (Exception e) {
            Logger.logError(e);
        } catch (Error e) {
        }
    }
}
