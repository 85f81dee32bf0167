/*
 * Keeps decoded bitmaps keyed by name through weak references and wraps them in density-adjusted
 * drawables. getDrawable reuses a cached bitmap while it is still reachable and otherwise decodes
 * it again through BitmapLoader. Because the references are weak, the cache never keeps a bitmap
 * alive by itself.
 */
package speed.vpn.master.proxy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BitmapCache {
    private final HashMap<String, WeakReference<Bitmap>> cache = new HashMap<>();
    private static BitmapCache instance;

    private BitmapCache() {
        new HashMap<String, BitmapDrawable>();
    }

    private static int getDensityDpi(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * Only 160 dpi is changed, to 120; any other density is returned unchanged, so 480 stays 480.
     */
    private static int getTargetDensity(Context context) {
        int density = getDensityDpi(context);
        if (density == 160) {
            density = 120;
        }
        return density;
    }

    public Drawable getDrawable(Context context, String assetName) {
        Bitmap bm = null;
        WeakReference<Bitmap> ref = null;

        // Reloads when the name was never cached or when its bitmap has since been collected.
        if ((cache.get(assetName) == null)
                || (cache.get(assetName).get() == null)) {
            bm = BitmapLoader.decodeStream(context, assetName);
            ref = new WeakReference<Bitmap>(bm);
            // A failed decode stores a reference to null, so the next call for the same name tries
            // the decode again.
            cache.put(assetName, ref);
        } else {
            ref = cache.get(assetName);
        }

        bm = ref.get();
        if (bm == null) {
            return null;
        }

        // Each call returns a new drawable object, even when the bitmap underneath is shared.
        BitmapDrawable drawable = new BitmapDrawable(bm);
        int density = getTargetDensity(context);
        drawable.setTargetDensity(density);
        return drawable;
    }
}
