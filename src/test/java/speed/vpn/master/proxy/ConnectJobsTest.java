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
import speed.vpn.master.proxy.state.AdManager;
import speed.vpn.master.proxy.state.ConnectionManager2;
import speed.vpn.master.proxy.state.LoadingController;
import speed.vpn.master.proxy.ui.view.activity.ConnectReportActivity;
import speed.vpn.master.proxy.ui.view.activity.LoadUI;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;

/** Connect and disconnect from the home screen, on the backend and VPN engine stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ConnectJobsTest {
    private Application app;
    private MainActivity main;

    @Before
    public void startTheApp() throws Exception {
        for (int i = 0; ; i++) { // another run on this machine may hold the port for a while
            try {
                BackendServer.start(8443);
                break;
            } catch (java.net.BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        BackendServer.reset();
        ShadowChoreographer.setPaused(true); // frames, and so the connecting animation, only as the clock moves
        app = RuntimeEnvironment.getApplication();
        Installed.setUp(app);
        ConnectionManager2.reportLaunched = false; // a report that an earlier test launched never started
        ActivityController<LoadUI> start = Robolectric.buildActivity(LoadUI.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        for (int i = 0; i < 100 && !"local-pass".equals(AppState.serverName); i++) { // the backend's list
            Thread.sleep(50);
        }
        for (int i = 0; i < 200 && !com.tencent.ads.toolbiz.AdManager.getInstance().hasData(AdType.AD); i++) {
            idle(50); // the ad config that the start-up work asked the backend for
            Thread.sleep(20);
        }
        idle(LoadingController.LOADING_MILLIS);
        main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        start.pause().stop().destroy();
        FirebaseAnalytics.loggedEvents.clear();
    }

    @After
    public void stopTheTunnel() {
        VpnHelper.helper.reset();
    }

    private static void idle(long millis) {
        for (long t = 0; t < millis + 50; t += 10) { // a frame every 16 ms lets the queued messages through
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The next activity started of that class, skipping others (privacy, ads). */
    private Intent started(Class<?> type) {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Answers the system's VPN permission request (request code 1); false if none was asked. */
    private boolean answerVpnPermission(int result) {
        for (ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult(); next != null;
                next = shadowOf(main).getNextStartedActivityForResult()) {
            if (next.requestCode == 1) {
                shadowOf(main).receiveResult(next.intent, result, null);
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
        return AdManager.getInstance().findServer(host);
    }

    /** Times as PingService measures them: 127.0.0.12 is the fastest free server that is not full. */
    private void measurePings() {
        for (ServerInfo s : AdManager.getInstance().getServers(app)) {
            s.setDelayTime("40");
        }
        server("127.0.0.12").setDelayTime("5");
        server("127.0.0.14").setDelayTime("2"); // full
        server("127.0.0.15").setDelayTime("1"); // premium only
        server("127.0.0.11").setDelayTime("9");
    }

    private static boolean logged(String event, int position) {
        return FirebaseAnalytics.loggedEvents.toString()
                .matches("(?s).*" + event + " Bundle\\[\\{[^]]*value3=" + position + "\\b.*");
    }

    private void waitForRecords(String path, int count) throws InterruptedException {
        for (int i = 0; i < 100 && BackendServer.records(path).size() < count; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void autoConnectTakesTheFastestFreeServerAndOpensTheReport() throws Exception {
        measurePings();
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));

        main.findViewById(R.id.open_click).performClick();
        idle(1100);
        assertTrue(FirebaseAnalytics.loggedEvents.toString(), logged("request_play_ads", 3));
        assertTrue(answerVpnPermission(Activity.RESULT_OK));

        assertEquals("127.0.0.12", ReflectionHelpers.getField(VpnHelper.helper, "host"));
        assertEquals(8389, (int) ReflectionHelpers.getField(VpnHelper.helper, "port"));
        assertEquals("local-pass", ReflectionHelpers.getField(VpnHelper.helper, "password"));
        assertEquals("aes-256-cfb", ReflectionHelpers.getField(VpnHelper.helper, "method"));
        assertEquals("connected", text(R.id.connect_status));
        assertEquals("United Kingdom", text(R.id.svn_coutry_info));
        assertEquals("5ms", text(R.id.select_country_ping));
        assertNotNull(((ImageView) main.findViewById(R.id.svn_coutry_img)).getDrawable());
        assertEquals(1, started(ConnectReportActivity.class).getIntExtra("enter_type", 0));
        waitForRecords("/V1/connect", 2);
        List<JSONObject> connects = BackendServer.records("/V1/connect");
        assertEquals(2, connects.size());
        for (JSONObject record : connects) {
            assertEquals("127.0.0.12", record.getString("host"));
        }
    }
}
