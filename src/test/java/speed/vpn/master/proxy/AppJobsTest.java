/*
 * Runs the app's main flows under Robolectric with no backend. These are the launch from LoadUI
 * into MainActivity and then the privacy screen, the ad requests on a return to the foreground, a
 * VPN connect followed by a confirmed disconnect, and the crash hook that relaunches LoadUI. Three
 * of the four tests call Installed.setUp on the application first. Because the flows run on timers
 * and posted tasks, the tests advance the main looper by set amounts. Singletons such as
 * ConnectionManager, BitmapCache and AdConfig2 carry state from one step of a test to the next.
 */
package speed.vpn.master.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bige0.shadowsocksr.VpnHelper;
import com.melnovio.vpn.master.proxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads2.AdConfig2;
import app.ads2.AdTestSupport;
import com.google.firebase.analytics.FirebaseAnalytics;
import speed.vpn.master.proxy.account.service.PayResultHandler;
import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.state.LoadingController;
import speed.vpn.master.proxy.ui.view.activity.LoadUI;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import speed.vpn.master.proxy.ui.view.activity.PrivacyActivity;
import speed.vpn.master.proxy.util.BitmapCache;

/** The app's jobs as Android starts them, with no backend reachable. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Returns the launcher intent for the app's own package, so LoadUI starts as it would from the
     * home screen.
     */
    private static Intent launchIntent(Application app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void startOpensTheHomeScreenAndDropsALauncherStartOnTopOfTheTask() {
        Application app = RuntimeEnvironment.getApplication();
        // The static instance must be the very object Robolectric created for this test.
        assertSame(app, FasterApplication.instance);
        Installed.setUp(app);

        ActivityController<LoadUI> start = Robolectric.buildActivity(LoadUI.class, launchIntent(app)).setup();
        LoadUI loading = start.get();
        // the start-up work: the stored login is open and pay results reach PayResultHandler
        LoginStore.getInstance().saveLastLoginUid("");
        assertSame(PayResultHandler.payResultListener, AdConfig2.externalListener);
        // Idling for LOADING_MILLIS runs the loading timer to its end. After that, LoadUI is
        // expected to have started MainActivity and begun finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LoadingController.LOADING_MILLIS));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        // The loading screen is torn down before the home screen is built, so only one activity of
        // the flow is live.
        start.pause().stop().destroy();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The button's background bitmap must be the same object BitmapCache returns for the
        // disconnected icon, which holds only if both come from the cache.
        BitmapDrawable button = (BitmapDrawable) main.findViewById(R.id.open_click).getBackground();
        BitmapDrawable off = (BitmapDrawable) BitmapCache.getInstance().getDrawable(main, "assets/res/home_drawable/disconnect_icon.png");
        assertSame(off.getBitmap(), button.getBitmap());
        // With no server chosen, the country label shows the "select" string and a flag image is
        // still set.
        assertEquals(main.getString(R.string.select), ((TextView) main.findViewById(R.id.svn_coutry_info)).getText().toString());
        assertNotNull(((android.widget.ImageView) main.findViewById(R.id.svn_coutry_img)).getDrawable());
        assertNotNull(main.findViewById(R.id.fl_adplaceholder));
        // A further 100 ms lets MainActivity run its posted start of PrivacyActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(PrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // For the second launch the controller is built but not created, so the shadow can mark it
        // as not the task root before onCreate runs.
        ActivityController<LoadUI> again = Robolectric.buildActivity(LoadUI.class, launchIntent(app));
        shadowOf(again.get()).setIsTaskRoot(false);
        again.create();
        // Launched on top of an existing task, LoadUI is expected to finish at once and start
        // nothing.
        assertTrue(again.get().isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * ProcessLifecycleOwner is one per process; in a sandbox of its own (native graphics), the
     * applications of earlier tests are not its observers as well.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void returningToTheForegroundAsksForTheOpenAdAndAnInterstitial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Installed.setUp(app);
        ActivityController<LoadUI> screen = Robolectric.buildActivity(LoadUI.class, launchIntent(app)).setup();
        AdTestSupport.startSdk(); // the ad config that LoadingController's start-up work asked for
        // Pausing and stopping the only activity sends the process to the background.
        screen.pause().stop();
        AdTestSupport.runMainLooper(1000); // ProcessLifecycleOwner tells of the background after 700 ms
        Thread.sleep(1100); // AdConfig2 takes one open-ad request a second, timed by a thread
        // Earlier events are cleared so the checks see only the requests caused by returning to
        // the foreground.
        FirebaseAnalytics.loggedEvents.clear();

        // Starting the screen again brings the process back to the foreground.
        screen.start();
        AdTestSupport.runMainLooper(100);

        String requests = FirebaseAnalytics.loggedEvents.toString();
        // Each pattern looks for a request_play_ads bundle with a given value3. (?s) lets .* span
        // line breaks, [^]]* keeps the match inside one bundle, and \b stops value3=21 from also
        // satisfying the check for 2.
        assertTrue(requests, requests.matches("(?s).*request_play_ads Bundle\\[\\{[^]]*value3=21\\b.*"));
        assertTrue(requests, requests.matches("(?s).*request_play_ads Bundle\\[\\{[^]]*value3=2\\b.*"));
        screen.pause().stop().destroy();
    }

    @Test
    public void disconnectingAsksFirstAndItsDisconnectButtonStopsTheTunnel() {
        Application app = RuntimeEnvironment.getApplication();
        Installed.setUp(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VpnHelper.helper.connect(main, "10.0.0.1", 8388, "pw", "aes-256-cfb");
        VpnHelper.helper.start(main);
        // Robolectric records the VPN consent screen as an activity started for a result. It is
        // answered with RESULT_OK when present; null means no consent screen was started.
        ShadowActivity.IntentForResult permission = shadowOf(main).getNextStartedActivityForResult();
        if (permission != null) { // the system asks the user for the VPN permission
            shadowOf(main).receiveResult(permission.intent, Activity.RESULT_OK, null);
        }
        // Idling delivers the connection changes posted to the main looper before the status text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConnectionManager.getInstance().isConnected());
        assertEquals("connected", ((TextView) main.findViewById(R.id.connect_status)).getText().toString());

        // Tapping the connect button while connected must open a confirmation dialog instead of
        // disconnecting at once.
        main.findViewById(R.id.open_click).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Only the dialog's confirm button stops the tunnel, after which the state and label must
        // read as disconnected.
        confirm.findViewById(R.id.tv_message_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(VpnHelper.helper.isActive());
        assertFalse(ConnectionManager.getInstance().isConnected());
        assertEquals("not connected", ((TextView) main.findViewById(R.id.connect_status)).getText().toString());
    }

    /** Records what reaches the crash hooks, then lets FasterApplication handle them. */
    public static class CrashRecordingApp extends FasterApplication {
        /**
         * The last throwable passed to the hook; it stays null until a crash arrives.
         */
        Throwable uncaught;

        @Override
        public void onUncaughtException(Thread t, Throwable e, boolean isNativeCrash) {
            uncaught = e;
            // Calling super keeps the application's own handling, which produces the relaunch the
            // test asserts.
            super.onUncaughtException(t, e, isNativeCrash);
        }
    }

    @Test
    @Config(application = CrashRecordingApp.class)
    public void aCrashReachesTheHooksAndRelaunchesTheAppWithReboot() {
        CrashRecordingApp app = (CrashRecordingApp) RuntimeEnvironment.getApplication();
        RuntimeException crash = new RuntimeException("boom");

        // The default handler installed by the application is called directly on the test thread,
        // so no thread actually dies.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, app.uncaught);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadUI.class.getName(), restart.getComponent().getClassName());
        // The relaunch must target LoadUI and carry the REBOOT extra with the value "reboot".
        assertEquals("reboot", restart.getStringExtra("REBOOT"));
    }
}
