/*
 * Robolectric tests that drive the AdConfig2 entry points end to end against the bundled ad
 * config. Each test builds a resumed activity, hands it to prepareAd, then starts the SDK through
 * AdTestSupport. The SDK keeps its state for the whole run, so tests clear the last show time,
 * dismiss banners left by others, or sleep past the 2 s double-tap window. Callbacks are collected
 * by a Recorder, and splash and ad timers are advanced with runMainLooper.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.dialog.SplashImageDialog;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;
import com.tendcloud.tenddata.TCAgent;

import app.analytics.server.ServerLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig2.prepareAd(activity);
        AdTestSupport.startSdk();
    }

    @Test
    public void initSdkLoadsTheBundledConfigAndStartsItsChannels() {
        // The bundled config has interstitial data, and it caps placement 4 at one show (limit 1).
        assertTrue(AdManager.getInstance().hasData(AdType.AD));
        assertTrue(AdManager.getInstance().getCoverParam(4).limit == 1);
        // The admob channel is registered for interstitials and reports itself ready for them.
        assertTrue(ChannelRegistry.registeredChannels.get(AdType.AD).contains(ChannelType.admob));
        assertTrue(ChannelRegistry.getManager(ChannelType.admob).isSupported(AdType.AD));
    }

    @Test
    public void fullScreenAdShowsAfterTheSplashThenIsCappedAndCooledDown() throws Exception {
        AdConfig2.lastShowTime = 0; // no interstitial of an earlier test cools this one down
        AdTestSupport.Recorder first = new AdTestSupport.Recorder();
        AdConfig2.loadAdWithCallback(activity, 4, first);
        // After 100 ms the splash dialog appears, and after another 2000 ms it has closed by
        // itself.
        AdTestSupport.runMainLooper(100);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash instanceof SplashImageDialog);
        assertTrue(splash.isShowing());
        AdTestSupport.runMainLooper(2000);
        assertFalse(splash.isShowing());
        AdTestSupport.runMainLooper(3000); // the ad is watched, then closed
        // The Recorder's call list is the failure message, so a miss shows what was called
        // instead.
        assertTrue(first.calls.toString(), first.calls.contains("success"));

        // Placement 4 may show once a day.
        AdTestSupport.Recorder capped = new AdTestSupport.Recorder();
        AdConfig2.loadAdWithCallback(activity, 4, capped);
        // A capped placement reports only limit, with no loading or play callbacks.
        assertEquals("[limit]", capped.calls.toString());

        // Any interstitial now waits next_show_time (30 s); repeated taps within 2 s are dropped.
        Thread.sleep(2100);
        AdTestSupport.Recorder cooled = new AdTestSupport.Recorder();
        AdConfig2.loadAdWithCallback(activity, 1, cooled);
        // Placement 1 is refused because of the show on placement 4, so the cooldown is shared
        // across placements; the Recorder truncates the float to whole seconds.
        assertEquals("[cooldown 30]", cooled.calls.toString());
    }

    @Test
    public void bannerShowsInThePlaceholderAndHides() {
        FrameLayout placeholder = new FrameLayout(activity);
        activity.setContentView(placeholder);
        // Clears a banner left by an earlier test, so the placeholder starts empty.
        ChannelRegistry.getManager(ChannelType.admob).dismissBanner(); // a banner of an earlier test
        AdTestSupport.runMainLooper(100);
        // "10" is the banner site, SITE[BANNER] in AdTestSupport.
        AdConfig2.showAdInLayout(activity, "10", placeholder, true);
        AdTestSupport.runMainLooper(500);
        assertTrue(placeholder.getChildAt(0) instanceof AdManagerAdView);
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        // Dismissing the banner removes its view and sets the placeholder to GONE.
        ChannelRegistry.getManager(ChannelType.admob).dismissBanner();
        AdTestSupport.runMainLooper(100);
        assertEquals(0, placeholder.getChildCount());
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void rewardedVideoIsReadyOnceItsChannelLoaded() {
        // Holds only because startSdk in setUp has already loaded a rewarded video.
        assertTrue(AdConfig2.isAdAvailable());
    }

    @Test
    public void analyticsEventReachesEachBackendThatLogTypesEnables() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("value1", "3");
        AdConfig2.reportEventWithParams("connect_success", params);
        AdConfig2.reportEvent("click_connect", "");
        // Only well-formed "k=v" pieces of a comma list become parameters.
        AdConfig2.reportEvent("server_picked", "country=us,bad,x=1=2");
        assertTrue(FirebaseAnalytics.loggedEvents.contains("click_connect"));
        assertTrue(AppEventsLogger.loggedEvents.contains("click_connect"));
        assertTrue(TCAgent.loggedEvents.contains("click_connect"));
        assertTrue(FirebaseAnalytics.loggedEvents.toString().contains("connect_success Bundle[{value1=3}]"));
        assertTrue(TCAgent.loggedEvents.contains("connect_success  {value1=3}"));
        // In "country=us,bad,x=1=2", "bad" has no '=' and "x=1=2" has two, so only country=us is
        // kept.
        assertTrue(AppEventsLogger.loggedEvents.contains("server_picked Bundle[{country=us}]"));
    }

    @Test
    public void analyticsEventWithNumberAndBooleanValuesIsLoggedByEachBackend() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("value1", 3);
        params.put("value2", true);
        AdConfig2.reportEventWithParams("ping_done", params);
        assertTrue(FirebaseAnalytics.loggedEvents.toString().contains("ping_done Bundle[{value1=3, value2=true}]"));
        assertTrue(AppEventsLogger.loggedEvents.contains("ping_done Bundle[{value1=3, value2=true}]"));
        // no log server here: the event is kept for the next send
        for (int i = 0; i < 100 && !ServerLogger.getInstance().getPrefs().getString("server_log_key", "").contains("ping_done"); i++) {
            // Polls every 100 ms for at most 10 s until the stored log names the event.
            Thread.sleep(100);
        }
        // Values reach the server log as text, so the int 3 appears as "3".
        assertTrue(ServerLogger.getInstance().getPrefs().getString("server_log_key", "").contains("\"value1\":\"3\""));
    }

    @Test
    public void splashClosedByBackShowsTheAdOnce() throws Exception {
        AdConfig2.lastShowTime = 0;
        Thread.sleep(2100); // a second show within 2 s is dropped as a double tap
        AdTestSupport.Recorder recorder = new AdTestSupport.Recorder();
        AdConfig2.loadAdWithCallback(activity, 1, recorder);
        AdTestSupport.runMainLooper(100);
        // Back closes the splash before its own timer ends.
        ShadowDialog.getLatestDialog().onBackPressed();
        AdTestSupport.runMainLooper(2000); // past the splash's own timer
        AdTestSupport.runMainLooper(3500);
        // Exactly one startPlay and one success: the splash's timer firing after the back press
        // does not show the ad again.
        assertEquals("[startPlay, success]", recorder.calls.toString());
        Thread.sleep(2100); // nor is the show of the test that runs next
    }

    @Test
    public void showThatTheServerBarsAtItsPositionEndsWithNoData() {
        // A site with no cover param asks for a rewarded video; the video group lists no positions.
        AdTestSupport.Recorder recorder = new AdTestSupport.Recorder();
        // Site -1 has no cover param.
        AdConfig2.loadAdWithCallback(activity, -1, recorder);
        AdTestSupport.runMainLooper(100);
        assertEquals("[noData]", recorder.calls.toString());
    }
}
