/*
 * Loads ad configuration, keeps one AdConfig2 group per ad type, and routes every show request to
 * an ad channel. initData reads cached JSON from SharedPreferences and parses it at once when
 * present, then starts a network fetch; parseData copies global settings into static AdConfig2 and
 * ConfigUtil fields and stores the groups. The public show methods store the request under its
 * type and id and post AD_SHOW or AD_FINISH to a main-looper Handler; AD_SHOW runs showAdInternal,
 * which asks selectAd for a channel and calls that channel's manager. Channel callbacks such as
 * onStartPlay, onPlayFailed and onPlayFinished look the request up again and post messages that
 * reach its listener on the main thread. Per-channel show counts capped by each item's price limit
 * which channels selectAd may pick.
 */
package com.tencent.ads.toolbiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.OnlineBaseChannel;
import com.tencent.ads.channeltype.sprinkle.resource.SprinkleKeys;
import com.tencent.ads.dialog.SplashImageDialog;
import com.tencent.ads.listener.AdCompletionListener;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.models.AdContext;
import com.tencent.ads.models.AdItem;
import com.tencent.ads.models.AdRankInfo;
import com.tencent.ads.models.ExtSiteInfo;
import com.tencent.ads.net.NetDataFetcher;
import com.tencent.ads.util.ConfigUtil;
import com.tencent.ads.util.JsonUtil;
import app.ads.AdController;
import app.ads.Logger;
import app.ads.ResourceKeys;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton whose fields are shared by main-thread handler code and the
 * background fetch threads started by initData and fetchData.
 */
public class AdManager {
    /**
     * Last activity passed to any public show method; each of them sets it before posting, so
     * showAdInternal and the splash dialog have it when AD_SHOW is handled.
     */
    private Activity activity;
    /**
     * ExtSiteInfo entries from the "coverParam" array keyed by siteId; a later entry with the same
     * siteId replaces an earlier one.
     */
    private HashMap<Integer, ExtSiteInfo> coverParams = new HashMap<Integer, ExtSiteInfo>();
    /**
     * Stays null until storeGroup first runs; a later group of the same type replaces the earlier
     * one, and several methods read it without a null check and rely on their try blocks.
     */
    private HashMap<AdType, AdConfig2> adGroups = null;
    /**
     * Requests keyed by the type's string form, an underscore and the id, so a later request for
     * the same type and id replaces the earlier one and callbacks reach the most recent listener.
     */
    private HashMap<String, AdContext> requestCache = new HashMap<String, AdContext>();
    /**
     * Set by the first parseData call and never cleared, so only that first call parses anything.
     */
    private boolean requesting = false;
    /**
     * Becomes true once a parsed JSON holds a "status" key; while it is false, AD_FINISH may fall
     * back to AdController.showPreloadedAd.
     */
    private boolean hasServerStatus = false;
    /**
     * Set to true when an AD_SHOW_SUCCESS message reaches a listener.
     */
    private boolean playSucceeded;

    private Handler handler = null;
    /**
     * Static show counts keyed by channel and type name; selectAd, canShowVideo and canShowAd skip
     * an item once its count reaches the item's price.
     */
    private static HashMap<String, Integer> showCounts;
    /**
     * Zero switches the facebook channel off in the video-to-AD fallback; it starts at zero, so
     * that channel is skipped there until something sets it.
     */
    public int facebookShow = 0;
    /**
     * Zero switches the admob channel off in the same fallback; it starts at one.
     */
    public int admobShow = 1;
    /**
     * True only while a Video request has been rerouted to the AD group, which makes the Video
     * case call showAd instead of showVideo.
     */
    public boolean pendingShow = false;
    /**
     * Starts at -100, so the first native request normally marks positionChanged as true.
     */
    public int lastNativePosition = -100;
    public int currentPosition = 0;
    public boolean positionChanged = true;

    private static AdManager instance;

    /**
     * Creates the instance lazily with no locking, although it is called both from the main thread
     * and from the fetch threads.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private AdManager() {

    }

    /**
     * A null request is ignored; otherwise it replaces any stored request with the same type and
     * id.
     */
    private void cacheRequest(AdContext request) {
        if (request == null) return;
        String key = request.adType + "_" + request.adId;
        requestCache.put(key, request);
    }

    /**
     * Returns null when nothing is stored; callers still post their message, and the handler then
     * skips the listener because the payload is null.
     */
    private AdContext findRequest(AdType adType, int adId) {
        String key = adType + "_" + adId;
        if (requestCache.containsKey(key)) {
            return requestCache.get(key);
        }
        return null;
    }

