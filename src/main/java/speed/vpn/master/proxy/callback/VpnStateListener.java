/*
 * Declares callbacks for VPN connection outcomes: connected, failed or disconnected.
 */
package speed.vpn.master.proxy.callback;

public interface VpnStateListener {
    void onConnectFailed();
    void disconnect();
    void onConnected();
}
