/*
 * Tests the store, the push-offer carousel and the reward pages on an app started from its
 * launcher, with the local backend running and the tunnel connected. It checks which product id a
 * tap leaves in AdConfig2.payId and what the purchase answer then does. startedAndConnected
 * follows the start-up path in order: backend and signing, the loading screen for its fixed time,
 * waiting for the account and remote config, then the home screen and a tunnel connect.
 * PayRecordManager.setPaid decides whether a purchase answers as paid: an unpaid answer shows the
 * pay-cancelled toast, while a paid one closes the store screens and fetches the account again.
 * The teardown undoes the tunnel, the paid flag and the backend, all of which outlive a test.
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
import com.google.firebase.analytics.FirebaseAnalytics;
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
import speed.vpn.master.proxy.account.service.PayResultHandler;
import speed.vpn.master.proxy.pay.PayHelper;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.state.EventTracker;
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

    /**
     * Resets the helper, then reports the disconnect, then idles, so the disconnect's main-thread
     * work runs before the next test starts.
     */
    @After
    public void tearDown() {
        VpnHelper.helper.reset(); // the tunnel goes down again, as the home screen's disconnect does
        ConnectionManager.getInstance().onDisconnected();
        idle(100);
        // The paid flag is static and would otherwise make the next test's purchase answer as
        // paid.
        PayRecordManager.setPaid(false);
        BackendServer.stop();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app from its launcher with the backend up, and connects the tunnel on the home screen. */
    private static MainActivity startedAndConnected() throws Exception {
        Installed.startBackend();
        // Cleared so accountLoaded waits for the account from this start rather than seeing one
        // left by an earlier test.
        AppState.userInfo = null;
        Application app = RuntimeEnvironment.getApplication();
        // a signing certificate, as Installed gives; not its ProcessLifecycleOwner, which is one per
        // process and would keep the applications of earlier tests as observers
        Installed.sign(app);
        // The manifest's launch intent, built here as a loading screen (LoadUI).
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LoadUI> start = Robolectric.buildActivity(LoadUI.class, launch).setup();
        // Runs the loading screen's fixed time, after which it starts the home screen.
        idle(LoadingController.LOADING_MILLIS);
        accountLoaded(); // app init: the account, then the remote config with its SKU list
        // The config arrives off the main thread; this polls every 50 ms, up to 100 times (5 s),
        // and moves on without asserting if it never arrives.
        for (int i = 0; i < 100 && EventTracker.getInstance().config.getData() == null; i++) {
            Thread.sleep(50);
        }
        // The home intent the loading screen started, used below to build the home screen.
        Intent home = shadowOf(app).getNextStartedActivity();
        start.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        VpnHelper.helper.connect(main, "10.0.0.1", 8388, "pw", "aes-256-cfb");
        // Starting the tunnel may first ask for VPN permission by starting an activity for result;
        // that request is answered with RESULT_OK.
        VpnHelper.helper.start(main);
        ShadowActivity.IntentForResult permission = shadowOf(main).getNextStartedActivityForResult();
        if (permission != null) {
            shadowOf(main).receiveResult(permission.intent, Activity.RESULT_OK, null);
        }
        idle(100);
        // Purchases depend on this: PayHelper starts none while the tunnel is down.
        assertTrue(ConnectionManager.getInstance().isConnected());
        return main;
    }

    private static void accountLoaded() throws InterruptedException {
        // Polls every 50 ms, up to 200 times (10 s), for the account fetched off the main thread.
        for (int i = 0; i < 200 && AppState.userInfo == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(AppState.userInfo);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points any intent at the given screen while keeping its extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Bitmap asset(Activity activity, String name) {
        // The tests compare results with assertSame, so they depend on the cache returning the
        // same Bitmap for the same asset path.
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
        // The year card starts out chosen.
        assertSame(asset(store, "store_drawable/year_price_choice.png"), bitmap(year.getBackground()));

        // Choosing month swaps the images: month shows as chosen and year as plain.
        month.performClick();
        assertSame(asset(store, "store_drawable/month_price_choice.png"), bitmap(month.getBackground()));
        assertSame(asset(store, "store_drawable/year_price.png"), bitmap(year.getBackground()));
        store.findViewById(R.id.sub_now_layout).performClick();
        // Gives the purchase answer time to post its toast on the main looper.
        idle(200);

        assertEquals("superspeed_month", AdConfig2.payId);
        assertEquals(main.getString(R.string.pay_cancell), ShadowToast.getTextOfLatestToast());
        // The paying flag is cleared once the answer arrives, so another tap can buy again.
        assertFalse(PayHelper.getInstance().paying);
        assertFalse(store.isFinishing());

        ShadowToast.reset();
        Thread.sleep(510); // the screen drops a second tap of the same view within 500 ms
        store.findViewById(R.id.week).performClick();
        store.findViewById(R.id.sub_now_layout).performClick();
        idle(200);
        assertEquals("superspeed_week", AdConfig2.payId);
        assertEquals(main.getString(R.string.pay_cancell), ShadowToast.getTextOfLatestToast());

        // PayHelper's gate: no purchase starts while the tunnel is down
        ConnectionManager.getInstance().onDisconnected();
        ShadowToast.reset();
        Thread.sleep(510);
        store.findViewById(R.id.year).performClick();
        store.findViewById(R.id.sub_now_layout).performClick();
        idle(200);
        // payId still holds the week id and no toast appeared, so no purchase started.
        assertEquals("superspeed_week", AdConfig2.payId);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidAnswerClosesTheStoreScreensAndFetchesTheAccountAgain() throws Exception {
        startedAndConnected();
        VIPUI store = open(VIPUI.class, new Intent());
        PushOfferUI offer = open(PushOfferUI.class, new Intent());
        VideoConfirmUI reward = open(VideoConfirmUI.class, new Intent().putExtra("page_type", 1));
        // Set before the tap, so the purchase answers as paid.
        PayRecordManager.setPaid(true);
        Thread.sleep(1000); // the home screen's own account request is answered by now
        // Cleared so that accountLoaded below waits for the fetch that the paid answer triggers.
        AppState.userInfo = null;

        store.findViewById(R.id.sub_now_layout).performClick();
        idle(200);

        // No card was tapped, so the default year product is bought.
        assertEquals("superspeed_year", AdConfig2.payId);
        assertTrue(store.isFinishing());
        // A paid answer finishes the offer and reward screens as well as the store.
        assertTrue(offer.isFinishing());
        assertTrue(reward.isFinishing());
        assertFalse(PayHelper.getInstance().paying);
        accountLoaded(); // ConnectionManager.refresh asked the backend for the account again
    }

    private static void swipeLeft(View pager) {
        // Drags from 90% of the width by 8% per move, every 10 ms for ten moves, and lifts at 10%
        // at 110 ms; on a 1000 px pager that is 900 to 100 px.
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float from = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    from - i * pager.getWidth() * 0.08f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP,
                from - pager.getWidth() * 0.8f, y, 0));
    }

    /**
     * Exactly the dot at page shows pic_show, and every other dot shows pic_hidden.
     */
    private static void assertDot(PushOfferUI offer, int page) {
        ViewGroup dots = offer.findViewById(R.id.push_offer_indicator);
        for (int i = 0; i < dots.getChildCount(); i++) {
            String name = i == page ? "push_drawable/pic_show.png" : "push_drawable/pic_hidden.png";
            assertSame(asset(offer, name), bitmap(((ImageView) dots.getChildAt(i)).getDrawable()));
        }
    }

    @Test
    public void pushOfferPagesByItselfAndBySwipeShowsTheRemoteTrialAndSubscribes() throws Exception {
        MainActivity main = startedAndConnected();
        PushOfferUI offer = open(PushOfferUI.class, new Intent());
        ViewPager pager = offer.findViewById(R.id.push_offer_view_pager);
        TextView title = offer.findViewById(R.id.push_offer_title);
        assertEquals(offer.getString(R.string.push_offer_ad_title), title.getText().toString());
        assertDot(offer, 0);
        // These prices come from the SKU list in the remote config loaded during start-up.
        assertEquals("Start 3-day free trial,Then $4.99 / month",
                ((TextView) offer.findViewById(R.id.push_offer_trial)).getText().toString());
        String terms = ((TextView) offer.findViewById(R.id.push_offer_terms)).getText().toString();
        assertTrue(terms, terms.startsWith("Types of auto-renewable subscriptions: $29.99 / year with 7 -day free trial,"
                + "$4.99 / month with 3 -day free trial,$1.99 / week with 3 -day free trial,"));

        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(offer.getString(R.string.push_offer_speed_title), title.getText().toString());
        assertDot(offer, 1);

        // The carousel's timer runs on real time, so the test sleeps 50 ms and then runs the
        // looper, up to 100 times (5 s), until the page moves past 1.
        for (int i = 0; i < 100 && pager.getCurrentItem() == 1; i++) { // the carousel turns every 3 s
            Thread.sleep(50);
            idle(0);
        }
        assertEquals(2, pager.getCurrentItem());
        assertEquals(offer.getString(R.string.push_offer_platform_title), title.getText().toString());
        assertDot(offer, 2);

        offer.findViewById(R.id.push_offer_pay_layout).performClick();
        idle(200);
        // The offer buys the week product.
        assertEquals("superspeed_week", AdConfig2.payId);
        assertEquals(main.getString(R.string.pay_cancell), ShadowToast.getTextOfLatestToast());
        offer.findViewById(R.id.push_offer_close).performClick();
        assertTrue(offer.isFinishing());
    }


    /**
     * Opens a reward page of the given type and asserts that each of the four texts appears
     * somewhere in its view tree, naming the type and text on failure.
     */
    private static VideoConfirmUI reward(int type, String title, String message, String adLabel, String vipLabel) {
        VideoConfirmUI page = open(VideoConfirmUI.class, new Intent().putExtra("page_type", type));
        View root = page.getWindow().getDecorView();
        for (String text : new String[] {title, message, adLabel, vipLabel}) {
            assertNotNull(type + ": " + text, Installed.withText(root, text));
        }
        return page;
    }

    @Test
    public void rewardPagesTellTheirTextsAndTheirButtonsWork() throws Exception {
        MainActivity main = startedAndConnected();
        String watch = main.getString(R.string.string_1574), again = main.getString(R.string.string_1309);
        String vip = main.getString(R.string.become_vip), vipForever = main.getString(R.string.become_vip_s);
        VideoConfirmUI page = reward(1, main.getString(R.string.string_1538), main.getString(R.string.string_1697), watch, vip);
        ((View) Installed.withText(page.getWindow().getDecorView(), watch).getParent()).performClick();
        assertTrue(page.isFinishing());
        page = reward(3, main.getString(R.string.string_1603), main.getString(R.string.string_1637), again, vipForever);
        ((View) Installed.withText(page.getWindow().getDecorView(), again).getParent()).performClick();
        assertTrue(page.isFinishing());
        // Type 4 shows a fixed message, not a string resource.
        page = reward(4, main.getString(R.string.string_1603), "You got 30 more minutes.", again, vipForever);
        ((View) Installed.withText(page.getWindow().getDecorView(), vipForever).getParent()).performClick();
        idle(200);
        // The become-VIP-forever button buys the year product.
        assertEquals("superspeed_year", AdConfig2.payId);
        assertEquals(main.getString(R.string.pay_cancell), ShadowToast.getTextOfLatestToast());
        ((ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0))
                .getChildAt(1).performClick(); // the close icon over the card
        assertTrue(page.isFinishing());

        // type 2 waits for a rewarded ad only when none is ready; the ad stand-in has one at once,
        // which the tap plays, closing the page
        assertTrue(speed.vpn.master.proxy.ads.AdDisplayManager.getInstance().isAdReady(main));
        // The page must show the time-ended title and the watch and VIP labels before its watch
        // button is tapped.
        page = reward(2, main.getString(R.string.time_ended), main.getString(R.string.string_1318), watch, vip);
        FirebaseAnalytics.loggedEvents.clear();
        ((View) Installed.withText(page.getWindow().getDecorView(), watch).getParent()).performClick();
        idle(100);
        assertTrue(page.isFinishing());
        // The match requires a request_play_ads bundle with value3=3, the reward page's request.
        assertTrue(FirebaseAnalytics.loggedEvents.toString(), FirebaseAnalytics.loggedEvents.toString()
                .matches("(?s).*request_play_ads Bundle\\[\\{[^]]*value3=3\\b.*"));
    }

    @Test
    public void anUnpaidAnswerShowsPayCancelledWithoutTheHomeScreen() {
        MainActivity.activeActivity = null; // a process that opened no home screen yet
        // Calls the static pay-result listener directly with code 2 and an empty message, the
        // answer this test treats as unpaid.
        PayResultHandler.payResultListener.onPayResult(2, "");
        idle(200);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pay_cancell), ShadowToast.getTextOfLatestToast());
    }
}
