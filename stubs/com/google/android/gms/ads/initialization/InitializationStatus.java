// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members this app calls.
// A load succeeds at once and a show reports shown then dismissed, on the main looper; no network.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
