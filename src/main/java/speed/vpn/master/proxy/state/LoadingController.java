/*
 * start triggers the start-up requests in order and schedules two runnables on one main-thread
 * handler: the text animation every 500 ms and the home screen opening after 2000 ms. The
 * singleton is bound to the activity passed to the first getInstance call. release clears the
 * pending runnables and the instance, so the next loading screen gets a fresh controller.
 */
package speed.vpn.master.proxy.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.ads2.AdConfig2;
import speed.vpn.master.proxy.account.service.PayResultHandler;
import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.b.account.ReportManager;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import speed.vpn.master.proxy.util.AppInfo;

/**
 * Drives the loading screen: runs the start-up work (stored login, installer check, ad and pay
 * SDKs with the pay-result listener, app init with the account, server list), animates the
 * loading text, then opens the home screen and closes the loading screen.
 */
public class LoadingController {
    /** How long the loading screen stays before the home screen opens. */
    public static final long LOADING_MILLIS = 2000;
    /**
     * Interval between the steps of the dots animation.
     */
    private static final long DOT_MILLIS = 500;

    private static LoadingController instance;

    private Activity activity;
    private TextView loadingText;
    private int dots;
    /**
     * Main looper, so both runnables run on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable animateText = new Runnable() {
        @Override
        public void run() {
            if (loadingText != null) {
                // Cycles through 0 to 3, e.g. 3 becomes 0, so the text runs Loading, Loading.,
                // Loading.., Loading... in turn.
                dots = (dots + 1) % 4;
                loadingText.setText("Loading" + "...".substring(0, dots));
                // Reposts only while loadingText is set, so release, which nulls it, also ends the
                // loop.
                handler.postDelayed(this, DOT_MILLIS);
            }
        }
    };

    private final Runnable openHome = new Runnable() {
        @Override
        public void run() {
            if (activity != null) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish removes the loading screen, so going back from home does not return to
                // it.
                activity.finish();
            }
        }
    };

    private LoadingController(Activity activity) {
        this.activity = activity;
    }

    public static LoadingController getInstance(Context context) {
        if (instance == null) {
            // The context is cast to Activity, so the first caller must pass an activity. Later
            // calls ignore their argument until release resets instance.
            instance = new LoadingController((Activity) context);
        }
        return instance;
    }

    public void setLoadingText(TextView textView) {
        loadingText = textView;
        loadingText.setText("Loading");
    }

    public void start() {
        LoginStore.getInstance().init(activity);
        AppInfo.getInstance().checkInstaller(activity);
        AdConfig2.initAd(activity, "gp");
        AdConfig2.setExternalListener(PayResultHandler.payResultListener);
        // ConnectionManager is the callback, so the account and vipLevel land in AppState.
        ReportManager.getInstance().reportUser(activity.getApplicationContext(), ConnectionManager.getInstance());
        ServerListManager.getInstance().requestServerList(activity);
        handler.postDelayed(animateText, DOT_MILLIS);
        // openHome does not wait for the requests above; it fires after the fixed delay either
        // way.
        handler.postDelayed(openHome, LOADING_MILLIS);
    }

    public void release() {
        // Passing null removes both pending runnables at once.
        handler.removeCallbacksAndMessages(null);
        loadingText = null;
        activity = null;
        // Clearing the singleton lets the next getInstance bind to a new activity.
        instance = null;
    }
}
