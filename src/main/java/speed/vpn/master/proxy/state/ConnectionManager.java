/*
 * Process-wide singleton. init binds it to the home activity and its private prefs, setHandler or
 * onConnected give it the home screen's handler, and release drops both. onConnected sets the
 * connected flag here and in AppState, records the connect and starts the countdown runnable. As
 * AccountCallback it receives the account from ReportManager and writes it, with the derived
 * vipLevel, into AppState, where EventTracker reads the premium status.
 */
package speed.vpn.master.proxy.state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnovio.vpn.master.proxy.R;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.account.callback.AccountCallback;
import speed.vpn.master.proxy.account.model.AccountInfo;
import speed.vpn.master.proxy.b.account.ReportManager;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.network.RequestSender;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.util.AnimationHelper;
import speed.vpn.master.proxy.util.BitmapCache;

/**
 * The home screen's connection controller: privacy consent at first start, the account (and so
 * the premium status) from app init, the connecting animation, the chosen server's row, the
 * connect reports to the backend and, while connected without premium, the per-second
 * countdown of the free connect time (message 4 to the home screen's handler).
 */
public class ConnectionManager implements AccountCallback {
    public static final int STATE_OUT_OF_TIME = 3;
    public static final int STATE_REWARDED = 4;

    private static ConnectionManager instance;

    /**
     * Held until release, or replaced by prepareConnect. Toasts and view lookups go through it, so
     * they stop after release.
     */
    private Activity activity;
    private Context appContext;
    private Handler handler;
    private SharedPreferences prefs;
    private boolean connected;
    private int state;

    /**
     * Reposts itself every second and stops once connected is false or the handler is null, so
     * onDisconnected or release ends it. While premium it keeps ticking but sends nothing, so a
     * purchase during a connection silences the countdown messages without restarting anything.
     */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (connected && handler != null) {
                if (EventTracker.getInstance().getVipState() != EventTracker.PREMIUM) {
                    handler.sendEmptyMessage(4);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
        // prefs stays null until init, so before it getReferrer returns "" and setReferrer stores
        // nothing.
        prefs = appContext.getSharedPreferences("connection_info", Context.MODE_PRIVATE);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Asks for the privacy consent (message 12) until it is given. */
    public void setup() {
        // Message 12 is sent only when a handler is set, so setHandler must be called before
        // setup.
        if (!SubscriptionManager.getInstance().isPrivacyAccepted(appContext) && handler != null) {
            handler.sendEmptyMessage(12);
        }
    }

    /** Fetches the account again, e.g. after a purchase, to learn the subscription status. */
    public void refresh() {
        if (appContext != null) {
            // The result comes back through onAccountLoaded or onAccountError.
            ReportManager.getInstance().reportUser(appContext, this);
        }
    }

    @Override
    public void onAccountLoaded(int status, AccountInfo account) {
        AppState.userInfo = account;
        // vipLevel 1 makes EventTracker report PREMIUM (100), which stops the countdown messages
        // at the next tick.
        AppState.vipLevel = account.getSubscribed() ? 1 : 0;
    }

    @Override
    public void onAccountError(int status, String message) {
        AnalyticsManager.getInstance().log("app_init_error_" + status);
    }

    public void release() {
        if (handler != null) {
            // The countdown is removed before the handler is dropped, because afterwards no
            // reference would be left to cancel it.
            handler.removeCallbacks(countdown);
        }
        handler = null;
        activity = null;
    }

    public String getReferrer() {
        return prefs == null ? "" : prefs.getString("install_referrer", "");
    }

    public void setReferrer(String referrer) {
        if (prefs != null) {
            // apply writes to disk in the background, while getReferrer sees the new value from
            // memory at once.
            prefs.edit().putString("install_referrer", referrer).apply();
        }
    }

    public void showConnectMessage(String message, boolean autoConnect) {
        if (activity != null && message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onPermissionResult(Activity activity) {
        AnalyticsManager.getInstance().log("vpn_permission_result");
    }

    /** Shows the server's flag, name and ping on the home screen. */
    public void showServer(ServerInfo server) {
        if (activity == null || server == null) {
            return;
        }
        // These ids belong to the home screen layout, so activity must be that screen.
        ImageView flag = activity.findViewById(R.id.svn_coutry_img);
        TextView name = activity.findViewById(R.id.svn_coutry_info);
        TextView ping = activity.findViewById(R.id.select_country_ping);
        flag.setImageDrawable(BitmapCache.getInstance().getDrawable(activity,
                "assets/res/country_drawable/" + server.getCountryName() + "@2x.png"));
        name.setText(server.getCityInfo());
        String delay = server.getDelayTime();
        // A null or empty delay shows nothing; "85" shows 85ms.
        ping.setText(delay == null || "".equals(delay) ? "" : delay + "ms");
    }

    public void prepareConnect(Activity activity) {
        this.activity = activity;
        // Clearing the flag also stops a running countdown at its next tick.
        connected = false;
        AppState.isConnected = false;
    }

    public void onConnectStart() {
        AnalyticsManager.getInstance().log("connect_start");
    }

    public void startConnectAnim(View view, int sizePx) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Makes the view square at sizePx before the rotation starts.
        params.width = sizePx;
        params.height = sizePx;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
        AnimationHelper.getInstance().rotate(view, 0, 360, 1000, sizePx, sizePx, true);
    }

    public void stopConnectAnim(View view) {
        // clearAnimation stops the rotation. INVISIBLE keeps the view's space in the layout.
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
    }

    public void onConnected(Handler handler, long startMillis, String host) {
        connected = true;
        AppState.isConnected = true;
        this.handler = handler;
        // Elapsed time is the connect duration, e.g. a start at 1000 with now at 3500 sends 2500
        // ms with state 2.
        recordConnect(host, AppState.serverPort, 2, System.currentTimeMillis() - startMillis);
        // Removing first means a repeated onConnected keeps one countdown chain instead of two
        // ticking in parallel.
        handler.removeCallbacks(countdown);
        handler.postDelayed(countdown, 1000);
    }

    public void onDisconnected() {
        connected = false;
        AppState.isConnected = false;
        if (handler != null) {
            handler.removeCallbacks(countdown);
        }
    }

    /** Sends one connect record (state 1 attempt, 2 connected) to the backend in the background. */
    public void recordConnect(final String host, final String port, final int connState, final long time) {
        if (appContext == null) {
            // Without init there is no context, so nothing is recorded.
            return;
        }
        // Looked up on the calling thread before the background thread starts. An unknown host
        // sends id 0 and an empty country.
        final ServerInfo server = ServerListManager.getInstance().findServer(host);
        // A new thread per record keeps the network call off the UI thread.
        new Thread() {
            @Override
            public void run() {
                RequestSender.getInstance().sendConnectData(host, server == null ? 0 : server.getId(), port,
                        connState, time, server == null ? "" : server.getCountryName(), appContext,
                        ConfigStore.getInstance().getConnectUrl());
            }
        }.start();
    }

    public boolean isConnected() {
        return connected;
    }

    /** STATE_OUT_OF_TIME when the free time ran out, STATE_REWARDED after a reward video. */
    public void setState(int state) {
        this.state = state;
    }
}
