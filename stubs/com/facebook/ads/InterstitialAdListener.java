// Stand-in for the Facebook Audience Network SDK (audience-network-sdk): only the members this app calls.
// A load succeeds at once and a show reports shown then closed, on the main looper; no network.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
