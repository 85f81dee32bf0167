/*
 * Single no-argument callback; implementers receive no result or error detail.
 */
package com.tencent.ads.listener;

public interface AdCompletionListener {
    void onComplete();
}
