package speed.vpn.master.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bige0.shadowsocksr.VpnHelper;
import com.melnovio.vpn.master.proxy.R;
import com.tencent.pay.paymanage.PayRecordManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads2.AdConfig2;
import backend.BackendServer;
import speed.vpn.master.proxy.pay.PayHelper;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.state.LoadingController;
import speed.vpn.master.proxy.ui.view.activity.LoadUI;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import speed.vpn.master.proxy.ui.view.activity.PushOfferUI;
import speed.vpn.master.proxy.ui.view.activity.VIPUI;
import speed.vpn.master.proxy.ui.view.activity.VideoConfirmUI;
import speed.vpn.master.proxy.util.BitmapCache;

/** The store, offer and reward screens, and what a purchase answers, on the started app. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @After
    public void tearDown() {
        PayRecordManager.setPaid(false);
        BackendServer.stop();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app from its launcher with the backend up, and connects the tunnel on the home screen. */
    private static MainActivity startedAndConnected() throws Exception {
        for (int tries = 1; ; tries++) { // other runs on this machine may hold the port a moment
            try {
                BackendServer.start(8443);
                break;
            } catch (java.net.BindException e) {
                if (tries == 30) throw e;
                Thread.sleep(1000);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Installed.setUp(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LoadUI> start = Robolectric.buildActivity(LoadUI.class, launch).setup();
        idle(LoadingController.LOADING_MILLIS);
        Intent home = shadowOf(app).getNextStartedActivity();
        start.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        VpnHelper.helper.connect(main, "10.0.0.1", 8388, "pw", "aes-256-cfb");
        VpnHelper.helper.start(main);
        ShadowActivity.IntentForResult permission = shadowOf(main).getNextStartedActivityForResult();
        if (permission != null) {
            shadowOf(main).receiveResult(permission.intent, Activity.RESULT_OK, null);
        }
        idle(100);
        assertTrue(ConnectionManager.getInstance().isConnected());
        return main;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Bitmap asset(Activity activity, String name) {
        return ((BitmapDrawable) BitmapCache.getInstance().getDrawable(activity, "assets/res/" + name)).getBitmap();
    }

    private static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    @Test
    public void vipCardsPickTheProductAndAnUnpaidAnswerShowsPayCancelled() throws Exception {
        MainActivity main = startedAndConnected();
        VIPUI store = open(VIPUI.class, new Intent().putExtra("page_from", "home"));
        View year = store.findViewById(R.id.year);
        View month = store.findViewById(R.id.month);
        assertSame(asset(store, "store_drawable/year_price_choice.png"), bitmap(year.getBackground()));

        month.performClick();
        assertSame(asset(store, "store_drawable/month_price_choice.png"), bitmap(month.getBackground()));
        assertSame(asset(store, "store_drawable/year_price.png"), bitmap(year.getBackground()));
        store.findViewById(R.id.sub_now_layout).performClick();
        idle(200);

        assertEquals("superspeed_month", AdConfig2.payId);
        assertEquals(main.getString(R.string.pay_cancell), ShadowToast.getTextOfLatestToast());
        assertFalse(PayHelper.getInstance().paying);
        assertFalse(store.isFinishing());

        ShadowToast.reset();
        Thread.sleep(510); // the screen drops a second tap of the same view within 500 ms
        store.findViewById(R.id.week).performClick();
        store.findViewById(R.id.sub_now_layout).performClick();
        idle(200);
        assertEquals("superspeed_week", AdConfig2.payId);
        assertEquals(main.getString(R.string.pay_cancell), ShadowToast.getTextOfLatestToast());
    }
}
