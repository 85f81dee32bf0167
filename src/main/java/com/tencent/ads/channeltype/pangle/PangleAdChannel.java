/*
 * Wraps the Pangle ad SDK as a lazily created singleton channel that serves two ad kinds:
 * full-screen ads (AdType.AD) and rewarded videos (AdType.Video). initAd or initVideo first checks
 * with AdManager that either the bu or the pangle channel may show the type. It then starts the
 * SDK, and the SDK's success callback creates the loader and loads both kinds. Each load resolves
 * its slot id from config, stores the loaded ad and sets adLoaded or videoLoaded; isSupported
 * reports these flags and showAd or showVideo require them. Closing an ad, or a failed load while
 * retries remain, posts a message to a main-thread handler that clears the held ad and loads
 * again.
 */
package com.tencent.ads.channeltype.pangle;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.util.ConfigUtil;

import app.ads.AdController;
import app.ads.Logger;

public class PangleAdChannel extends OnlineBaseChannel {
    /**
     * Single shared instance, created on the first getInstance call and returned on every later
     * one.
     */
    private static PangleAdChannel sInstance;

    private TTAdNative adNative;
    private AdSlot adSlot;
    private AdSlot videoAdSlot;
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTRewardVideoAd rewardVideoAd;
    /**
     * The three ids start empty and are filled from config on first use; once non-empty, a value
     * is kept and config is not read again for it.
     */
    private String appId = "";
    private String adCodeId = "";
    private String videoCodeId = "";
    /**
     * Set only in the SDK init success callback; both load methods return without loading while it
     * is false.
     */
    private boolean initialized = false;
    /**
     * Set when a rewarded video plays to its end and reset only when the next rewarded video
     * loads; the close handler uses it to choose which result to report.
     */
    private boolean rewardComplete = false;
    public boolean adLoaded = false;
    /**
     * Position passed to showAd, kept for click reports; -1 means no full-screen ad is on screen,
     * so clicks are then not reported.
     */
    private int showingAdPosition = -1;
    public boolean videoLoaded = false;
    /**
     * Same as showingAdPosition, for the rewarded video; reset to -1 when the video closes.
     */
    private int showingVideoPosition = -1;

    private PangleAdChannel() {
    }

    /**
     * Builds the SDK config from appId, so initSdk must resolve appId before calling it;
     * multi-process support is turned off and the coppa value is set to 0.
     */
    private TTAdConfig createAdConfig() {
        return new TTAdConfig.Builder()
                .appId(this.appId)
                .supportMultiProcess(false)
                .coppa(0)
                .build();
    }

    public static PangleAdChannel getInstance() {
        if (sInstance == null) {
            sInstance = new PangleAdChannel();
        }

        return sInstance;
    }

    /**
     * Resolves the app id from the buAppId key, then from pangleAppId, and starts the SDK. One SDK
     * start serves both kinds, so a failure reports init failure for AD and Video together.
     * Success sets initialized, creates adNative and loads both kinds.
     */
    private void initSdk() {
        if ("".equals(this.appId)) {
            this.appId = ConfigUtil.getString("buAppId", "");
        }
        if ("".equals(this.appId)) {
            this.appId = ConfigUtil.getString("pangleAppId", "");
        }

        // AdController.getContext() is cast to Application, so it must return an Application
        // instance or the cast throws ClassCastException.
        TTAdSdk.init((Application) AdController.getContext(), this.createAdConfig(), new TTAdSdk.InitCallback() {
            @Override
            public void fail(int code, String msg) {
                Logger.debug("Pangle + initFail +" + TTAdSdk.isInitSuccess());
                PangleAdChannel.this.onInitResult(AdConfig2.AdType.AD, false);
                PangleAdChannel.this.onInitResult(AdConfig2.AdType.Video, false);
            }

            @Override
            public void success() {
                PangleAdChannel.this.initialized = true;

                Logger.debug("Pangle + initSuccess +" + TTAdSdk.isInitSuccess());
                // adNative must exist before the two loads below, because both call methods on it.
                PangleAdChannel.this.adNative = TTAdSdk.getAdManager().createAdNative((Application) AdController.getContext());
                PangleAdChannel.this.loadFullScreenAd();
                PangleAdChannel.this.loadRewardVideoAd();
            }
        });
    }

