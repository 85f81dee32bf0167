// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): events are kept in a
// local log instead of being uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    /** Every logged event as "name" plus its parameters. */
    public static final List<String> loggedEvents = new ArrayList<>();
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String event = name + (params == null || params.isEmpty() ? "" : " " + params);
        Log.i("FirebaseAnalytics", event);
        synchronized (loggedEvents) {
            loggedEvents.add(event);
        }
    }
}
