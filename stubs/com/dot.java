package com;

import android.app.Activity;

/**
 * Stand-in for an unknown outside library class that MainActivity.onResume calls with the
 * activity; its result is not used, and this does nothing.
 */
public class dot {
    public static void get(Activity activity) {
    }
}
