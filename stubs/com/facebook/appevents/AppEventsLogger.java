// Stand-in for Facebook app events (com.facebook.android:facebook-core): events are kept in a
// local log instead of being uploaded.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    /** Every logged event as "name" plus its parameters. */
    public static final List<String> loggedEvents = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        String event = eventName + (parameters == null || parameters.isEmpty() ? "" : " " + parameters);
        Log.i("AppEventsLogger", event);
        synchronized (loggedEvents) {
            loggedEvents.add(event);
        }
    }
}
