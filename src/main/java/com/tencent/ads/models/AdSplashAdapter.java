package com.tencent.ads.models;

import android.app.Activity;

/**
 * Default adapter that reports itself available and ignores every event.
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

    public void onFinish(String name) {
    }

    public void onPrepare(Activity activity, int id) {
    }

    public void onShow(Activity activity, int id) {
    }
}