    /**
     * Creates the handler on the main looper, so listener callbacks, showAdInternal, parseData and
     * channel start-up all run on the main thread whichever thread posts the message.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // The payload can be null when a callback arrives for a request that was never
                    // stored, so every listener case checks it.
                    AdContext data = (AdContext) msg.obj;
                    switch (msg.what) {
                        case AD_SHOW: {
                            showAdInternal((AdContext) msg.obj);
                        }
                        break;
                        case AD_SHOW_SUCCESS: {
                            if (data != null && data.listener != null) {
                                playSucceeded = true;
                                Logger.info("播放成功");
                                data.listener.onSuccess(data.adType.value);
                            }
                        }
                        break;
                        case AD_SHOW_FAIL: {
                            if (data != null && data.listener != null) {
                                Logger.info("播放失败");
                                data.listener.onFail(data.adType.value);
                            }
                        }
                        break;
                        // Reports no data first; the preloaded ad is shown only when no server
                        // status was parsed and no group was stored, since hasData(AdType.Null) is
                        // true whenever adGroups is non-empty.
                        case AD_FINISH: {
                            if (data != null && data.listener != null) {
                                data.listener.onNoData(data.adType.value);
                            }
                            if (!hasServerStatus) {
                                if (!hasData(AdType.Null)) {
                                    AdController.showPreloadedAd();
                                }
                            }
                        }
                        break;

                        // Posted by fetchData when a network result must be parsed now, or when
                        // the fetch failed and the bundled asset should be used.
                        case AD_LOAD_PARSE_DATA:
                            parseData();
                            break;
                        // Posted by parseData once after all groups are stored, so channels start
                        // only when their configuration exists.
                        case AD_LOAD_INIT_CHANNEL:
                            ChannelRegistry.showAll();
                            break;

                        case AD_VIDEO_STARTLOADING: {
                            if (data != null && data.listener != null) {
                                data.listener.onLoading(data.adType.value);
                            }
                        }
                        break;
                        case AD_LIMIT: {
                            if (data != null && data.listener != null) {
                                data.listener.onLimit(data.adType.value);
                            }
                        }
                        break;
                        case AD_START_PLAY: {
                            if (data != null && data.listener != null) {
                                data.listener.onStartPlay(data.adType.value);
                            }

                        }
                        break;

                        default:
                            break;
                    }
                    super.handleMessage(msg);
                }
            };
        }
        return handler;
    }

    /**
     * Shows one request. It picks a channel with selectAd; when none is found it tries the AD
     * group as a fallback for Video and otherwise reports AD_LIMIT or AD_FINISH. It then applies
     * the server's canShow gate and calls the manager method that matches the ad type.
     */
    private void showAdInternal(AdContext request) {
        // Cleared first so a reroute flag from an earlier request cannot change how this one is
        // shown.
        pendingShow = false;
        if (request == null) return;
        ChannelSelection data = getInstance().selectAd(request.adType, request.adId, request.channelType);
        Logger.info("showAd data.channel.GetName() ---> " + data.channel.GetName());

        // Example: with lastNativePosition 5, a native request for id 5 sets positionChanged to
        // false and a request for id 7 sets it to true.
        if (request.adType == AdType.Native) {
            currentPosition = request.adId;
            positionChanged = currentPosition != lastNativePosition;
            lastNativePosition = request.adId;
        }

        boolean isCompleted = false;
        List<AdItem> adList = new ArrayList<AdItem>();
        // selectAd found no eligible channel, either because the type has no group or because
        // every item was capped, unsupported or filtered out.
        if (data.channel == ChannelType.Null) {/* 请求不到数据 ,返回空请求  */

            // An Open request with no channel still calls the global completion listener, the same
            // as showOpen does when there is no data.
            if (request.adType == AdType.Open) {
                if (app.ads2.AdConfig2.getCompletionListener() != null) {
                    app.ads2.AdConfig2.getCompletionListener().onComplete();
                }
            }

            // The cooldown is in seconds: with interstitialCooldown 30 and the last show 20 s ago,
            // 20000 ms is less than 30000 ms, so nothing is shown and isCompleted stops the result
            // report below.
            if (request.adType == AdType.Video) {
                if (System.currentTimeMillis() - app.ads2.AdConfig2.lastShowTime < 1000 * app.ads2.AdConfig2.interstitialCooldown) {
                    Logger.warn("广告冷却中,冷却时间" + app.ads2.AdConfig2.interstitialCooldown);
                    isCompleted = true;
                } else {
                    // With no AD group it returns without posting any message, so the listener
                    // hears nothing for this request.
                    AdConfig2 tempData = adGroups.get(AdType.AD);
                    if (tempData == null) return;
                    adList = tempData.getAds();

                    if (adList != null && adList.size() > 0) {
                        for (AdItem item : adList) {
                            ChannelType temp = item.getChannelType();
                            if (temp == ChannelType.Null) continue;
                            // admob and facebook are skipped while their show switches are zero.
                            // sprinkle is never used as a video fallback.
                            if (temp == ChannelType.admob && admobShow == 0) continue;
                            if (temp == ChannelType.facebook && facebookShow == 0) continue;
                            if (temp == ChannelType.sprinkle) continue;
                            // An item's price acts as a show cap: with price 3 and three counted
                            // shows the channel is skipped.
                            if (getShowCount(temp, AdType.AD) >= item.getPrice()) continue;
                            // The first AD item that is supported wins; the request is rewritten
                            // in place to type AD with id 100 and stored again, so playback
                            // callbacks for AD id 100 find this request and its listener.
                            if (ChannelRegistry.getManager(temp).isSupported(AdType.AD)) {
                                request.adId = 100;
                                request.adType = AdType.AD;
                                cacheRequest(request);

                                // A new selection with canShow true, so the server gate below lets
                                // the fallback through.
                                data = new ChannelSelection();
                                data.channel = item.getChannelType();
                                data.hasAds = false;
                                data.canShow = true;

                                pendingShow = true;
                                break;
                            }
                        }
                    }
                }
            }

            // Still no channel, so the request ends here with either AD_LIMIT or AD_FINISH.
            if (data.channel == ChannelType.Null) {
                if (!isCompleted) {

                    try {
                        AdConfig2 tempData = adGroups.get(request.adType);
                        adList = tempData.getAds();
                        for (AdItem item : adList) {
                            ChannelType temp = item.getChannelType();
                            if (temp == ChannelType.Null) continue;
                        }
                        if (request.adType == AdType.Video) {
                            tempData = adGroups.get(AdType.AD);
                            adList = tempData.getAds();
                            for (AdItem item : adList) {
                                ChannelType temp = item.getChannelType();
                                if (temp == ChannelType.Null) continue;
                                if (temp == ChannelType.admob && admobShow == 0) continue;
                                if (temp == ChannelType.facebook && facebookShow == 0) continue;
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }

                    // Reports a result of 0 for every type except Banner, unless the cooldown
                    // branch set isCompleted.
                    if (request.adType != AdType.Banner) {
                        app.ads2.AdConfig2.handleAdResult(0, request.adId);
                    }
                }
                Message message = new Message();
                message.obj = request;
                // hasAds is true when the group listed items but none was eligible, which is
                // reported as AD_LIMIT; an empty or missing group gives AD_FINISH.
                if (data.hasAds) {
                    AdController.logRequestEvent(" request_play_ads_failed", request.adType, request.adId);
                    message.what = AD_LIMIT;
                    getHandler().sendMessage(message);
                } else {
                    message.what = AD_FINISH;
                    getHandler().sendMessage(message);
                }
                return;
            }
        }

        // canShow comes from the group's shouldShow for this id; when it is false the request ends
        // with AD_FINISH, a failed-request event, and a result of 0 for types other than Native
        // and Banner.
        try {
            boolean isShow = data.canShow;
            if (!isShow) {
                getHandler().obtainMessage(AD_FINISH, request).sendToTarget();
                Logger.debug(request.adType + " , 当前位置(渠道)的广告不能显示(服务器控制) , " + request.adId);
                if (request.adType != AdType.Native && request.adType != AdType.Banner)
                    app.ads2.AdConfig2.handleAdResult(0, request.adId);
                AdController.logRequestEvent(" request_play_ads_failed", request.adType, request.adId);
                return;
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        getInstance().onAdCallback(data.channel, request.adId, request.adType == AdType.Video ? "Video" : "Ad");

        // Looked up once here and used only by the Video case; the other cases look the manager up
        // again.
        OnlineBaseChannel channel = ChannelRegistry.getManager(data.channel);

        switch (request.adType) {
            case Open: {
                // 开屏图片广告
                ChannelRegistry.getManager(data.channel).showOpen(activity, request.adId);

            }
            break;
            // When the "ad_break" setting is "off", which is also the default when it is unset,
            // the ad is shown directly; any other value first shows SplashImageDialog on the UI
            // thread and calls showAd only when that dialog completes.
            case AD: {
                boolean isClose = true;
                if ("off".equals(ConfigUtil.getString("ad_break", "off"))) {
                    isClose = false;
                }
                if (!isClose) {
                    if (request.loaded) {
                        AdController.startAdLoading(data.channel, request.adType);
                    }
                    ChannelRegistry.getManager(data.channel).showAd(activity, request.adId);
                } else {
                    if (request.loaded) {
                        AdController.startAdLoading(data.channel, request.adType);
                    }
                    // Copies data into a variable that never changes, because data is reassigned
                    // above and the anonymous classes below need a value that stays fixed.
                    ChannelSelection finalData = data;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SplashImageDialog dialog = new SplashImageDialog(AdController.getContext(), new AdCompletionListener() {
                                @Override
                                public void onComplete() {
                                    ChannelRegistry.getManager(finalData.channel).showAd(activity, request.adId);
                                }
                            });
                            dialog.show();
                        }
                    });
                }

            }
            break;
            // A rerouted Video request now carries type AD and id 100, so it is shown with showAd;
            // a normal one is shown with showVideo.
            case Video: {
                if (!pendingShow) {
                    AdController.startAdLoading(data.channel, request.adType);
                    channel.showVideo(activity, request.adId);
                } else {
                    AdController.startAdLoading(data.channel, request.adType);
                    channel.showAd(activity, request.adId);
                }

            }
            break;
            case Native: {

                ChannelRegistry.getManager(data.channel).showNative(activity, request.adId);

            }
            break;
            case Banner: {

                ChannelRegistry.getManager(data.channel).showBanner(activity, request.adId);

            }

            default:
                break;
        }
    }

    /**
     * Finds the first item of the type's group whose channel matches and returns true only while
     * its show count is below its price (for example, count 1 with price 2 gives true). It returns
     * false when no item matches and true when any exception is thrown. The list is kept in the
     * adList field.
     */
    public boolean canShowAd(ChannelType channel, AdType type) {
        try {
            int showCount = getShowCount(channel, type);
            AdConfig2 tempData = adGroups.get(type);
            if (tempData != null) {
                adList = tempData.getAds();
            }
            if (adList != null && adList.size() > 0) {
                for (AdItem item : adList) {
                    if (item.getChannelType() == channel) {
                        if (showCount < item.getPrice()) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    /**
     * Result of selectAd: the chosen channel or ChannelType.Null, the server's canShow gate, and
     * whether the group listed any items.
     */
    private class ChannelSelection {
        public ChannelType channel;
        public boolean canShow;
        public boolean hasAds = true;
    }

    /**
     * Raw configuration JSON, taken from SharedPreferences, the bundled asset or the network,
     * depending on what parseData and fetchData find.
     */
    private String cachedData = "";
    /**
     * State for PopType.优先: 1 lets the group's first item be chosen directly, 2 means it was just
     * chosen, so the next pick goes by priority and rank.
     */
    private int pushOrderState = 1;

    /**
     * True when SharedPreferences held no cached data at start-up; fetchData then parses the
     * network result at once instead of only saving it for the next launch.
     */
    private boolean noCacheFlag = false;

    private ArrayList<AdItem> adList = null;

    /**
     * Parses the cached JSON synchronously on the calling thread when it exists, then starts a
     * thread that calls fetchData, which starts its own network thread.
     */
    public void initData(Context context) {
        SharedPreferences sp = AdController.getContext().getSharedPreferences("net_data_file", Context.MODE_PRIVATE);
        cachedData = sp.getString("net_data_key", "");
        if ("".equals(cachedData)) {
            Logger.warn("缓存没有数据");
            noCacheFlag = true;
        } else {
            Logger.warn("缓存有数据");
            parseData();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                getInstance().fetchData(AdController.getContext());
            }
        }).start();
    }

    /**
     * Parses cachedData once per process. It requires a "status" key whose value is 1, then copies
     * the optional settings and stores each entry of the "data" array as a group. Any exception,
     * such as a key holding a value that is not an integer, ends parsing at that point and is
     * logged, so settings read before it stay applied.
     */
    public void parseData() {
        if (requesting) {
            Logger.info("正在请求数据中，不需要重复请求...");
            return;
        } else {
            requesting = true;
        }
        try {
            // No cached or fetched text: the bundled asset named by ResourceKeys.getSecret is read
            // as hex, turned into bytes and decrypted with DesUtil.
            if (cachedData == null || "".equals(cachedData)) {

                cachedData = SprinkleKeys.readAssetText(AdController.getContext(), ResourceKeys.getSecret());
                byte[] keyData = DesUtil.hexToBytes(cachedData);
                cachedData = new String(DesUtil.decryptBytes(keyData));
                if (!"".equals(cachedData)) {
                    Logger.debug("Local Data => " + cachedData);
                }

            } else {
                Logger.debug("SharedPreferences Data => " + cachedData);
            }
            if (cachedData != null && !"".equals(cachedData)) {
                JSONObject ret = new JSONObject(cachedData);
                Logger.debug("SharedPreferences Data => " + cachedData);
                // Without a "status" key nothing is applied and hasServerStatus stays false, so
                // AD_FINISH can still fall back to the preloaded ad.
                if (!ret.has("status")) return;
                hasServerStatus = true;
                int status = JsonUtil.getInt(ret, "status", 0);
                // A status other than 1 stops parsing after hasServerStatus is already set, so no
                // groups are stored and the preloaded-ad fallback is turned off.
                if (status != 1) return;
                // Every setting is optional; a missing key leaves the current static value in
                // place.
                if (ret.has("first_start_time"))
                    app.ads2.AdConfig2.newPlayerProtectTime = ret.getInt("first_start_time");
                if (ret.has("next_show_time")) app.ads2.AdConfig2.interstitialCooldown = ret.getInt("next_show_time");
                if (ret.has("video_interval_time"))
                    app.ads2.AdConfig2.videoCooldown = ret.getInt("video_interval_time");
                if (ret.has("ad_init_amount"))
                    app.ads2.AdConfig2.adInitAmount = ret.getInt("ad_init_amount");
                if (ret.has("video_init_amount"))
                    app.ads2.AdConfig2.videoInitAmount = ret.getInt("video_init_amount");
                if (ret.has("ad_init_delay"))
                    app.ads2.AdConfig2.adInitDelay = ret.getInt("ad_init_delay");
                if (ret.has("video_init_delay"))
                    app.ads2.AdConfig2.videoInitDelay = ret.getInt("video_init_delay");
                if (ret.has("fb_share_amount"))
                    app.ads2.AdConfig2.fbShareAmount = ret.getInt("fb_share_amount");
                if (ret.has("fb_share_time"))
                    app.ads2.AdConfig2.fbShareTime = ret.getInt("fb_share_time");
                if (ret.has("evaluate_delay_time"))
                    app.ads2.AdConfig2.evaluateDelayTime = ret.getInt("evaluate_delay_time");
                if (ret.has("check_install"))
                    app.ads2.AdConfig2.checkInstall = ret.getInt("check_install");
                if (ret.has("is_pop_attention"))
                    app.ads2.AdConfig2.isPopAttention = ret.getInt("is_pop_attention");
                if (ret.has("attention_type"))
                    app.ads2.AdConfig2.attentionType = ret.getInt("attention_type");
                if (ret.has("screen_video_delay_time"))
                    app.ads2.AdConfig2.videoCrossCooldown = ret.getInt("screen_video_delay_time");
                if (ret.has("other_delay_time"))
                    app.ads2.AdConfig2.crossTypeCooldown = ret.getInt("other_delay_time");
                if (ret.has("native_interval_time"))
                    app.ads2.AdConfig2.nativeCooldown = ret.getInt("native_interval_time");
                if (ret.has("open_interval_time"))
                    app.ads2.AdConfig2.openCooldown = ret.getInt("open_interval_time");
                // The value is stored whenever the key is present; the warning is logged only when
                // it equals 1.
                if (ret.has("obb") && (app.ads2.AdConfig2.obb = ret.getInt("obb")) == 1) {
                    Logger.warn("obb:1");
                }

                if (ret.has("is_bidding"))
                    app.ads2.AdConfig2.isBidding = ret.getInt("is_bidding");
                // Only the value 1 turns hideAdsForPayingUsers on; any other value turns it off.
                if (ret.has("is_pay_free_ad")) {
                    int isPayFree = ret.getInt("is_pay_free_ad");
                    if (isPayFree == 1) {
                        app.ads2.AdConfig2.hideAdsForPayingUsers = true;
                    } else {
                        app.ads2.AdConfig2.hideAdsForPayingUsers = false;
                    }

                }

                // Each string has the form "prefix@k=v|k=v" and only the part after the first '@'
                // is read. Example: "x@a=1|b=2" adds a="1" and b="2". A string without '@' or a
                // pair without '=' throws and ends parsing. A key already in overrideValues keeps
                // its earlier value.
                if (ret.has("ad_control")) {
                    JSONArray adControlArray = ret.optJSONArray("ad_control");
                    ConfigUtil.activeConfigId = -1;
                    for (int i = 0; i < adControlArray.length(); i++) {
                        String adControl = adControlArray.getString(i);
                        String splitStr[] = adControl.split("@");
                        String splitControl[] = splitStr[1].split("\\|");
                        for (int j = 0; j < splitControl.length; j++) {
                            // The -1 limit keeps empty parts, so "a=" gives an empty value; for
                            // "a=1=2" the value is "1", the text between the first two '='.
                            String key = splitControl[j].split("=", -1)[0].trim();
                            String val = splitControl[j].split("=", -1)[1].trim();
                            if (!ConfigUtil.overrideValues.containsKey(key)) {
                                ConfigUtil.overrideValues.put(key, val);
                            }
                        }
                    }
                }

                // unityId replaces CountryChecker.allowedValue, and each listed country is added
                // to allowedCountries.
                if (ret.has("unity_control")) {
                    JSONObject adControlObj = ret.getJSONObject("unity_control");
                    if (adControlObj.has("unityId")) {
                        String unityId = adControlObj.getString("unityId");
                        CountryChecker.getInstance().allowedValue = unityId;
                    }

                    if (adControlObj.has("country")) {
                        JSONArray countryArr = adControlObj.getJSONArray("country");
                        if (countryArr.length() > 0) {
                            for (int i = 0; i < countryArr.length(); i++) {
                                CountryChecker.getInstance().allowedCountries.add(countryArr.get(i));
                            }
                        }
                    }
                }

                // Pairs are separated by ';' and parts without '=' are skipped; a single pair
                // needs no ';'. Because ad_control is read first and the first value for a key is
                // kept, ad_control keys take precedence over the same keys here.
                if (ret.has("other_params")) {
                    String other_params = ret.getString("other_params");
                    if (other_params.contains(";")) {
                        String paramsArray[] = other_params.split(";");
                        if (paramsArray.length > 0) {
                            for (String param : paramsArray) {
                                if (param.contains("=")) {
                                    String key = param.split("=", -1)[0].trim();
                                    String val = param.split("=", -1)[1].trim();
                                    if (!ConfigUtil.overrideValues.containsKey(key)) {
                                        ConfigUtil.overrideValues.put(key, val);
                                    }
                                }
                            }
                        }

                    } else if (other_params.contains("=")) {
                        String key = other_params.split("=", -1)[0].trim();
                        String val = other_params.split("=", -1)[1].trim();
                        if (!ConfigUtil.overrideValues.containsKey(key)) {
                            ConfigUtil.overrideValues.put(key, val);
                        }
                    }
                }


                // Each object can yield several ExtSiteInfo entries; an object that yields none is
                // skipped.
                if (ret.has("coverParam")) {
                    JSONArray arr = ret.optJSONArray("coverParam");
                    if (arr != null && arr.length() > 0)
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject data = arr.getJSONObject(i);
                            List<ExtSiteInfo> infos = ExtSiteInfo.parseList(data);
                            if (infos == null || infos.size() == 0) continue;
                            for (int j = 0; j < infos.size(); j++) {
                                coverParams.put(infos.get(j).siteId, infos.get(j));
                            }
                        }
                }

                // The rank list is replaced only when the array is non-empty; otherwise the
                // previous list stays.
                if (ret.has("ad_position_rank")) {
                    JSONArray arr = ret.optJSONArray("ad_position_rank");
                    if (arr != null && arr.length() > 0) {
                        app.ads2.AdConfig2.positionRanks = new ArrayList<AdRankInfo>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject data = arr.getJSONObject(i);
                            AdRankInfo rankInfo = new AdRankInfo(data);
                            app.ads2.AdConfig2.positionRanks.add(rankInfo);
                        }
                    }
                }

                // Stores the block together with today's date in a separate preferences file;
                // commit writes it synchronously before parsing goes on.
                if (ret.has("self_ad_config")) {
                    JSONObject selfAdConfig = ret.optJSONObject("self_ad_config");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String dateParams = format.format(new Date());
                    SharedPreferences sp = AdController.getContext().getSharedPreferences("sprinkle_time_data_file", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("sprinkle_time_key", dateParams);
                    editor.putString("sprinkle_data_key", selfAdConfig.toString());
                    editor.commit();

                }

                // Each entry becomes an AdConfig2 stored by its type, so two entries of the same
                // type leave only the later one.
                JSONArray arr = ret.optJSONArray("data");
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        AdConfig2 data = new AdConfig2();
                        JSONObject object = arr.getJSONObject(i);
                        Logger.debug("parse data:" + object.toString());
                        data.parse(object);
                        storeGroup(data);
                        if (data.getAdType() == AdType.AD) {
                            JsonUtil.putDefaultInt(object, "ad_cd", 0);
                        }
                    }
                    getHandler().sendEmptyMessage(AD_LOAD_INIT_CHANNEL);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Runs on a new thread. It makes at most two attempts, with the mode choosing either the
     * ad-data request or the config-data request, and decrypts only the config-data result. An
     * empty result makes parseData fall back to the bundled asset; a result whose status is 1 is
     * parsed at once only when there was no cache, and is saved either way.
     */
    public void fetchData(final Context context) {
        try {
            new Thread() {
                @Override
                public void run() {
                    String result = "";
                    for (int i = 0; i < 2; i++) {
                        if (app.ads2.AdConfig2.defaultMode.equals(app.ads2.AdConfig2.localMode)) {
                            result = new NetDataFetcher(context).requestAdData();
                        } else {
                            result = new NetDataFetcher(context).requestConfigData();
                        }
                        // A second attempt is made only when the first returns an empty string; a
                        // null result also ends the loop and is handled below.
                        if (!"".equals(result)) {
                            break;
                        }
                    }
                    Logger.warn("联网数据<----->3 " + result);
                    if (result == null || "".equals(result)) {
                        // Clearing cachedData makes parseData read the bundled asset. If a cache
                        // was already parsed at start-up, the requesting guard makes this message
                        // do nothing.
                        cachedData = null;
                        getHandler().sendEmptyMessage(AD_LOAD_PARSE_DATA);
                        return;
                    }

                    try {
                        if (!app.ads2.AdConfig2.defaultMode.equals(app.ads2.AdConfig2.localMode)) {
                            result = DesUtil.decryptString(result);
                        }
                        Logger.warn("联网数据<----->4 " + result);
                        if (!"".equals(result)) {
                            JSONObject ret = new JSONObject(result);
                            int status = JsonUtil.getInt(ret, "status", 0);
                            // A status other than 1 returns before saving, so the previous cache
                            // is kept for the next launch.
                            if (status != 1) return;
                            Logger.warn("联网数据<----->5 " + result);
                            // With a cache present it was already parsed in initData, so the new
                            // result only takes effect after the next launch.
                            if (noCacheFlag) {
                                cachedData = result;
                                getHandler().sendEmptyMessage(AD_LOAD_PARSE_DATA);
                            }
                            saveData(context, result);
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Makes saveData write at most once per process.
     */
    private boolean dataSaved = false;

    /**
     * apply writes the preference asynchronously; only the first call in a process stores
     * anything.
     */
    public void saveData(Context context, String data) {
        if (dataSaved) return;
        dataSaved = true;
        SharedPreferences sp = context.getSharedPreferences("net_data_file", Context.MODE_PRIVATE);
        sp.edit().putString("net_data_key", data).apply();
    }

    /**
     * With ConfigUtil.directShow set it only posts AD_VIDEO_STARTLOADING, which calls the
     * listener's onLoading; otherwise it posts AD_SHOW when the AD group has items and AD_FINISH
     * when it has none.
     */
    public void showAd(final Activity activity, AdContext request) {
        Logger.debug("showAd : " + request.adId + "=>" + request.adType.value);
        this.activity = activity;
        cacheRequest(request);

        if (ConfigUtil.directShow) {
            sendShowAdMessage(request);
        } else {
            Message message = new Message();
            message.obj = request;
            if (hasData(AdType.AD)) {
                message.what = AD_SHOW;
            } else {
                message.what = AD_FINISH;
            }
            getHandler().sendMessage(message);
        }
    }

    /**
     * Posts AD_SHOW when the Banner group has items and AD_FINISH otherwise.
     */
    public void showBanner(final Activity activity, AdContext request) {
        this.activity = activity;
        Logger.debug("showBanner : " + request.adId + "=>" + request.loaded);
        cacheRequest(request);
        Message message = new Message();
        message.obj = request;
        if (hasData(AdType.Banner)) {
            message.what = AD_SHOW;
        } else {
            message.what = AD_FINISH;
        }
        getHandler().sendMessage(message);
    }

    /**
     * Posts AD_SHOW when the Native group has items and AD_FINISH otherwise.
     */
    public void showNative(final Activity activity, AdContext request) {
        this.activity = activity;
        Logger.debug("showNative : " + request.adId + "=>" + request.loaded);
        cacheRequest(request);

        Message message = new Message();
        message.obj = request;
        if (hasData(AdType.Native)) {
            message.what = AD_SHOW;
        } else {
            message.what = AD_FINISH;
        }
        getHandler().sendMessage(message);
    }

    /**
     * With no Open data the completion listener is called right away on the calling thread, before
     * AD_FINISH reaches the request's listener.
     */
    public void showOpen(final Activity activity, AdContext request) {
        this.activity = activity;
        Logger.debug("showOpen : " + request.adId + "=>" + request.loaded);
        cacheRequest(request);

        Message message = new Message();
        message.obj = request;
        if (hasData(AdType.Open)) {
            message.what = AD_SHOW;
        } else {
            if (app.ads2.AdConfig2.getCompletionListener() != null) {
                app.ads2.AdConfig2.getCompletionListener().onComplete();
            }
            message.what = AD_FINISH;
        }
        getHandler().sendMessage(message);
    }

    /**
     * Same flow as showAd, except that without directShow it checks the Video group.
     */
    public void showVideo(final Activity activity, AdContext request) {
        Logger.debug("showVideo : " + request.adId + "=>" + request.loaded);
        this.activity = activity;
        cacheRequest(request);

        if (ConfigUtil.directShow) {
            sendShowAdMessage(request);
        } else {
            Message message = new Message();
            message.obj = request;
            if (hasData(AdType.Video)) {
                message.what = AD_SHOW;
            } else {
                message.what = AD_FINISH;
            }
            getHandler().sendMessage(message);
        }
    }

    /**
     * Returns null when no cover entry exists for the id.
     */
    public ExtSiteInfo getCoverParam(int adId) {
        ExtSiteInfo info = null;
        if (coverParams.containsKey(adId)) {
            info = coverParams.get(adId);
        }
        return info;
    }

    /**
     * Returns the live map, which is null until the first group is stored.
     */
    public HashMap<AdType, AdConfig2> getAdGroups() {
        return adGroups;
    }

    public void storeGroup(AdConfig2 group) {
        if (adGroups == null) {
            adGroups = new HashMap<AdConfig2.AdType, AdConfig2>();
        }
        adGroups.put(group.getAdType(), group);
    }

    /**
     * AdType.Null asks only whether any group is stored. For a type with no group the debug line
     * throws, which is caught, so the result is false; the result is also false when the group
     * exists but lists no items.
     */
    public boolean hasData(AdType adType) {
        try {
            if (adGroups != null && !adGroups.isEmpty()) {
                if (adType == AdType.Null) return true;
                Logger.debug("showAd : HasData " + adGroups.get(adType).getAds());
                if (adGroups.containsKey(adType) && adGroups.get(adType).getAds().size() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * 播放失败
     */
    public void onPlayFailed(AdType adType, int adId) {
        AdContext request = findRequest(adType, adId);
        Message message = new Message();
        message.what = AD_SHOW_FAIL;
        message.obj = request;
        getHandler().sendMessage(message);
    }

    /**
     * 播放完毕
     */
    public void onPlayFinished(AdType adType, int adId) {
        AdContext request = findRequest(adType, adId);
        if (request != null && request.adType == AdType.AD && request.loaded) {
            System.currentTimeMillis();
        }

        Message message = new Message();
        message.what = AD_SHOW_SUCCESS;
        message.obj = request;
        getHandler().sendMessage(message);
    }

    public void onAdCallback(ChannelType channel, int adId, String action) {

    }

    /**
     * The handler only forwards this to the listener's onLoading; nothing is shown from here.
     */
    public void sendShowAdMessage(AdContext context) {
        Message message = new Message();
        message.what = AD_VIDEO_STARTLOADING;
        message.obj = context;
        getHandler().sendMessage(message);
    }

    /**
     * 播放开始
     */
    public void onStartPlay(ChannelType channel, AdType adType, int adId) {
        Logger.info("AdResultCallback OnStartPlay " + channel + " " + adType + " " + adId);
        AdContext request = findRequest(adType, adId);
        Message message = new Message();
        message.what = AD_START_PLAY;
        message.obj = request;
        getHandler().sendMessage(message);
        AdController.logPlayEvent("request_play_ads_success", channel, adType, adId);
    }

    /**
     * 统计 展示次数(单渠道)
     */
    public void countShow(ChannelType channel, AdType adType, int adId) {
        try {

            String key = channel + "_" + adType.name();
            if (showCounts == null) {
                showCounts = new HashMap<String, Integer>();
            }
            if (showCounts.containsKey(key)) {
                int value = showCounts.get(key);
                showCounts.put(key, value + 1);
            } else {
                showCounts.put(key, 1);
            }
            // Today's shows of this position, which getPositionCount checks against its daily limit.
            String dayKey = "position_" + adId + "_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            SharedPreferences sp = AdController.getContext().getSharedPreferences("ad_info_file", Context.MODE_PRIVATE);
            sp.edit().putInt(dayKey, sp.getInt(dayKey, 0) + 1).commit();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Follows showAdInternal's Video path: true as soon as any Video item is under its cap and
     * supported; otherwise false during the interstitial cooldown; otherwise true if an AD item
     * passes the same filters as the fallback. A missing group throws, which is caught, so the
     * result is false.
     */
    public boolean canShowVideo() {
        try {
            List<AdItem> videoList = adGroups.get(AdType.Video).getAds();
            for (AdItem item : videoList) {
                ChannelType temp = item.getChannelType();
                if (temp == ChannelType.Null) continue;
                if (getShowCount(temp, AdType.Video) >= item.getPrice()) continue;
                if (!ChannelRegistry.getManager(temp).isSupported(AdType.Video)) {
                    continue;
                }
                return true;
            }

            if (System.currentTimeMillis() - app.ads2.AdConfig2.lastShowTime < 1000 * app.ads2.AdConfig2.interstitialCooldown) {
                Logger.warn("广告冷却中,冷却时间" + app.ads2.AdConfig2.interstitialCooldown);
                return false;
            }
            List<AdItem> adList = adGroups.get(AdType.AD).getAds();
            for (AdItem item : adList) {
                ChannelType temp = item.getChannelType();
                if (temp == ChannelType.Null) continue;
                if (temp == ChannelType.admob && admobShow == 0) continue;
                if (temp == ChannelType.facebook && facebookShow == 0) continue;
                if (temp == ChannelType.sprinkle) continue;
                if (getShowCount(temp, AdType.AD) >= item.getPrice()) continue;
                if (ChannelRegistry.getManager(temp).isSupported(AdType.AD)) {
                    return true;
                }
            }

        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * 获取展示次数(单渠道)
     */
    public int getShowCount(ChannelType channel, AdType adType) {
        try {
            if (showCounts == null) {
                showCounts = new HashMap<String, Integer>();
            }
            String key = channel.GetName() + "_" + adType.name();
            if (showCounts.containsKey(key)) {
                int value = showCounts.get(key);
                Logger.warn(key + "展示次数：" + value);
                return value;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return 0;
    }

    /**
     * Picks a channel for the type and id using the group's PopType; a rescue channel other than
     * Null limits the choice to that channel. Items that are Null, have reached their price cap,
     * or whose manager does not support the type are never picked.
     */
    public ChannelSelection selectAd(AdType type, int adId, ChannelType rescue) {
        ChannelSelection selection = new ChannelSelection();
        selection.channel = ChannelType.Null;
        selection.canShow = false;
        selection.hasAds = false;
        // Without data the selection stays at ChannelType.Null with canShow and hasAds both false.
        if (!hasData(type)) {
            return selection;
        }
        AdConfig2 tempData = adGroups.get(type);
        try {
            // An exception from shouldShow counts as allowed.
            selection.canShow = tempData.shouldShow(adId);
        } catch (Exception e) {
            selection.canShow = true;
            Logger.error(e);
        }
        List<AdItem> adList = tempData.getAds();
        if (adList != null && adList.size() > 0) {
            selection.hasAds = adList.size() > 0;
            List<AdItem> step01List = new ArrayList<AdItem>();
            // The rescue channel is dropped when its first matching item is already capped. If no
            // item matches it, rescue stays set, and the filters below reject every other channel.
            if (rescue != ChannelType.Null) {
                for (AdItem item : adList) {
                    if (item.getChannelType() == rescue) {
                        if (getShowCount(rescue, type) >= item.getPrice()) {
                            rescue = ChannelType.Null;
                        }
                        break;
                    }
                }
            }
            // Weighted random choice. Example: eligible ranks 3 and 1 give a sumRank of 4; picks 0
            // to 2 choose the first item and pick 3 chooses the second. A total rank of 0 leaves
            // the channel as Null.
            if (tempData.getPopType() == AdConfig2.PopType.概率) {
                int sumRank = 0;
                for (AdItem item : adList) {
                    ChannelType temp = item.getChannelType();
                    if (temp == ChannelType.Null) continue;
                    if (rescue != ChannelType.Null && (temp != rescue)) continue;
                    if (getShowCount(temp, type) >= item.getPrice()) continue;
                    if (ChannelRegistry.getManager(temp).isSupported(type)) {
                        sumRank += item.getRank();
                        step01List.add(item);
                    }
                }
                if (step01List.size() > 0 && sumRank > 0) {
                    Random random = new Random();
                    int pick = random.nextInt(sumRank);
                    int cumulativeRank = 0;
                    for (AdItem item : step01List) {
                        cumulativeRank += item.getRank();
                        if (pick < cumulativeRank) {
                            selection.channel = item.getChannelType();
                            break;
                        }
                    }
                }
            } else if (tempData.getPopType() == AdConfig2.PopType.顺序) {
                for (AdItem item : adList) {
                    ChannelType temp = item.getChannelType();
                    Logger.info("PushType " + temp.GetName());
                    if (temp == ChannelType.Null) continue;
                    if (rescue != ChannelType.Null && temp != rescue) continue;
                    if (getShowCount(temp, type) >= item.getPrice()) continue;
                    if (ChannelRegistry.getManager(temp).isSupported(type)) {
                        step01List.add(item);
                    }
                }
                if (step01List.size() > 0) {
                    List<AdItem> step02List = new ArrayList<AdItem>();
                    int maxRank = 0;
                    for (int i = 0; i < step01List.size(); i++) {
                        AdItem item = step01List.get(i);
                        step02List.add(item);
                        maxRank = Math.max(maxRank, item.getRank());
                    }
                    for (AdItem item : step02List) {
                        if (maxRank == item.getRank()) {
                            selection.channel = item.getChannelType();
                            break;
                        }
                    }
                }
            } else if (tempData.getPopType() == AdConfig2.PopType.切换) {
                int maxPriority = Integer.MIN_VALUE;
                for (AdItem item : adList) {
                    ChannelType temp = item.getChannelType();
                    if (temp == ChannelType.sprinkle) continue;
                    if (temp == ChannelType.Null) continue;
                    if (rescue != ChannelType.Null && temp != rescue) continue;
                    if (getShowCount(temp, type) >= item.getPrice()) continue;
                    Logger.info("PushType " + temp.GetName() + "  " + ChannelRegistry.getManager(temp).isSupported(type));
                    if (ChannelRegistry.getManager(temp).isSupported(type)) {
                        maxPriority = Math.max(maxPriority, item.priority);
                        step01List.add(item);
                    }
                }
                if (step01List.size() > 0) {
                    int maxRank = Integer.MIN_VALUE;
                    List<AdItem> step02List = new ArrayList<AdItem>();
                    for (int i = 0; i < step01List.size(); i++) {
                        AdItem item = step01List.get(i);
                        if (item.priority >= maxPriority) {
                            step02List.add(item);
                            maxRank = Math.max(maxRank, item.getRank());
                        }
                    }
                    for (AdItem item : step02List) {
                        if (maxRank == item.getRank()) {
                            selection.channel = item.getChannelType();
                            item.priority--;
                            break;
                        }
                    }
                } else {
                    for (AdItem item : adList) {
                        ChannelType temp = item.getChannelType();
                        if (temp != ChannelType.sprinkle) continue;
                        if (temp == ChannelType.Null) continue;
                        if (rescue != ChannelType.Null && (temp != rescue))
                            continue;
                        if (getShowCount(temp, type) >= item.getPrice())
                            continue;
                        if (ChannelRegistry.getManager(temp)
                                .isSupported(type)) {
                            selection.channel = item.getChannelType();
                        }
                    }
                }
            } else if (tempData.getPopType() == AdConfig2.PopType.优先) {
                int maxPriority = Integer.MIN_VALUE;
                AdItem specItem = null;
                for (int i = 0; i < adList.size(); i++) {
                    AdItem item = adList.get(i);
                    ChannelType temp = item.getChannelType();
                    if (i == 0) {
                        specItem = item;
                    }
                    if (temp == ChannelType.sprinkle) continue;
                    if (temp == ChannelType.Null) continue;
                    if (rescue != ChannelType.Null && temp != rescue) continue;
                    if (getShowCount(temp, type) >= item.getPrice()) continue;
                    if (ChannelRegistry.getManager(temp).isSupported(type)) {
                        maxPriority = Math.max(maxPriority, item.priority);
                        step01List.add(item);
                    }
                }
                if (step01List.size() > 0) {
                    int maxRank = Integer.MIN_VALUE;
                    List<AdItem> step02List = new ArrayList<AdItem>();
                    if (pushOrderState == 1) {
                        if (!step01List.contains(specItem)) {
                            for (int i = 0; i < step01List.size(); i++) {
                                AdItem item = step01List.get(i);
                                if (item.priority >= maxPriority) {
                                    step02List.add(item);
                                    maxRank = Math.max(maxRank, item.getRank());
                                }
                            }
                            for (AdItem item : step02List) {
                                if (maxRank == item.getRank()) {
                                    selection.channel = item.getChannelType();
                                    item.priority--;
                                    break;
                                }
                            }
                        } else {
                            selection.channel = specItem.getChannelType();
                            specItem.priority = specItem.priority - 10000;
                        }
                    } else {
                        for (int i = 0; i < step01List.size(); i++) {
                            AdItem item = step01List.get(i);
                            if (item.priority >= maxPriority) {
                                step02List.add(item);
                                maxRank = Math.max(maxRank, item.getRank());
                            }
                        }
                        for (AdItem item : step02List) {
                            if (maxRank == item.getRank()) {
                                selection.channel = item.getChannelType();
                                item.priority--;
                                break;
                            }
                        }
                    }
                } else {
                    for (AdItem item : adList) {
                        ChannelType temp = item.getChannelType();
                        if (temp != ChannelType.sprinkle) continue;
                        if (temp == ChannelType.Null) continue;
                        if (rescue != ChannelType.Null && (temp != rescue))
                            continue;
                        if (getShowCount(temp, type) >= item.getPrice())
                            continue;
                        if (ChannelRegistry.getManager(temp)
                                .isSupported(type)) {
                            selection.channel = item.getChannelType();
                        }
                    }
                }
                // The list is non-empty here, so specItem is set; choosing the first item's
                // channel switches the next call to priority rotation.
                if (selection.channel == specItem.getChannelType()) {
                    pushOrderState = 2;
                } else {
                    pushOrderState = 1;
                }
            }

        }
        return selection;
    }

    /**
     * Builds the same "position_<id>_<date>" key that countShow writes and reads it through
     * ConfigUtil.getInt; returns 0 when the key is absent or an exception is thrown.
     */
    public int getPositionCount(int adId) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String dateParams = format.format(new Date());
            String key = "position_" + adId + "_" + dateParams;
            int count = ConfigUtil.getInt(key, 0);
            return count;
        } catch (Exception e) {
            Logger.error(e);
        }
        return 0;
    }

    /**
     * Message codes for the main-thread handler; each value is distinct so the switch can tell
     * them apart.
     */
    public static final int AD_VIDEO_STARTLOADING = 8;
    public static final int AD_LIMIT = 9;
    public static final int AD_START_PLAY = 12;
    public static final int AD_SHOW = 2;
    public static final int AD_SHOW_SUCCESS = 6;
    public static final int AD_SHOW_FAIL = 5;

    public static final int AD_FINISH = 1;
    public static final int AD_LOAD_PARSE_DATA = 11;
    public static final int AD_LOAD_INIT_CHANNEL = 4;


}
