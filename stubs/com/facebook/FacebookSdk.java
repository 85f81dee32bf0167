// Stand-in for the Facebook core SDK (com.facebook.android:facebook-core): only the
// initialisation that app events need.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * Does nothing here; the Facebook SDK initialises itself.
     */
    public static synchronized void sdkInitialize(Context context) {
    }
}
