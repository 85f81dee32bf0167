/*
 * Loads sprinkle ad images, either from a URL through Glide or by decoding resources found on the
 * class path; each failure is logged or printed and gives null.
 */
package com.tencent.ads.channeltype.sprinkle.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.InputStream;

import app.ads.AdController;
import app.ads.Logger;

/**
 * 图片管理类
 */
public class SprinkleImages {

    public static Bitmap loadBitmapFromUrl(String url) {
        try {
            Logger.debug("getBitmapUrl path " + url);
            FutureTarget<Bitmap> target = Glide
                    .with(AdController.getContext())
                    .asBitmap()
                    .load(url)
                    .submit();
            // get() blocks the calling thread until Glide finishes. On the main thread Glide
            // rejects the call, which lands in the catch and returns null.
            return target.get();
        } catch (Exception e) {
            Logger.debug("getBitmapUrl err " + e);
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadBitmapByPath(String path) {
        return SprinkleImages.loadBitmapFromUrl(path);
    }

    public static final Bitmap decodeBitmap(Context context, String res) {
        try {
            InputStream in = openResourceStream(context, res);
            // decodeStream returns null for a null stream or undecodable data, so a missing
            // resource yields a null bitmap instead of an exception.
            Bitmap bmp = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final InputStream openResourceStream(Context context,
                                                       String path) {
        try {
            // The path is resolved by the class loader relative to the class-path root, not as an
            // Android asset or file path; a missing resource gives null.
            return SprinkleImages.class.getClassLoader().getResourceAsStream(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
