/*
 * Loads and shows a Facebook interstitial for one placement and reports its lifecycle to
 * FacebookAdapter. loadInterstitial stores the placement and calls requestBidToken, which drops
 * any current ad and starts a BidTokenFetcher for the Facebook token only. The fetcher's callback
 * stores that token and calls loadBiddedAd, which builds the InterstitialAd with adListener
 * attached. adListener reports load, display, dismissal and click events, and after an error or a
 * dismissal it queues message 1 on a main-thread Handler. showInterstitial records the click
 * position and shows the ad only once it has loaded.
 */
package com.tencent.ads.channeltype.facebook.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.bidtoken.BidTokenCallback;
import com.tencent.ads.channeltype.bidtoken.BidTokenFetcher;
import com.tencent.ads.channeltype.facebook.FacebookAdapter;
import com.tencent.ads.models.AdConfig2;
import com.tencent.ads.models.AdUnitAdapter;
import com.tencent.ads.toolbiz.AdManager;

import app.ads.AdController;
import app.ads.Logger;

/**
 * Interstitial adapter. loadInterstitial records the placement and starts a token fetch, the
 * token drives a bidded load, and showInterstitial shows a loaded ad. Retries run on the main
 * thread through message 1.
 */
public class FacebookAdAdapter extends AdUnitAdapter {

    /**
     * Null until loadBiddedAd builds an ad, and reset to null at the start of every
     * requestBidToken.
     */
    private InterstitialAd interstitialAd;

    private String placementId = "";
    private String appId = "";
    /**
     * Set on the fetcher's worker thread just before loadBiddedAd runs there.
     */
    private String bidToken;

    private int maxRetries = 3;
    /**
     * Counts consecutive load errors, and onAdLoaded resets it to 0. With maxRetries at 3, errors
     * one to three each queue a retry message and the fourth queues none.
     */
    private int retryCount = 0;

