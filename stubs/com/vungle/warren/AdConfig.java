// Stand-in for the Vungle 6 SDK (com.vungle:publisher-sdk-android): only the members this app calls.
// A load succeeds at once. A play reports start and view at once and reward and end 3 s later, standing in
// for the person who watches and closes it; on the main looper; no network.
package com.vungle.warren;

public class AdConfig {
    /**
     * The value is ignored here, whereas Vungle mutes the ad.
     */
    public void setMuted(boolean muted) {
    }
}
