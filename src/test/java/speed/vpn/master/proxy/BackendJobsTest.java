/*
 * Runs the jobs that call the backend against BackendServer, which is started for each test in
 * setUp and stopped in tearDown. The tests read what it recorded for each endpoint. The jobs run
 * on background threads and post results to the main looper, so waitFor polls a condition while
 * running the looper. runMainLooper and show drop the NullPointerException that ad requests from
 * earlier tests' applications throw. The tests cover registration, the server list and its
 * fallbacks, refused-country dialogs, pinging, auto-pick, analytics upload, ad config caching,
 * purchase reporting and credential-free logs.
 */
package speed.vpn.master.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.ads.AdController;
import app.ads2.AdConfig2;
import app.analytics.server.ServerLogger;
import backend.BackendServer;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.models.AdItem;
import com.tencent.ads.toolbiz.PurchaseManager;
import speed.vpn.master.proxy.account.callback.AccountCallback;
import speed.vpn.master.proxy.account.model.AccountInfo;
import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.b.account.ReportManager;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.service.PingService;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.ui.view.activity.LoadUI;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import speed.vpn.master.proxy.ui.view.dialog.TipDialog;
import speed.vpn.master.proxy.util.BackgroundSync;
import speed.vpn.master.proxy.util.Logger;

/** The jobs that talk to the backend, each against the backend stand-in started here. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    /**
     * The Robolectric application of the current test, assigned in setUp.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Installed.setUp(app);
        Installed.startBackend();
        BackendServer.reset();
    }


    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Polls up to 300 times, each round running the main looper for 50 ms and sleeping 50 ms, so
     * it waits at least 15 s before giving up. The final assertion fails the test if the condition
     * never held.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            runMainLooper(50);
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    /**
     * ProcessLifecycleOwner is one per process, so the applications of earlier tests hear of the
     * foreground too, and their ad requests have no activity here: those are dropped.
     */
    private static void runMainLooper(long millis) {
        // The first pass idles for the requested time; each retry after a dropped exception idles
        // for 0 ms to run the remaining tasks, with at most 20 passes.
        for (int i = 0; i < 20; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? millis : 0));
                return;
            } catch (NullPointerException e) {
                dropIfAnAdRequest(e);
            }
        }
    }

    private static void dropIfAnAdRequest(NullPointerException e) {
        // Only a NullPointerException whose top frame is showAdInternal is swallowed; any other is
        // rethrown.
        if (!e.getStackTrace()[0].getMethodName().equals("showAdInternal")) {
            throw e;
        }
    }

    private static <T extends Activity> T show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        try {
            // If setup stops in such an ad request, the looper is drained and the controller's
            // activity is returned either way.
            controller.setup();
        } catch (NullPointerException e) {
            dropIfAnAdRequest(e);
            runMainLooper(0);
        }
        return controller.get();
    }

    private static void startAdSdk() throws Exception {
        AdConfig2.initSdk(RuntimeEnvironment.getApplication(), "gp");
        // Starting the SDK is asynchronous, so this waits until AdManager reports data for
        // AdType.AD.
        waitFor(() -> com.tencent.ads.toolbiz.AdManager.getInstance().hasData(AdType.AD));
    }

    /**
     * The tests use 46000 for a refused country and other operators to choose bundled server
     * lists.
     */
    private void setSim(String operator) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
    }

    @Test
    public void startRegistersTheDeviceAndAppliesItsAccountAndConfig() throws Exception {
        // Cleared so that waitFor sees only the account set by this launch.
        AppState.userInfo = null;
        show(LoadUI.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        waitFor(() -> AppState.userInfo != null);

        String uid = AppState.userInfo.getUid();
        // The registered uid must reach both the stored last login and AdConfig2's user id, and
        // the account and config must be applied to AppState and EventTracker.
        assertEquals(uid, LoginStore.getInstance().getLastLoginUid());
        assertEquals(uid, AdConfig2.userId);
        assertEquals(0, AppState.vipLevel);
        assertEquals("market://details?id=" + app.getPackageName(), EventTracker.getInstance().config.getReviewLink());
        assertEquals(3, EventTracker.getInstance().config.getData().length());

        // a known device gets its account back; a refused country is an error
        final List<String> answers = new ArrayList<>();
        AccountCallback callback = new AccountCallback() {
            public void onAccountLoaded(int status, AccountInfo account) { answers.add(account.getUid()); }
            public void onAccountError(int status, String message) { answers.add("error " + status); }
        };
        // A second registration from the same device must return the same uid; after the SIM
        // changes to 46000, the backend refuses with status 10001.
        ReportManager.getInstance().reportUser(app, callback);
        waitFor(() -> answers.size() == 1);
        setSim("46000");
        ReportManager.getInstance().reportUser(app, callback);
        waitFor(() -> answers.size() == 2);
        assertEquals(uid, answers.get(0));
        assertEquals("error 10001", answers.get(1));
    }

    @Test
    public void serverListIsFetchedCachedAndPingedElseTheCacheElseTheBundledListOfTheSimCountry() throws Exception {
        Activity activity = show(Activity.class, null);
        ServerListManager.getInstance().requestServerList(activity);
        // The list is stored in preferences first and PingService started afterwards, so the two
        // waits follow that order.
        waitFor(() -> !app.getSharedPreferences("net_data_file", 0).getString("server_net_data_key", "").isEmpty());
        waitFor(() -> shadowOf(app).peekNextStartedService() != null); // the list is stored, then pinged
        assertEquals(PingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(6, ServerListManager.getInstance().getServers(app).size());

        // With the backend stopped every try fails; 300 polling rounds of about 100 ms leave room
        // for the three tries 3 s apart.
        BackendServer.stop();
        setSim("44010"); // a bundled list of its own, unused while a cached list exists
        ServerListManager.getInstance().requestServerList(activity); // three tries, 3 s apart
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // The cached list is still used, as its first host and its six servers show.
        assertEquals("127.0.0.11", ServerListManager.getInstance().getServers(app).get(0).getHost());
        assertEquals(6, ServerListManager.getInstance().getServers(app).size());

        // Clearing the preferences removes the cache, leaving only the bundled list chosen by each
        // SIM.
        app.getSharedPreferences("net_data_file", 0).edit().clear().commit();
        String[][] bundled = {{"44010", "127.0.0.14"}, {"40410", "127.0.0.15"}, {"", "127.0.0.11"}}; // jp, asia, other
        for (String[] sim : bundled) {
            setSim(sim[0]);
            ServerListManager.getInstance().loadLocalServers(activity, false);
            // The operator is the assertion message, so a failure names the SIM that chose the
            // wrong list.
            assertEquals(sim[0], sim[1], ServerListManager.getInstance().getServers(app).get(0).getHost());
        }
        // The last bundled list, for the empty operator, holds eight servers.
        assertEquals(8, ServerListManager.getInstance().getServers(app).size());
    }

    @Test
    public void aRefusedCountryOpensTheExitDialogFromTheServerListAndTheStatusCheck() throws Exception {
        setSim("46000");
        MainActivity main = show(MainActivity.class, null);
        // Resetting forgets dialogs shown during setup, so getLatestDialog can only return one
        // opened after this point.
        ShadowDialog.reset();
        ServerListManager.getInstance().requestServerList(main);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        Dialog exit = ShadowDialog.getLatestDialog();
        // The private field dialogType is expected to be 16 for the exit dialog, and the dialog
        // must not be cancelable.
        assertEquals(16, (int) ReflectionHelpers.getField(exit, "dialogType"));
        assertFalse(shadowOf(exit).isCancelable());

        ShadowDialog.reset();
        // The status check must reach the same dialog by its own path.
        new BackgroundSync().checkStatusAsync(main);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
    }

    @Test
    public void pingsMeasureEachServerReportTheBatchOnceAndRunAgain() throws Exception {
        ServerListManager.getInstance().loadLocalServers(app, false); // the bundled list: 127.0.0.x hosts
        final int count = ServerListManager.getInstance().getServers(app).size();
        // The service is created once and started twice, with start ids 1 and 2, to show it runs
        // again after stopping itself.
        ServiceController<PingService> service = Robolectric.buildService(PingService.class).create();
        for (int run = 1; run <= 2; run++) {
            for (ServerInfo server : ServerListManager.getInstance().getServers(app)) {
                // Delays are cleared first, so the later check proves each one was measured in
                // this run.
                server.setDelayTime(null);
            }
            service.startCommand(0, run);
            final int reports = run;
            // Each run must add exactly one /V1/speed report whose data array holds one entry per
            // server, and the service must stop itself.
            waitFor(() -> BackendServer.records("/V1/speed").size() == reports);
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
            JSONArray batch = new JSONArray(BackendServer.records("/V1/speed").get(run - 1).getString("data"));
            assertEquals(count, batch.length());
            for (ServerInfo server : ServerListManager.getInstance().getServers(app)) {
                // Every delay must be below 10000; parseInt throws, and fails the test, if a delay
                // is still null.
                assertTrue(Integer.parseInt(server.getDelayTime()) < 10000);
            }
        }

        // pingAllServers with true must produce a third report; the 500 ms sleep then checks that
        // no fourth report follows.
        ServerListManager.getInstance().pingAllServers(app, true);
        waitFor(() -> BackendServer.records("/V1/speed").size() == 3);
        Thread.sleep(500);
        assertEquals(3, BackendServer.records("/V1/speed").size());
        assertEquals(count, new JSONArray(BackendServer.records("/V1/speed").get(2).getString("data")).length());
    }

    @Test
    public void autoPickGivesTheFastestFreeServersInOrderAndAllServersToPremium() throws Exception {
        Activity activity = show(Activity.class, null);
        ServerListManager.getInstance().requestServerList(activity);
        waitFor(() -> ServerListManager.getInstance().getServers(app).size() == 6);
        String[] delays = {"30", "10", "20", "5", "1", "2"}; // 4 is full, 5 and 6 are VIP
        for (ServerInfo server : ServerListManager.getInstance().getServers(app)) {
            server.setDelayTime(delays[server.getId() - 1]);
        }
        AppState.vipLevel = 0;
        // For a free user, free servers that are not full come fastest first: delays 10, 20 and 30
        // give ids 2, 3 and 1, and index 3 is past the end, so it returns null.
        int[] picks = {2, 3, 1};
        for (int i = 0; i < picks.length; i++) {
            assertEquals(picks[i], ServerListManager.getInstance().pickFilteredServer(activity, i).getId());
        }
        assertNull(ServerListManager.getInstance().pickFilteredServer(activity, 3));

        AppState.vipLevel = 1;
        // With vip level 1, the fastest server overall, id 5 at delay 1, comes first, and index 5
        // still finds a server because all six qualify.
        assertEquals(5, ServerListManager.getInstance().pickFilteredServer(activity, 0).getId());
        assertNotNull(ServerListManager.getInstance().pickFilteredServer(activity, 5));
        // Restored so later tests see a free user.
        AppState.vipLevel = 0;
    }

    @Test
    public void analyticsEventsReachTheLogServerAndThoseSentWhileItIsDownFollowTheNext() throws Exception {
        startAdSdk();
        // With the backend down the event cannot be sent, so it must wait in ServerLogger's
        // preferences under server_log_key.
        BackendServer.stop();
        AnalyticsManager.getInstance().log("while_down");
        // the SDK keeps the context it was started with, here perhaps an earlier test's
        waitFor(() -> !ServerLogger.getInstance().getPrefs().getString("server_log_key", "").isEmpty());

        // After the restart, logging the next event must also send the saved one, so both names
        // appear in the /logs/log records.
        Installed.startBackend();
        AnalyticsManager.getInstance().log("back_up");
        waitFor(() -> {
            List<String> names = new ArrayList<>();
            for (JSONObject event : BackendServer.records("/logs/log")) {
                names.add(event.getString("event_name"));
            }
            return names.contains("while_down") && names.contains("back_up");
        });
    }

    /** A new ServerListManager stands for the ad module of the next process. */
    @Test
    public void theAdConfigFetchedFromTheServerReplacesTheBundledOneOnTheNextStart() throws Exception {
        startAdSdk();
        final Context sdk = AdController.getContext(); // perhaps an earlier test's application
        // Nulling the private static instance makes getInstance build a new AdManager. This first
        // initData fetches from the backend and saves the result under net_data_key.
        ReflectionHelpers.setStaticField(com.tencent.ads.toolbiz.AdManager.class, "instance", null);
        com.tencent.ads.toolbiz.AdManager.getInstance().initData(sdk);
        waitFor(() -> !sdk.getSharedPreferences("net_data_file", 0).getString("net_data_key", "").isEmpty());

        // With the backend down, a second new AdManager can only use the saved config, which must
        // list a facebook channel among its AD items.
        BackendServer.stop();
        ReflectionHelpers.setStaticField(com.tencent.ads.toolbiz.AdManager.class, "instance", null);
        com.tencent.ads.toolbiz.AdManager.getInstance().initData(sdk);
        runMainLooper(100);
        List<ChannelType> channels = new ArrayList<>(); // the bundled interstitials are AdMob's only
        for (AdItem ad : com.tencent.ads.toolbiz.AdManager.getInstance().getAdGroups().get(AdType.AD).getAds()) {
            channels.add(ad.getChannelType());
        }
        assertTrue(channels.toString(), channels.contains(ChannelType.facebook));
    }

    @Test
    public void aSavedPurchaseIsReportedAndClearedOnStatusOne() throws Exception {
        // A pending purchase saved with a token is retried and must reach /V1/reportOrder with its
        // token and product id. The stored token must then be cleared.
        PurchaseManager purchases = PurchaseManager.getInstance(app);
        purchases.initPrefs(app);
        purchases.savePurchaseData("100001", "superspeed_month", "token-1");
        purchases.retryPendingPurchase(app);
        waitFor(() -> app.getSharedPreferences("user_info_file", 0).getString("last_purchase_purchase_token_key", "").isEmpty());
        JSONObject order = BackendServer.records("/V1/reportOrder").get(0);
        assertEquals("token-1", order.getString("access_token"));
        assertEquals("superspeed_month", order.getString("product_id"));
    }

    @Test
    public void theDeviceRegistrationLogsNoCredentials() throws Exception {
        LoginStore.getInstance().init(app); // as the start-up work leaves it
        Logger.debug = true; // as on the debug devices
        try {
            final List<AccountInfo> accounts = new ArrayList<>();
            ReportManager.getInstance().reportUser(app, new AccountCallback() {
                public void onAccountLoaded(int status, AccountInfo account) { accounts.add(account); }
                public void onAccountError(int status, String message) { }
            });
            waitFor(() -> accounts.size() == 1);
            String password = accounts.get(0).getPassword();
            // Every log line Robolectric captured while debug logging was on is checked for the
            // password of the returned account.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                assertFalse(item.msg, String.valueOf(item.msg).contains(password));
            }
        } finally {
            // Restored in finally, so later tests run with debug logging off even if this one
            // fails.
            Logger.debug = false;
        }
    }
}
