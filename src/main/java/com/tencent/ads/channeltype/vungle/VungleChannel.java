/*
 * Connects the Vungle SDK to the app's ad channel framework for interstitial-style AD placements,
 * rewarded Video placements and one native placement. Whichever of initAd or initVideo runs first
 * reads the placement IDs from config and calls Vungle.init; later calls only queue a load request
 * on the main-thread handler. Load, init and play callbacks map a placement ID back to its AdType
 * and report through the base class hooks. Failed loads are retried 20 seconds later through
 * handler message 5. showAd and showVideo play the first cached placement and remember its ID, so
 * message 2 can reload it after the ad ends.
 */
package com.tencent.ads.channeltype.vungle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.util.ConfigUtil;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.ads.AdController;
import app.ads.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton channel: the private constructor means getInstance is the only way to get an object,
 * and all state below is shared by every caller.
 */
public class VungleChannel extends OnlineBaseChannel {
    /**
     * Set by showAd or showVideo before playing; the play callbacks use it to decide which type to
     * report. Until the first show it is null, which onAdViewed treats as AD.
     */
    private AdType currentAdType;
    /**
     * Filled from the "vungleId" config key by loadPlacementConfig; an empty value makes
     * initVungle report failure without touching the SDK.
     */
    private String vungleId = "";

    private static VungleChannel instance;

    /**
     * Stays null until loadPlacementConfig builds it; the load and cache callbacks loop over it
     * directly, so config must be loaded before any load starts.
     */
    private List<String> adPlacementIds = null;
    /**
     * The empty array default lets every loop over video placements run zero times when no
     * rewarded IDs are configured.
     */
    private String[] videoPlacementIds = {};
    /**
     * Not read from config; it is only loaded by message 4 and checked by isSupported(Native).
     */
    private String nativePlacementId = "MREC_TEST-6877864";

    /**
     * Set by whichever init method runs first, so those methods call Vungle.init only once; the
     * retry paths call initVungle directly.
     */
    private boolean initStarted = false;
    /**
     * Chooses which request message init success sends (3 for AD, 1 for anything else) and which
     * type init errors are reported under.
     */
    private AdType initAdType = null;

    private AdConfig adConfig = new AdConfig();

    /**
     * Set only in the init onSuccess callback; requestAd and requestVideo keep rescheduling
     * themselves every 2 s until it is true.
     */
    private boolean sdkInitialized = false;
    private boolean configLoaded = false;

    /**
     * Static, and read by message 2 to reload the placement that just played; while it is "" that
     * reload does nothing.
     */
    private static String lastPlacementId = "";

    private VungleChannel() {
    }

    public static VungleChannel getInstance() {
        if (instance == null)
            instance = new VungleChannel();
        return instance;
    }

    /**
     * Returns the first listed placement that is cached and whose SDK is initialized, or "" if
     * none is.
     */
    private String findPlayablePlacement() {
        for (final String id : videoPlacementIds) {
            // Vungle.isInitialized is checked for each ID, so before init the loop returns "" even
            // when IDs are configured.
            if (Vungle.canPlayAd(id) && Vungle.isInitialized()) {
                return id;
            }
        }
        return "";
    }

