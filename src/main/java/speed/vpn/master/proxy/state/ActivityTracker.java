package speed.vpn.master.proxy.state;

import android.app.Activity;

import speed.vpn.master.proxy.FasterApplication;

/**
 * The activity stack under the name JoinUsUI calls it by; FasterApplication keeps it.
 */
public interface ActivityTracker {
    static ActivityTracker getInstance() {
        // FasterApplication implements this interface, so its instance is returned as is.
        return FasterApplication.instance;
    }

    void addActivity(Activity activity);
}
