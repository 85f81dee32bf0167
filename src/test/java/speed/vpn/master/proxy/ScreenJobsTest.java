/*
 * Opens the app's smaller screens one at a time and drives them through their views: the menu,
 * feedback, rating, review, privacy consent, busy server card and the join-us links. setUp stores
 * a logged-in account so that screens showing or sending the user id find one, and remote config
 * is written by parsing JSON straight into EventTracker's config. Results are read from the
 * intents each click started and whether the screen is finishing. Feedback is checked in the
 * backend's records, and the review page's image by its centre pixel, served from a local HTTP
 * server.
 */
package speed.vpn.master.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer;
import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.state.SubscriptionManager;
import speed.vpn.master.proxy.ui.view.activity.FeedBackUI;
import speed.vpn.master.proxy.ui.view.activity.GradeUI;
import speed.vpn.master.proxy.ui.view.activity.GradeUI1;
import speed.vpn.master.proxy.ui.view.activity.JoinUsUI;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import speed.vpn.master.proxy.ui.view.activity.MainMenuUI;
import speed.vpn.master.proxy.ui.view.activity.PrivacyActivity;
import speed.vpn.master.proxy.ui.view.activity.ReviewActivity;
import speed.vpn.master.proxy.ui.view.activity.ServerBusyUI;
import speed.vpn.master.proxy.ui.view.activity.VIPUI;

