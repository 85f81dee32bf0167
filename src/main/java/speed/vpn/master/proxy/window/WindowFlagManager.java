package speed.vpn.master.proxy.window;

import android.app.Activity;
import android.os.Build;

import speed.vpn.master.proxy.window.flags.Api28FlagHandler;
import speed.vpn.master.proxy.window.flags.CommonFlagHandler;
import speed.vpn.master.proxy.window.flags.ExtraFlagsHandler;
import speed.vpn.master.proxy.window.flags.NoOpFlagHandler;
import speed.vpn.master.proxy.window.support.WindowFlagSupport;

public class WindowFlagManager {
    /**
     * The instance is created eagerly, so the handler is chosen once per process at class
     * initialization.
     */
    private static final WindowFlagManager instance = new WindowFlagManager();
    private final WindowFlagHandler handler = createHandler();

    private WindowFlagManager() {
    }

    public static WindowFlagManager getInstance() {
        return instance;
    }

    // picks a handler by API level and device type; null when none applies
    private WindowFlagHandler createHandler() {
        // The first matching check wins, so order matters. Below API 26, or on API 26–27 with no
        // maker matched, the handler is null and applyFlags does nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            return new Api28FlagHandler();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (WindowFlagSupport.isHuawei()) {
                return new CommonFlagHandler();
            }
            if (WindowFlagSupport.isOppo()) {
                return new NoOpFlagHandler();
            }
            if (WindowFlagSupport.isHonor()) {
                return new CommonFlagHandler();
            }
            if (WindowFlagSupport.isXiaomi()) {
                return new ExtraFlagsHandler();
            }
            return null;
        }
        return null;
    }

    public void applyFlags(Activity activity) {
        if (handler != null) {
            handler.applyFlags(activity);
        }
    }
}