    /**
     * Shared by every Vungle.loadAd call in this class, so each callback must work out the ad type
     * from the placement ID alone.
     */
    private final LoadAdCallback adLoadListener = new LoadAdCallback() {

        @Override
        public void onError(String id, VungleException exception) {
            try {
                Logger.info("vungle error:" + exception.getLocalizedMessage());
                AdType type = null;
                // The three checks run in sequence and later matches overwrite earlier ones: an ID
                // listed in both ReferenceID and RewardedReferenceID ends as Video, and the native
                // ID wins over both. An unknown ID leaves type null, and that null is passed on.
                for (String pId : adPlacementIds) {
                    if (id.equals(pId)) {
                        type = AdType.AD;
                        break;
                    }
                }
                for (String pId : videoPlacementIds) {
                    if (id.equals(pId)) {
                        type = AdType.Video;
                        break;
                    }
                }
                if (id.equals(nativePlacementId)) {
                    type = AdType.Native;
                }

                onLoadFailed(type, exception.getLocalizedMessage());
                onInitFailed(type, "vungle", exception.getExceptionCode());

                // A not-initialized error re-runs init at once. Any other error schedules message
                // 5 with this ID 20 s later. The gate reads the Video state's failCount whatever
                // the placement type, so retries go on while that count is 0 to 3.
                if (exception.getExceptionCode() == VungleException.VUNGLE_NOT_INTIALIZED) {
                    initVungle();
                } else {
                    if (getState(AdType.Video).failCount <= 3) {
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = id;
                        getMessageHandler().sendMessageDelayed(msg, 20 * 1000);
                    }
                }
            } catch (Exception e) {
                Logger.info(e.getMessage());
            } catch (Error e) {
            }
        }

        @Override
        public void onAdLoad(String placementId) {
            Logger.info("onAdLoad vungle id = " + placementId);
            // Unlike onError, the first match returns, so an ID in both lists is reported as AD. A
            // successful load is reported through onInitSuccess with the placement ID.
            for (String pId : adPlacementIds) {

                if (placementId.equals(pId)) {
                    onInitSuccess(AdType.AD, "vungle", placementId);
                    return;
                }
            }
            for (String pId : videoPlacementIds) {
                if (placementId.equals(pId)) {
                    onInitSuccess(AdType.Video, "vungle", placementId);
                    return;
                }
            }
            if (placementId.equals(nativePlacementId)) {
                onInitSuccess(AdType.Native, "vungle", placementId);
            }
        }
    };

    /**
     * Passed to Vungle.playAd by both showAd and showVideo; callbacks tell the two apart only
     * through currentAdType.
     */
    private final PlayAdCallback playAdCallback = new PlayAdCallback() {

        @Override
        public void onError(String placementId, VungleException exception) {
            Logger.info("vungle error:" + exception.getLocalizedMessage());
            // Play errors are always reported as Video, even when showAd started the play.
            onLoadFailed(AdType.Video, exception.getLocalizedMessage());
            try {
                onInitFailed(AdType.Video, "vungle", exception.getExceptionCode());
                if (exception.getExceptionCode() == VungleException.VUNGLE_NOT_INTIALIZED) {
                    initVungle();
                } else {
                    if (getState(AdType.Video).failCount <= 3) {
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = placementId;
                        getMessageHandler().sendMessageDelayed(msg, 20 * 1000);
                    }
                }
            } catch (Exception e) {
                Logger.info(e.getMessage());
            }
        }

        @Override
        public void creativeId(String creativeId) {
        }

        @Override
        public void onAdViewed(String placementId) {
            Logger.info("vungle changeIcon");
            // Any currentAdType other than Video, including null, reports completion and display
            // as AD.
            if (currentAdType == AdType.Video) {
                onPlayComplete(AdType.Video);
                markAdDisplayed(AdType.Video, "vungle");
            } else {
                onPlayComplete(AdType.AD);
                markAdDisplayed(AdType.AD, "vungle");
            }
        }

        @Override
        public void onAdStart(String placementId) {
            onStart(currentAdType);
        }

        @Override
        public void onAdEnd(String placementId) {
        }

        @Override
        public void onAdEnd(String placementId, boolean isCompletedView, boolean isCTAClicked) {
            // A completed view reports onShowError followed by onShowSuccess for the current type.
            // An unfinished view reports onPlaySuccess for Video and onShowSuccess for AD.
            if (isCompletedView) {
                if (currentAdType == AdType.Video) {
                    onShowError(AdType.Video, "vungle");
                    onShowSuccess(AdType.Video);
                } else {
                    onShowError(AdType.AD, "vungle");
                    onShowSuccess(AdType.AD);
                }
            } else {
                if (currentAdType == AdType.Video) {
                    onPlaySuccess(AdType.Video);
                } else {
                    onShowSuccess(AdType.AD);
                }
            }
            onDismiss(currentAdType);
            // Message 2 reloads lastPlacementId right after dismissal, so the placement is cached
            // again for the next show.
            getMessageHandler().sendEmptyMessage(2);
        }

        @Override
        public void onAdClick(String placementId) {
        }

        @Override
        public void onAdRewarded(String placementId) {
        }

        @Override
        public void onAdLeftApplication(String placementId) {
        }
    };

