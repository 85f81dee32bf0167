package speed.vpn.master.proxy.window.flags;

import android.annotation.TargetApi;
import android.app.Activity;

import speed.vpn.master.proxy.window.WindowFlagHandler;

@TargetApi(26)
public class NoOpFlagHandler implements WindowFlagHandler {
    public NoOpFlagHandler() {
    }

    /**
     * The empty body means OPPO devices on API 26–27 get no flags.
     */
    @Override
    @Deprecated
    public void applyFlags(Activity activity) {
    }
}
