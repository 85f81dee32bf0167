package speed.vpn.master.proxy.state;

import android.app.Activity;

import speed.vpn.master.proxy.callback.OnActionListener;
import speed.vpn.master.proxy.ui.view.dialog.TipDialog;
import speed.vpn.master.proxy.util.AppInfo;

/**
 * Gate before a connect: without a network the no-network tip (type 8) is shown and the
 * connect is refused.
 */
public class ConnectChecker {
    private static ConnectChecker instance;

    public static ConnectChecker getInstance() {
        if (instance == null) {
            instance = new ConnectChecker();
        }
        return instance;
    }

    /**
     * The activity must be able to host a dialog. False means the tip was shown and the connect
     * must not go on.
     */
    public boolean isAllowed(Activity activity) {
        if (AppInfo.isNetworkAvailable(activity)) {
            return true;
        }
        // The tip's listener ignores both events, so the caller has to act on the false result.
        new TipDialog(activity, 8, new OnActionListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        }).show();
        return false;
    }
}
