// Stand-in for the Vungle 6 SDK (com.vungle:publisher-sdk-android): only the members this app calls.
// A load succeeds at once and a play reports start, view, reward and end, on the main looper; no network.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
