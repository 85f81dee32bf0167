package app.dex;

import android.content.Context;

/**
 * Secondary-dex installer. From API 21 (the app's minimum) the platform loads every dex of the
 * APK itself, so there is nothing to install.
 */
public class DexInstaller {
    /**
     * Empty: a call has no effect on any API level the app runs on.
     */
    public static void install(Context context) {
    }
}
