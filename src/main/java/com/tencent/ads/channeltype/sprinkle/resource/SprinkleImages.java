package com.tencent.ads.channeltype.sprinkle.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import app.ads.Logger;

/**
 * 图片管理类
 */
public class SprinkleImages {

    /**
     * Blocks the calling thread until the image is read (Glide is not in this build: its Android
     * dependencies are not plain jars). Returns null on any failure.
     */
    public static Bitmap loadBitmapFromUrl(String url) {
        try {
            String picUrl = url;
            Logger.debug("getBitmapUrl path " + picUrl);
            URLConnection connection = new URL(picUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            Logger.debug("getBitmapUrl err " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Local paths go through the same load as URLs.
     */
    public static Bitmap loadBitmapByPath(String path) {
        return SprinkleImages.loadBitmapFromUrl(path);
    }

    /**
     * Returns null when the resource is missing or cannot be decoded.
     */
    public static final Bitmap decodeBitmap(Context context, String res) {
        try {
            InputStream in = openResourceStream(context, res);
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

    /**
     * Looks the path up on the class loader's classpath, not in Android assets or res. Returns
     * null when the path is absent.
     */
    public static final InputStream openResourceStream(Context context,
                                                       String path) {
        try {
            return SprinkleImages.class.getClassLoader().getResourceAsStream(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
