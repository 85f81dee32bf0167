package speed.vpn.master.proxy.window.support;

import android.os.Build;

/**
 * Tells the device types whose notch needs its own window flags on API 26-27.
 */
public class WindowFlagSupport {

    private static boolean isMaker(String name) {
        // Case-insensitive, so "Xiaomi" also matches "XIAOMI"; the rest of the name must match
        // exactly.
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        return isMaker("HUAWEI");
    }

    public static boolean isOppo() {
        return isMaker("OPPO");
    }

    public static boolean isHonor() {
        return isMaker("HONOR");
    }

    public static boolean isXiaomi() {
        return isMaker("Xiaomi");
    }
}
