/*
 * Reports named events through AdConfig2 from one lazily created shared instance, either as a bare
 * name or with an optional extra value, and writes each bare event to Logger before sending it.
 */
package speed.vpn.master.proxy.logging;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import app.ads2.AdConfig2;
import speed.vpn.master.proxy.util.Logger;

public class AnalyticsManager {

    private static AnalyticsManager instance;

    public static AnalyticsManager getInstance() {
        if (null == instance) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    private AnalyticsManager() {
    }

    /**
     * The Context is not used; this overload only forwards the event name.
     */
    public void log(Context context, String eventName) {
        log(eventName);
    }


    public void log(final String eventName) {
        // 自定义事件上报
        Logger.logLine("CommonLog---------------->" + eventName);
        // Exceptions from reportEvent are printed and swallowed, so callers of log never see a
        // reporting failure.
        try {
            AdConfig2.reportEvent(eventName, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * logEvent with extra data
     */
    public void logEvent(final String eventName, final String extraData) {

        HashMap<String, Object> reportEventParams = new HashMap<>();
        // A null or empty extraData sends an empty map; otherwise the value travels under the key
        // value4.
        if (!TextUtils.isEmpty(extraData)) reportEventParams.put("value4", extraData);
        AdConfig2.reportEventWithParams(eventName, reportEventParams);
    }

}
