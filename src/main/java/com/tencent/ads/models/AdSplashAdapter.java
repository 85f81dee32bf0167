package com.tencent.ads.models;

import android.app.Activity;

/**
 * Base of the per-unit adapters: onShow and onClick load an interstitial or a video unit,
 * onPrepare and onFinish show it. The default reports itself available and ignores every event.
 */
public class AdSplashAdapter {
    public AdSplashAdapter() {
        super();
    }

    public boolean isAvailable() {
        return true;
    }

    public void onClick(String name) {
    }

    public void onFinish(Activity activity, int id) {
    }

    public void onPrepare(Activity activity, int id) {
    }

    public void onShow(String name) {
    }
}
