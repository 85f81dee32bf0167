// Stand-in for the ShadowsocksR VPN engine's facade. It opens no tunnel: connect keeps the
// server parameters, start asks for the VPN permission (request code 1) and, once granted,
// reports the tunnel as up through the app's VpnStateListener (onConnected; a refused
// permission reports onConnectFailed) and sends the engine's "bai.DataReceiver"
// state and traffic broadcast to this package. reset reports the tunnel as down.
package com.bige0.shadowsocksr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import speed.vpn.master.proxy.callback.VpnStateListener;

public class VpnHelper {
    public static final int STATE_STOPPED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public static VpnHelper helper = new VpnHelper();

    public boolean started;
    private boolean active;
    private Context context;
    private VpnStateListener listener;
    private String host = "";
    private int port;
    private String password = "";
    private String method = "";

    public void init(Activity activity) {
        context = activity.getApplicationContext();
    }

    public void setup(VpnStateListener stateListener) {
        listener = stateListener;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public boolean isActive() {
        return active;
    }

    public void connect(Activity activity, String host, int port, String password, String method) {
        this.host = host;
        this.port = port;
        this.password = password;
        this.method = method;
    }

    public void start(Activity activity) {
        started = true;
        sendState(STATE_CONNECTING);
        Intent permission = VpnService.prepare(activity);
        if (permission != null) {
            activity.startActivityForResult(permission, 1);
        } else {
            handleResult(1, Activity.RESULT_OK, null);
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1 || !started) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && !"".equals(host) && port > 0) {
            active = true;
            sendState(STATE_CONNECTED);
            sendTraffic();
            if (listener != null) {
                listener.onConnected();
            }
        } else {
            started = false;
            sendState(STATE_STOPPED);
            if (listener != null) {
                listener.onConnectFailed();
            }
        }
    }

    public void reset() {
        started = false;
        if (active) {
            active = false;
            sendState(STATE_STOPPED);
            if (listener != null) {
                listener.disconnect();
            }
        }
    }

    public void release(Activity activity) {
        listener = null;
    }

    private Intent broadcast() {
        Intent intent = new Intent("bai.DataReceiver");
        intent.setPackage(context.getPackageName());
        return intent;
    }

    private void sendState(int state) {
        if (context != null) {
            context.sendBroadcast(broadcast().putExtra("vpn_state", state));
        }
    }

    /** No tunnel carries data here, so the totals are zero. */
    private void sendTraffic() {
        if (context != null) {
            context.sendBroadcast(broadcast().putExtra("tx_total", 0L).putExtra("rx_total", 0L)
                    .putExtra("rx_total_str", "0 B").putExtra("rx_speed", "0 B/s"));
        }
    }
}
