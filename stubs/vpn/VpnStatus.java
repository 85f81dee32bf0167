// Stand-in for the VPN engine's status hub: keeps the last tunnel state that the engine's
// "bai.DataReceiver" broadcast carried (states 0 stopped, 1 connecting, 2 connected). Pinging
// the servers stops while a tunnel is being set up or is up.
package vpn;

public class VpnStatus {
    private static int state;

    public static void onTrafficChanged(long tx, long rx, String speed) {
    }

    public static void onVpnStateChanged(int newState) {
        state = newState;
    }

    public static boolean shouldStopPing() {
        return state != 0;
    }
}
