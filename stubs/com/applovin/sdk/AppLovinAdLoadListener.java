// Stand-in for the AppLovin SDK (applovin-sdk): only the members this app calls.
// A load succeeds at once and a show reports displayed then hidden, on the main looper; no network.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
