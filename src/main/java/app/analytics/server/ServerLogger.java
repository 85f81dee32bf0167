/*
 * Builds server log events and keeps undelivered ones in SharedPreferences until the next send.
 * init must run first: it sets enabled, the context, the preferences and the executor, and the
 * other entry points return early while enabled is false. Each logEvent or logEventWithParams call
 * takes all cached events out of storage and appends the new one. It then queues every event with
 * ServerLogSender. A failed send returns through cacheEvent, which merges the event into the
 * stored JSON array.
 */
package app.analytics.server;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ads.util.RequestParams;

import app.ads.AdController;
import app.ads.Logger;
import app.ads2.AdConfig2;
import app.data.AppData;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerLogger {
    /**
     * ServerLogSender queues its send tasks on this shared pool, so at most three requests run at
     * once.
     */
    public static ExecutorService executor;
    private static ServerLogger instance;
    private SharedPreferences prefs = null;
    private Context context;
    private boolean enabled = false;

    private ServerLogger() {
    }

    /**
     * Adds event unless an entry with the same event_name and event_id is already present, so an
     * event that fails again after a resend is stored only once. A missing key throws before put,
     * leaving log unchanged.
     */
    private synchronized void mergeEvent(JSONArray log,
                                         JSONObject event) {
        if (!enabled) {
            return;
        }
        boolean isNew = true;
        try {
            for (int i = 0; i < log.length(); i++) {
                JSONObject temp = log.getJSONObject(i);
                if (temp.getString("event_name")
                        .equals(event.getString("event_name"))
                        && temp.getLong("event_id") == event
                        .getLong("event_id")) {
                    isNew = false;
                }
            }
            if (isNew) {
                log.put(event);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ServerLogger getInstance() {
        if (instance == null) {
            instance = new ServerLogger();
        }
        return instance;
    }

    public synchronized void clearCachedLogs() {
        getPrefs().edit().putString("server_log_key", "").commit();
    }

    /**
     * Returns the stored array only when it holds at least one event, and clears the store first.
     * The caller then owns those events and must resend or re-cache them. Otherwise it returns
     * null, including when the stored text fails to parse.
     */
    public synchronized JSONArray loadCachedLogs() {
        String cached;
        try {
            cached = getPrefs().getString("server_log_key", "");
            if (!"".equals(cached)) {
                JSONArray logs = new JSONArray(cached);
                if (logs.length() > 0) {
                    clearCachedLogs();
                    return logs;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Depends on the context set by init; before init it is null and this call throws.
     */
    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("server_log_file", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void init(Context context) {
        enabled = true;
        this.context = context;
        prefs = context.getSharedPreferences("server_log_file",
                Context.MODE_PRIVATE);
        // A second init call reuses the existing pool rather than creating another.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }

    }


    public synchronized void cacheEvent(final JSONObject event) {
        if (!enabled) {
            return;
        }
        try {

            String logContent = getPrefs().getString(
                    "server_log_key", "");

            JSONArray log = null;
            // An empty store starts a new array. Otherwise the stored text is parsed and the event
            // merged in; text that fails to parse throws, and the event is not saved.
            if ("".equals(logContent)) {
                log = new JSONArray();
                log.put(event);
            } else {
                log = new JSONArray(logContent);
                if (log.length() > 0) {
                    mergeEvent(log, event);
                }
            }

            prefs.edit()
                    .putString("server_log_key", log.toString())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public synchronized void logEvent(final Context context, final String name) {
        if (!enabled) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event_app", AppData.appId);
            event.put("app_id", AppData.appId);
            event.put("event_name", name);
            event.put("event_version",
                    RequestParams.getVersionName(context));
            event.put("net_type", RequestParams.getNetworkType(context));
            event.put("event_device", RequestParams.getDeviceModel());
            // event_start is in seconds and event_id in milliseconds, so a clock reading of 12345
            // ms gives 12 and 12345. Two events with the same name in one millisecond share an id,
            // and the cache would keep only one.
            event.put("event_start",
                    System.currentTimeMillis() / 1000);
            event.put("event_id", System.currentTimeMillis());
            event.put("event_submitter", AdConfig2.userId);
            event.put(
                    "event_remark",name
            );

            // The loaded events were just removed from storage, so each one is either delivered by
            // its task or re-cached when that task fails.
            JSONArray events = loadCachedLogs();
            if (events == null) {
                events = new JSONArray();
            }
            events.put(event);
            for (int i = 0; i < events.length(); i++) {
                final JSONObject pending = (JSONObject) events.get(i);
                Logger.log("commonLog sendSeverLog= "+pending);
                // Sending uses AdController's context, while the fields above come from the
                // context passed in.
                ServerLogSender.getInstance().send(AdController.getContext(), pending);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public synchronized void logEventWithParams(final Context context,final String name, Map<String,Object> params) {

        if (!enabled) {
            return;
        }

        try {
            JSONObject event = new JSONObject();
            event.put("event_app", AppData.appId);
            event.put("app_id", AppData.appId);
            event.put("event_name",name);
            event.put("event_version",
                    RequestParams.getVersionName(context));
            event.put("net_type", RequestParams.getNetworkType(context));
            event.put("event_device", RequestParams.getDeviceModel());
            event.put("event_start",
                    System.currentTimeMillis() / 1000);
            event.put("event_id", System.currentTimeMillis());
            event.put("event_submitter", AdConfig2.userId);
            // event_remark holds the params as a JSON object of string values and is left out when
            // params is null.
            if (params != null){
                JSONObject json = new JSONObject();
                for (final String key : params.keySet()) {
                    json.put(key, String.valueOf(params.get(key)));
                }
                event.put("event_remark", json);
            }


            JSONArray events = loadCachedLogs();
            if (events == null) {
                events = new JSONArray();
            }
            events.put(event);
            for (int i = 0; i < events.length(); i++) {
                final JSONObject pending = (JSONObject) events.get(i);
                ServerLogSender.getInstance().send(AdController.getContext(), pending);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
