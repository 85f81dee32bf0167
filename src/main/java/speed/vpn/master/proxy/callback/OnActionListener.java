/*
 * Declares a callback pair signalling that an action started and stopped.
 */
package speed.vpn.master.proxy.callback;

public interface OnActionListener {
    void onStart();
    void onStop();
}
