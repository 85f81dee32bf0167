/*
 * Passes the Unity SDK init result back to the channel: success marks it initialized and loads the
 * ad type that started the request, while failure reports onInitFailed and a false onInitResult
 * for that type.
 */
package com.tencent.ads.channeltype.unity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

class UnityInitCallback implements IUnityAdsInitializationListener {

    final UnityGameIdCallback gameIdCallback;

    UnityInitCallback(UnityGameIdCallback gameIdCallback) {
        this.gameIdCallback = gameIdCallback;
    }

    @Override
    public void onInitializationComplete() {
        // Set before loadAd so later requestAd calls go straight to loading and skip the country
        // check and init.
        gameIdCallback.channel.initialized = true;
        gameIdCallback.channel.loadAd(gameIdCallback.adType);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        gameIdCallback.channel.onInitFailed(gameIdCallback.adType, "unity", error.ordinal());
        gameIdCallback.channel.onInitResult(gameIdCallback.adType, false);
    }
}
