// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
// A load succeeds at once and a show reports shown, complete then closed, on the main looper; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
