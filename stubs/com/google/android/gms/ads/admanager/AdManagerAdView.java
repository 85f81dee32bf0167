// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members this app calls.
// A load succeeds at once. A full-screen show reports shown at once and dismissed 3 s later (a rewarded ad
// its reward first), standing in for the person who watches and closes it; on the main looper; no network.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/** A banner: an empty view of the ad size; loadAd reports loaded. */
public final class AdManagerAdView extends FrameLayout {
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                    // onAdOpened fires on every load, unlike the SDK, where only an ad opening a
                    // full-screen overlay triggers it.
                    adListener.onAdOpened();
                }
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
