// Stand-in for an unknown outside library class that MainActivity.onResume calls with the
// activity; its result is not used, and this does nothing.
package com;

import android.app.Activity;

public class dot {
    public static void get(Activity activity) {
    }
}
