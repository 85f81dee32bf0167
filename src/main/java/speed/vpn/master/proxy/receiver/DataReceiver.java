/*
 * Handles broadcasts whose action is "bai.DataReceiver" and passes their extras on. A bundle
 * holding both traffic totals updates VpnStatus and the traffic text in ConnectionStats.
 * Otherwise, a bundle holding a state integer is logged and sent to VpnStatus. Other actions and
 * broadcasts without extras are ignored.
 */
package speed.vpn.master.proxy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import speed.vpn.master.proxy.state.ConnectionStats;
import speed.vpn.master.proxy.util.Logger;
import vpn.VpnStatus;

public class DataReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (("bai.DataReceiver").equals(intent.getAction())) {
            Bundle data = intent.getExtras();
            if (data != null) {
                // Traffic is checked first, so a bundle that also carries vpn_state is handled
                // only as traffic.
                if (data.containsKey("tx_total") && data.containsKey("rx_total")) {
                    long txTotal = data.getLong("tx_total");    // 发送到网络的数据总量
                    long rxTotal = data.getLong("rx_total");    // 从网络接收的数据总量
                    // Bundle.getString returns null for a missing key, so the display strings may
                    // reach their consumers as null.
                    String disPlayAmount = data.getString("rx_total_str");
                    String disPlaySpeed = data.getString("rx_speed");
                    VpnStatus.onTrafficChanged(txTotal, rxTotal, disPlaySpeed);

                    ConnectionStats.getInstance().updateTrafficText(disPlayAmount);
                } else if (data.containsKey("vpn_state")) {
                    int state = data.getInt("vpn_state");
                    Logger.logLine("vpnState: " + state);
                    VpnStatus.onVpnStateChanged(state);
                }
            }
        }
    }
}
