// Stand-in for the Vungle 6 SDK (com.vungle:publisher-sdk-android): only the members this app calls.
// A load succeeds at once. A play reports start and view at once and reward and end 3 s later, standing in
// for the person who watches and closes it; on the main looper; no network.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void creativeId(String creativeId);

    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onAdEnd(String placementId);

    void onAdClick(String placementId);

    void onAdRewarded(String placementId);

    void onAdLeftApplication(String placementId);

    void onError(String placementId, VungleException exception);

    void onAdViewed(String placementId);
}
