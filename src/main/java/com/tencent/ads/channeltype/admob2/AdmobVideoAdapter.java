/*
 * Loads and shows an AdMob rewarded video for one ad unit, and reports each stage to AdmobChannel.
 * loadRewarded stores the unit id and calls loadAd, whose callback keeps the ad and sets ready on
 * success, or schedules a retry through main-thread Handler message 2 on failure. That message
 * runs checkAndLoad, which loads only while config allows AdMob video and no active video channel
 * is registered; otherwise it checks again every 10 seconds. showRewarded attaches full-screen
 * callbacks and shows the ad, and on dismissal or show failure it drops the ad and posts message 2
 * so a new one can be loaded.
 */
package com.tencent.ads.channeltype.admob2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.admob.AdmobChannel;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.models.AdUnitAdapter;
import com.tencent.ads.toolbiz.AdManager;

import app.ads.AdController;
import app.ads.Logger;

import java.util.List;

public class AdmobVideoAdapter extends AdUnitAdapter {

    private boolean loading;
    /**
     * Set by the reward listener while the ad is showing, then read and reset when the ad is
     * dismissed.
     */
    private boolean earnedReward = false;
    /**
     * The loaded ad; null means nothing is held, which lets loadAd and checkAndLoad start a new
     * load and makes showRewarded return early.
     */
    private RewardedAd rewardedAd;

    private String slotId = "";
    private int maxRetries = 3;
    /**
     * Counts failures since the last success and is reset to 0 on load. A retry is scheduled while
     * retryCount <= maxRetries: with 3, failures 1 to 3 each schedule one and the fourth does not,
     * so there are at most four attempts in a row.
     */
    private int retryCount = 0;
    /**
     * Created lazily on the main looper, so retried loads start on the main thread.
     */
    private Handler handler = null;
    private boolean ready = false;

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    // Message 2 is the only code used, and it reloads only if the ad manager still
                    // allows AdMob video.
                    if (msg.what == 2) {
                        if (AdManager.getInstance().canShowAd(ChannelType.admob, AdConfig2.AdType.Video)) {
                            checkAndLoad();
                        }
                    }
                    super.dispatchMessage(msg);
                }
            };
        }
        return handler;
    }

    private void checkAndLoad() {
        try {
            List<ChannelType> channels = ChannelRegistry.activeChannels.get(AdConfig2.AdType.Video);

            // An empty list means no video channel is active, so this adapter loads its own ad if
            // it holds none.
            if (channels.size() == 0) {
                if(rewardedAd == null) {
                    loadRewarded(slotId);
                }
            }else {
                // Otherwise it polls again in 10 seconds (10000 ms) instead of loading.
                getHandler().sendEmptyMessageDelayed(2,1000*10);
            }
        } catch (Exception e) {
            Logger.error(e);
            if(rewardedAd == null) {
                loadRewarded(slotId);
            }
        }
    }

    private void loadAd(String adUnitId) {
        // Skips the request while an ad is already held, so repeated calls do not replace a loaded
        // ad.
        if (rewardedAd == null) {
            AdmobChannel.getInstance().reportInitStart(AdConfig2.AdType.Video);
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(AdController.getActivity(), adUnitId,adRequest, new RewardedAdLoadCallback(){
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                    Logger.info("RewardedAd onAdLoaded");
                    ready = true;
                    loading = false;
                    // A success clears the failure count, so a later failure gets the full retry
                    // budget again.
                    retryCount = 0;
                    AdmobChannel.getInstance().onInitSuccess(AdConfig2.AdType.Video, "admob", slotId);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError e) {
                    Logger.info("RewardedAd : onAdFailedToLoad : " + e.getCode() + e.getMessage());
                    rewardedAd = null;
                    ready = false;
                    AdmobChannel.getInstance().onInitFailed(AdConfig2.AdType.Video, "admob", e.getCode());
                    retryCount++;
                    if (retryCount <= maxRetries) {
                        // The retry runs after 30 seconds through message 2, so it passes through
                        // checkAndLoad's channel check instead of loading at once.
                        getHandler().sendEmptyMessageDelayed(2,30 * 1000);
                    }
                }
            });
        }
    }

    @Override
    public boolean isAvailable() {
        // Both are needed: ready is set only when a load succeeds, and rewardedAd is cleared on
        // dismissal or show failure.
        if (rewardedAd != null && ready) {
            Logger.debug("OnlineAdmobVideo [" + slotId + "] CanPlay = true");
            return true;
        } else {
            Logger.debug("OnlineAdmobVideo [" + slotId + "] CanPlay = false");
            return false;
        }
    }

    @Override
    public void loadRewarded(String pid) {
        // Stored before loading, so the callbacks and later reloads through checkAndLoad use this
        // unit id.
        slotId = pid;
        try {
            Logger.info("OnlineAdmobVideo 视频开始初始化 :" + slotId);
            loadAd(slotId);

        } catch (Exception e) {
            Logger.error(e);
        } catch (Error e) {
            // errors thrown while loading are ignored
        }
    }

    @Override
    public void showRewarded(Activity context, int position) {

        // With nothing loaded, the controller's AdMob video state is reset and no show callback
        // fires.
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            Logger.info("admob视频还没有加载成功");
            AdController.resetAdState(ChannelType.admob,AdConfig2.AdType.Video);
            return;
        }
        // The callback must be set before show, so the open, click and close events of this
        // showing are reported.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdClicked() {
                AdmobChannel.getInstance().reportClick(AdConfig2.AdType.Video, "admob", position);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                rewardedAd = null;
                // The ad was dropped just above, before message 2 is posted below, so the
                // follow-up checkAndLoad can start a new load.
                Logger.info("OnlineAdmobVideo" + slotId + " onRewardedVideoAdClosed");
                AdmobChannel.getInstance().onPlayComplete(AdConfig2.AdType.Video);
                ready = false;

                if (earnedReward) {
                    AdmobChannel.getInstance().onShowSuccess(AdConfig2.AdType.Video);
                    AdmobChannel.getInstance().onShowError(AdConfig2.AdType.Video, "admob");
                } else {
                    AdmobChannel.getInstance().onPlaySuccess(AdConfig2.AdType.Video);
                }
                // Cleared so the next showing starts with no reward.
                earnedReward = false;
                getHandler().sendEmptyMessage(2);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "onAdFailedToShowFullScreenContent");
                // The failed ad is discarded and a reload is requested, the same way as after a
                // dismissal.
                rewardedAd = null;
                AdmobChannel.getInstance().onLoadFailed(AdConfig2.AdType.Video, "" + adError.getCode());
                getHandler().sendEmptyMessage(2);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Logger.info("OnlineAdmobVideo " + slotId + " onRewardedVideoAdOpened");
                AdmobChannel.getInstance().onStart(AdConfig2.AdType.Video);
                AdmobChannel.getInstance().markAdDisplayed(AdConfig2.AdType.Video, "admob");
                // Called when fullscreen content is shown.
            }
        });
        rewardedAd.show(context, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Handle the reward.
                Log.d("TAG", "The user earned the reward.");
                rewardItem.getAmount();
                rewardItem.getType();
                // Read and reset when the ad is dismissed.
                earnedReward = true;
            }
        });

    }


}
