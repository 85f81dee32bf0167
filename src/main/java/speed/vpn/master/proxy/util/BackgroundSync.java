/*
 * Sends the device details to the index URL on a new thread. When the reply's status is 10001, it
 * asks ServerListManager to show its exit dialog. The call returns at once, and the request,
 * retries and parsing all happen on the spawned thread.
 */
package speed.vpn.master.proxy.util;

import android.content.Context;

import org.json.JSONObject;

import speed.vpn.master.proxy.b.account.RequestParams;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.network.BackendClient;
import speed.vpn.master.proxy.network.urls.ConfigStore;

public class BackgroundSync {
    public void checkStatusAsync(final Context context) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String res = "";
                    JSONObject jo = new JSONObject();
                    RequestParams.getInstance().fillDeviceInfo(context, jo);
                    // Makes up to three attempts and stops at the first non-null, non-empty
                    // response. If all three fail, res keeps the last result and nothing further
                    // happens.
                    for (int i = 0; i < 3; i++) {
                        res = BackendClient.post(ConfigStore.getInstance().getIndexUrl(), jo.toString(), context);
                        if (res != null && !"".equals(res)) {
                            break;
                        }
                    }
                    if (res != null && !"".equals(res)) {
                        JSONObject reply = new JSONObject(res);
                        // Only a status of exactly 10001 triggers showExitDialog, and it runs
                        // on this background thread.
                        if (reply.has("status") && reply.getInt("status") == 10001) {
                            ServerListManager.getInstance().showExitDialog();
                        }
                    }
                } catch (Exception e) {
                    // A non-JSON reply or a failed request only prints a stack trace; no error
                    // reaches the caller.
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
