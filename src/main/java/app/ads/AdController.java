/*
 * Runs ads for an Android app from one set of static state: setup, config fetch, the checks that
 * decide whether an ad may show, and a loading dialog. initAds stores the context, starts the
 * MobileAds library and posts initTask. initTask hands one event reporter to every channel manager
 * and asks for a config fetch (message 4) when AdManager has none. showAd looks up the config for
 * a position, runs its checks in a fixed order and passes to one show method, which posts the work
 * to the main-looper handler. startAdLoading, resetAdState and handler messages 1, 2, 3 and 5
 * drive the loading dialog and the channel load timeout.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.ads2.AdConfig2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.infos.PlaybackListener;
import com.tencent.ads.infos.report.AdEventReporter;
import com.tencent.ads.models.AdContext;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.models.ExtSiteInfo;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.toolbiz.PurchaseManager;
import com.tencent.ads.util.ConfigUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * All members are static, so every caller shares one set of flags, one dialog and one handler, and
 * there is no instance to create.
 */
public class AdController {
    public static String defaultAdId = "1000";
    public static boolean adEnabled = true;
    private static Context appContext;
    /**
     * Set by setActivity and returned by getActivity; the show methods take their Activity as a
     * parameter and do not read it.
     */
    private static Activity currentActivity;
    /**
     * Set by initAds and used as the message of every loading dialog; closeText below labels the
     * close button of the dialog built for message 3.
     */
    private static String loadingText = "";
    private static String closeText = "";
    /**
     * At most one dialog is referenced at a time; messages 1 and 3 replace it, and message 2 or
     * the close button sets it back to null.
     */
    private static ProgressDialog loadingDialog = null;
    /**
     * Built lazily by getHandler on the main looper, so dialogs and toasts it creates run on the
     * UI thread whatever thread sent the message.
     */
    private static Handler mainHandler;
    /**
     * Set before any setup work, so a second initAds call returns at once, even one made while the
     * first is still running.
     */
    private static boolean initialized = false;
    /**
     * Set only in the MobileAds completion callback, so initMobileAds calls made before that
     * callback fires repeat the setup.
     */
    private static boolean mobileAdsInitialized = false;
    /**
     * Each lock below is set when a request passes and cleared by a background thread after a
     * sleep (1 s, or 2 s for replayLock); a request made while its lock is set is dropped.
     */
    private static boolean interstitialLock = false;
    private static boolean videoLock = false;
    private static boolean replayLock = false;
    /**
     * Set by showBanner and never cleared in this class.
     */
    public static boolean bannerShown = false;
    private static boolean nativeLock = false;
    private static boolean openLock = false;
    /**
     * The channel whose load the dialog is tracking; message 5 times it out, and resetAdState
     * checks it to ignore resets from other channels.
     */
    private static ChannelType loadingChannel;
    /**
     * Posted by initAds to run on the main handler once setup has been queued.
     */
    private static Runnable initTask = new Runnable() {
        public void run() {
            // One reporter instance is shared by all channel managers, so their events go through
            // the same callback.
            AdEventReporter adEventCallback = new AdEventReporter();
            for (ChannelType item : ChannelType.values()) {
                // ChannelType.Null stands for "no channel" throughout this class, so it has no
                // manager to set up.
                if (item != ChannelType.Null) {
                    ChannelRegistry.getManager(item).setCallback(adEventCallback);
                }
            }
            // Message 4 reaches loadAdData on the main thread, which also drops any further queued
            // message 4.
            boolean hasData = AdManager.getInstance().hasData(AdType.Null);
            if (!hasData) {
                // 没有广告配置，开始拉取
                getHandler().sendEmptyMessage(4);
            }
        }
    };

    /**
     * Starts as Video; resetAdState sets it to Null and startAdLoading sets it to the type being
     * loaded.
     */
    private static AdType loadingAdType = AdType.Video;

