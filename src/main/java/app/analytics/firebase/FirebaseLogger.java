/*
 * Sends events to Firebase Analytics when its class is present. The constructor probes for
 * FirebaseAnalytics by reflection and records the result in available. init then obtains the
 * FirebaseAnalytics instance. logEvent converts the map into a Bundle of string values and logs it
 * only once that instance exists.
 */
package app.analytics.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.Logger;

import java.util.HashMap;

public class FirebaseLogger {
    private static Context appContext;
    private static FirebaseLogger instance;
    private FirebaseAnalytics firebaseAnalytics;

    private boolean available;

    private FirebaseLogger() {
        try {
            // When the library is absent, Class.forName throws ClassNotFoundException, which is
            // caught, and available keeps its default of false.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            available = true;
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception e1){
                e1.printStackTrace();
                available=false;
            }

        }
    }

    public static FirebaseLogger getInstance() {
        if (instance == null) {
            instance = new FirebaseLogger();
        }
        return instance;
    }

    private void logBundle(final String eventName, final Bundle bundle) {
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    public void init(final Context context) {
        try {
            Logger.log("firebase init");
            FirebaseLogger.appContext = context;
            if (available){
                this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void logEvent(final String eventName, final java.util.HashMap<String, Object> map) {
        if (available){
            if (map == null) {
                final Bundle bundle = new Bundle();
                // Events logged before init are dropped here, because firebaseAnalytics is still
                // null.
                if (this.firebaseAnalytics != null) {
                    this.logBundle(eventName, bundle);
                }
            } else {
                final Bundle params = new Bundle();
                for (final String key : map.keySet()) {
                    // String.valueOf turns a null map value into the text "null".
                    params.putString(key, String.valueOf(map.get(key)));
                }
                if (this.firebaseAnalytics != null) {
                    logBundle(eventName, params);
                }
            }
        }

    }
}
