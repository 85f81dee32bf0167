/*
 * Adds extra window flags by calling Window.addExtraFlags with 1792 through reflection. If the
 * lookup or the call throws, for example because the method does not exist, the exception is
 * swallowed and the window stays as it was.
 */
package speed.vpn.master.proxy.window.flags;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Method;

import speed.vpn.master.proxy.window.WindowFlagHandler;

@TargetApi(26)
public class ExtraFlagsHandler implements WindowFlagHandler {
    public ExtraFlagsHandler() {
    }

    @Override
    public void applyFlags(Activity activity) {
        try {
            // hidden Window method, looked up reflectively
            Method method = Window.class.getMethod("addExtraFlags", Integer.TYPE);
            method.invoke(activity.getWindow(), 1792);
        } catch (Exception ignored) {
        }
    }
}
