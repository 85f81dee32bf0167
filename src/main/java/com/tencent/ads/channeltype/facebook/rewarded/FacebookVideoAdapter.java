/*
 * Loads and shows a Facebook rewarded video for one placement and reports its lifecycle to
 * FacebookAdapter, including whether the video played to the end. loadRewarded stores the
 * placement and reads the FacebookAppId setting. It then calls requestBidToken, which drops any
 * current video and starts a BidTokenFetcher for the Facebook token only. The fetcher's callback
 * calls loadBiddedVideo, which builds the RewardedVideoAd with adListener attached. A main-thread
 * Handler serves two messages: 2 is queued after load errors, and 1 is queued three seconds after
 * a video closes. rewardCompleted carries the completion state from onRewardedVideoCompleted to
 * onRewardedVideoClosed.
 */
package com.tencent.ads.channeltype.facebook.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.bidtoken.BidTokenCallback;
import com.tencent.ads.channeltype.bidtoken.BidTokenFetcher;
import com.tencent.ads.channeltype.facebook.FacebookAdapter;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.models.AdUnitAdapter;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.util.ConfigUtil;

import app.ads.AdController;
import app.ads.Logger;

/**
 * Rewarded video adapter. Message 2 retries loads after errors. Message 1 is queued after a close.
 * loadRewarded starts the token fetch, and showRewarded shows a loaded video.
 */
public class FacebookVideoAdapter extends AdUnitAdapter {

    private RewardedVideoAd rewardedVideoAd;

    /**
     * Set by onRewardedVideoCompleted and cleared in onRewardedVideoClosed, so each video starts
     * out as not completed.
     */
    private boolean rewardCompleted = false;

    private String placementId = "";
    private String appId = "";
    private String bidToken;

    private int maxRetries = 3;
    /**
     * Errors one to three each queue message 2 after 30 s, the fourth queues nothing, and
     * onAdLoaded resets the count to 0.
     */
    private int retryCount = 0;

