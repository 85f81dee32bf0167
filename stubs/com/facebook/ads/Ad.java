// Stand-in for the Facebook Audience Network SDK (audience-network-sdk): only the members this app calls.
// A load succeeds at once. A full-screen show reports shown at once and closed 3 s later (a rewarded video
// its completion first), standing in for the person who watches and closes it; on the main looper; no network.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
