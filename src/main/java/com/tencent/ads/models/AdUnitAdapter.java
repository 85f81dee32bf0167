package com.tencent.ads.models;

import android.app.Activity;

/**
 * Base of the per-unit adapters: loadInterstitial and loadRewarded load an interstitial or a
 * video unit, showInterstitial and showRewarded show it. The default reports itself available and
 * ignores every event.
 */
public class AdUnitAdapter {
    public AdUnitAdapter() {
        super();
    }

    /**
     * The base answers true even though it loads and shows nothing; subclasses override it.
     */
    public boolean isAvailable() {
        return true;
    }

    public void loadRewarded(String name) {
    }

    public void showRewarded(Activity activity, int id) {
    }

    public void showInterstitial(Activity activity, int id) {
    }

    public void loadInterstitial(String name) {
    }
}
