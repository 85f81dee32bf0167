/*
 * Converts density-independent pixels to screen pixels using the context's display metrics.
 */
package speed.vpn.master.proxy.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DensityUtil {
    public static float dpToPx(Context context, float dp) {
        // The cast truncates before the value is returned as a float, so 10 dp at a 2.625 scale
        // gives 26.25 and is returned as 26.0.
        int pxValue = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getMetrics(context));
        return pxValue;
    }

    private static DisplayMetrics getMetrics(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics;
    }
}
