package speed.vpn.master.proxy.window.flags;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Method;

import speed.vpn.master.proxy.window.WindowFlagHandler;

@TargetApi(26)
public class CommonFlagHandler implements WindowFlagHandler {

    /**
     * Asks the vendor window for the notch area (hidden LayoutParamsEx flag 0x10000). If the vendor
     * class is absent, the window is left unchanged.
     */
    @Override
    public void applyFlags(Activity activity) {
        // Any reflection failure on other makers' devices is swallowed: a missing class,
        // constructor or method.
        try {
            Window window = activity.getWindow();
            Class<?> exClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
            // The wrapper is built around the window's current attributes.
            Object ex = exClass.getConstructor(android.view.WindowManager.LayoutParams.class)
                    .newInstance(window.getAttributes());
            Method method = exClass.getMethod("addHwFlags", Integer.TYPE);
            method.invoke(ex, 0x10000);
        } catch (Exception ignored) {
        }
    }
}
