package speed.vpn.master.proxy.state;

import android.app.Activity;
import android.content.Context;

import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.network.RequestSender;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.server.ServerInfo;

/**
 * Remembers how the current connection was started ("auto_connect" or "select_connect") and
 * reports a disconnect with that mode to the backend's connect-status URL.
 */
public class VpnController {
    private static VpnController instance;

    private Activity activity;
    /**
     * Empty until setConnectMode runs, so a disconnect before that reports an empty mode.
     */
    private String connectMode = "";

    public static VpnController getInstance() {
        if (instance == null) {
            instance = new VpnController();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setConnectMode(String mode) {
        connectMode = mode;
    }

    /** connState 0 is a disconnect after a connection, 3 the end of an attempt that never connected. */
    public void reportDisconnect(Activity activity, final String host, boolean wasConnected) {
        // Only the application context is handed to the worker thread, not the activity.
        final Context context = activity.getApplicationContext();
        final int connState = wasConnected ? 0 : 3;
        // Looked up before the thread starts. An unknown host is sent with id 0 and an empty
        // country name.
        final ServerInfo server = ServerListManager.getInstance().findServer(host);
        AnalyticsManager.getInstance().logEvent("vpn_disconnect", connectMode);
        new Thread() {
            @Override
            public void run() {
                // connectMode is read when the thread runs, so a setConnectMode in between changes
                // the mode that is sent.
                RequestSender.getInstance().sendConnectData(host, server == null ? 0 : server.getId(), connectMode,
                        connState, System.currentTimeMillis(), server == null ? "" : server.getCountryName(), context,
                        ConfigStore.getInstance().getConnectStatusUrl());
            }
        }.start();
    }
}
