package com.tencent.ads.channeltype.sprinkle.callback;

/**
 * Lifecycle callbacks for an ad operation. Errors and warnings carry a code plus a readable
 * message.
 */
public interface AdReporter {
    void onStart();

    void onEnd();

    void onSuccess(String msg);

    void onError(String error, String errorMsg);

    void onWarning(String error, String errorMsg);

    void onRetry(String msg);
}