    private void initVungle() {
        Logger.debug("Vungle-vungleId : " + vungleId);
        // An empty app ID is always reported as a Video init failure, even when initAd started the
        // init.
        if ("".equals(vungleId)) {
            Logger.warn("[InitVideo]Vungle没有配置cha.chg");
            onInitResult(AdType.Video, false);
            return;
        }

        try {
            // Uses the application context, so the SDK does not hold on to an Activity.
            Vungle.init(vungleId, AdController.getContext().getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    Logger.info("vungle init onSuccess");
                    // Set before the request message is sent, so requestAd or requestVideo passes
                    // its sdkInitialized check on the first try instead of polling.
                    sdkInitialized = true;

                    if (initAdType == AdType.AD) {
                        getMessageHandler().sendEmptyMessage(3);
                    } else {
                        getMessageHandler().sendEmptyMessage(1);
                    }

                    // Reports success for the type that started init, with the app ID instead of a
                    // placement ID.
                    onInitSuccess(initAdType, "vungle", vungleId);
                }

                @Override
                public void onError(VungleException throwable) {
                    try {
                        Logger.info("vungle error:" + throwable.getLocalizedMessage());
                        if (initAdType == AdType.AD) {
                            onLoadFailed(AdType.AD, throwable.getLocalizedMessage());
                            onInitFailed(AdType.AD, "vungle", throwable.getExceptionCode());
                        } else {
                            onLoadFailed(AdType.Video, throwable.getLocalizedMessage());
                            onInitFailed(AdType.Video, "vungle", throwable.getExceptionCode());
                        }

                        // Init failure with code 9 calls init again 20 s later, until the retry
                        // limit of the type that started the init is reached.
                        if (throwable.getExceptionCode() == VungleException.VUNGLE_NOT_INTIALIZED && !isRetryExhausted(initAdType)) {
                            getMessageHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initVungle();
                                }
                            }, 20 * 1000);
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                    Logger.info("vungle CacheAd:" + placementId);
                    // Maps cached placements to types in the same order as onAdLoad: AD first,
                    // then Video, then native.
                    for (String pId : adPlacementIds) {

                        if (placementId.equals(pId)) {
                            onInitSuccess(AdType.AD, "vungle", placementId);
                            return;
                        }
                    }
                    for (String pId : videoPlacementIds) {
                        if (placementId.equals(pId)) {
                            onInitSuccess(AdType.Video, "vungle", placementId);
                            return;
                        }
                    }
                    if (placementId.equals(nativePlacementId)) {
                        onInitSuccess(AdType.Native, "vungle", placementId);
                    }
                }
            });
        } catch (Exception e) {
            Logger.error(e);
        } catch (Error e) {
        }
    }

    private void loadPlacementConfig() {
        // Runs at most once per process; config values changed after the first call are not picked
        // up.
        if (configLoaded)
            return;

        configLoaded = true;

        List<String> videoIds = new ArrayList<String>();
        adPlacementIds = new ArrayList<String>();
        vungleId = ConfigUtil.getString("vungleId", "");
        String adIdConfig = ConfigUtil.getString("ReferenceID", "");
        // RewardedReferenceID fills the video placements and ReferenceID fills the AD placements.
        String videoIdConfig = ConfigUtil.getString("RewardedReferenceID", "");
        try {
            // "p1, p2" is split and trimmed to ["p1","p2"], and "p1," gives just ["p1"] because
            // split drops trailing empty strings. A single ID without a comma is added as it is,
            // without trimming.
            if (!"".equals(videoIdConfig))
                if (videoIdConfig.contains(",")) {
                    String[] parts = videoIdConfig.split(",");
                    for (int i = 0; i < parts.length; i++) {
                        videoIds.add(parts[i].trim());
                    }
                } else {
                    videoIds.add(videoIdConfig);
                }
        } catch (Exception e) {
            Logger.error(e);
            Logger.debug("Vungle ReferenceID 配置错误");
        }

        try {
            if (!"".equals(adIdConfig))
                if (adIdConfig.contains(",")) {
                    String[] parts = adIdConfig.split(",");
                    for (int i = 0; i < parts.length; i++) {
                        adPlacementIds.add(parts[i].trim());
                    }
                } else {
                    adPlacementIds.add(adIdConfig);
                }
        } catch (Exception e) {
            Logger.error(e);
            Logger.debug("Vungle ReferenceID 配置错误");
        }

        // The rewarded list is built only when at least one ID was parsed; with an empty
        // RewardedReferenceID, videoPlacementIds stays empty.
        if (videoIds.size() > 0) {
            // Copies the list into the array that findPlayablePlacement, showVideo and isSupported
            // iterate.
            videoPlacementIds = new String[videoIds.size()];
            for (int i = 0; i < videoIds.size(); i++) {
                videoPlacementIds[i] = videoIds.get(i);
            }
        }
    }

    private void loadPlacement(String id) {
        try {
            // An empty ID, such as lastPlacementId before anything has played, is skipped; SDK
            // exceptions and errors are swallowed.
            if (!"".equals(id)) {
                Vungle.loadAd(id, adLoadListener);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    private void requestAd() {
        try {
            // Before init completes, this re-posts message 3 every 2 s. Each delivery checks
            // canShowAd again, so the polling stops once the AD type is disabled.
            if (sdkInitialized) {
                if (adConfig != null)
                    adConfig.setMuted(true);
                for (String item : adPlacementIds) {
                    Vungle.loadAd(item, adLoadListener);
                }
            } else {
                // Calling requestAd directly would skip that canShowAd check, so the retry goes
                // through the handler.
                getMessageHandler().sendEmptyMessageDelayed(3, 2000);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    private void requestVideo() {
        try {
            // Same polling as requestAd, using message 1 and the rewarded placement list.
            if (sdkInitialized) {
                if (adConfig != null)
                    adConfig.setMuted(true);
                for (String item : videoPlacementIds) {
                    Vungle.loadAd(item, adLoadListener);
                }
            } else {
                // Re-enters through message 1 so the Video canShowAd check runs on every retry.
                getMessageHandler().sendEmptyMessageDelayed(1, 2000);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    private Handler handler = null;

    /**
     * Created lazily on the main looper, so every load request and retry runs on the UI thread.
     */
    private Handler getMessageHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                // 1: video request, 2: reload last played, 3: ad request, 4: native, 5: retry a placement
                @Override
                public void dispatchMessage(Message msg) {
                    // Runnables posted with postDelayed, such as the init retry, arrive with what
                    // 0, match no case and are run by the super.dispatchMessage call.
                    switch (msg.what) {
                        case 1: {
                            // Each case checks canShowAd again at delivery time, because the
                            // channel may have been disabled while the message was queued.
                            if (AdManager.getInstance().canShowAd(ChannelType.vungle, AdType.Video)) {
                                requestVideo();
                            }
                        }
                            break;
                        case 2: {
                            if (AdManager.getInstance().canShowAd(ChannelType.vungle, AdType.Video)) {
                                loadPlacement(lastPlacementId);
                            }
                        }
                        break;
                        case 3: {
                            if (AdManager.getInstance().canShowAd(ChannelType.vungle, AdType.AD)) {
                                requestAd();
                            }
                        }
                        break;
                        case 4: {
                            if (AdManager.getInstance().canShowAd(ChannelType.vungle, AdType.Native)) {
                                loadPlacement(nativePlacementId);
                            }
                        }
                        break;
                        case 5: {
                            if (AdManager.getInstance().canShowAd(ChannelType.vungle, AdType.Video)) {
                                // msg.obj carries the failing placement ID from the load or play
                                // onError callbacks.
                                String id = (String) msg.obj;
                                loadPlacement(id);
                            }
                        }
                        break;
                    }
                    super.dispatchMessage(msg);
                }
            };
        }
        return handler;
    }

    @Override
    public void showAd(Activity context, int id) {
        super.showAd(context, id);

        currentAdType = AdType.AD;
        // Tries AD placements in config order and plays the first that is cached. If none is,
        // nothing plays and no callback fires.
        if (adPlacementIds != null && adPlacementIds.size() > 0) {
            for (String item : adPlacementIds) {
                if (Vungle.canPlayAd(item) && Vungle.isInitialized()) {
                    lastPlacementId = item;
                    Vungle.playAd(item, null, playAdCallback);
                    return;
                }
            }
        }
    }

    @Override
    public void showVideo(Activity context, int id) {
        super.showVideo(context, id);

        currentAdType = AdType.Video;
        try {
            // resetAdState runs whenever the SDK is initialized and video IDs exist, whether or
            // not a placement was found to play.
            if (videoPlacementIds != null && videoPlacementIds.length > 0) {
                if (Vungle.isInitialized()) {
                    String videoId = findPlayablePlacement();
                    if (!"".equals(videoId)) {
                        Logger.info("Vungle PLACEMENT_ID=" + videoId);
                        lastPlacementId = videoId;
                        Vungle.playAd(videoId, null, playAdCallback);
                    }
                    AdController.resetAdState(ChannelType.vungle, AdType.Video);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        } catch (Error e) {
        }
    }

    @Override
    public boolean isSupported(AdType type) {
        try {
            // AD and Video answer true when any configured placement is cached and the SDK is
            // initialized. Native also needs a non-empty ID. Any exception or error gives false.
            switch (type) {
                case AD:
                    if (adPlacementIds != null && adPlacementIds.size() > 0) {
                        for (String item : adPlacementIds) {
                            Logger.info("vungle PLACEMENT_ID:" + item);
                            boolean isCached = Vungle.canPlayAd(item);
                            boolean isInit = Vungle.isInitialized();
                            if (isCached && isInit)
                                return true;
                        }
                    }
                    break;
                case Video:
                    if (videoPlacementIds != null && videoPlacementIds.length > 0) {
                        for (String item : videoPlacementIds) {
                            if (Vungle.canPlayAd(item) && Vungle.isInitialized()) {
                                return true;
                            }
                        }
                    }
                    break;
                case Native:
                    return !"".equals(nativePlacementId) && Vungle.canPlayAd(nativePlacementId) && Vungle.isInitialized();
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
        return false;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.vungle;
    }

    @Override
    public boolean isLoaded(AdType type) {
        // Does not query the SDK: AD and Video always answer true, and Native always answers
        // false; the real cache check is in isSupported.
        switch (type) {
            case AD:
            case Video:
                return true;
        }
        return false;
    }

    @Override
    public void initAd() {
        super.initAd();
        try {
            // The AD gate is checked before config is read, so a disabled channel never loads IDs
            // or starts the SDK from this path.
            if (!AdManager.getInstance().canShowAd(ChannelType.vungle, AdType.AD)) {
                onInitResult(AdType.AD, false);
                return;
            }

            loadPlacementConfig();

            // If init has already started, message 3 queues an AD load; requestAd then waits for
            // sdkInitialized if init is still running.
            if (initStarted) {
                getMessageHandler().sendEmptyMessage(3);
            } else {
                initStarted = true;
                initAdType = AdType.AD;

                initVungle();
            }
        } catch (Exception e) {
            Logger.error(e);
        } catch (Error e) {
        }
    }

    @Override
    public void initVideo() {
        super.initVideo();

        try {
            // Same flow as initAd, gated on Video and queueing message 1 when init has already
            // started.
            if (!AdManager.getInstance().canShowAd(ChannelType.vungle, AdType.Video)) {
                Logger.warn("VungleVideo根据配置，无需初始化");
                onInitResult(AdType.Video, false);
                return;
            }

            loadPlacementConfig();

            if (initStarted) {
                getMessageHandler().sendEmptyMessage(1);
            } else {
                initStarted = true;
                initAdType = AdType.Video;
                initVungle();
            }
        } catch (Exception e) {
            Logger.error(e);
        } catch (Error e) {
        }
    }
}
