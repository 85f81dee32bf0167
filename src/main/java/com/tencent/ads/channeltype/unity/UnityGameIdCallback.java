package com.tencent.ads.channeltype.unity;

import com.tencent.ads.listener.ValueListener;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.util.ConfigUtil;
import com.unity3d.ads.UnityAds;

import app.ads.AdController;
import app.ads.Logger;

/**
 * Handles the country-check result by initializing the SDK; it never reports failure itself.
 */
class UnityGameIdCallback implements ValueListener {

    final UnityChannel channel;
    final AdType adType;

    UnityGameIdCallback(UnityChannel channel, AdType adType) {
        this.channel = channel;
        this.adType = adType;
    }

    @Override
    public void onValue(String message) {
        // An empty or null message loads unityId from config. Any other message is the game id
        // that CountryChecker allows for this country.
        if ("".equals(message) || null == message) {
            channel.gameId = ConfigUtil.getString("unityId", "");
        } else {
            channel.gameId = message;
        }
        Logger.debug("Unity AD initUnity = gameId " + channel.gameId);
        // Initialization runs even with an empty gameId; loadAd then stops on it.
        UnityAds.initialize(AdController.getContext(), channel.gameId, false, new UnityInitCallback(this));
    }

}
