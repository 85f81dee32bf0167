// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members this app calls.
// A load succeeds at once. A full-screen show reports shown at once and dismissed 3 s later (a rewarded ad
// its reward first), standing in for the person who watches and closes it; on the main looper; no network.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError error) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}

    /** Stand-in only: what every full-screen ad does on show: shown now, closed by its viewer 3 s later. */
    public static void play(final FullScreenContentCallback callback, final Runnable reward) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (reward != null) {
                    reward.run();
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        }, 3000);
    }
}
