package com.tencent.ads.channeltype.sprinkle.resource;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SprinkleKeys {

    /**
     * Returns the file name from the given path.
     *
     * @return the last path segment, or null if it is blank.
     */
    public static String getFileName(String path) {
        // Without a slash, lastIndexOf gives -1, so +1 keeps the whole path. A trailing slash
        // yields "" and so null. A null path throws.
        String name = path.substring(path.lastIndexOf("/") + 1);
        if (name.trim().equals("")) {
            return null;
        }
        return name;
    }

    /**
     * Decodes the asset as UTF-8. Returns "" when the asset cannot be opened or read.
     */
    public static String readAssetText(Context context, String file) {
        String content = "";
        try {
            InputStream is = context.getAssets().open(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            content = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
}
