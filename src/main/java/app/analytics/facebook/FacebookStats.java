/*
 * Logs app events through the Facebook SDK, keeping all state in static fields. init stores the
 * context and posts a message to a main-looper Handler 500 ms later. That handler initialises the
 * SDK with the application context and creates the AppEventsLogger unless logEvent already created
 * it. logEvent turns the map into a Bundle of string values, so {level=3} becomes "level" -> "3",
 * and a null map becomes an empty Bundle.
 */
package app.analytics.facebook;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import app.ads.Logger;

import java.util.HashMap;

public class FacebookStats {
    private static Context appContext;
    private static AppEventsLogger facebookLogger = null;
    private static Handler initHandler;
    private static Boolean enabled = true;
    
     static {
        FacebookStats.facebookLogger = null;
        // SDK initialization is deferred to the main looper
        FacebookStats.initHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(final Message message) {
                if (message.what == 10001) {
                    Logger.log("fb统计初始化");
                    FacebookSdk.sdkInitialize(FacebookStats.appContext.getApplicationContext());
                    FacebookStats.startInit();
                }
            }
        };
    }
     
    public static void init(final Context appContext) {
        FacebookStats.appContext = appContext;
        Logger.log("fb统计初始化");
        FacebookStats.initHandler.sendEmptyMessageDelayed(10001, 500L);
    }
    
    public static void logEvent(final String eventName, final java.util.HashMap<String, Object> map) {
        if (FacebookStats.enabled) {
            // An event logged during the 500 ms delay creates the logger here from the stored
            // context, which is still null if init was never called.
            if (FacebookStats.facebookLogger == null) {
                FacebookStats.facebookLogger = AppEventsLogger.newLogger(FacebookStats.appContext);
            }
            if (map == null) {
                final Bundle bundle = new Bundle();
                FacebookStats.facebookLogger.logEvent(eventName, bundle);
                return;
            }
            final Bundle params = new Bundle();
            for (final String key : map.keySet()) {
                params.putString(key, String.valueOf(map.get(key)));
            }
            FacebookStats.facebookLogger.logEvent(eventName, params);
        }
    }
    
    public static void startInit() {
        Logger.debug("startInit");
        if (FacebookStats.facebookLogger == null) {
            FacebookStats.facebookLogger = AppEventsLogger.newLogger(FacebookStats.appContext);
        }
    }
}
