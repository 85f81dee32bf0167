package speed.vpn.master.proxy.state;

/**
 * The current connection's figures for the report screen: when it started and how much it has
 * downloaded so far (the VPN engine's rx_total_str).
 */
public class ConnectionStats {
    /** Set while a report screen is on its way, so one connection opens only one. */
    public static boolean reportLaunched;

    private static ConnectionStats instance;

    /**
     * Set when the object is created, so until reset() runs the time counts from the first
     * getInstance call.
     */
    private long connectTime = System.currentTimeMillis();
    private String dataDownload = "0 B";

    public static ConnectionStats getInstance() {
        if (instance == null) {
            instance = new ConnectionStats();
        }
        return instance;
    }

    /** A new connection starts now, with nothing downloaded yet. */
    public void reset() {
        connectTime = System.currentTimeMillis();
        dataDownload = "0 B";
    }

    public long getConnectTime() {
        return connectTime;
    }

    public String getDataDownload() {
        return dataDownload;
    }

    public void updateTrafficText(String rxTotal) {
        // A null reading is ignored and the last figure stays, so getDataDownload never returns
        // null.
        if (rxTotal != null) {
            dataDownload = rxTotal;
        }
    }
}
