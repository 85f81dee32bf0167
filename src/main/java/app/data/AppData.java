package app.data;

/**
 * Identity of this app that the analytics server records with each event.
 */
public class AppData {
    /**
     * Starts empty; it must be set before the first event is sent.
     */
    public static String appId = "";
}
