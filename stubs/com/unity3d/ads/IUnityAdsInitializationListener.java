// Stand-in for the Unity Ads SDK: only the members this app calls.
// A load succeeds at once. A show reports started at once and completed 3 s later, standing in for the
// person who watches and closes it; on the main looper; no network.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
