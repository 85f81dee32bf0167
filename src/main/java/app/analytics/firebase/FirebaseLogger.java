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

    /**
     * The class lookup flags whether the Firebase Analytics library is present at runtime.
     */
    private FirebaseLogger() {
        try {
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            available = true;
        }catch (Exception e){
            // On lookup failure available keeps its default false; the inner catch only runs if
            // printing the trace throws.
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

    private void logBundle(final String s, final Bundle bundle) {
        this.firebaseAnalytics.logEvent(s, bundle);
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

    public void logEvent(final String s, final java.util.HashMap<String, Object> map) {
        // Events are dropped silently until init has created the FirebaseAnalytics instance.
        if (available){
            if (map == null) {
                final Bundle bundle = new Bundle();
                if (this.firebaseAnalytics != null) {
                    this.logBundle(s, bundle);
                }
            } else {
                final Bundle bundle3 = new Bundle();
                for (final String str : map.keySet()) {
                    bundle3.putString(str, String.valueOf(map.get(str)));
                }
                if (this.firebaseAnalytics != null) {
                    logBundle(s, bundle3);
                }
            }
        }

    }
}
