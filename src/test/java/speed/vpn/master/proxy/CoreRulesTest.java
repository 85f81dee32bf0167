/*
 * Checks small rules with Robolectric: the window's cutout mode, server JSON parsing with its rate
 * defaults, server ordering by ping, account subscription status, and the message dialog. Each
 * test builds its own objects; ServerSorter and WindowFlagManager are used through their shared
 * instances.
 */
package speed.vpn.master.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import speed.vpn.master.proxy.account.model.AccountInfo;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.ui.view.dialog.MessageDialogBuilder;
import speed.vpn.master.proxy.util.ServerSorter;
import speed.vpn.master.proxy.window.WindowFlagManager;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void windowFlagManagerLetsContentIntoTheCutoutOnApi28AndUp() {
        // A bare Activity, so only the flags that applyFlags sets are seen.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        WindowFlagManager.getInstance().applyFlags(activity);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    /**
     * Parses the JSON with the third argument false, then sets the ping as a string; a null ping
     * leaves the server unmeasured.
     */
    private static ServerInfo server(String json, String ping) throws Exception {
        ServerInfo info = new ServerInfo();
        info.parseJson(new JSONObject(json), RuntimeEnvironment.getApplication(), false);
        info.setDelayTime(ping);
        return info;
    }

    /**
     * Rate defaults: a VIP server with no rate gets 0.3, a server whose rate is not a number gets
     * 0.6, and a numeric rate is kept. Sorting goes by ping alone, 40 before 300 before 10000,
     * whatever the VIP or full flags.
     */
    @Test
    public void serversParseWithRateDefaultsAndSortFastestFirst() throws Exception {
        ServerInfo vip = server("{\"id\":1,\"host\":\"a\",\"is_vip\":1,\"is_full\":1}", "300");
        ServerInfo free = server("{\"id\":2,\"host\":\"b\",\"rate\":\"x\"}", "40");
        ServerInfo unreachable = server("{\"id\":3,\"host\":\"c\",\"rate\":\"0.8\"}", "10000");
        assertEquals(0.3f, vip.getRate(), 0f);
        assertTrue(vip.isFull());
        assertEquals(0.6f, free.getRate(), 0f);
        assertEquals(0.8f, unreachable.getRate(), 0f);

        ArrayList<ServerInfo> list = new ArrayList<>();
        list.add(unreachable);
        list.add(vip);
        list.add(free);
        ServerSorter.getInstance().sortServers(list);
        assertEquals("b", list.get(0).getHost());
        assertEquals("a", list.get(1).getHost());
        assertEquals("c", list.get(2).getHost());
    }

    @Test
    public void onlySubStatusOneIsSubscribed() throws Exception {
        // Of the values tested, only sub_status 1 counts as subscribed; uid is read even when
        // sub_status is absent.
        assertTrue(new AccountInfo(new JSONObject("{\"uid\":\"7\",\"sub_status\":1}")).getSubscribed());
        assertFalse(new AccountInfo(new JSONObject("{\"uid\":\"7\",\"sub_status\":2}")).getSubscribed());
        assertEquals("7", new AccountInfo(new JSONObject("{\"uid\":\"7\"}")).getUid());
    }

    @Test
    public void serversNotYetPingedSortAfterTheMeasuredOnes() throws Exception {
        // A server with no ping sorts after both measured ones, which are ordered 10 before 50.
        ArrayList<ServerInfo> list = new ArrayList<>();
        list.add(server("{\"id\":1,\"host\":\"a\"}", "50"));
        list.add(server("{\"id\":2,\"host\":\"b\"}", null));
        list.add(server("{\"id\":3,\"host\":\"c\"}", "10"));
        ServerSorter.getInstance().sortServers(list);
        assertEquals("c", list.get(0).getHost());
        assertEquals("a", list.get(1).getHost());
        assertEquals("b", list.get(2).getHost());
    }

    @Test
    public void aMessageDialogShowsWhenAskedTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The builder keeps the dialog it showed, so the test reads it back from the builder.
        MessageDialogBuilder builder = new MessageDialogBuilder(activity).setMessage("Are you sure?");
        builder.show();
        assertTrue(builder.getDialog().isShowing());
    }
}
