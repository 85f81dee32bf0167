// Stand-in for the AppLovin SDK (applovin-sdk): only the members this app calls.
// A load succeeds at once and a show reports displayed then hidden, on the main looper; no network.
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER");
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTER");
    private final String label;

    private AppLovinAdSize(String label) {
        this.label = label;
    }
}
