/*
 * Checks the rules the app's flows rely on, using the Robolectric application and no backend.
 * These are LoginStore persistence across a new singleton, the backend URLs from ConfigStore, the
 * choice of bundled server list by SIM operator, and the grouping of a stored server list by
 * ServerManager. Singletons and AppState fields are shared between tests, so a test resets what it
 * reads, such as AppState.userInfo or LoginStore's instance.
 */
package speed.vpn.master.proxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.server.CountryServers;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.state.ServerManager;
import speed.vpn.master.proxy.util.WireEncoding;

/** Rules the jobs rest on: stored login, backend URLs, server lists and their grouping. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @Test
    public void loginStoreKeepsTheLastUidAndItsLatestAccountForTheNextProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so the account read at the end cannot be one left in memory by another test.
        AppState.userInfo = null;
        LoginStore.getInstance().init(app);
        LoginStore.getInstance().saveLoginInfo("7", new JSONObject("{\"uid\":\"7\",\"password\":\"old\"}"));
        LoginStore.getInstance().saveLoginInfo("8", new JSONObject("{\"uid\":\"8\",\"password\":\"other\"}"));
        // Uid 7 is saved twice and must keep its latest account; uid 8, saved in between, shows
        // that other uids do not overwrite it.
        LoginStore.getInstance().saveLoginInfo("7", new JSONObject("{\"uid\":\"7\",\"password\":\"new\"}"));
        LoginStore.getInstance().saveLastLoginUid("7");

        // Nulling the private static instance by reflection makes the next getInstance build a new
        // store, which must read everything back from storage as a new process would.
        Field instance = LoginStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LoginStore.getInstance().init(app);

        assertEquals("7", LoginStore.getInstance().getLastLoginUid());
        assertEquals("new", LoginStore.getInstance().getLastLoginUser().getPassword());
    }

    @Test
    public void backendUrlsComeFromTheManifestHosts() {
        // All three endpoints are expected on the same scheme, host and port, differing only in
        // path.
        assertEquals("https://localhost:8443/Api/index", ConfigStore.getInstance().getIndexUrl());
        assertEquals("https://localhost:8443/V1/server_new", ConfigStore.getInstance().getServerNewUrl());
        assertEquals("https://localhost:8443/V1/clickRouter", ConfigStore.getInstance().getClickRouterUrl());
    }

    /**
     * Sets the SIM operator reported by the shadow TelephonyManager, then decodes the bundled list
     * loaded for it into JSON text with WireEncoding.
     */
    private static String bundledList(Context context, String simOperator) throws Exception {
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimOperator(simOperator);
        return WireEncoding.decode(ServerListManager.getInstance().loadDefaultServerConfig(context));
    }

    @Test
    public void withoutAListTheBundledOneIsChosenBySimCountryThenRegion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "26201" must yield a list for country "de", and "20801" a list for area "europe", which
        // is also stored in AppState.area. An empty operator falls back to area "other".
        assertEquals("de", new JSONObject(bundledList(app, "26201")).getString("country"));
        JSONObject region = new JSONObject(bundledList(app, "20801"));
        assertEquals("europe", region.getString("area"));
        assertEquals("europe", AppState.area);
        assertEquals("other", new JSONObject(bundledList(app, "")).getString("area"));
    }

    private static String server(int id, String country, int vip) {
        return "{\"id\":" + id + ",\"country\":\"" + country + "\",\"host\":\"10.0.0." + id + "\",\"is_vip\":" + vip
                + ",\"name\":\"n" + id + "\",\"weight\":10}";
    }

    @Test
    public void serversAreGroupedByCountryAndOnlyTheSelectedOneIsMarked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Four servers, one free and one VIP in each of two countries, so each country's free
        // group should hold exactly one server.
        String list = "{\"status\":1,\"port\":{\"port\":\"8388\",\"password\":\"pw\",\"method\":\"aes-256-cfb\"},\"data\":["
                + server(1, "us", 0) + "," + server(2, "de", 1) + "," + server(3, "us", 1) + "," + server(4, "de", 0) + "]}";
        // The list is stored Base64-encoded under the preference key that loadLocalServers reads,
        // as if it had been fetched earlier, and commit writes it before the load.
        activity.getSharedPreferences("net_data_file", Context.MODE_PRIVATE).edit()
                .putString("server_net_data_key", Base64.getEncoder().encodeToString(list.getBytes(StandardCharsets.UTF_8))).commit();
        ServerListManager.getInstance().loadLocalServers(activity, false);
        assertEquals("pw", AppState.serverPassword);

        ServerManager manager = ServerManager.getInstance();
        // The selection is set before buildServerGroups runs. The loop then expects isAvailable to
        // be true only for host 10.0.0.3.
        manager.selectedServer = ServerListManager.getInstance().findServer("10.0.0.3");
        manager.buildServerGroups(activity);

        List<String> codes = new ArrayList<>();
        for (CountryServers group : manager.getAllGroups()) {
            codes.add(group.getCode());
            for (ServerInfo info : group.getServers()) {
                assertEquals(group.getCode(), info.getCountryName());
                assertEquals("10.0.0.3".equals(info.getHost()), info.isAvailable());
            }
        }
        // Groups follow the order in which countries first appear in the list: us (id 1) before de
        // (id 2).
        assertEquals(List.of("us", "de"), codes);
        assertEquals(2, manager.getAllGroups().get(0).getServers().size());
        for (CountryServers group : manager.getFreeGroups()) {
            assertEquals(1, group.getServers().size());
            assertEquals(0, group.getServers().get(0).getVipLevel());
        }
        // One free group per country, each with only its vip level 0 server.
        assertEquals(2, manager.getFreeGroups().size());
    }
}