/**
 * The menu, feedback, rating, privacy and the small screens, through their own views. In sandboxes
 * of their own (another instrumentedPackages): ProcessLifecycleOwner is one per process, and as
 * earlier test classes leave it started, it would tell each new application at once that it is in
 * the foreground, before the application has an activity to show the open ad on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.lifecycle")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the review page's remote image is decoded for real
public class ScreenJobsTest {
    private Application app;

    /**
     * AppState is cleared so that a user or VIP level left by an earlier test does not change what
     * the menu shows.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LoginStore.getInstance().init(app); // the start-up work, then what the backend's account gives
        LoginStore.getInstance().saveLastLoginUid("100001");
        LoginStore.getInstance().saveLoginInfo("100001", new JSONObject().put("uid", "100001").put("password", "pw"));
        AppState.userInfo = null;
        AppState.vipLevel = 0;
    }

    /**
     * Builds the screen with no intent and runs it through create, start and resume until visible.
     */
    private <A extends Activity> A open(Class<A> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the view of the screen and tells which screen it started, or null. */
    private Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }


    /** Clicks the button (the label, or the layout around it) of a screen built in code. */
    private Intent clickLabel(Activity screen, String label) {
        // Finds the first TextView with the label and clicks it, or its parent if the label has no
        // click listener; a missing label gives null and a NullPointerException.
        View view = Installed.withText(screen.getWindow().getDecorView(), label);
        (view.hasOnClickListeners() ? view : (View) view.getParent()).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes straight into EventTracker's config, with no fetch.
     */
    private static void remoteConfig(String json) throws Exception {
        EventTracker.getInstance().config.parseJson(new JSONObject(json));
    }

    @Test
    public void theMenuShowsTheIdAndOpensItsEntries() {
        MainMenuUI menu = open(MainMenuUI.class);
        assertEquals("ID: 100001", ((TextView) menu.findViewById(R.id.user_id)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.vip_image).getVisibility());
        Intent vip = click(menu, R.id.vip_image);
        assertEquals(VIPUI.class.getName(), vip.getComponent().getClassName());
        assertEquals("push", vip.getStringExtra("page_from"));
        // Opening the premium screen also finishes the menu.
        assertTrue(menu.isFinishing());

        assertEquals(FeedBackUI.class.getName(), click(open(MainMenuUI.class), R.id.layout_feedback).getComponent().getClassName());
        assertEquals(GradeUI.class.getName(), click(open(MainMenuUI.class), R.id.layout_rate_us).getComponent().getClassName());
        Intent share = click(open(MainMenuUI.class), R.id.layout_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), text.getStringExtra(Intent.EXTRA_TEXT));
        menu = open(MainMenuUI.class);
        click(menu, R.id.menu_close);
        assertTrue(menu.isFinishing());

        // With vipLevel 1 the premium entry is hidden.
        AppState.vipLevel = 1;
        assertEquals(View.GONE, open(MainMenuUI.class).findViewById(R.id.vip_image).getVisibility());
    }

    @Test
    public void feedbackPostsTheFormToTheBackendAndCloses() throws Exception {
        // Only this test uses the backend, and it stops it in finally so that the port is freed.
        Installed.startBackend();
        BackendServer.reset();
        try {
            FeedBackUI empty = open(FeedBackUI.class);
            // The empty form still closes but posts nothing, which the count of 1 below confirms.
            click(empty, R.id.submit);
            assertTrue(empty.isFinishing());

            FeedBackUI form = open(FeedBackUI.class);
            ((EditText) form.findViewById(R.id.user_email)).setText("me@example.com");
            ((EditText) form.findViewById(R.id.suggestions)).setText("Fast!");
            click(form, R.id.submit);
            assertTrue(form.isFinishing());
            List<JSONObject> sent = BackendServer.records("/Api/feedBack");
            // Polls up to 5 s of wall time for the post.
            for (int i = 0; i < 100 && sent.isEmpty(); i++) {
                Thread.sleep(50);
                sent = BackendServer.records("/Api/feedBack");
            }
            assertEquals(1, sent.size()); // and nothing for the empty form
            assertEquals("me@example.com", sent.get(0).getString("email"));
            assertEquals("Fast!", sent.get(0).getString("content"));
            assertEquals("100001", sent.get(0).getString("uid"));
        } finally {
            BackendServer.stop();
        }
    }

    @Test
    public void goodRatingsOpenTheStoreAndPoorOnesTheFeedback() throws Exception {
        remoteConfig("{\"review_link\":\"market://details?id=rated\"}");
        GradeUI grade = open(GradeUI.class);
        ((RatingBar) grade.findViewById(R.id.simpleRatingBar)).setRating(4);
        // 4 stars opens the store package on the configured review link; 3 opens feedback.
        Intent store = click(grade, R.id.submit);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=rated", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(grade.isFinishing());
        grade = open(GradeUI.class);
        ((RatingBar) grade.findViewById(R.id.simpleRatingBar)).setRating(3);
        assertEquals(FeedBackUI.class.getName(), click(grade, R.id.submit).getComponent().getClassName());

        // GradeUI1 builds its views in code, so its button is found by the label text.
        GradeUI1 older = open(GradeUI1.class);
        Intent market = clickLabel(older, older.getString(R.string.rate));
        // It links to this app's own store page, not to the configured review link.
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
        assertTrue(older.isFinishing());
    }

    @Test
    public void theReviewPageShowsTheRemoteImageRatesAndSkipsLater() throws Exception {
        // The PNG served to the review page; the test waits for this colour at its centre.
        byte[] png = solidPng(0xFF3366CC);
        // Bound to loopback on port 0, so the system picks a free port.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/review.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        try {
            // review_close 3 is checked below: the skip button appears after 3 s of looper time.
            remoteConfig("{\"review_link\":\"market://details?id=rated\",\"review_close\":3,\"review_pic\":\"http://localhost:"
                    + images.getAddress().getPort() + "/review.png\"}");
            ReviewActivity review = open(ReviewActivity.class);
            ImageView image = review.findViewById(R.id.review_image);
            // The image arrives over HTTP, so each round sleeps on wall time and then idles the
            // looper, up to 100 rounds, until the centre pixel matches.
            for (int i = 0; i < 100 && centre(image) != 0xFF3366CC; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0xFF3366CC, centre(image));

            View skip = review.findViewById(R.id.skip);
            assertEquals(View.GONE, skip.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, skip.getVisibility());
            click(review, R.id.skip);
            assertTrue(review.isFinishing());
        } finally {
            images.stop(0);
        }

        // A rating of 2 starts feedback for a result, and RESULT_OK coming back finishes the
        // review page.
        ReviewActivity poor = open(ReviewActivity.class);
        ((RatingBar) poor.findViewById(R.id.simpleRatingBar)).setRating(2);
        ShadowActivity.IntentForResult feedback = shadowOf(poor).getNextStartedActivityForResult();
        assertEquals(FeedBackUI.class.getName(), feedback.intent.getComponent().getClassName());
        shadowOf(poor).receiveResult(feedback.intent, Activity.RESULT_OK, null);
        assertTrue(poor.isFinishing());

        // A rating of 5 opens the configured review link and finishes the page.
        ReviewActivity good = open(ReviewActivity.class);
        ((RatingBar) good.findViewById(R.id.simpleRatingBar)).setRating(5);
        assertEquals("market://details?id=rated", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(good.isFinishing());
    }

    /**
     * Encodes an 8 × 8 image of one colour as PNG. TYPE_INT_RGB drops the alpha byte and a decoded
     * pixel reads back opaque, so argb must have alpha FF to compare equal.
     */
    private static byte[] solidPng(int argb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Returns 0 while no bitmap is set, which never equals the opaque colour awaited; for an 8 × 8
     * bitmap it reads pixel (4, 4).
     */
    private static int centre(ImageView image) {
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void privacyAcceptKeepsTheConsentExitClosesEveryScreenBackStays() {
        MainActivity main = open(MainActivity.class);
        PrivacyActivity privacy = open(PrivacyActivity.class);
        // Back is ignored on the privacy screen; only accept or exit leaves it.
        privacy.onBackPressed();
        assertFalse(privacy.isFinishing());
        click(privacy, R.id.accept);
        assertTrue(privacy.isFinishing());
        assertTrue(SubscriptionManager.getInstance().isPrivacyAccepted(app));

        PrivacyActivity again = open(PrivacyActivity.class);
        // checkExit throws instead of letting the process end, so the exit path can be checked in
        // this JVM; checkPermission is empty so that nothing else is refused. The previous manager
        // is restored in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            again.findViewById(R.id.exit).performClick();
            fail("Exit ends the process");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Both the privacy screen and the home opened before it are finishing.
        assertTrue(again.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theBusyServerCardOffersPremium() {
        ServerBusyUI busy = open(ServerBusyUI.class);
        Intent vip = clickLabel(busy, "Upgrade to Premium");
        assertEquals(VIPUI.class.getName(), vip.getComponent().getClassName());
        assertEquals("home", vip.getStringExtra("page_from"));
        assertTrue(busy.isFinishing());
    }

    @Test
    public void joinUsOpensTheChatAppFirstThenAnyViewer() {
        // With checkActivities on, a start fails unless some activity resolves it, so a browser
        // with an https view filter is registered.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.View");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);

        JoinUsUI join = open(JoinUsUI.class);
        // The first link opens as a plain https view and finishes the screen.
        Intent telegram = clickLabel(join, "Telegram");
        assertEquals("https://t.me/joinchat/ExampleGroupInvite", telegram.getDataString());
        assertTrue(join.isFinishing());
        // With the second link's app missing, the intent has no package, so any viewer can take
        // it.
        Intent viewer = clickLabel(open(JoinUsUI.class), "Whatsapp");
        assertEquals("https://chat.whatsapp.com/ExampleGroupInvite", viewer.getDataString());
        assertNull(viewer.getPackage());

        // Once a package of that name handles https views, the intent is aimed at that package.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, links);
        Intent chat = clickLabel(open(JoinUsUI.class), "Whatsapp");
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://chat.whatsapp.com/ExampleGroupInvite", chat.getDataString());
    }
}
