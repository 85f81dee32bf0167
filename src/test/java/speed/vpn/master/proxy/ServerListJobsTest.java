/*
 * Drives the expandable server list and the flat one through Robolectric by tapping their rows and
 * buttons. It then checks what they leave in shared state: the selected server, the pending host,
 * the availability mark on servers, the auto-connect and smart-connect flags, and the click
 * reports the local backend records. Before each test a seven-server list is written
 * Base64-encoded into shared preferences and loaded through ServerListManager, and the singletons
 * and static flags are cleared, since they outlive a test in one JVM. Tests advance the paused
 * main looper by hand with idle, and poll the backend from the test thread for reports sent off
 * it.
 */
package speed.vpn.master.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovio.vpn.master.proxy.R;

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
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.ads2.AdTestSupport;
import backend.BackendServer;
import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.state.ServerManager;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import speed.vpn.master.proxy.ui.view.activity.ServerListActivity;
import speed.vpn.master.proxy.ui.view.activity.ServerListActivity1;
import speed.vpn.master.proxy.ui.view.activity.VIPUI;

/**
 * The two server pickers through their own views, on a server list of free servers in us, de, fr,
 * gb, jp and premium ones in us and de (hosts on the loopback, so pings answer), with the backend
 * stand-in taking the click reports. Each test closes the screens it opened, so the process is in
 * the background again when the next test's application starts, as on a real start (else the
 * process lifecycle tells the new application of a foreground at once, with no activity for its ads).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerListJobsTest {


    /**
     * Every controller built through open, in the order opened; the teardown walks this list to
     * close whatever a test left running.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Opens the screen with a plain explicit intent on the test application, carrying no extras.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so the returned
        // screen is already laid out and resumed.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Kept even when the test later closes the screen itself; the teardown tolerates that.
        screens.add(screen);
        return screen;
    }

    @After
    public void closeScreensAndStopBackend() {
        for (ActivityController<?> screen : screens) {
            try {
                // A screen the test already destroyed throws on pause; the exception is swallowed
                // so the remaining screens still get closed.
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // closed by the test
            }
        }
        idle(1000); // ProcessLifecycleOwner reports the background 700 ms after the last stop
        BackendServer.stop();
    }

    private static String server(int id, String country, String name, int vip) {
        return "{\"id\":" + id + ",\"country\":\"" + country + "\",\"host\":\"127.0.0." + id + "\",\"is_vip\":" + vip
                + ",\"name\":\"" + name + "\",\"weight\":10}";
    }

    @Before
    public void serverList() {
        Application app = RuntimeEnvironment.getApplication();
        Installed.setUp(app);
        LoginStore.getInstance().init(app); // as the start-up work leaves it
        // The stored list answer: status 1, one shared port block, and seven servers, with New
        // York, Berlin, Paris, London and Tokyo (ids 1, 4, 5, 6, 7) free and Frankfurt VIP and
        // Dallas VIP (ids 2, 3) premium, so the free countries are us, de, fr, gb and jp.
        String list = "{\"status\":1,\"port\":{\"port\":\"8388\",\"password\":\"pw\",\"method\":\"aes-256-cfb\"},\"data\":["
                + server(1, "us", "New York", 0) + "," + server(2, "de", "Frankfurt VIP", 1) + ","
                + server(3, "us", "Dallas VIP", 1) + "," + server(4, "de", "Berlin", 0) + ","
                + server(5, "fr", "Paris", 0) + "," + server(6, "gb", "London", 0) + "," + server(7, "jp", "Tokyo", 0) + "]}";
        // Written under the key loadLocalServers reads, with commit rather than apply so the value
        // is on disk before the next line loads it.
        app.getSharedPreferences("net_data_file", Context.MODE_PRIVATE).edit()
                .putString("server_net_data_key", Base64.getEncoder().encodeToString(list.getBytes(StandardCharsets.UTF_8))).commit();
        ServerListManager.getInstance().loadLocalServers(app, false);
        ServerListManager.getInstance().findServer("127.0.0.1").setDelayTime("100"); // 100 ms x 0.6 = 60 ms
        ServerListManager.getInstance().findServer("127.0.0.4").setDelayTime("2000"); // 1200 ms: unreachable
        // These singletons keep state across tests, so clearing the selection and the manual and
        // smart-connect flags keeps one test's pick from marking a server in the next.
        ServerManager.getInstance().selectedServer = null;
        ServerManager.getInstance().manualSelected = false;
        ServerManager.getInstance().smartConnect = false;
        // An empty string stands for no pending host; closing the list returns it to this value.
        MainActivity.pendingHost = "";
        AppState.showAds = true;
        AppState.autoConnect = true;
        AppState.vipLevel = 0;
        // Drops earlier records so clickReport sees only this test's clicks.
        BackendServer.reset();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task that falls
        // due; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row on screen at an adapter position, or the one the adapter makes for it. */
    private static View row(AbsListView list, int position) {
        // Runs pending layout and adapter work first, so the children read next match the
        // adapter's current contents.
        idle(0);
        // Children are indexed from the first visible position: with nothing scrolled, position 3
        // is child 3, and a row not laid out gives null.
        View shown = list.getChildAt(position - list.getFirstVisiblePosition());
        // Falls back to a fresh view from the adapter, so the text and icons of a row that is not
        // on screen can still be checked.
        return shown != null ? shown : list.getAdapter().getView(position, null, list);
    }

    private static void tap(AbsListView list, int position) {
        // Going through performItemClick with the row, position and id runs the list's own click
        // handling (for an ExpandableListView, expanding a group or clicking a child), as a real
        // tap would.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }

    /** Taps a country, then one of its servers. */
    private static void pick(ExpandableListView list, int group, int child) {
        // Flat positions shift once a group opens: with group 0 expanded its first child sits at
        // flat position 1, so the child's position is computed only after the first tap.
        tap(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
        tap(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JSONObject clickReport() throws Exception {
        // The report arrives off the main thread, so the test thread polls every 100 ms, up to 300
        // times (about 30 s), until the backend holds one.
        for (int i = 0; i < 300 && BackendServer.records("/V1/clickRouter").isEmpty(); i++) {
            Thread.sleep(100);
        }
        List<JSONObject> clicks = BackendServer.records("/V1/clickRouter");
        // Exactly one report is allowed, which is why a test resets the backend before making a
        // second pick.
        assertEquals(1, clicks.size());
        return clicks.get(0);
    }

    @Test
    public void freeTabGroupsFreeServersByCountryAndPremiumTabListsAllGroups() {
        ServerListActivity screen = open(ServerListActivity.class).get();
        ExpandableListView free = screen.findViewById(R.id.free_list);
        ExpandableListView premium = screen.findViewById(R.id.vip_list);
        assertEquals(0xFF007ECF, ((TextView) screen.findViewById(R.id.fast_server_text)).getCurrentTextColor());
        // Five groups, one for each country that has a free server: us, de, fr, gb, jp.
        assertEquals(5, free.getExpandableListAdapter().getGroupCount());
        View country = row(free, 0);
        assertEquals("United States", text(country, R.id.target_country_view));
        assertNotNull(((ImageView) country.findViewById(R.id.target_flag_view)).getDrawable());

        // With nothing expanded, flat position 0 is the first group, the United States.
        tap(free, 0);
        assertTrue(free.isGroupExpanded(0));
        assertEquals(1, free.getExpandableListAdapter().getChildrenCount(0));
        // The expanded US group holds only New York, at flat position 1.
        View newYork = row(free, 1);
        assertEquals("New York", text(newYork, R.id.target_country_view));
        assertNotNull(((ImageView) newYork.findViewById(R.id.target_flag_view)).getDrawable());
        assertEquals(View.GONE, newYork.findViewById(R.id.vip_server_view).getVisibility());
        assertEquals("60ms", text(newYork, R.id.cost_time_view));
        assertEquals(0xff03bf16, ((TextView) newYork.findViewById(R.id.cost_time_view)).getCurrentTextColor());
        assertEquals(R.drawable.signal_good, shadowOf(((ImageView) newYork.findViewById(R.id.signal_icon)).getDrawable()).getCreatedFromResId());
        tap(free, 2); // Germany, whose free server did not answer in time
        // With the US open (positions 0 and 1), Germany sits at 2, and Berlin, its only child once
        // expanded, at 3.
        View berlin = row(free, 3);
        assertEquals("Berlin", text(berlin, R.id.target_country_view));
        // Berlin's 2000 ms delay is shown as "--" with the signal icon hidden, unlike New York's
        // 60ms in green.
        assertEquals("--", text(berlin, R.id.cost_time_view));
        assertEquals(View.GONE, berlin.findViewById(R.id.signal_icon).getVisibility());

        screen.findViewById(R.id.vip_tab).performClick();
        assertEquals(View.GONE, free.getVisibility());
        assertEquals(View.VISIBLE, premium.getVisibility());
        // The premium tab has the same five groups; it lists free servers as well as premium ones.
        assertEquals(5, premium.getExpandableListAdapter().getGroupCount());
        tap(premium, 0);
        // The US group holds New York and Dallas VIP, so Dallas VIP is child 1 and, with the group
        // expanded, flat position 2.
        assertEquals(2, premium.getExpandableListAdapter().getChildrenCount(0));
        View dallas = row(premium, 2);
        assertEquals("Dallas VIP", text(dallas, R.id.target_country_view));
        assertEquals(View.VISIBLE, dallas.findViewById(R.id.vip_server_view).getVisibility());
        screen.findViewById(R.id.free_tab).performClick();
        assertEquals(View.VISIBLE, free.getVisibility());
    }

    @Test
    public void pickingAServerMarksItReportsTheClickAndTheHomeScreenShowsItThenRunsAd6() throws Exception {
        AdTestSupport.startSdk(); // with the bundled ad config
        Installed.startBackend();
        ActivityController<MainActivity> home = open(MainActivity.class);
        MainActivity main = home.get();
        idle(100);
        // Marks Dallas VIP as selected before the list opens, so it starts out available and the
        // later pick must clear that mark.
        ServerManager.getInstance().selectedServer = ServerListManager.getInstance().findServer("127.0.0.3"); // marked in the premium tab

        main.findViewById(R.id.channel_chose).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ServerListActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The home screen starts the list for result with request code 2, and the test feeds the
        // result back through that code below.
        assertEquals(2, opened.requestCode);
        // Paused as it would be once the list covers it.
        home.pause();
        // Built from the very intent the home screen started, so any extras it set reach the list.
        ActivityController<ServerListActivity> list = open(ServerListActivity.class, opened.intent);
        ServerListActivity screen = list.get();
        assertTrue(ServerListManager.getInstance().findServer("127.0.0.3").isAvailable());
        // Group 0, child 0 of the free tab is New York, host 127.0.0.1.
        pick((ExpandableListView) screen.findViewById(R.id.free_list), 0, 0);

        assertEquals("127.0.0.1", MainActivity.pendingHost);
        assertEquals("127.0.0.1", ServerManager.getInstance().selectedServer.getHost());
        // Only the newly picked server is marked: choosing New York cleared the mark on Dallas
        // VIP.
        assertFalse(ServerListManager.getInstance().findServer("127.0.0.3").isAvailable());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JSONObject click = clickReport();
        assertEquals("NewYork", click.getString("country_name")); // the payload drops all blanks
        assertEquals("127.0.0.1", click.getString("ip"));
        // 0 because the setup set vipLevel to 0.
        assertEquals(0, click.getInt("click_vip_state"));
        // Destroying the list keeps the picked host and turns auto connect back on.
        list.pause().stop().destroy();
        assertEquals("127.0.0.1", MainActivity.pendingHost);
        assertTrue(AppState.autoConnect);

        // Cleared so the match below sees only events logged after the home screen takes the
        // result.
        FirebaseAnalytics.loggedEvents.clear();
        // Hands the list's result code and intent to the home screen, as the system does when a
        // started-for-result activity finishes.
        shadowOf(main).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        home.resume();
        idle(100);
        assertEquals("New York", ((TextView) main.findViewById(R.id.svn_coutry_info)).getText().toString());
        String requests = FirebaseAnalytics.loggedEvents.toString();
        // Looks for a request_play_ads bundle holding value3=6: [^]]* keeps the match inside one
        // bundle and \b keeps a value such as 60 from matching.
        assertTrue(requests, requests.matches("(?s).*request_play_ads Bundle\\[\\{[^]]*value3=6\\b.*"));
        home.pause();
        open(ServerListActivity.class); // the list opens with it marked
        assertTrue(ServerListManager.getInstance().findServer("127.0.0.1").isAvailable());
        assertFalse(ServerListManager.getInstance().findServer("127.0.0.3").isAvailable());
    }


    @Test
    public void theHomeScreensNoServerTipOpensTheListForResult2() {
        MainActivity main = open(MainActivity.class).get();
        main.uiHandler.sendEmptyMessage(2); // as ConnectionManager sends it when no server answers
        idle(0);
        // Finds the view in the latest dialog whose text is that string resource, then taps it.
        View choose = Installed.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(2131820591));
        choose.performClick();
        ShadowActivity.IntentForResult opened;
        // The home screen may start other activities for result first; those are skipped until the
        // one with request code 2.
        do {
            opened = shadowOf(main).getNextStartedActivityForResult();
        } while (opened.requestCode != 2);
        assertEquals(ServerListActivity.class.getName(), opened.intent.getComponent().getClassName());
    }

    @Test
    public void thePremiumTabSendsAPremiumServerToTheStoreWithoutPremiumButTakesAFreeOne() throws Exception {
        // The backend must be up for the click report below.
        Installed.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        ServerListActivity screen = open(ServerListActivity.class).get();
        screen.findViewById(R.id.vip_tab).performClick();
        ExpandableListView premium = screen.findViewById(R.id.vip_list);

        // With the US group expanded in the premium tab, child 1 is Dallas VIP, and with vipLevel
        // 0 the tap leads to the store rather than a connection.
        pick(premium, 0, 1); // Dallas VIP
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(VIPUI.class.getName(), store.getComponent().getClassName());
        assertEquals("server_list", store.getStringExtra("page_from"));
        assertFalse(screen.isFinishing());
        // The premium pick sets no pending host, and the list stays open.
        assertEquals("", MainActivity.pendingHost);
        assertEquals("127.0.0.3", clickReport().getString("ip")); // reported before the check

        // The group is still expanded, so flat position 1 is its first child, New York, which a
        // user without premium may take.
        tap(premium, 1); // New York, a free server in the same group
        assertEquals("127.0.0.1", MainActivity.pendingHost);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void smartConnectReturnsTheHomeScreenToAutoMode() {
        // Marks the first server that getServers returns as selected, so smart connect has a pick
        // to clear.
        ServerManager.getInstance().setServerSelected(ServerListManager.getInstance().getServers(RuntimeEnvironment.getApplication()), 0);
        ActivityController<ServerListActivity> list = open(ServerListActivity.class);
        list.get().findViewById(R.id.fast_servers).performClick();

        assertTrue(list.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        // The pending host holds the literal "Smart Connect" rather than a host address.
        assertEquals("Smart Connect", MainActivity.pendingHost);
        assertTrue(AppState.showAds);
        assertFalse(ServerListManager.getInstance().findServer("127.0.0.1").isAvailable());
        list.pause().stop().destroy();

        MainActivity main = open(MainActivity.class).get();
        // A fresh home screen shows the "select" string, not a server name.
        assertEquals(main.getString(R.string.select), ((TextView) main.findViewById(R.id.svn_coutry_info)).getText().toString());
    }

    @Test
    public void closeAndBackLeaveTheListWithResultOkAndForgetAnUnpickedHost() {
        ActivityController<ServerListActivity> list = open(ServerListActivity.class);
        assertFalse(AppState.autoConnect); // no auto connect while the list is open
        // A host that was set but not picked in this screen; closing the list drops it.
        MainActivity.pendingHost = "127.0.0.5";
        list.get().findViewById(R.id.close).performClick();
        assertTrue(list.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        list.pause().stop().destroy();
        // The pending host is cleared and auto connect restored only once the screen is destroyed.
        assertEquals("", MainActivity.pendingHost);
        assertTrue(AppState.autoConnect);

        ServerListActivity back = open(ServerListActivity.class).get();
        // Back leaves the list as close does: finishing, with RESULT_OK.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
    }

    @Test
    public void theOtherVersionsListShowsFourFreeServersUntilExpandedAndPicksOne() throws Exception {
        Installed.startBackend();
        ActivityController<ServerListActivity1> list = open(ServerListActivity1.class);
        ServerListActivity1 screen = list.get();
        assertFalse(screen.isFinishing());
        ListView free = screen.findViewById(R.id.free_list);
        ListView premium = screen.findViewById(R.id.vip_list);
        // While collapsed the flat list shows four of the five free servers, and the premium list
        // shows the two premium ones.
        assertEquals(4, free.getAdapter().getCount());
        assertEquals(2, premium.getAdapter().getCount());
        // Row 0 shows 60ms, the delay only New York has.
        assertEquals("60ms", text(row(free, 0), R.id.cost_time_view));
        assertEquals(View.VISIBLE, row(premium, 1).findViewById(R.id.vip_server_view).getVisibility());

        // expandLayout toggles between four rows and all five; the third click leaves the list
        // expanded so that position 4 exists for the pick below.
        screen.findViewById(R.id.expandLayout).performClick();
        assertEquals(5, free.getAdapter().getCount());
        screen.findViewById(R.id.expandLayout).performClick();
        assertEquals(4, free.getAdapter().getCount());
        screen.findViewById(R.id.expandLayout).performClick();

        tap(premium, 0); // premium without premium status: the store
        assertEquals(VIPUI.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
        assertEquals("127.0.0.3", clickReport().getString("ip")); // Dallas VIP
        // Cleared so that the next clickReport finds exactly one record.
        BackendServer.reset();

        // Position 4, present only while expanded, is Tokyo, host 127.0.0.7.
        tap(free, 4);
        assertEquals("127.0.0.7", MainActivity.pendingHost);
        assertTrue(ServerListManager.getInstance().findServer("127.0.0.7").isAvailable());
        assertEquals("127.0.0.7", ServerManager.getInstance().selectedServer.getHost());
        assertTrue(screen.isFinishing());
        assertEquals("127.0.0.7", clickReport().getString("ip"));
        list.pause().stop().destroy();
        assertEquals("127.0.0.7", MainActivity.pendingHost);

        ServerListActivity1 again = open(ServerListActivity1.class).get();
        // Smart connect sets smartConnect, clears manualSelected and removes the mark from the
        // server picked before.
        again.findViewById(R.id.smartConnectLayout).performClick();
        assertTrue(again.isFinishing());
        assertTrue(ServerManager.getInstance().smartConnect);
        assertFalse(ServerManager.getInstance().manualSelected);
        assertFalse(ServerListManager.getInstance().findServer("127.0.0.7").isAvailable());
    }

    @Test
    public void theOtherVersionsRefreshButtonPingsTheServersAgainAndRedrawsTheList() throws Exception {
        ServerListActivity1 screen = open(ServerListActivity1.class).get();
        ListView free = screen.findViewById(R.id.free_list);
        assertEquals("--", text(row(free, 2), R.id.cost_time_view)); // Paris, not pinged yet

        // Refresh shows a dialog, pings the servers at 1500 ms and redraws the list 8000 ms after
        // that.
        screen.findViewById(R.id.refreshButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1500);
        ServerInfo paris = ServerListManager.getInstance().findServer("127.0.0.5");
        // The pings run off the main thread, so the test thread polls every 100 ms, up to 150
        // times (about 15 s), until Paris has a delay time.
        for (int i = 0; i < 150 && paris.getDelayTime() == null; i++) {
            Thread.sleep(100);
        }
        // Kept so the test can show that the redraw installs a new adapter.
        android.widget.ListAdapter before = free.getAdapter();
        idle(8000);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(before != free.getAdapter());
        // Paris answers on the loopback at once, so it now shows 0ms instead of "--".
        assertEquals("0ms", text(row(free, 2), R.id.cost_time_view));
    }

    @Test
    public void theOtherVersionsRefreshLeftBeforeItsTimeDiesWithTheScreen() {
        ActivityController<ServerListActivity1> list = open(ServerListActivity1.class);
        ListView free = list.get().findViewById(R.id.free_list);
        android.widget.ListAdapter before = free.getAdapter();
        list.get().findViewById(R.id.refreshButton).performClick();
        // Cancelling the dialog and then destroying the screen is what pressing back does here.
        ShadowDialog.getLatestDialog().cancel();
        list.pause().stop().destroy(); // back

        idle(9600); // past the pings at 1500 ms and the redraw 8000 ms later
        // The same adapter is still in place: the refresh's timed work ended with the screen.
        assertTrue(before == free.getAdapter());
    }
}
