package speed.vpn.master.proxy.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * The network type sent as "net_type" with ping results: "wifi", the mobile network's subtype
 * (e.g. "lte"), "mobile" or "none".
 */
public class NetworkUtil {

    public static String getNetworkType(Context context) {
        try {
            // Any failure while asking the system, such as a null service, reports "none" instead
            // of throwing into the ping code.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // A network that exists but is not yet connected also counts as none.
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            String subtype = info.getSubtypeName();
            return TextUtils.isEmpty(subtype) ? "mobile" : subtype.toLowerCase();
        } catch (Exception e) {
            return "none";
        }
    }
}
