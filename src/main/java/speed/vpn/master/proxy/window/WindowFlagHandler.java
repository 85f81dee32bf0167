/*
 * A strategy interface for applying device-specific flags to an Activity's window.
 */
package speed.vpn.master.proxy.window;

import android.app.Activity;

public interface WindowFlagHandler {
    void applyFlags(Activity activity);
}
