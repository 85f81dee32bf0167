// Stand-in for the AppLovin SDK (applovin-sdk): only the members this app calls.
// A load succeeds at once and a show reports displayed then hidden, on the main looper; no network.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
