package com.tencent.ads.infos;

/**
 * Playback callbacks, each tagged with the adId of the ad being played.
 */
public interface PlaybackListener {
    void onLoading(int adId);

    void onLimit(int adId);

    void onSuccess(int adId);

    void onNoData(int adId);

    /**
     * The cooldown is passed before the adId, unlike the other callbacks.
     */
    void onCooldown(float cooldown, int adId);

    void onFail(int adId);

    void onStartPlay(int adId);
}