    private Handler handler = null;

    /**
     * Creates the main-looper handler lazily on first use. Message codes: 8 calls initAd, 1
     * reloads the full-screen ad, 4 reloads the rewarded video and 7 calls initVideo. Because the
     * handler uses the main looper, each of these runs on the main thread, whatever thread posted
     * the message.
     */
    private Handler getMessageHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        case 8:
                            PangleAdChannel.this.initAd();
                            break;
                        case 1:
                            // Either channel name (bu or pangle) allows the reload, as in initAd.
                            // The held ad is cleared first so isSupported reports false until
                            // the new load finishes.
                            if (AdManager.getInstance().canShowAd(ChannelType.bu, AdConfig2.AdType.AD) || AdManager.getInstance().canShowAd(ChannelType.pangle, AdConfig2.AdType.AD)) {
                                PangleAdChannel.this.fullScreenVideoAd = null;
                                PangleAdChannel.this.adLoaded = false;

                                PangleAdChannel.this.loadFullScreenAd();
                            }
                            break;
                        case 4:
                            // Same reload pattern as code 1, applied to the rewarded video and its
                            // loaded flag.
                            if (AdManager.getInstance().canShowAd(ChannelType.bu, AdConfig2.AdType.Video) || AdManager.getInstance().canShowAd(ChannelType.pangle, AdConfig2.AdType.Video)) {
                                PangleAdChannel.this.rewardVideoAd = null;
                                PangleAdChannel.this.videoLoaded = false;
                                PangleAdChannel.this.loadRewardVideoAd();
                            }
                            break;
                        case 7:
                            PangleAdChannel.this.initVideo();
                            break;
                    }

                    // The message still goes through the base Handler dispatch after the switch
                    // has handled it.
                    super.dispatchMessage(msg);
                }
            };
        }

        return handler;
    }

    @Override
    public void showAd(final Activity activity, final int position) {
        // The base call runs even when nothing is loaded; the method then returns without showing
        // anything.
        super.showAd(activity, position);

        if (this.fullScreenVideoAd == null || !this.adLoaded) {
            return;
        }

        // The SDK show call runs on the UI thread. The position is stored just before it, so
        // clicks during this show are reported against that position. Exceptions are logged and
        // Errors are swallowed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PangleAdChannel.this.showingAdPosition = position;
                    PangleAdChannel.this.fullScreenVideoAd.showFullScreenVideoAd(activity);
                } catch (Exception e) {
                    Logger.error(e);
                } catch (Error e) {
                }
            }
        });
    }

    @Override
    public void showVideo(final Activity activity, final int position) {
        super.showVideo(activity, position);
        if (this.rewardVideoAd == null || !this.videoLoaded) {
            return;
        }

        // Same flow as showAd: the position is stored, then the rewarded video is shown on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PangleAdChannel.this.showingVideoPosition = position;
                    PangleAdChannel.this.rewardVideoAd.showRewardVideoAd(activity);
                } catch (Exception e) {
                    Logger.error(e);
                } catch (Error e) {
                }
            }
        });
    }

    /**
     * Attached to each loaded full-screen ad. Display maps to onStart, a video played to its end
     * to onShowSuccess and a skipped video to onPlaySuccess. Closing clears the position and
     * queues a reload.
     */
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenAdListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {
            PangleAdChannel.this.onStart(AdConfig2.AdType.AD);
        }

        @Override
        public void onAdVideoBarClick() {
            if (PangleAdChannel.this.showingAdPosition != -1) {
                PangleAdChannel.this.reportClick(AdConfig2.AdType.AD, "pangle", showingAdPosition);
            }
        }

        @Override
        public void onAdClose() {
            PangleAdChannel.this.showingAdPosition = -1;
            // Removing any pending code-1 message first, such as a delayed retry, leaves exactly
            // one reload queued.
            PangleAdChannel.this.getMessageHandler().removeMessages(1);
            PangleAdChannel.this.getMessageHandler().sendEmptyMessage(1);
            PangleAdChannel.this.onDismiss(AdConfig2.AdType.AD);
        }

        @Override
        public void onVideoComplete() {
            PangleAdChannel.this.onShowSuccess(AdConfig2.AdType.AD);
        }

        @Override
        public void onSkippedVideo() {
            PangleAdChannel.this.onPlaySuccess(AdConfig2.AdType.AD);
        }
    };
    /**
     * Attached to each loaded rewarded video. Display, click and close report results to the base
     * class, onVideoComplete only records completion for the close handler, and the remaining
     * events are only logged.
     */
    TTRewardVideoAd.RewardAdInteractionListener rewardAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            Logger.debug("Pangle video + onAdShow +");
            PangleAdChannel.this.onStart(AdConfig2.AdType.Video);
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.debug("Pangle video + onAdVideoBarClick +");
            if (PangleAdChannel.this.showingVideoPosition != -1) {
                PangleAdChannel.this.reportClick(AdConfig2.AdType.Video, "pangle", showingVideoPosition);
            }
        }

        @Override
        public void onAdClose() {
            Logger.debug("Pangle video + onAdClose +");
            PangleAdChannel.this.showingVideoPosition = -1;

            // A video watched to its end reports both onShowSuccess and onShowError; any other
            // close reports onPlaySuccess.
            if (PangleAdChannel.this.rewardComplete) {
                PangleAdChannel.this.onShowSuccess(AdConfig2.AdType.Video);
                PangleAdChannel.this.onShowError(AdConfig2.AdType.Video, "pangle");
            } else {
                PangleAdChannel.this.onPlaySuccess(AdConfig2.AdType.Video);
            }
            PangleAdChannel.this.onDismiss(AdConfig2.AdType.Video);
            // Cancels a pending delayed retry before queueing the reload, so only one reload is
            // queued.
            PangleAdChannel.this.getMessageHandler().removeMessages(4);
            PangleAdChannel.this.getMessageHandler().sendEmptyMessage(4);
        }

        @Override
        public void onVideoComplete() {
            rewardComplete = true;
            Logger.debug("Pangle video + onVideoComplete +");
        }

        @Override
        public void onVideoError() {
            Logger.debug("Pangle video + onVideoError +");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            Logger.debug("Pangle video + onRewardVerify + rewardVerify = " + rewardVerify + " rewardAmount = " + rewardAmount + " rewardName = " + rewardName);
        }

        @Override
        public void onSkippedVideo() {
            Logger.debug("Pangle video + onSkippedVideo +");
        }
    };

    /**
     * Loads one full-screen ad and does nothing until SDK init has succeeded. The slot id comes
     * from xr_buFullId, then from pangleFullId. With neither key set, it reports AD init failure
     * and stops with no retry scheduled.
     */
    public void loadFullScreenAd() {
        Logger.debug("Pangle + InitAd +" + TTAdSdk.isInitSuccess());
        if (!this.initialized) {
            return;
        }

        if ("".equals(this.adCodeId)) {
            this.adCodeId = ConfigUtil.getString("xr_buFullId", "");
        }
        if ("".equals(this.adCodeId)) {
            this.adCodeId = ConfigUtil.getString("pangleFullId", "");
        }
        if ("".equals(this.adCodeId)) {
            onInitResult(AdConfig2.AdType.AD, false);
            return;
        }
        reportInitStart(AdConfig2.AdType.AD);
        this.adSlot = new AdSlot.Builder()
                .setCodeId(this.adCodeId)
                .build();
        // On a load error, adLoaded is cleared and the failure is reported with the SDK code.
        // Unless retries are exhausted, a code-1 reload is queued after 20000 ms (20 s). On
        // success, the ad is stored and fullScreenAdListener is attached.
        this.adNative.loadFullScreenVideoAd(this.adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                adLoaded = false;
                onInitFailed(AdConfig2.AdType.AD, "pangle", code);
                Logger.debug("PangleInitAd + onError + code = " + code + " message = " + message);

                if (!isRetryExhausted(AdConfig2.AdType.AD)) {
                    getMessageHandler().sendEmptyMessageDelayed(1, 20000);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.debug("PangleInitAd + onFullScreenVideoAdLoad ");
                adLoaded = true;
                onInitSuccess(AdConfig2.AdType.AD, "pangle", adCodeId);
                fullScreenVideoAd = ad;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenAdListener);

            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.debug("PangleInitAd + onFullScreenVideoCached ");
            }
        });
    }

    /**
     * Same flow as loadFullScreenAd, for the rewarded video, using the xr_buVideoId and then
     * pangleVideoId keys and handler code 4 for the 20 s retry.
     */
    public void loadRewardVideoAd() {
        Logger.debug("Pangle + InitVideo +" + TTAdSdk.isInitSuccess());
        if (!this.initialized) {
            return;
        }

        if ("".equals(this.videoCodeId)) {
            this.videoCodeId = ConfigUtil.getString("xr_buVideoId", "");
        }
        if ("".equals(this.videoCodeId)) {
            this.videoCodeId = ConfigUtil.getString("pangleVideoId", "");
        }
        if ("".equals(this.videoCodeId)) {
            onInitResult(AdConfig2.AdType.Video, false);
            return;
        }
        reportInitStart(AdConfig2.AdType.Video);
        this.videoAdSlot = new AdSlot.Builder()
                .setCodeId(this.videoCodeId)
                .build();
        this.adNative.loadRewardVideoAd(this.videoAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("PangleInitVideo + onError + code = " + code + " message = " + message);
                videoLoaded = false;
                onInitFailed(AdConfig2.AdType.Video, "pangle", code);

                if (!isRetryExhausted(AdConfig2.AdType.Video)) {
                    getMessageHandler().sendEmptyMessageDelayed(4, 20000);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Logger.debug("PangleInitVideo + onRewardVideoAdLoad ");
                rewardVideoAd = ttRewardVideoAd;
                // Resets completion so the previous video's completion does not carry over into
                // this ad's close report.
                rewardComplete = false;
                videoLoaded = true;
                rewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
                onInitSuccess(AdConfig2.AdType.Video, "pangle", videoCodeId);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Returns the loaded flag for AD or Video; any other type returns false.
     */
    @Override
    public boolean isSupported(AdConfig2.AdType type) {
        switch (type) {
            case AD: {
                return adLoaded;
            }
            case Video: {
                return videoLoaded;
            }
        }
        return false;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.pangle;
    }

    /**
     * Returns true for AD and Video whether or not an ad has loaded; load state is reported by
     * isSupported.
     */
    @Override
    public boolean isLoaded(AdConfig2.AdType type) {
        switch (type) {
            case AD:
            case Video:
                return true;
            default:

        }

        return false;
    }

    /**
     * If neither the bu nor the pangle channel may show AD, a background thread waits 20 s and
     * then reports AD init failure. Otherwise the first call starts the SDK, whose success
     * callback loads both kinds, and later calls load the full-screen ad directly.
     */
    @Override
    public void initAd() {
        super.initAd();

        if (!AdManager.getInstance().canShowAd(ChannelType.bu, AdConfig2.AdType.AD) && !AdManager.getInstance().canShowAd(ChannelType.pangle, AdConfig2.AdType.AD)) {
            Logger.info("IronSourceAD根据配置，无需初始化");
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(20000);
                        PangleAdChannel.this.onInitResult(AdConfig2.AdType.AD, false);
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }.start();
            return;
        }

        if (!this.initialized) {
            this.initSdk();
        } else {
            this.loadFullScreenAd();
        }
    }

    /**
     * Same gate and flow as initAd, applied to the rewarded video type.
     */
    @Override
    public void initVideo() {
        super.initVideo();

        if (!AdManager.getInstance().canShowAd(ChannelType.bu, AdConfig2.AdType.Video) && !AdManager.getInstance().canShowAd(ChannelType.pangle, AdConfig2.AdType.Video)) {
            Logger.info("IronSourceAD根据配置，无需初始化");
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(20000);
                        PangleAdChannel.this.onInitResult(AdConfig2.AdType.Video, false);
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }.start();
            return;
        }

        if (!this.initialized) {
            this.initSdk();
        } else {
            this.loadRewardVideoAd();
        }
    }
}
