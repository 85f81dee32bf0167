package speed.vpn.master.proxy.state;

import speed.vpn.master.proxy.logging.AnalyticsManager;

/**
 * Marks that the subscription page loaded while the remote config has it on.
 */
public class SubPageTracker {
    private static SubPageTracker instance;

    public static SubPageTracker getInstance() {
        if (instance == null) {
            instance = new SubPageTracker();
        }
        return instance;
    }

    /**
     * Logs load_sub_page on every call, so each load of the page is counted again.
     */
    public void load() {
        AnalyticsManager.getInstance().log("load_sub_page");
    }
}
