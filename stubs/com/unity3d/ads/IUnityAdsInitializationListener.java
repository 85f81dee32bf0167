// Stand-in for the Unity Ads SDK: only the members this app calls.
// A load succeeds at once and a show reports started then completed, on the main looper; no network.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
