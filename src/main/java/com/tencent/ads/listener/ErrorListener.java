package com.tencent.ads.listener;

/**
 * Callback carrying a text message for an error.
 */
public interface ErrorListener {
    void onError(String message);
}