    RewardedVideoAdListener adListener = new RewardedVideoAdListener() {
        // this callback is triggered when fetch fails
        @Override
        public void onError(Ad ad, final AdError adError) {
            try {
                Logger.debug("onError:" + adError.getErrorMessage());
                FacebookAdapter.getInstance().onInitFailed(AdConfig2.AdType.Video, "facebook", adError.getErrorCode());
                retryCount = retryCount + 1;
                if (retryCount <= maxRetries) {
                    getHandler().sendEmptyMessageDelayed(2, 30 * 1000L);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            retryCount = 0;
            Logger.debug("onAdLoaded:" + ad.getPlacementId());
            // Reports the placement stored by loadRewarded, not the ad's own id.
            FacebookAdapter.getInstance().onInitSuccess(AdConfig2.AdType.Video, "facebook", placementId);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Logger.debug("onInterstitialDisplayed:" + ad.getPlacementId());
            // Here it is the impression callback, not a display callback, that starts the show
            // reports.
            FacebookAdapter.getInstance().onStart(AdConfig2.AdType.Video);
            FacebookAdapter.getInstance().markAdDisplayed(AdConfig2.AdType.Video, "facebook");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Logger.debug("onAdClicked:" + ad.getPlacementId());
            // Unlike the interstitial adapter, a position of -1 is reported too when no showRewarded
            // has run yet.
            FacebookAdapter.getInstance().reportClick(AdConfig2.AdType.Video, "facebook", position);
        }

        @Override
        public void onRewardedVideoClosed() {
            FacebookAdapter.getInstance().onPlayComplete(AdConfig2.AdType.Video);
            // The completion flag chooses the reports. After a completed video, onShowError and
            // onShowSuccess both follow onPlayComplete; otherwise only onPlaySuccess does.
            if (rewardCompleted) {
                FacebookAdapter.getInstance().onShowError(AdConfig2.AdType.Video, "facebook");
                FacebookAdapter.getInstance().onShowSuccess(AdConfig2.AdType.Video);
            } else {
                FacebookAdapter.getInstance().onPlaySuccess(AdConfig2.AdType.Video);
            }
            // Cleared before message 1 is queued, so the next video's close sees false unless that
            // video also completes.
            rewardCompleted = false;
            getHandler().sendEmptyMessageDelayed(1, 3000);
        }

        @Override
        public void onRewardedVideoCompleted() {
            rewardCompleted = true;
        }
    };

    // Prepare的时候记录的tad的位置
    private int position = -1;

    private Handler handler = null;

    /**
     * Created lazily on the main looper, so both messages are handled on the main thread. Each
     * case acts only while AdManager allows Facebook videos, and super.dispatchMessage runs
     * afterwards.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        case 1: //重试
                            if (AdManager.getInstance().canShowAd(ChannelType.facebook, AdConfig2.AdType.Video)) {
                                checkAdAvailability(true);
                            }
                            break;
                        case 2: //加载Auto
                            if (AdManager.getInstance().canShowAd(ChannelType.facebook, AdConfig2.AdType.Video)) {
                                checkAdAvailability(false);
                            }
                            break;
                        default:
                            break;
                    }
                    super.dispatchMessage(msg);
                }
            };
        }
        return handler;
    }

    /**
     * true comes from message 1 and false from message 2; only the false path can queue anything.
     */
    private void checkAdAvailability(boolean isAvailabilityCheck) {
        try {
            if (!isAvailabilityCheck) {
                if (ChannelRegistry.activeChannels.get(AdConfig2.AdType.Video).size() == 0) {
                    if (rewardedVideoAd != null) {
                    }
                } else {
                    // While the registry's video channel list is non-empty, message 2 is queued
                    // again after 10 s. This repeats until the list empties or AdManager stops
                    // allowing the video.
                    getHandler().sendEmptyMessageDelayed(2, 10 * 1000L);
                }
            } else {
                if (rewardedVideoAd != null) {
                }
            }
        } catch (Exception e) {
            // Exceptions are printed here instead of being passed to Logger as in the rest of the
            // class.
            e.printStackTrace();
            if (rewardedVideoAd != null) {
            }
        } catch (Error e1) {
        }
    }

    private void requestBidToken() {
        // Dropping the old video makes isAvailable return false until the new load completes.
        if (rewardedVideoAd != null) {
            rewardedVideoAd = null;
        }

        FacebookAdapter.getInstance().reportInitStart(AdConfig2.AdType.Video);

        BidTokenCallback bidTokenCallback = new BidTokenCallback() {
            @Override
            public void onBidTokensReady(String applovinBidToken, String facebookBidToken) {
                bidToken = facebookBidToken;
                loadBiddedVideo();
            }
        };

        // Only the Facebook token is requested, so the callback and loadBiddedVideo run on the
        // fetcher's worker thread.
        new BidTokenFetcher(
                AdController.getContext(),
                bidTokenCallback,
                false,
                true);
    }

    @Override
    public boolean isAvailable() {
        // Availability rests only on a video object existing and reporting itself loaded; no
        // message is queued here.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            Logger.info("OnlineFacebookVideo [" + placementId + "] CanPlay = true");
            return true;
        }
        Logger.info("OnlineFacebookVideo [" + placementId + "] CanPlay = false");
        return false;
    }

    @Override
    public void loadRewarded(String placementId) {
        Logger.info("OnlineFacebookVideo InitVideo:" + placementId);

        this.placementId = placementId;
        appId = ConfigUtil.getString("FacebookAppId", "");

        requestBidToken();
    }

    @Override
    public void showRewarded(Activity activity, int position) {
        // When no video is loaded, position keeps its previous value and nothing is shown.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            try {
                this.position = position;
                rewardedVideoAd.show();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    public void loadBiddedVideo() {
        // A null Facebook token ends the load with no video object, so isAvailable stays false and
        // no retry is queued.
        if (bidToken == null) {
            Logger.debug("Can't create bidder because facebook bid token is null");
            return;
        }
        // Without the bidding kit's auction there is no bid payload: the video is loaded for the
        // placement passed to loadRewarded.
        rewardedVideoAd = new RewardedVideoAd(AdController.getContext(), placementId);
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());
    }
}
