/*
 * Lets the activity's window draw into the display cutout on the short edges, using the API 28
 * window attribute.
 */
package speed.vpn.master.proxy.window.flags;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.WindowManager;

import speed.vpn.master.proxy.window.WindowFlagHandler;

/**
 * TargetApi only silences lint, so callers must check the API level.
 */
@TargetApi(28)
public class Api28FlagHandler implements WindowFlagHandler {

    /**
     * Lets the content extend into the display cutout on the short edges.
     */
    @Override
    public void applyFlags(Activity activity) {
        // The attributes are written back with setAttributes, because changing the copy alone does
        // not update the window.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }
}
