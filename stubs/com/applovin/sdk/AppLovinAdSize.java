// Stand-in for the AppLovin SDK (applovin-sdk): only the members this app calls.
// A load succeeds at once. A show reports displayed at once and, 3 s later, the video's end (an incentivized
// ad its reward) and hidden, standing in for the person who watches and closes it; on the main looper; no network.
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
