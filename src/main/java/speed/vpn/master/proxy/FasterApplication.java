/*
 * Application entry that publishes itself through static fields, tracks activities and reacts to
 * process foregrounding. onCreate must run before code that reads FasterApplication.instance, such
 * as LoginStore.init. It then sets up hosts, logging and the ad network, and registers for
 * activity and process lifecycle events. Activity callbacks keep a newest-first list of live
 * activities and the most recently started one, which the process ON_START handler uses for ad
 * display. Crash-guard hooks log failures and relaunch the launcher activity.
 */
package speed.vpn.master.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bige0.shadowsocksr.SpddeyVpnApplication;
import com.facebook.ads.AudienceNetworkAds;

import crash.guard.core.app.CrashGuardApplication;

import java.util.ArrayList;
import java.util.List;

import speed.vpn.master.proxy.ads.AdDisplayManager;
import speed.vpn.master.proxy.state.ActivityTracker;
import speed.vpn.master.proxy.state.ApiHosts;
import speed.vpn.master.proxy.util.Logger;

public class FasterApplication extends CrashGuardApplication implements LifecycleObserver, Application.ActivityLifecycleCallbacks, ActivityTracker {
    /**
     * Null until onCreate runs.
     */
    public static FasterApplication instance;

    /**
     * Read by onMoveToForeground; null until an activity starts, and not cleared when that
     * activity stops or is destroyed.
     */
    private Activity currentActivity;
    private List<Activity> activityStack = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before the base context is attached, ahead of all other setup in this class.
        app.dex.DexInstaller.install(this);
        super.attachBaseContext(base);
    }

    @Override
    public void onCrashRestart(Throwable se) {
        super.onCrashRestart(se);

        Log.i("Logger", "重启应用");
        // Relaunches the package's launcher activity and marks the launch as a crash restart with
        // the REBOOT extra.
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("REBOOT", "reboot");
        startActivity(intent);
    }

    @Override
    public void onUncaughtException(Thread t, Throwable e, boolean isNativeCrash) {
        super.onUncaughtException(t, e, isNativeCrash);

        Logger.logDetail("Logger :onCaughtException thread = " + t.getName() +
                " throwable = " + e.getMessage());
    }

    @Override
    public void onEnterSafeMode() {
        super.onEnterSafeMode();

        Log.i("Logger", "进入安全模式");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These static references must be set before the later setup steps and any code that reads
        // them.
        instance = this;
        SpddeyVpnApplication.instance = this;
        SpddeyVpnApplication.appContext = this;

        ApiHosts.getInstance().init();
        Logger.initDebugMode(this);

        AudienceNetworkAds.initialize(this);

        // Keeps activityStack and currentActivity up to date.
        registerActivityLifecycleCallbacks(this);

        // The process ON_START reaches onMoveToForeground through
        // FasterApplication_LifecycleAdapter each time the app comes back to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        Logger.logLine("Open onMoveToForeground");

        // Both ad calls use the last started activity, which may already have stopped.
        AdDisplayManager.getInstance().showAdWithListener(currentActivity,
                21,
                null);

        AdDisplayManager.getInstance().showAd(currentActivity, 2);
    }

    public void finishAllActivities() {
        // Only asks each activity to finish; entries leave the list later, one by one, in
        // onActivityDestroyed.
        for (int i = 0; i < activityStack.size(); i++) {
            activityStack.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if(activityStack == null){
            return;
        }

        Logger.logLine("Open onActivityCreated " + activity);

        // newest activity first
        if(!activityStack.contains(activity)){
            activityStack.add(0, activity);
        }
    }

    /**
     * Adds the activity as its creation callback does; one already on the stack is not added again.
     */
    @Override
    public void addActivity(Activity activity) {
        onActivityCreated(activity, null);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Keeps destroyed activities out of the list, so finishAllActivities only reaches ones
        // still alive.
        if(activityStack.contains(activity)){
            activityStack.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.logLine("onActivityStarted exit " + activity);
        // Overwritten on every start, so it names the last activity to start.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
