package speed.vpn.master.proxy.state;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import speed.vpn.master.proxy.FasterApplication;
import speed.vpn.master.proxy.network.urls.ConfigStore;

/**
 * The backend's API and log hosts, taken from the manifest's meta-data "apiHost" and "logHost"
 * and handed on to ConfigStore, which builds every backend URL from them.
 */
public class ApiHosts {
    public static String apiHost = "";
    public static String logHost = "";

    private static ApiHosts instance;

    public static ApiHosts getInstance() {
        if (instance == null) {
            instance = new ApiHosts();
        }
        return instance;
    }

    public void init() {
        try {
            // Needs FasterApplication.instance already set; a null instance throws
            // NullPointerException, which is not caught here.
            FasterApplication app = FasterApplication.instance;
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // A missing key keeps the current value.
                apiHost = metaData.getString("apiHost", apiHost);
                logHost = metaData.getString("logHost", logHost);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs even when the package lookup failed, so ConfigStore always receives the hosts as
        // they stand.
        ConfigStore.getInstance().setFastHost(apiHost);
        ConfigStore.getInstance().setFastLogHost(logHost);
    }
}
