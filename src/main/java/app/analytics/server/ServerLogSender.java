/*
 * Posts one server log event on a background thread and hands it back to ServerLogger's cache if
 * delivery fails. send wraps the event in a SendTask and queues it on ServerLogger.executor. The
 * task adds the device locale and user id, builds the request body and posts it to the configured
 * log URL. The event counts as delivered only when the JSON reply has status 1.
 */
package app.analytics.server;

import android.content.Context;
import android.os.Build;

import com.tencent.ads.util.NetUtil;
import com.tencent.ads.util.RequestParams;

import app.ads.Logger;
import app.ads2.AdConfig2;
import app.config.ServerConfig;

import org.json.JSONObject;

public class ServerLogSender {
    private static ServerLogSender instance;

    public static ServerLogSender getInstance() {
        synchronized (ServerLogSender.class) {
            if (ServerLogSender.instance == null) {
                ServerLogSender.instance = new ServerLogSender();
            }
            return ServerLogSender.instance;
        }
    }

    public void send(final Context context, final JSONObject jsonObject) {
        // The executor is created by ServerLogger.init; before that, an event passed here is
        // neither sent nor cached.
        if (ServerLogger.executor != null) {
            ServerLogger.executor.execute(new SendTask(context, jsonObject));
        }
    }

    /**
     * The executor runs this as a plain Runnable on a pool thread, so setPriority below lowers
     * that pool thread for later tasks too.
     */
    private class SendTask extends Thread
    {
        JSONObject event;
        Context context;

        public SendTask(final Context context, final JSONObject event) {
            this.context = context;
            this.event = event;
        }

        public void run() {
            super.run();
            Thread.currentThread().setPriority(3);
            try {
                String lang = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Language and country are joined by "-", giving for example "en-US"; from
                    // Android N the first entry of the locale list is used.
                    lang = context.getResources().getConfiguration().getLocales().get(0).getLanguage() + "-" + context.getResources().getConfiguration().getLocales().get(0).getCountry();
                }else {
                    lang = context.getResources().getConfiguration().locale.getLanguage() + "-" + context.getResources().getConfiguration().locale.getCountry();
                }
                event.put("lang", lang);
                event.put("uid", AdConfig2.userId);

                String body = RequestParams.buildParams(this.event, context);
                String reply = "";
                // up to three attempts until a non-empty response arrives
                for (int i = 0; i < 3; i++) {
                    reply = NetUtil.doPostJson(ServerConfig.getInstance().getLogUrl(), body, this.context);
                    if (reply != null && !"".equals(reply)) {
                        break;
                    }
                }

                Logger.log("logEvent : sendPostServer = " + reply);

                // Every other outcome ends in caching the event: an empty reply after three tries,
                // a status other than 1, or an exception.
                if (!"".equals(reply)) {
                    JSONObject response = new JSONObject(reply);
                    if (response.has("status") && (response.getInt("status") == 1)) {
                        return;
                    }
                }
            }catch (Exception e){
                Logger.log("checkHostAndPort---------------->"+e);
                e.printStackTrace();
            }
            //缓存
            ServerLogger.getInstance().cacheEvent(this.event);
        }
    }
}
