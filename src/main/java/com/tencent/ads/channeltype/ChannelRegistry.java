/*
 * Keeps a static queue of ad channels for each ad type and starts their init one at a time.
 * addChannel fills the queues, and showAll first works out which full-screen and video channel
 * names get a delayed init, then calls showChannel for each ad type. showChannel takes the head of
 * that type's queue, removes it and calls the matching init on its manager. notifyStateChanged and
 * notifyRepeatedFailure call showChannel again to move on to the next queued channel. For AD, the
 * fullScreenReady flag holds the queue still while a delayed init is pending.
 */
package com.tencent.ads.channeltype;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ads.channeltype.facebook.FacebookAdapter;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.models.AdItem;
import com.tencent.ads.toolbiz.AdManager;
import app.ads.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelRegistry {

    /**
     * Channels still waiting to be started for each type; showChannel removes each one as it
     * starts it.
     */
    public static HashMap<AdType, List<ChannelType>> activeChannels = new HashMap<>();

    /**
     * Every channel ever added for each type; entries are never removed here, so it outlives the
     * shrinking activeChannels lists.
     */
    public static HashMap<AdType, List<ChannelType>> registeredChannels = new HashMap<>();

    /**
     * Name of the AD channel whose init waits for adInitDelay, set by refreshDelayChannelNames; an
     * empty string matches no channel, so nothing is delayed.
     */
    private static String fullScreenChannelName = "";

    private static String videoChannelName = "";

    /**
     * Ad lists last read from AdManager's groups; if a group is missing on a later refresh, the
     * previous list is kept.
     */
    private static ArrayList<AdItem> fullScreenAds = null, videoAds = null;
    /**
     * False only while a delayed full-screen init is pending; during that time showChannel neither
     * removes nor starts any AD channel.
     */
    private static boolean fullScreenReady = true;

    /**
     * Null is ignored. Duplicates are checked only against activeChannels, so a channel that was
     * already started and removed can be queued again and is appended to registeredChannels a
     * second time.
     */
    public static void addChannel(AdType type, ChannelType channelType) {
        if (channelType == ChannelType.Null) {
            return;
        }
        // Both lists are created together, so registeredChannels has a key wherever activeChannels
        // does.
        if (!activeChannels.containsKey(type)) {
            activeChannels.put(type, new ArrayList<>());
            registeredChannels.put(type, new ArrayList<>());
        }
        if (activeChannels.get(type).contains(channelType)) {
            return;
        }
        activeChannels.get(type).add(channelType);
        registeredChannels.get(type).add(channelType);
    }

    /**
     * Delegates to ChannelType.Manager, so Null and types without their own manager resolve to
     * DefaultChannel.
     */
    public static OnlineBaseChannel getManager(ChannelType type) {
        return type.Manager();
    }

    /**
     * Returns the queue head without removing it, or Null when the type has no list or an empty
     * one.
     */
    private static ChannelType getFirstChannel(AdType type) {
        if (!activeChannels.containsKey(type)) return ChannelType.Null;
        else if (activeChannels.get(type).size() == 0) return ChannelType.Null;
        else return activeChannels.get(type).get(0);

    }

    public static void showChannel(AdType type) {
        final ChannelType channel = getFirstChannel(type);
        if (channel == ChannelType.Null) {
            if (type == AdType.Video) {
            }
            return;
        }
        Logger.debug("Begin : " + channel);
        // While fullScreenReady is false the AD head stays queued, so the same channel is picked
        // again on the next call. Other types pop the head at once.
        if (type == AdType.AD) {
            if (fullScreenReady) {
                removeChannel(type, channel);
            }
        } else {
            removeChannel(type, channel);
        }
        switch (type) {
            case Video:
                // The delay is videoInitDelay in seconds minus the time elapsed since adTimestamp.
                // For example, 5 s with 2000 ms elapsed gives 3000 ms. A negative result makes the
                // runnable run as soon as the main looper is free.
                if (getManager(channel).getChannelType().GetName().equals(videoChannelName)) {
                    long delayTime = (app.ads2.AdConfig2.videoInitDelay * 1000L - (System.currentTimeMillis() - app.ads2.AdConfig2.adTimestamp));
                    Logger.log("视频延时时间" + delayTime);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log("视频延时初始化");
                            getManager(channel).initVideo();
                        }
                    }, delayTime);
                } else {
                    getManager(channel).initVideo();
                }
                break;
            case Banner:
                getManager(channel).initBanner();
                break;
            case AD:
                if (fullScreenReady) {
                    // Only the channel whose manager reports the name picked by
                    // refreshDelayChannelNames is delayed; every other AD channel inits at once.
                    if (getManager(channel).getChannelType().GetName().equals(fullScreenChannelName)) {

                        // Same formula as for video but with adInitDelay. For example, 4 s with
                        // 1500 ms elapsed gives 2500 ms, which blocks the AD queue until the
                        // runnable sets fullScreenReady back to true. A zero or negative delay
                        // leaves the flag set.
                        long delayTime = (app.ads2.AdConfig2.adInitDelay * 1000L - (System.currentTimeMillis() - app.ads2.AdConfig2.adTimestamp));
                        if (delayTime > 0) {
                            fullScreenReady = false;
                        }
                        Logger.log("全屏延时时间" + delayTime);
                        // Unlike the video branch, this posts to the calling thread's looper, not
                        // the main one.
                        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fullScreenReady = true;
                                Logger.log("全屏延时初始化");
                                getManager(channel).initAd();
                            }
                        }, delayTime);
                    } else {
                        getManager(channel).initAd();
                    }
                }
                break;
            case Native:
                getManager(channel).initNative();
                break;
            case Open:
                getManager(channel).initOpen();
                break;
        }
    }

    /**
     * Removes the first occurrence. The list exists because getFirstChannel returned a real
     * channel for this type.
     */
    private static void removeChannel(AdType type, ChannelType channel) {
        activeChannels.get(type).remove(channel);
    }


    /**
     * The names are refreshed first so each showChannel compares against current config. An
     * exception from any step is logged and skips the remaining types.
     */
    public static void showAll() {
        try {
            refreshDelayChannelNames();
            showChannel(AdType.AD);
            showChannel(AdType.Video);
            showChannel(AdType.Banner);
            showChannel(AdType.Native);
            showChannel(AdType.Open);
        } catch (Exception e) {
            Logger.error(e);
        }
    }


    public static void reset() {
    }

    /**
     * A channel of this type started or ended its init: the next one in the queue starts.
     */
    public static void notifyStateChanged(AdType type) {
        showChannel(type);
    }

    /**
     * The interstitial channel failed twice in a row: the next interstitial channel starts.
     */
    public static void notifyRepeatedFailure() {
        showChannel(AdType.AD);
    }


    /**
     * Chooses which channel's init is delayed, by list position. adInitAmount (AD) and
     * videoInitAmount (video) are used as indexes. If a "facebook" entry comes before the
     * index and the Facebook app is not installed, the pick moves one slot later. For example,
     * with index 2 and facebook at 0, ads[3] is picked. An empty name means no init is delayed.
     */
    private static void refreshDelayChannelNames() {
        try {
            // Groups are looked up fresh on each call; a missing group leaves the earlier list in
            // place.
            AdConfig2 fullScreenAdGroup = AdManager.getInstance().getAdGroups().get(AdType.AD);
            AdConfig2 videoAdGroup = AdManager.getInstance().getAdGroups().get(AdType.Video);
            if (fullScreenAdGroup != null) {
                fullScreenAds = fullScreenAdGroup.getAds();
            }
            if (videoAdGroup != null) {
                videoAds = videoAdGroup.getAds();
            }

            // The index must lie inside the list. For example, adInitAmount 2 with only 2 ads
            // clears the name.
            if (fullScreenAds != null && app.ads2.AdConfig2.adInitAmount < fullScreenAds.size()) {
                boolean isFbFirst = false;
                try {
                    // Scans only the entries before the index. Each facebook hit writes the same
                    // name again, and isFbFirst stops the plain pick below.
                    for(int i = 0; i < app.ads2.AdConfig2.adInitAmount; i++) {
                        if (fullScreenAds.get(i).getChannelType().GetName().equals("facebook")) {
                            if (!FacebookAdapter.getInstance().facebookAppInstalled) {
                                //fb未安装
                                {
                                    // The shifted pick needs a slot after the index. For example,
                                    // index 2 with 3 ads clears the name.
                                    if (fullScreenAds.size() > app.ads2.AdConfig2.adInitAmount + 1) {
                                        fullScreenChannelName = fullScreenAds.get((int) app.ads2.AdConfig2.adInitAmount + 1).getChannelType().GetName();
                                        Logger.log("延时的全屏名称" + fullScreenChannelName);
                                    } else {
                                        fullScreenChannelName = "";
                                    }
                                }
                            } else {
                                fullScreenChannelName = fullScreenAds.get((int) app.ads2.AdConfig2.adInitAmount).getChannelType().GetName();
                                Logger.log("延时的全屏名称" + fullScreenChannelName);
                            }
                            isFbFirst = true;
                        }
                    }
                    if (!isFbFirst) {
                        fullScreenChannelName = fullScreenAds.get((int) app.ads2.AdConfig2.adInitAmount).getChannelType().GetName();
                    }
                } catch (Exception e) {
                    Logger.error(e);
                    fullScreenChannelName = "";
                }
            } else {
                fullScreenChannelName = "";
            }
            // Same rules as the full-screen block, with videoInitAmount as the index.
            if (videoAds != null && app.ads2.AdConfig2.videoInitAmount < videoAds.size()) {

                try {
                    boolean isFbFirst = false;
                    for(int i = 0; i < app.ads2.AdConfig2.videoInitAmount; i++) {
                        if (videoAds.get(i).getChannelType().GetName().equals("facebook")) {
                            if (!FacebookAdapter.getInstance().facebookAppInstalled) {
                                //fb未安装
                                {
                                    if (videoAds.size() > app.ads2.AdConfig2.videoInitAmount + 1) {
                                        videoChannelName = videoAds.get((int) app.ads2.AdConfig2.videoInitAmount + 1).getChannelType().GetName();
                                        Logger.log("延时的视频名称" + videoChannelName);
                                    } else {
                                        videoChannelName = "";
                                    }
                                }
                            } else {
                                videoChannelName = videoAds.get((int) app.ads2.AdConfig2.videoInitAmount).getChannelType().GetName();
                                Logger.log("延时的视频名称" + videoChannelName);
                            }
                            isFbFirst = true;
                        }
                    }
                    if (!isFbFirst) {
                        videoChannelName = videoAds.get((int) app.ads2.AdConfig2.videoInitAmount).getChannelType().GetName();
                    }
                } catch (Exception e) {
                    Logger.error(e);
                    videoChannelName = "";
                }
            } else {
                videoChannelName = "";
            }
        } catch (Exception e) {
            Logger.error(e);
            fullScreenChannelName = "";
            videoChannelName = "";
        }
    }
}
