// Stand-in for the Vungle 6 SDK (com.vungle:publisher-sdk-android): only the members this app calls.
// A load succeeds at once and a play reports start, view, reward and end, on the main looper; no network.
package com.vungle.warren;

public class AdConfig {
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
