/*
 * Drives the home screen's connect and disconnect flows end to end under Robolectric. Each test
 * starts the backend and runs the launch screen until the server list and ad config arrive, then
 * builds MainActivity from the intent the launch screen started. Tests tap the connect button,
 * move the paused main looper forward with idle(), and answer the VPN permission request to steer
 * the engine to success or failure. Results are read from the home views, from VpnHelper.helper's
 * fields by reflection, from logged analytics events and from the requests the backend recorded.
 * Shared singletons and AppState fields are reset in setUp because they keep what earlier tests
 * left.
 */
package speed.vpn.master.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bige0.shadowsocksr.VpnHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovio.vpn.master.proxy.R;
import com.tencent.ads.models.AdConfig2.AdType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.state.ConnectTimer;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.state.ConnectionStats;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.state.LoadingController;
import speed.vpn.master.proxy.state.ServerManager;
import speed.vpn.master.proxy.ui.view.activity.ConnectReportActivity;
import speed.vpn.master.proxy.ui.view.activity.FeedBackUI;
import speed.vpn.master.proxy.ui.view.activity.LoadUI;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import speed.vpn.master.proxy.ui.view.activity.ServerBusyUI;
import speed.vpn.master.proxy.ui.view.activity.ServerListActivity;
import speed.vpn.master.proxy.ui.view.activity.VIPUI;

