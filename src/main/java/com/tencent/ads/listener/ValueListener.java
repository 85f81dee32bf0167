package com.tencent.ads.listener;

/**
 * Callback carrying a text value, such as the answer of a country check.
 */
public interface ValueListener {
    /**
     * Carries result text; this interface fixes no format.
     */
    void onValue(String value);
}
