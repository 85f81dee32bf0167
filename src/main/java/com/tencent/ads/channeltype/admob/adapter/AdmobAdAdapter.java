/*
 * Loads and shows one AdMob interstitial ad unit and reports each stage to AdmobChannel.
 * loadInterstitial stores the unit id and starts a load, and the load callback keeps the ad and
 * attaches show callbacks. After a dismiss or a failed load, message 1 on a main-looper handler
 * runs scheduleLoad. scheduleLoad reloads only once the registry's AD queue is empty and otherwise
 * checks again every 10 s. interstitialAd, adLoaded and retryCount are shared between these
 * callbacks.
 */
package com.tencent.ads.channeltype.admob.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.channeltype.admob.AdmobChannel;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.models.AdUnitAdapter;
import com.tencent.ads.toolbiz.AdManager;
import app.ads.AdController;
import app.ads.Logger;

public class AdmobAdAdapter extends AdUnitAdapter {


    private InterstitialAd interstitialAd = null;
    private String adUnitId = "";

    /**
     * Number of automatic reloads allowed after consecutive load failures; a successful load
     * resets the count.
     */
    private int maxRetryCount = 3;

    private int retryCount = 0;

    /**
     * Slot id from the last showInterstitial, passed to click reports; -1 until a show has been
     * requested.
     */
    private int position = -1;
    /**
     * 负责Admob全屏自动排程加载全屏的Handler
     **/
    private Handler handler = null;

    /**
     * Created lazily on the main looper. Message 1 reloads only if AdManager still allows AdMob
     * interstitials, and any other message passes straight to the default dispatch.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    if (msg.what == 1) {
                        if (AdManager.getInstance().canShowAd(ChannelType.admob, AdType.AD)) {
                            scheduleLoad();
                        }
                    }
                    super.dispatchMessage(msg);
                }
            };
        }
        return handler;
    }

    private void scheduleLoad() {
        try {
            // Waits while other AD channels are still queued, so this reload does not overlap
            // their init. A missing AD list throws here, and the catch loads at once.
            if (ChannelRegistry.activeChannels.get(AdType.AD).size() == 0) {
                loadIfNeeded();
            } else {
                getHandler().sendEmptyMessageDelayed(1, 10000);
            }
        } catch (Exception e) {
            Logger.error(e);
            loadIfNeeded();
        }
    }

    private void loadIfNeeded() {
        // Skips the load while an ad object is held, so scheduled messages do not replace a ready
        // ad.
        if (interstitialAd == null) {
            loadAd();
        }
    }


    private boolean adLoaded = false;

    @Override
    public boolean isAvailable() {
        // Both checks are needed: a failed show clears interstitialAd but leaves adLoaded true.
        if (interstitialAd == null || !adLoaded) {
            Logger.log("OnlineAdmobAd [" + adUnitId + "] CanPlay = false");
            return false;
        }
        Logger.log("OnlineAdmobAd [" + adUnitId + "] CanPlay = true");
        return true;
    }

    /**
     * Unlike loadIfNeeded, this loads even if an ad is already held.
     */
    @Override
    public void loadInterstitial(String id) {
        adUnitId = id;
        loadAd();
    }



    @Override
    public void showInterstitial(Activity activity, int id) {
        // Runs on the UI thread. With no ad held it starts a load instead, so this call shows
        // nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (interstitialAd != null) {
                        position = id;
                        interstitialAd.show(activity);
                    } else {
                        loadIfNeeded();
                    }
                }  catch (Exception e) {
                    Logger.error(e);
                } catch (Error ignored) {

                }
            }
        });
    }

    public void loadAd() {
        Logger.info("AdMob rank插屏开始初始化 :" + adUnitId);
        // Reported before every load, including automatic retries.
        AdmobChannel.getInstance().reportInitStart(AdType.AD);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(AdController.getActivity(), adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdmobAdAdapter.this.interstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
                Logger.info(adUnitId + "OnlineAdmobAd : onAdLoaded");
                // Success resets the counter, so a later run of failures gets the full retry
                // budget again.
                retryCount = 0;

                adLoaded = true;
                AdmobChannel.getInstance().onInitSuccess(AdType.AD, "admob", adUnitId);

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Clicks are reported only after a show has set position.
                        if (position != -1)
                        AdmobChannel.getInstance().reportClick(AdType.AD, "admob", position);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        AdmobAdAdapter.this.interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        // adLoaded is cleared with the reference, then message 1 routes the next
                        // load through scheduleLoad.
                        adLoaded = false;
                        Logger.info(adUnitId + "OnlineAdmobAd : onAdClosed");
                        AdmobChannel.getInstance().onShowSuccess(AdType.AD);
                        AdmobChannel.getInstance().onPlayComplete(AdType.AD);
                        getHandler().sendEmptyMessage(1);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        AdmobAdAdapter.this.interstitialAd = null;
                        // Only the reference is cleared and no reload is scheduled here; the next
                        // showInterstitial call starts one.
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                        AdmobChannel.getInstance().onStart(AdType.AD);
                        AdmobChannel.getInstance().markAdDisplayed(AdType.AD, "admob");
                    }

                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("TAG", loadAdError.getMessage());
                // This is the adapter's field, since the callback parameter is not named here.
                interstitialAd = null;
                Logger.info(adUnitId + "OnlineAdmobAd : onAdFailedToLoad -->" + loadAdError.getCode());
                adLoaded = false;
                AdmobChannel.getInstance().onInitFailed(AdType.AD, "admob", loadAdError.getCode());
                // Failures 1 to 3 each queue a retry in 30 s; the fourth consecutive failure
                // queues none.
                retryCount++;
                if (retryCount <= maxRetryCount) {
                    getHandler().sendEmptyMessageDelayed(1, 30000);
                }
            }
        });

    }
}
