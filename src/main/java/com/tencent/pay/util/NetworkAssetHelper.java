/*
 * Provides static helpers that check for an active connection and look up resource ids by name. A
 * lazily created single instance reads the pay config file from the app's assets as one UTF-8
 * string. Failures are logged through Logger or turned into false or null rather than thrown to
 * callers.
 */
package com.tencent.pay.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ads.Logger;
import app.ads.ResourceKeys;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkAssetHelper {
    private static NetworkAssetHelper instance = null;

    private NetworkAssetHelper() {
    }

    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network, or any exception during the lookup, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager m = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo n = m.getActiveNetworkInfo();
            if (null != n && n.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static NetworkAssetHelper getInstance() {
        if (instance == null) {
            instance = new NetworkAssetHelper();
        }
        return instance;
    }

    /**
     * Returns 0 when the name is not found or the lookup throws.
     */
    public static int getResourceId(Context context, String name, String type) {
        int id = 0;
        try {
            id = context.getApplicationContext().getResources()
                    .getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Reads the stream as UTF-8 and appends lines with no separator, because readLine strips line
     * endings. Text "a\nb" therefore comes back as "ab".
     */
    private String readStream(InputStream is) throws Exception {
        InputStreamReader isr;
        try {
            isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            StringBuffer sb = new StringBuffer("");
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {

            throw e;
        }
    }

    /**
     * Returns the asset's full text. If opening or reading fails, it logs a message naming the
     * file and returns null.
     */
    public String readAssetText(Context context) {
        try {
            InputStream is = context.getAssets().open(
                    ResourceKeys.getPayConfigFile());
            String result = readStream(is);
            return result;
        } catch (Exception e) {
            logError(context, "请检查" + ResourceKeys.getPayConfigFile() + "文件是否存在");
        }

        return null;
    }

    public void logError(Context context, String errorMsg) {
        Logger.log("errorMsg = " + errorMsg);
    }

}
