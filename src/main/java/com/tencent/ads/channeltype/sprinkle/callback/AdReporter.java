package com.tencent.ads.channeltype.sprinkle.callback;

/**
 * Events of the self-promotion (sprinkle) ads. type is "full" or "banner".
 */
public interface AdReporter {
    void onAdClose(String type);

    void onAdClick(String type, String clickPosition);

    void onShow(String type, String contentId);

    /** Nothing is left to show. */
    void onNoAd();

    /** The list could not be loaded from the server or the cache. */
    void onLoadFailed();

    /** An image of this type is cached and ready. */
    void onSuccess(String type);
}