    InterstitialAdListener adListener = new InterstitialAdListener() {
        // this callback is triggered when fetch fails
        @Override
        public void onError(Ad ad, final AdError adError) {
            try {
                Logger.debug("onError:" + ad.getPlacementId() + " , " + adError.getErrorCode() + " , " + adError.getErrorMessage());
                FacebookAdapter.getInstance().onInitFailed(AdConfig2.AdType.AD, "facebook", adError.getErrorCode());
                retryCount = retryCount + 1;
                if (retryCount <= maxRetries) {
                    // Message 1 fires after 30 s and is handled by getHandler, which calls
                    // scheduleRetry only while AdManager allows Facebook interstitials.
                    getHandler().sendEmptyMessageDelayed(1, 30 * 1000L);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            retryCount = 0;
            Logger.info("FaceBookAd  = onAdLoaded :" + ad.getPlacementId());

            // Reports the placement stored by loadInterstitial rather than the one on the loaded
            // ad.
            FacebookAdapter.getInstance().onInitSuccess(AdConfig2.AdType.AD, "facebook", placementId);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Logger.debug("onLoggingImpression:" + ad.getPlacementId());
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Logger.info("FaceBookAd  = onInterstitialDisplayed :" + ad.getPlacementId());

            FacebookAdapter.getInstance().onStart(AdConfig2.AdType.AD);
            FacebookAdapter.getInstance().markAdDisplayed(AdConfig2.AdType.AD, "facebook");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Logger.debug("onInterstitialDismissed:" + ad.getPlacementId());

            FacebookAdapter.getInstance().onShowSuccess(AdConfig2.AdType.AD);
            FacebookAdapter.getInstance().onPlayComplete(AdConfig2.AdType.AD);
            // A dismissed ad queues message 1 after 3 s, so it takes the same handler path as an
            // error retry.
            getHandler().sendEmptyMessageDelayed(1, 3000L);
        }

        @Override
        public void onAdClicked(Ad ad) {
            Logger.debug("onAdClicked:" + ad.getPlacementId());

            // position stays -1 until showInterstitial has run, so a click before any show is not
            // reported.
            if (position != -1) {
                FacebookAdapter.getInstance().reportClick(AdConfig2.AdType.AD, "facebook", position);
            }
        }
    };

    // 上次Prepare的时候记录的tad的位置
    private int position = -1;

    private Handler handler = null;
    /**
     * Creates the Handler lazily on first use and binds it to the main looper, so every queued
     * message is handled on the main thread, whichever thread queued it.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    // Message 1 is acted on here, and super.dispatchMessage still runs afterwards
                    // for every message.
                    if (msg.what == 1) { // 重试
                        if (AdManager.getInstance().canShowAd(ChannelType.facebook, AdConfig2.AdType.AD)) {
                            scheduleRetry();
                        }
                    }
                    super.dispatchMessage(msg);
                }
            };
        }
        return handler;
    }

    private void scheduleRetry() {
        try {
            // While the registry's interstitial channel list is non-empty, message 1 is queued
            // again after 10 s. The check therefore repeats until the list empties or AdManager
            // stops allowing the ad. An empty list queues nothing.
            if (ChannelRegistry.activeChannels.get(AdConfig2.AdType.AD).size() == 0) {
                if (interstitialAd != null) {
                }
            } else {
                getHandler().sendEmptyMessageDelayed(1, 10 * 1000L);
            }
        } catch (Exception e) {
            Logger.error(e);
            if (interstitialAd != null) {
            }
        } catch (Error e) {
        }
    }

    private void requestBidToken() {
        // Dropping the old ad first makes isAvailable return false until the new load finishes.
        if (interstitialAd != null) {
            // 清空插屏广告的引用
            interstitialAd = null;
        }

        FacebookAdapter.getInstance().reportInitStart(AdConfig2.AdType.AD);

        BidTokenCallback bidTokenCallback = new BidTokenCallback() {
            @Override
            public void onBidTokensReady(String applovinBidToken, String facebookBidToken) {
                bidToken = facebookBidToken;
                loadBiddedAd();
            }
        };

        // With flags false, true the AppLovin token is skipped and only the Facebook token is
        // fetched. The callback, and so loadBiddedAd, runs on the fetcher's worker thread.
        new BidTokenFetcher(
                AdController.getContext(),
                bidTokenCallback,
                false,
                true);
    }

    /**
     *  判断广告是否过期
     */
    @Override
    public boolean isAvailable() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // An invalidated ad counts as unavailable and immediately queues message 1.
            if (interstitialAd.isAdInvalidated()) {
                getHandler().sendEmptyMessage(1);
                Logger.info("OnlineFacebookAd [" + placementId + "] CanPlay = false");
                return false;
            }
            Logger.info("OnlineFacebookAd [" + placementId + "] CanPlay = true");
            return true;
        }
        Logger.info("OnlineFacebookAd [" + placementId + "] CanPlay = false");
        return false;
    }

    @Override
    public void loadInterstitial(String placementId) {
        Logger.info("OnlineFacebookAd InitAd:" + placementId);

        this.placementId = placementId;

        requestBidToken();
    }

    @Override
    public void showInterstitial(Activity activity, int position) {
        try {
            // position is stored even when no ad is loaded, so a later click is reported with this
            // value.
            this.position = position;
            if (interstitialAd != null && interstitialAd.isAdLoaded()){
                interstitialAd.show();
            }
        } catch (Exception e) {
            Logger.error(e);
        } catch (Error e) {
        }
    }

    public void loadBiddedAd() {
        // A null Facebook token stops the load and leaves interstitialAd null. isAvailable then
        // stays false, and no listener callback or retry follows.
        if (bidToken == null) {
            Logger.debug("Can't create bidder because facebook bid token is null");
            return;
        }
        // Without the bidding kit's auction there is no bid payload: the ad is loaded for the
        // placement passed to loadInterstitial.
        interstitialAd = new InterstitialAd(AdController.getContext(), placementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());
    }
}
