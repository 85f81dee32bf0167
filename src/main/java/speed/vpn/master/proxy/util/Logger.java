/*
 * Provides debug logging controlled by the static debug flag, which initDebugMode turns on only
 * when the device's ANDROID_ID matches one of seven fixed values. The three message methods behave
 * the same way: they write at error level under the tag "Logger" and do nothing while debug is
 * false. logException prints stack traces whether or not debug is on.
 */
package speed.vpn.master.proxy.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class Logger {

    public static boolean debug = false;

    // For debug
    public static void logMessage(String msg) {
        if (debug) {
            Log.e("Logger", msg);
        }
    }

    public static void logDetail(String str) {
        if (debug) {
            Log.e("Logger", str);
        }
    }

    // For debug
    public static void logLine(String str) {
        if (debug) {
            Log.e("Logger", str);
        }
    }

    /**
     * Runs the check only while debug is false, so once the flag is true it stays on for the
     * process. A null id throws and lands in the catch, leaving debug false.
     */
    public static void initDebugMode(Context context) {
        if (!debug) {
            try {
                String androidId = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);

                Log.i("Logger", androidId);
                if (androidId.equals("425f1dc882979952")) {
                    debug = true;
                } else if (androidId.equals("43e5f26e76b049c4")) {
                    debug = true;
                } else if (androidId.equals("5f2cfe14c7161889")) {
                    debug = true;
                } else if (androidId.equals("3b8a3a43a5ab87d1")) {
                    debug = true;
                } else if (androidId.equals("2614ac5715f3f467")) {
                    debug = true;
                } else if (androidId.equals("7e1ad11aa5ef8ebe")) {
                    debug = true;
                } else if (androidId.equals("853c6c49e56aefbb")) {
                    debug = true;
                } else {
                    debug = false;
                }
            } catch (Exception e) {
                // Debug logging stays off when the device id is unavailable.
                debug = false;
            }
        }
    }

    public static void logException(Exception e) {
        if (e == null || e.getStackTrace() == null) {
            return;
        }

        if (debug) {
            // With debug on, an exception that has no message returns here before printStackTrace,
            // so nothing is printed at all.
            if (e.getMessage() == null) {
                return;
            }
            Log.e("Logger", e.getMessage());
            Log.e("Logger", e.getStackTrace().toString());
        }
        e.printStackTrace();
    }

}
