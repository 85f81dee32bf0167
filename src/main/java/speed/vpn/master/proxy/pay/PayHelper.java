/*
 * Lazily created singleton that starts a purchase flow. Only while ConnectionManager reports a
 * connection, it optionally opens the "pay" page through PageRegistry, marks itself as paying and
 * then shows an ad through AdConfig2 for the given source.
 */
package speed.vpn.master.proxy.pay;

import android.app.Activity;

import app.ads2.AdConfig2;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.state.PageRegistry;

public class PayHelper {
    private static PayHelper instance;
    public boolean paying;
    private PayHelper() {
    }

    public static PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    /**
     * Returns silently when disconnected. The paying flag is set before the ad call, and both
     * Exception and Error are caught and printed.
     */
    public void launch(Activity activity, String from, boolean openPayPage) {
        try {
            ConnectionManager connect = ConnectionManager.getInstance();
            boolean isConnected = connect.isConnected();

            if (!isConnected) {
                return;
            }

            if (openPayPage) {
                PageRegistry.getInstance().openPage(activity, "pay");
            }
            paying = true;
            AdConfig2.show(from, activity);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }
}
