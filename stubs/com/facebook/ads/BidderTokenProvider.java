// Stand-in for the Facebook Audience Network SDK (audience-network-sdk): only the members this app calls.
// A load succeeds at once and a show reports shown then closed, on the main looper; no network.
package com.facebook.ads;

import android.content.Context;

/** The token names this app and device; it only has to be non-empty here. */
public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        return context.getPackageName();
    }
}