    /**
     * Must run before anything that reads getContext, because appContext is null until this method
     * stores it.
     */
    public static void initAds(Context context) {
        if (AdController.initialized) {
            return;
        }
        AdController.initialized = true;
        Logger.info("initAd");
        // Stored before initMobileAds, which passes getContext() to MobileAds.initialize.
        AdController.appContext = context;
        loadingText = "Loading...";
        closeText = "close";
        // Creates the purchase manager with this context; showAd later reads its isConsuming flag
        // to hide interstitials and banners.
        PurchaseManager.getInstance(context);
        //调用初始化接口
        initMobileAds();
        // The 1 ms delay runs initTask on the main thread after the current message finishes,
        // whatever thread called initAds.
        getHandler().postDelayed(initTask, 1);
    }

    public static void initMobileAds() {
        if (!AdController.mobileAdsInitialized) {

            List<String> testDeviceIds = Arrays.asList("503DA82C1E204365E6ACDBDDEE6CCA61", "F7771D429CEE282D790FC997724A4F6D");

            // Requests sent from the listed test devices get test ads from the MobileAds library.
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            //初始化admod
            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    AdController.mobileAdsInitialized = true;
                }
            });
        }
    }

    /**
     * Any exception is swallowed, including the one a null eventId raises at trim(), so a failed
     * report never reaches the caller.
     */
    public static void logEvent(String eventId, HashMap<String, Object> map) {
        try {
            AdConfig2.reportEventWithParams(eventId.trim(), map);
        } catch (Exception e) {

        }
    }

    /**
     * Sent only while reportAdEvents is on; the map holds the channel as value1, the ad type's
     * value as value2 and the position as value3, all as strings, e.g. position 3 becomes "3". A
     * null channelType or adType throws, and the catch drops the event.
     */
    public static void logPlayEvent(String eventId, ChannelType channelType, AdType adType, int position) {
        try {
            if (AdConfig2.reportAdEvents) {
                HashMap<String, Object> map = new HashMap<String, Object>();

                if (!TextUtils.isEmpty(channelType.getChannel_Type() + "")) {
                    map.put("value1", channelType.getChannel_Type() + "");
                }
                if (!TextUtils.isEmpty(adType + "")) {
                    map.put("value2", adType.value + "");
                }
                if (!TextUtils.isEmpty(position + "")) {
                    map.put("value3", position + "");
                }

                Logger.info(eventId + " value1 = " + channelType.getChannel_Type() + " value2 = " + adType.value + " value3 = " + position);

                AdConfig2.reportEventWithParams(eventId.trim(), map);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Same as logPlayEvent without the channel: value2 is the ad type's value and value3 the
     * position, and it is gated by reportAdEvents.
     */
    public static void logRequestEvent(String eventId, AdType adType, int position) {
        try {
            if (AdConfig2.reportAdEvents) {
                HashMap<String, Object> map = new HashMap<String, Object>();

                if (!TextUtils.isEmpty(adType + "")) {
                    map.put("value2", adType.value + "");
                }
                if (!TextUtils.isEmpty(position + "")) {
                    map.put("value3", position + "");
                }

                Logger.info(eventId + " value2 = " + adType.value + " value3 = " + position);

                AdConfig2.reportEventWithParams(eventId.trim(), map);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Gated by reportEnabled, a different flag from the reportAdEvents flag checked by the two
     * methods above.
     */
    public static void logEventIfAllowed(String eventId, HashMap<String, Object> map) {
        try {
            if (AdConfig2.reportEnabled) {
                AdConfig2.reportEventWithParams(eventId.trim(), map);
            }
        } catch (Exception e) {

        }
    }

    public static void setActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * The toast is posted as message 6 so that it is built on the main looper; this can be called
     * from any thread.
     */
    public static void showToast(String msg) {
        Message m = new Message();
        m.what = 6;
        m.obj = msg;
        getHandler().sendMessage(m);
    }

    /**
     * Returns null until initAds has stored a context.
     */
    public static Context getContext() {
        if (appContext == null) {
            return null;
        }

        return appContext;
    }

    /**
     * Message codes: 1 shows the plain loading dialog, 2 closes it, 3 swaps in a dialog with a
     * close button, 4 fetches config, 5 times out the channel load, 6 shows a toast.
     */
    private static Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper()) {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // ConfigUtil.isLoading is shared state that is true while a loading
                            // dialog is meant to be up; messages 2 and 3's dismiss listener clear
                            // it.
                            ConfigUtil.isLoading = true;
                            // A dialog of an earlier load that was not reset is closed first, so
                            // none is left on screen without a reference.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            loadingDialog = new ProgressDialog(appContext);
                            loadingDialog.setCancelable(false);
                            loadingDialog.setMessage(loadingText);
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.show();
                            // 20秒以后显示带关闭按钮的提示框
                            getHandler().sendEmptyMessageDelayed(3, 20000);
                            break;
                        case 2:
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            ConfigUtil.isLoading = false;
                            // Pending 3s and any queued 2s are dropped, so a closed load cannot
                            // bring the dialog back.
                            getHandler().removeMessages(3);
                            getHandler().removeMessages(2);
                            break;
                        // Timeline from startAdLoading: the plain dialog at 0 s, this closable one
                        // at 20 s, and the timeout (message 5) at 30 s unless a reset or the close
                        // button comes first.
                        case 3:
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            loadingDialog = new ProgressDialog(appContext);
                            loadingDialog.setMessage(loadingText);
                            loadingDialog.setCancelable(false);
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.setButton(ProgressDialog.BUTTON_POSITIVE, closeText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closing by hand sends message 5 at once in place of the
                                    // queued one, so the channel gets its timeout once whether
                                    // the user closes the dialog or waits it out.
                                    loadingDialog.dismiss();
                                    getHandler().removeMessages(5);
                                    getHandler().sendEmptyMessage(5);
                                    loadingDialog = null;
                                }
                            });
                            // Runs whenever this dialog goes, whether through the close button or
                            // through message 2, and clears the loading flag in both cases.
                            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                public void onDismiss(DialogInterface dialog) {
                                    getHandler().removeMessages(2);
                                    ConfigUtil.isLoading = false;
                                }
                            });
                            loadingDialog.show();
                            getHandler().sendEmptyMessageDelayed(5, 10000);
                            break;
                        case 4:// 拉取广告配置
                            loadAdData();
                            break;
                        case 5:
                            // Tells the manager of the channel recorded by startAdLoading that its
                            // load of loadingAdType timed out, then message 2 closes the dialog.
                            ChannelRegistry.getManager(loadingChannel).startLoadTimeout(loadingAdType);
                            getHandler().sendEmptyMessage(2);
                            break;
                        case 6:
                            Toast.makeText(getContext(), (String) msg.obj, Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        default:
                            break;
                    }

                    // Handler's own handleMessage is still called after every case.
                    super.handleMessage(msg);
                }
            };
        }
        return mainHandler;
    }

    /**
     * Acts only while adStatus is "on". Example: while channel A loads a Video, a Video reset from
     * channel B returns here and A's dialog stays up; a reset from A, or from B for a type other
     * than loadingAdType, goes ahead.
     */
    public static void resetAdState(ChannelType channelType, AdType adType) {
        if ("on".equals(AdConfig2.adStatus)) {
            // 防止以前渠道的重置干扰当前渠道状态
            if (loadingChannel != channelType && loadingAdType == adType) {
                return;
            }
            // The pending timeout is removed first, so a load that has already ended is not
            // reported as timed out; message 2 then closes the dialog and drops the pending 3.
            getHandler().removeMessages(5);
            getHandler().sendEmptyMessage(2);
            // Both are set to their Null values, so a later reset from any channel for Video no
            // longer matches the old load.
            loadingAdType = AdType.Null;
            loadingChannel = ChannelType.Null;
        }
    }

    /**
     * Removing queued 4s first makes several fetch requests in a row end in a single initData
     * call.
     */
    public static void loadAdData() {
        getHandler().removeMessages(4);
        AdManager.getInstance().initData(getContext());
    }

    /**
     * Runs the checks in order: missing config, play limit, probability (AD type only), channel
     * availability, then cooldowns, replay lock, paying-user and new-player checks for each type.
     * Each check that stops the request reports it through the listener, handleAdResult, the
     * completion listener or a failed event, as its branch shows, and returns.
     */
    public static void showAd(final Activity activity, final int position, PlaybackListener listener) {
        // A null result means there is no config for this position.
        final ExtSiteInfo data = AdManager.getInstance().getCoverParam(position);
        Logger.info("show()");

        // The context carries the listener and position to AdManager; channelType stays Null
        // unless the config names a channel that can play.
        final AdContext context = new AdContext();
        context.listener = listener;
        context.adId = position;
        context.loaded = false;
        context.channelType = ChannelType.Null;

        Logger.debug("showAd() data---> " + data);

        if (data == null) {// 没有获取配置信息
            if (position >= 0) {// 服务器控制不显示
                Logger.warn(String.format("位置%d的广告不能显示(服务器控制)",
                        position));
                if (listener != null) {
                    listener.onFail(AdType.AD.value);
                }
                if (context.adType != AdType.Native && context.adType != AdType.Banner) {
                    AdConfig2.handleAdResult(0, position);
                }
            } else {// 第三方聚合广告取默认值
                // A negative position with no config goes straight to a video through showVideoAd
                // and skips every check below.
                showVideoAd(activity, context);
            }
            // Both branches for a missing config notify the completion listener before returning.
            if (AdConfig2.getCompletionListener() != null) {
                AdConfig2.getCompletionListener().onComplete();
            }
            return;
        }

        // The request event is logged only once a config has been found.
        logRequestEvent("request_play_ads", data.adType, position);

        Logger.debug("showAd() data.maxPlayTime---> " + data.limit);

        // 达到最大播放次数
        if (data.limit > 0 && AdManager.getInstance().getPositionCount(position) >= data.limit) {
            if (listener != null) {
                listener.onLimit(data.adType.value);
            }
            if (context.adType != AdType.Native && context.adType != AdType.Banner) {
                AdConfig2.handleAdResult(0, position);
            }
            logRequestEvent("request_play_ads_failed", data.adType, position);
            if (AdConfig2.getCompletionListener() != null) {
                AdConfig2.getCompletionListener().onComplete();
            }
            return;
        }

        Logger.debug("showAd() data.mPushType---> " + data.adType);

        // An AD config with a negative siteId marks the context as already loaded before it is
        // handed on.
        if (data.adType == AdType.AD && data.siteId < 0) {
            context.loaded = true;
        }

        // nextInt(1000) draws 0 to 999, so property is a share per thousand: 300 shows when the
        // draw is below 300, about 30% of calls; 1000 or more always shows, and 0 or less never
        // does.
        if (data.adType == AdType.AD && new Random().nextInt(1000) >= data.property) {
            if (listener != null) {
                Logger.debug("概率控制不显示");
                listener.onFail(data.adType.value);
                AdConfig2.handleAdResult(0, position);
            }
            return;
        }

        Logger.debug("showAd() data.signChannel---> " + data.platform);

        // 渠道变化
        context.channelType = data.platform;
        // The configured channel is kept only if its manager has this ad type loaded and has not
        // run out of retries; otherwise the request falls back to the Null channel.
        if (context.channelType != ChannelType.Null) {
            if (!ChannelRegistry.getManager(data.platform).isLoaded(data.adType)) {
                Logger.debug(context.channelType + " 没有 " + data.adType + " 广告");
                context.channelType = ChannelType.Null;
            } else if (ChannelRegistry.getManager(context.channelType).isRetryExhausted(data.adType)) {
                Logger.debug(context.channelType + " 的 " + data.adType + " 广告播放失败次数太多，切换为默认广告");
                context.channelType = ChannelType.Null;
            }
        }

        // 视频播放cd
        if (data.adType == AdType.Video) {
            // playFinishTime is shared by all ad types. With videoCrossCooldown 30 and the last ad
            // of any type finished 10 s ago, the video is refused with onCooldown.
            if (System.currentTimeMillis() - OnlineBaseChannel.playFinishTime < AdConfig2.videoCrossCooldown * 1000L) {
                Logger.info("视频与不同类型广告播放冷却中,冷却时间" + AdConfig2.videoCrossCooldown);
                if (listener != null) {
                    Logger.debug("概率控制不显示");
                    listener.onCooldown(AdConfig2.videoCrossCooldown, data.adType.value);
                }
                logRequestEvent("request_play_ads_failed", data.adType, data.siteId);
                AdConfig2.handleAdResult(0, position);
                return;
            } else {

                // replayLock is shared with the AD path below, so a video request and an
                // interstitial request made within 2 s of each other also block each other; the
                // blocked request gets no listener callback.
                if (replayLock) {
                    Logger.info("防止连播，延迟2s后点击有效");
                    return;
                }
                replayLock = true;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            replayLock = false;
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                }.start();

                // 视频广告刷新时间
                if (System.currentTimeMillis() - AdConfig2.lastVideoTime <= AdConfig2.videoCooldown * 1000L) {
                    Logger.info("视频广告冷却中,冷却时间" + AdConfig2.videoCooldown);

                    AdConfig2.notifyPlatform("please try later!");
                    AdConfig2.handleAdResult(0, position);

                    if (listener != null) {
                        Logger.debug("概率控制不显示");
                        listener.onCooldown(AdConfig2.videoCooldown, data.adType.value);
                    }
                    logRequestEvent("request_play_ads_failed", data.adType, data.siteId);
                } else {
                    showVideoAd(activity, context);
                }
            }
        } else {
            // 其他类型广告播放cd
            if (System.currentTimeMillis() - OnlineBaseChannel.playFinishTime < AdConfig2.crossTypeCooldown * 1000L) {
                Logger.info("不同类型广告播放冷却中,冷却时间" + AdConfig2.crossTypeCooldown);
                if (listener != null) {
                    Logger.debug("概率控制不显示");
                    listener.onCooldown(AdConfig2.crossTypeCooldown, data.adType.value);
                }
                if (AdConfig2.getCompletionListener() != null) {
                    AdConfig2.getCompletionListener().onComplete();
                }
                logRequestEvent("request_play_ads_failed", data.adType, data.siteId);

                AdConfig2.handleAdResult(0, position);
                return;
            } else {

                if (data.adType == AdType.AD) {
                    // 付费用户不展示插屏
                    if (PurchaseManager.getInstance(getContext()).isConsuming && AdConfig2.hideAdsForPayingUsers) {
                        Logger.info("付费用户不展示插屏");
                        return;
                    }
                    if (replayLock) {
                        Logger.info("防止连播，延迟2s后点击有效");
                        return;
                    }
                    replayLock = true;
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                replayLock = false;
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    }.start();

                    // 如果新玩家游戏时间未超过x秒，不弹窗
                    if (System.currentTimeMillis() - AdConfig2.firstLoginTime <= AdConfig2.newPlayerProtectTime * 1000) {
                        Logger.info("新玩家游戏时间未超过" + AdConfig2.newPlayerProtectTime + "秒，不弹广告");
                        if (listener != null) {
                            Logger.debug("概率控制不显示");
                            listener.onFail(data.adType.value);
                        }
                        AdConfig2.handleAdResult(0, position);
                        return;
                    }
                    // Measured from lastShowTime, again with <=, so the boundary second still
                    // counts as cooling.
                    if (System.currentTimeMillis() - AdConfig2.lastShowTime <= AdConfig2.interstitialCooldown * 1000) {
                        Logger.info("插屏广告冷却中,冷却时间" + AdConfig2.interstitialCooldown);
                        if (listener != null) {
                            Logger.debug("概率控制不显示");
                            listener.onCooldown(AdConfig2.interstitialCooldown, data.adType.value);
                        }
                        logRequestEvent("request_play_ads_failed", data.adType, data.siteId);
                        AdConfig2.handleAdResult(0, position);
                        return;
                    }
                    showInterstitial(activity, context);
                } else if (data.adType == AdType.Native) {
                    // 原生广告刷新时间
                    if (System.currentTimeMillis() - AdConfig2.lastNativeTime <= AdConfig2.nativeCooldown * 1000L) {
                        Logger.info("原生广告冷却中,冷却时间" + AdConfig2.nativeCooldown);
                        if (listener != null) {
                            Logger.debug("概率控制不显示");
                            listener.onCooldown(AdConfig2.nativeCooldown, data.adType.value);
                        }
                        logRequestEvent("request_play_ads_failed", data.adType, data.siteId);
                        AdConfig2.handleAdResult(0, position);
                        return;
                    }
                    showNativeAd(activity, position, listener);
                } else if (data.adType == AdType.Open) {
                    // 开屏广告刷新时间
                    if (System.currentTimeMillis() - AdConfig2.lastOpenTime <= AdConfig2.openCooldown * 1000L) {
                        Logger.info("开屏广告冷却中,冷却时间" + AdConfig2.openCooldown);
                        if (listener != null) {
                            Logger.debug("概率控制不显示");
                            listener.onCooldown(AdConfig2.openCooldown, data.adType.value);
                        }
                        logRequestEvent("request_play_ads_failed", data.adType, data.siteId);
                        AdConfig2.handleAdResult(0, position);
                        if (AdConfig2.getCompletionListener() != null) {
                            AdConfig2.getCompletionListener().onComplete();
                        }
                        return;
                    }
                    showOpenAd(activity, position);
                } else {
                    // 付费用户不展示banner
                    if (PurchaseManager.getInstance(getContext()).isConsuming && AdConfig2.hideAdsForPayingUsers) {
                        Logger.info("付费用户不展示banner");
                        return;
                    }
                    showBanner(activity, position, listener);
                }
            }
        }
    }

    /**
     * A second call within 1 s is dropped; the posted runnable hands the request to AdManager on
     * the main thread.
     */
    private static void showInterstitial(final Activity activity, final AdContext context) {

        if (interstitialLock) {
            return;
        }
        interstitialLock = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    interstitialLock = false;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }.start();

        // The type is set here, after showAd's checks, since the context was built with no type.
        context.adType = AdType.AD;
        getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AdManager.getInstance().showAd(activity, context);
            }
        }, 1);
    }

    /**
     * Has no lock, so each call posts its own request; it builds a fresh context, as the listener
     * and position are not carried over from showAd.
     */
    public static void showBanner(final Activity activity, final int position, PlaybackListener listener) {
        bannerShown = true;
        final AdContext context = new AdContext();
        context.listener = listener;
        context.adId = position;
        context.loaded = false;
        context.channelType = ChannelType.Null;

        context.adType = AdType.Banner;
        getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AdManager.getInstance().showBanner(activity, context);
            }
        }, 1);
    }

    /**
     * Ignored unless adStatus is "on"; it records what is loading so that message 5 and
     * resetAdState act on the right channel, then message 1 shows the dialog.
     */
    public static void startAdLoading(ChannelType channelType, AdType adType) {
        if ("on".equals(AdConfig2.adStatus)) {
            loadingChannel = channelType;
            loadingAdType = adType;
            getHandler().sendEmptyMessage(1);
        }
    }


    /**
     * A second call within 1 s is dropped; the request reaches AdManager.showNative through the
     * main handler.
     */
    public static void showNativeAd(final Activity activity, final int position, PlaybackListener listener) {
        if (nativeLock) {
            return;
        }
        nativeLock = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    nativeLock = false;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }.start();

        final AdContext context = new AdContext();
        context.listener = listener;
        context.adId = position;
        context.loaded = false;
        context.channelType = ChannelType.Null;

        context.adType = AdType.Native;
        getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AdManager.getInstance().showNative(activity, context);
            }
        }, 1);
    }

    /**
     * When the lock is set, the completion listener is still notified, unlike the silent returns
     * of the other locks.
     */
    public static void showOpenAd(final Activity activity, final int position) {
        if (openLock) {
            if (AdConfig2.getCompletionListener() != null) {
                AdConfig2.getCompletionListener().onComplete();
            }
            return;
        }
        openLock = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    openLock = false;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }.start();

        // This context has no listener, and its channelType is not set here.
        final AdContext context = new AdContext();
        context.adType = AdType.Open;
        context.adId = position;
        getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AdManager.getInstance().showOpen(activity, context);
            }
        }, 1);
    }

    /**
     * Reached from showAd both for a negative position with no config and after the video cooldown
     * checks; a second call within 1 s is dropped.
     */
    private static void showVideoAd(final Activity activity, final AdContext context) {
        if (videoLock) {
            return;
        }
        videoLock = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    videoLock = false;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }.start();

        context.adType = AdType.Video;
        getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AdManager.getInstance().showVideo(activity, context);
            }
        }, 1);
    }

    /**
     * The fallback when no ad config was parsed: the app bundles no ad of its own, so the request
     * just ends.
     */
    public static void showPreloadedAd() {
        // Only logs; no listener, result or completion callback is invoked.
        Logger.info("showPreloadedAd: no ad config");
    }

    /**
     * Returns the Activity last passed to setActivity, or null if none has been set.
     */
    public static Activity getActivity() {
        return currentActivity;
    }

}
