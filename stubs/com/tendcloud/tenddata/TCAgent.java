// Stand-in for the TalkingData analytics SDK (not served by a public registry): events are kept
// in a local log instead of being uploaded.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCAgent {
    /** Every logged event as "id", "id label" or "id label params". */
    public static final List<String> loggedEvents = new ArrayList<>();

    public static synchronized void init(Context ctx) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context ctx, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context ctx, String eventId, String label, Map<String, Object> params) {
        record(eventId + " " + label + " " + params);
    }

    private static void record(String event) {
        Log.i("TCAgent", event);
        synchronized (loggedEvents) {
            loggedEvents.add(event);
        }
    }
}
