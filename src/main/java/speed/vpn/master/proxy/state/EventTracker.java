package speed.vpn.master.proxy.state;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.network.RequestSender;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.server.AppConfig;

/**
 * Holds the remote config (init_data of app init), tells the premium status (100 = premium,
 * which turns ads off and opens every server) and reports clicks and ping results to the backend
 * off the UI thread.
 */
public class EventTracker {
    public static final int PREMIUM = 100;

    private static EventTracker instance;

    public final AppConfig config = new AppConfig();
    /**
     * One worker thread, so reports go out one at a time in the order they were queued. A slow
     * request delays the ones behind it.
     */
    private final ExecutorService reporter = Executors.newSingleThreadExecutor();

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * The context is not read. Every caller gets the same config object.
     */
    public AppConfig getConfig(Context context) {
        return config;
    }

    /** 100 while the account is subscribed (AppState.vipLevel 1), else 0. */
    public int getVipState() {
        // Any vipLevel other than 1, including 0 or 2, gives 0.
        return AppState.vipLevel == 1 ? PREMIUM : 0;
    }

    public void trackClick(final String url, final JSONObject data, final Context context) {
        reporter.execute(new Runnable() {
            @Override
            public void run() {
                RequestSender.getInstance().sendWithObject(data, url, context);
            }
        });
    }

    public void reportPingResults(final String pingResults, final Context context) {
        reporter.execute(new Runnable() {
            @Override
            public void run() {
                // The speed URL is read when the task runs, not when it was queued.
                RequestSender.getInstance().sendUserData(context, pingResults, ConfigStore.getInstance().getSpeedUrl());
            }
        });
    }
}
