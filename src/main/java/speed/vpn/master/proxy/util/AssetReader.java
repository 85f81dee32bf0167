/*
 * Reads a whole file from the app's assets into one string through a lazily created singleton.
 * readAsset opens the asset, hands the stream to readStream and closes it through
 * try-with-resources.
 */
package speed.vpn.master.proxy.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    private AssetReader() {
    }

    private static AssetReader instance;

    public static AssetReader getInstance() {
        if (instance == null) {
            instance = new AssetReader();
        }
        return instance;
    }

    /**
     * Line breaks are dropped, so multi-line text comes back joined on one line. The caller closes
     * the stream.
     */
    private String readStream(InputStream is) throws Exception {
        InputStreamReader inputReader = new InputStreamReader(is, "UTF-8");
        BufferedReader bufReader = new BufferedReader(inputReader);
        String line = "";
        StringBuffer Result = new StringBuffer("");
        while ((line = bufReader.readLine()) != null)
            Result.append(line);
        return Result.toString();
    }

    /**
     * Returns null on any failure, such as a missing asset or a read error, so callers must check
     * the result. For example, an asset holding "a" and "b" on two lines comes back as "ab".
     */
    public String readAsset(Context context, String assetName) {
        try (InputStream is = context.getAssets().open(assetName)) {
            return readStream(is);
        } catch (Exception e) {
        }
        return null;
    }
}
