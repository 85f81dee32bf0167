// Stand-in for the Facebook Audience Network SDK (audience-network-sdk): only the members this app calls.
// A load succeeds at once and a show reports shown then closed, on the main looper; no network.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }
}
