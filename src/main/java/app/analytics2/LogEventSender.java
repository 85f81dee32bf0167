/*
 * Wraps the analytics agent: the static initAnalytics starts it with uncaught-exception reports
 * on, and a lazily created singleton forwards events with or without parameters.
 */
package app.analytics2;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class LogEventSender {

    private static LogEventSender instance;

    public static LogEventSender getInstance() {
        if (instance == null) {
            instance = new LogEventSender();
        }
        return instance;
    }

    public static void initAnalytics(Context context) {
        TCAgent.init(context);
        TCAgent.setReportUncaughtExceptions(true);
    }

    public void trackEvent(Context context, String eventId) {
        TCAgent.onEvent(context, eventId);
    }

    public void trackEventWithParams(Context context, String eventId, Map<String, Object> params) {
        // Sends an empty label alongside the parameter map.
        TCAgent.onEvent(context, eventId, "", params);
    }
}
