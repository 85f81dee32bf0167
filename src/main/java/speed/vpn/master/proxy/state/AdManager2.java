package speed.vpn.master.proxy.state;

import speed.vpn.master.proxy.logging.AnalyticsManager;

/**
 * Marks that the subscription page loaded while the remote config has it on.
 */
public class AdManager2 {
    private static AdManager2 instance;

    public static AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    public void load() {
        AnalyticsManager.getInstance().log("load_sub_page");
    }
}
