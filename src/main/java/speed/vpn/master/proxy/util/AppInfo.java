/*
 * Groups device queries: display metrics from the default display, a network check, and an
 * installer check. The installer check records in the static isGooglePlay flag whether the app
 * came from the Play Store. checkInstaller must run before isGooglePlay is read, otherwise the
 * flag keeps its initial false.
 */
package speed.vpn.master.proxy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppInfo {
    // is google play app
    public static boolean isGooglePlay = false;
    private static AppInfo instance;

    private AppInfo() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    /**
     * Returns true only when a context is given, an active network exists and that network reports
     * itself available. A null context, no active network or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager con = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = con.getActiveNetworkInfo();
                if (networkInfo != null) {
                    result = networkInfo.isAvailable();
                }
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * The flag is assigned even after an exception, so a failed lookup resets it to false. A null
     * installer also gives false.
     */
    public void checkInstaller(Context context) {
        Boolean gHackInstaller = false;
        try {
            String installer = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
            // "com.android.vending" is the Play Store package name; any other installer counts as
            // not Google Play.
            if (installer != null && installer.equals("com.android.vending")) {
                Logger.logLine("google play");
                gHackInstaller = true;
            } else {
                Logger.logLine("not google play");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isGooglePlay = gHackInstaller;
        Logger.logLine("isGp" + isGooglePlay);
    }
}
