/*
 * Each method checks the shared enabled flag before writing under the one tag, so nothing is
 * logged until init has run on a debuggable build. e and logError only forward to error.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Debug logger of the ad and pay modules, over android.util.Log. Logs only while enabled, which
 * init turns on for a debuggable build.
 */
public class Logger {
    private static final String TAG = "AdSdk";

    /**
     * Public and static, so any caller can also set it directly. It starts false, so calls made
     * before init log nothing.
     */
    public static boolean enabled = false;

    public static void init(Context context) {
        // Masks the flags word with FLAG_DEBUGGABLE, and any nonzero result means the bit is set.
        // A later init call replaces the value and can turn logging off again.
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(TAG, msg);
        }
    }

    public static void error(Throwable e) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null". The throwable is passed as
            // well, so its stack trace is printed.
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }

    public static void e(Throwable e) {
        error(e);
    }

    public static void logError(Throwable e) {
        error(e);
    }
}
