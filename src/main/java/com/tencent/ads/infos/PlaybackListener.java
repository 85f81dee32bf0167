package com.tencent.ads.infos;

/**
 * Playback callbacks, each tagged with the adId of the ad being played.
 */
public interface PlaybackListener {
    void onLoading(int adId);

    void onStart(int adId);

    void onPause(int adId);

    void onResume(int adId);

    /**
     * Progress is passed before the adId, unlike the other callbacks.
     */
    void onProgress(float progress, int adId);

    void onComplete(int adId);

    void onError(int adId);
}
