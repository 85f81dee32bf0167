/*
 * Holds process-wide mutable state as static fields that other classes read and write directly,
 * with no methods or guards around them; a new process starts again from these defaults.
 */
package speed.vpn.master.proxy;

import speed.vpn.master.proxy.account.model.AccountInfo;

public class AppState {
    public static boolean isConnected;

    public static String area = "";
    public static String country = "";
    public static String token = "";
    /**
     * LoginStore.getLastLoginUid prefers this account over stored login data.
     */
    public static AccountInfo userInfo;

    public static boolean isLoggedIn;

    /**
     * Sent as is_vip by RequestParams.fillDeviceInfo.
     */
    public static int vipLevel;

    public static boolean autoConnect = true;

    public static boolean showAds = true;

    /** Set while the server list screen pings and refreshes its servers. */
    public static boolean pinging;
    public static boolean refreshAllowed;

    public static String serverPassword = "";
    public static String serverPort = "";
    public static String serverMethod = "";

    public static boolean isReady;
    public static boolean isRunning;
    public static boolean isPaused;

    public static boolean isDebug;
    public static boolean isTest;
}