/** Connect and disconnect from the home screen, on the backend and VPN engine stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ConnectJobsTest {
    /**
     * The application of the current test, whose started-activity queue is read by started().
     */
    private Application app;
    /**
     * Kept so that closeTheApp and the restart test can drive the home screen's lifecycle.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;

    /**
     * Order matters here: the backend is bound and emptied, and the singletons are cleared, before
     * LoadUI starts and reads any of them.
     */
    @Before
    public void startTheApp() throws Exception {
        // Retries the bind for up to about a minute if the port is still held.
        Installed.startBackend();
        // Empties the recorded requests so each test counts only its own.
        BackendServer.reset();
        ShadowChoreographer.setPaused(true); // frames, and so the connecting animation, only as the clock moves
        app = RuntimeEnvironment.getApplication();
        // signed as installed; ProcessLifecycleOwner (Installed's provider) is left out: its foreground
        // ads are AppJobsTest's, and it would tell the applications of earlier tests as well
        Installed.sign(app);
        ConnectionStats.reportLaunched = false; // a report that an earlier test launched never started
        AppState.serverPassword = ""; // a new process, whose list comes from the backend
        ShadowVpnService.setPrepareResult(null); // the VPN permission was given before
        ServerManager.getInstance().selectedServer = null; // no server chosen yet (earlier tests chose)
        ServerManager.getInstance().manualSelected = false;
        // Launched with the launcher intent, as a tap on the app icon would be.
        ActivityController<LoadUI> start = Robolectric.buildActivity(LoadUI.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Waits at most 100 × 50 ms = 5 s of wall-clock time, sleeping rather than idling the
        // looper; on timeout the loop just ends and later assertions report it.
        for (int i = 0; i < 100 && !"local-pass".equals(AppState.serverPassword); i++) { // the backend's list
            Thread.sleep(50);
        }
        // Up to 200 rounds, each moving the looper about 100 ms (idle adds 50) and sleeping 20 ms,
        // until the ad manager holds data.
        for (int i = 0; i < 200 && !com.tencent.ads.toolbiz.AdManager.getInstance().hasData(AdType.AD); i++) {
            idle(50); // the ad config that the start-up work asked the backend for
            Thread.sleep(20);
        }
        // Lets the loading screen's timer run out so that it starts MainActivity.
        idle(LoadingController.LOADING_MILLIS);
        home = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        main = home.get();
        // The launch screen is torn down only after the home screen is set up.
        start.pause().stop().destroy();
        // Start-up events are dropped so logged() sees only what the test itself does.
        FirebaseAnalytics.loggedEvents.clear();
    }

    @After
    public void closeTheApp() {
        // home is still null if setUp failed before building it.
        if (home != null) {
            home.pause().stop().destroy();
        }
        // Lets work posted during destroy run before the test ends.
        idle(1000);
    }

    /**
     * Moves the looper clock forward by millis + 50 in 10 ms steps: idle(100) takes 15 steps, 150
     * ms. Stepping, rather than one jump, lets each paused-choreographer frame and the messages it
     * posts run in turn.
     */
    private static void idle(long millis) {
        for (long t = 0; t < millis + 50; t += 10) { // a frame every 16 ms lets the queued messages through
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The next activity started of that class, skipping others (privacy, ads). */
    private Intent started(Class<?> type) {
        // Consumes the queue as it goes, so intents skipped here are gone for later calls.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            // Implicit intents have no component, compare as null and are skipped.
            if (type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Answers the system's VPN permission request (request code 1); false if none was asked. */
    private boolean answerVpnPermission(int result) {
        // Also consumes the for-result queue. Request code 1 is the VPN permission; answering it
        // with RESULT_CANCELED is taken as an engine failure, which the failover test relies on.
        for (ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult(); next != null;
                next = shadowOf(main).getNextStartedActivityForResult()) {
            if (next.requestCode == 1) {
                shadowOf(main).receiveResult(next.intent, result, null);
                // Lets the app react to the result before returning.
                idle(100);
                return true;
            }
        }
        return false;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private ServerInfo server(String host) {
        return ServerListManager.getInstance().findServer(host);
    }

    /** Times as PingService measures them: 127.0.0.12 is the fastest free server that is not full. */
    private void measurePings() {
        // Every server gets 40 ms first, so only the four named below stand out; lower means
        // faster.
        for (ServerInfo s : ServerListManager.getInstance().getServers(app)) {
            s.setDelayTime("40");
        }
        server("127.0.0.12").setDelayTime("5");
        server("127.0.0.14").setDelayTime("2"); // full
        server("127.0.0.15").setDelayTime("1"); // premium only
        server("127.0.0.11").setDelayTime("9");
    }

    /**
     * Matches the string form of all logged events: the event name, then a Bundle whose content up
     * to the first ']' holds value3 equal to the position, with \b so that 3 does not match 30.
     * For example "request_play_ads Bundle[{value3=4}]" matches position 4.
     */
    private static boolean logged(String event, int position) {
        return FirebaseAnalytics.loggedEvents.toString()
                .matches("(?s).*" + event + " Bundle\\[\\{[^]]*value3=" + position + "\\b.*");
    }

    /**
     * Polls up to 100 × 50 ms = 5 s for at least count records on the path; it returns quietly on
     * timeout so that the caller's assertion reports it.
     */
    private void waitForRecords(String path, int count) throws InterruptedException {
        for (int i = 0; i < 100 && BackendServer.records(path).size() < count; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void autoConnectTakesTheFastestFreeServerAndOpensTheReport() throws Exception {
        measurePings();
        // A non-null prepare result makes the app ask for the VPN permission, so the test can
        // answer it.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));

        main.findViewById(R.id.open_click).performClick();
        // 1100 ms passes the server pick at 1000 ms.
        idle(1100);
        // The ad is requested at placement 3 when connecting; the string of all events is the
        // failure message.
        assertTrue(FirebaseAnalytics.loggedEvents.toString(), logged("request_play_ads", 3));
        assertTrue(answerVpnPermission(Activity.RESULT_OK));

        // The engine's connection settings are read from VpnHelper's private fields.
        assertEquals("127.0.0.12", ReflectionHelpers.getField(VpnHelper.helper, "host"));
        assertEquals(8389, (int) ReflectionHelpers.getField(VpnHelper.helper, "port"));
        assertEquals("local-pass", ReflectionHelpers.getField(VpnHelper.helper, "password"));
        assertEquals("aes-256-cfb", ReflectionHelpers.getField(VpnHelper.helper, "method"));
        assertEquals("connected", text(R.id.connect_status));
        assertEquals("United Kingdom", text(R.id.svn_coutry_info));
        assertEquals("5ms", text(R.id.select_country_ping));
        assertNotNull(((ImageView) main.findViewById(R.id.svn_coutry_img)).getDrawable());
        idle(3000); // the ad at Connect is watched, then closed: the report opens
        Intent report = started(ConnectReportActivity.class);
        // enter_type 1 is the report opened after connecting; the disconnect test expects 2.
        assertEquals(1, report.getIntExtra("enter_type", 0));
        ConnectReportActivity shown = Robolectric.buildActivity(ConnectReportActivity.class, report).setup().get();
        assertEquals("United Kingdom", ((TextView) shown.findViewById(R.id.host_name)).getText().toString());
        assertNotNull(((ImageView) shown.findViewById(R.id.svn_country_img)).getDrawable());
        // The one connect leaves two backend records, both for the chosen host.
        waitForRecords("/V1/connect", 2);
        List<JSONObject> connects = BackendServer.records("/V1/connect");
        assertEquals(2, connects.size());
        for (JSONObject record : connects) {
            assertEquals("127.0.0.12", record.getString("host"));
        }
    }
    @Test
    public void aFailedServerGivesWayToTheNextAndWithNoneLeftTheServerListIsOffered() throws Exception {
        measurePings();
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        main.findViewById(R.id.open_click).performClick();
        idle(1100);
        assertEquals("127.0.0.12", ReflectionHelpers.getField(VpnHelper.helper, "host"));

        assertTrue(answerVpnPermission(Activity.RESULT_CANCELED)); // the engine reports a failure
        assertEquals("127.0.0.11", ReflectionHelpers.getField(VpnHelper.helper, "host"));
        assertTrue(answerVpnPermission(Activity.RESULT_CANCELED));
        assertEquals("127.0.0.23", ReflectionHelpers.getField(VpnHelper.helper, "host")); // Japan, through its proxy
        assertEquals("proxy-pass", ReflectionHelpers.getField(VpnHelper.helper, "password"));
        assertTrue(answerVpnPermission(Activity.RESULT_CANCELED));

        assertEquals("not connected", text(R.id.connect_status));
        // The offer is the latest dialog; its confirm button is a private field, read by
        // reflection.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        ((TextView) ReflectionHelpers.getField(offer, "confirmButton")).performClick();
        ShadowActivity.IntentForResult list = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ServerListActivity.class.getName(), list.intent.getComponent().getClassName());
        // Request code 2 is the one the home screen opens the server list with.
        assertEquals(2, list.requestCode);
    }

    /**
     * Waits past the double-tap window, selects the server by its index in the shared list, and
     * pauses and resumes the home screen so that it resumes with the new selection before the tap.
     */
    private void choose(String host) throws InterruptedException {
        Thread.sleep(600); // a second tap on the button within 500 ms counts as a double tap
        List<ServerInfo> servers = ServerListManager.getInstance().getServers(app);
        ServerManager.getInstance().setServerSelected(servers, servers.indexOf(server(host)));
        home.pause().resume();
        main.findViewById(R.id.open_click).performClick();
        idle(1100);
    }

    @Test
    public void aChosenServerConnectsUnlessItIsPremiumOnlyOrFull() throws Exception {
        // The premium-only server opens the premium screen instead of connecting.
        choose("127.0.0.15");
        assertEquals("home", started(VIPUI.class).getStringExtra("page_from"));
        assertEquals("not connected", text(R.id.connect_status));

        // The full server opens the busy screen instead of connecting.
        choose("127.0.0.14");
        assertNotNull(started(ServerBusyUI.class));
        assertEquals("not connected", text(R.id.connect_status));

        choose("127.0.0.11");
        assertEquals("127.0.0.11", ReflectionHelpers.getField(VpnHelper.helper, "host"));
        assertEquals("connected", text(R.id.connect_status));
        assertEquals("United States", text(R.id.svn_coutry_info));
    }

    /**
     * A second tap while the first connect is still pending asks in a dialog whether to stop;
     * confirming it leaves the engine inactive.
     */
    @Test
    public void aPendingConnectCanBeCancelled() throws Exception {
        main.findViewById(R.id.open_click).performClick();
        idle(600); // still before the server pick at 1000 ms
        Thread.sleep(600); // a second tap within 500 ms counts as a double tap
        main.findViewById(R.id.open_click).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        ((TextView) ReflectionHelpers.getField(stop, "confirmButton")).performClick();
        // 1500 ms runs past the time of the pick, so the assertions also show that the cancelled
        // pick never connected.
        idle(1500);

        assertFalse(VpnHelper.helper.isActive());
        assertFalse(ConnectionManager.getInstance().isConnected());
        assertEquals("not connected", text(R.id.connect_status));
    }

    /**
     * Connects with setUp's defaults (no server chosen, no permission prompt) and returns the
     * report intent if one was started by then; started() consumes the queue.
     */
    private Intent connect() {
        main.findViewById(R.id.open_click).performClick();
        idle(1100);
        assertTrue(VpnHelper.helper.isActive());
        return started(ConnectReportActivity.class);
    }

    /**
     * Sends the traffic broadcast to the app's own package: 1000 bytes sent, 2500 received, and
     * the text the report shows as the download.
     */
    private void sendTraffic(String received) {
        app.sendBroadcast(new Intent("bai.DataReceiver").setPackage(app.getPackageName())
                .putExtra("tx_total", 1000L).putExtra("rx_total", 2500L).putExtra("rx_total_str", received));
        idle(10);
    }

    @Test
    public void disconnectShowsTheAdAtPlacement4AndTheReportOfTheConnection() throws Exception {
        Robolectric.buildActivity(ConnectReportActivity.class, connect()).setup();
        sendTraffic("2.5 KB");
        Thread.sleep(1100); // the report's times are of the wall clock
        FirebaseAnalytics.loggedEvents.clear();

        main.findViewById(R.id.open_click).performClick();
        // Disconnecting asks for confirmation; the confirm view is found by id in the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        idle(100);

        assertTrue(FirebaseAnalytics.loggedEvents.toString(), logged("request_play_ads", 4));
        Intent report = started(ConnectReportActivity.class);
        assertEquals(2, report.getIntExtra("enter_type", 0));
        ConnectReportActivity screen = Robolectric.buildActivity(ConnectReportActivity.class, report).setup().get();
        // About 1.1 s of wall time has passed, so the duration reads one or two seconds depending
        // on when the timer ticked.
        assertTrue(((TextView) screen.findViewById(R.id.duration)).getText().toString().matches("00:00:0[12]"));
        // The disconnect report shows the received text as sent, with no arrow.
        assertEquals("2.5 KB", ((TextView) screen.findViewById(R.id.data_download)).getText().toString());
    }

    @Test
    public void theReportCountsTheTimeShowsTheTrafficAndSendsTheRating() throws Exception {
        ConnectReportActivity screen = Robolectric.buildActivity(ConnectReportActivity.class, connect()).setup().get();
        Thread.sleep(1500); // the report's timer ticks on a thread of its own
        idle(100);
        sendTraffic("7 MB");
        assertTrue(((TextView) screen.findViewById(R.id.duration)).getText().toString().matches("00:00:0[12]"));
        // The live report puts ↓ before the received text.
        assertEquals("↓7 MB", ((TextView) screen.findViewById(R.id.data_download)).getText().toString());

        RatingBar rating = screen.findViewById(R.id.simpleRatingBar);
        // A rating of 5 opens the store package on the configured review link; a rating of 3 opens
        // feedback instead.
        rating.setRating(5);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(EventTracker.getInstance().getConfig(screen).getReviewLink(), store.getDataString());
        rating.setRating(3);
        assertEquals(FeedBackUI.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The free time is in seconds and drops by one for each connected second of looper time:
     * idle(3000) lowers it by 3.
     */
    @Test
    public void theFreeTimeCountsDownEachConnectedSecondAndOutlivesARestart() {
        connect();
        long before = ConnectTimer.getInstance().getConnectTime();
        idle(3000);
        long after = ConnectTimer.getInstance().getConnectTime();
        assertEquals(before - 3, after);

        // Rebuilding the home screen does not reset the remaining time.
        home.pause().stop().destroy();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(after, ConnectTimer.getInstance().getConnectTime());
    }
}
