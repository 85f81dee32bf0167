// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members this app calls.
// A load succeeds at once and a show reports shown then dismissed, on the main looper; no network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
