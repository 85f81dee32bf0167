package speed.vpn.master.proxy.window.support;

import android.os.Build;

/**
 * Tells the device types whose notch needs its own window flags on API 26-27.
 */
public class WindowFlagSupport {

    private static boolean isMaker(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isTypeA() {
        return isMaker("HUAWEI");
    }

    public static boolean isTypeB() {
        return isMaker("OPPO");
    }

    public static boolean isTypeC() {
        return isMaker("HONOR");
    }

    public static boolean isTypeD() {
        return isMaker("Xiaomi");
    }
}
