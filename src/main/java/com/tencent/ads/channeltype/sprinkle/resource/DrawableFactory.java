/*
 * Turns class-path image resources into drawables for the sprinkle ads through one shared
 * instance. Decoded bitmaps sit in a map keyed by path behind weak references, so a path is
 * decoded again once the garbage collector has reclaimed its bitmap. The three getters follow the
 * same steps: look up or decode the bitmap with SprinkleImages.decodeBitmap, return null if
 * nothing was decoded, then wrap it in a BitmapDrawable whose target density comes from the
 * screen.
 */
package com.tencent.ads.channeltype.sprinkle.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class DrawableFactory {

    /**
     * A 160 dpi screen is reported as 120 and any other density passes through, so on a 160 dpi
     * screen the drawable is sized for a 120 dpi target.
     */
    private static int getTargetDensity(Context context) {
        int targetDensity = getDensityDpi(context);
        if (targetDensity == 160)
            targetDensity = 120;

        return targetDensity;
    }

    private static int getDensityDpi(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

    private Context context = null;
    /**
     * Weak values do not keep bitmaps alive; an entry whose bitmap was cleared stays in the map
     * until its path is requested again and the entry is replaced.
     */
    private final HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<String, WeakReference<Bitmap>>();
    private final HashMap<String, Drawable> drawableMap = new HashMap<String, Drawable>();
    private static DrawableFactory instance = null;

    /**
     * Keeps the first context passed; later contexts are ignored here.
     */
    public static DrawableFactory getInstance(Context context) {
        if (null == instance) {
            instance = new DrawableFactory(context);
        }
        return instance;
    }

    private DrawableFactory(Context context) {
        this.context = context;
    }

    /**
     * Uses the context argument for decoding and density rather than the one stored at
     * construction.
     */
    public Drawable getDrawable(Context context, String url) {
        Bitmap bitmap;
        WeakReference<Bitmap> bitmapRef;
        // Decodes when the path has no entry or its bitmap was reclaimed.
        if (bitmapCache.get(url) == null || bitmapCache.get(url).get() == null) {
            bitmap = SprinkleImages.decodeBitmap(context, url);
            bitmapRef = new WeakReference<Bitmap>(bitmap);
            bitmapCache.put(url, bitmapRef);
        } else {
            bitmapRef = bitmapCache.get(url);
        }
        // Read once into a strong local so the bitmap cannot be cleared between the check and its
        // use; null here means decoding failed.
        bitmap = bitmapRef.get();
        if (bitmap == null) {
            return null;
        }

        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTargetDensity(getTargetDensity(context));
        return drawable;
    }

    public Drawable getAssetDrawable(String url) {
        Bitmap bitmap;
        WeakReference<Bitmap> bitmapRef;
        if (bitmapCache.get(url) == null || bitmapCache.get(url).get() == null) {
            bitmap = SprinkleImages.decodeBitmap(context, url);
            bitmapRef = new WeakReference<Bitmap>(bitmap);
            bitmapCache.put(url, bitmapRef);
        } else {
            bitmapRef = bitmapCache.get(url);
        }
        bitmap = bitmapRef.get();
        if (bitmap == null) {
            return null;
        }

        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTargetDensity(getTargetDensity(context));
        return drawable;
    }

    public Drawable getScaledDrawable(String url, float scale) {
        Bitmap bitmap;
        WeakReference<Bitmap> bitmapRef;
        if (bitmapCache.get(url) == null || bitmapCache.get(url).get() == null) {
            bitmap = SprinkleImages.decodeBitmap(context, url);
            bitmapRef = new WeakReference<Bitmap>(bitmap);
            bitmapCache.put(url, bitmapRef);
        } else {
            bitmapRef = bitmapCache.get(url);
        }
        bitmap = bitmapRef.get();
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Example: scale 0.5 on a 200x100 bitmap gives a filtered 100x50 copy. Only the source
        // bitmap is cached, and the scaled copy is made anew on each call.
        matrix.postScale(scale, scale);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        BitmapDrawable drawable = new BitmapDrawable(newbmp);
        drawable.setTargetDensity(getTargetDensity(context));
        return drawable;
    }
}
