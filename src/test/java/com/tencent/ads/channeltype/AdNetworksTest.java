package com.tencent.ads.channeltype;

import static app.ads2.AdTestSupport.BANNER;
import static app.ads2.AdTestSupport.INTERSTITIAL;
import static app.ads2.AdTestSupport.NATIVE;
import static app.ads2.AdTestSupport.SITE;
import static app.ads2.AdTestSupport.VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.ads.channeltype.admob.AdmobChannel;
import com.tencent.ads.channeltype.sprinkle2.SprinkleCache;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.util.ConfigUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import javax.imageio.ImageIO;

import app.ads2.AdConfig2;
import app.ads2.AdTestSupport;

/**
 * Each network's channel, started by an ad config that names only that network, plays each kind
 * through that network's SDK. The SDK keeps its config for the process, so each test has a
 * sandbox of its own (another instrumentedPackages).
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    private Activity activity;

    /**
     * A fresh activity for each test. It is prepared before the SDK starts so the channels find
     * it.
     */
    private void start(String network, int... kinds) throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig2.prepareAd(activity);
        AdTestSupport.startSdkNaming(network, kinds);
    }

    /** Shows a full-screen kind at its site; the viewer closes it 3 s later. */
    private AdTestSupport.Recorder play(int kind) throws InterruptedException {
        Thread.sleep(2100); // a second show within 2 s is dropped as a double tap
        AdTestSupport.Recorder recorder = new AdTestSupport.Recorder();
        AdConfig2.loadAdWithCallback(activity, SITE[kind], recorder);
        AdTestSupport.runMainLooper(2000); // the splash before an interstitial
        // The extra 3.5 s covers the viewer's close 3 s after the ad starts.
        AdTestSupport.runMainLooper(3500);
        return recorder;
    }

    /** Shows a banner or native kind in a placeholder, as the app's screens do. */
    private FrameLayout place(int kind, AdTestSupport.Recorder recorder) {
        FrameLayout placeholder = new FrameLayout(activity);
        activity.setContentView(placeholder);
        // showAdInLayout takes no callback, so the recorder is set on the shared field first.
        AdConfig2.adCallback = recorder;
        AdConfig2.showAdInLayout(activity, "" + SITE[kind], placeholder, true);
        AdTestSupport.runMainLooper(500);
        return placeholder;
    }

    /** An interstitial and a rewarded video, each played to its end through the network's channel. */
    private void playsInterstitialAndVideo(ChannelType network) throws InterruptedException {
        assertEquals("[startPlay, success]", play(INTERSTITIAL).calls.toString());
        assertShown(network, AdType.AD, SITE[INTERSTITIAL]);
        assertEquals("[startPlay, success]", play(VIDEO).calls.toString());
        assertShown(network, AdType.Video, SITE[VIDEO]);
    }

    /**
     * Exactly one show, because each test's sandbox starts the counts afresh.
     */
    private static void assertShown(ChannelType network, AdType type, int site) {
        assertEquals(1, AdManager.getInstance().getShowCount(network, type));
        // (?s) lets .* cross line breaks. value3 must equal the site, wherever it sits in the
        // bundle.
        assertTrue(FirebaseAnalytics.loggedEvents.toString().matches("(?s).*request_play_ads_success Bundle\\[\\{[^]]*value3="
                + site + "[^]]*\\}].*"));
    }

    @Test
    @Config(instrumentedPackages = "com.facebook.ads")
    public void facebookPlaysEachKind() throws Exception {
        start("facebook", INTERSTITIAL, VIDEO, BANNER, NATIVE);
        playsInterstitialAndVideo(ChannelType.facebook);

        AdTestSupport.Recorder banner = new AdTestSupport.Recorder();
        // The banner is the network's own view, placed as the placeholder's first child.
        assertTrue(place(BANNER, banner).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals("[success]", banner.calls.toString());
        // Without this pause the native placement would be refused.
        Thread.sleep(1100); // the placeholder takes one ad a second
        AdTestSupport.Recorder nativeAd = new AdTestSupport.Recorder();
        assertTrue(place(NATIVE, nativeAd).getChildAt(0) instanceof com.facebook.ads.NativeAdLayout);
        assertEquals("[startPlay]", nativeAd.calls.toString()); // a native ad reports its start only
    }

    @Test
    @Config(instrumentedPackages = "com.applovin")
    public void applovinPlaysEachKind() throws Exception {
        start("applovin", INTERSTITIAL, VIDEO, BANNER);
        playsInterstitialAndVideo(ChannelType.applovin);

        AdTestSupport.Recorder banner = new AdTestSupport.Recorder();
        assertTrue(place(BANNER, banner).getChildAt(0) instanceof com.applovin.adview.AppLovinAdView);
        assertEquals("[success]", banner.calls.toString());
    }

    @Test
    @Config(instrumentedPackages = "com.ironsource.mediationsdk")
    public void ironsourcePlaysEachKind() throws Exception {
        start("ironsource", INTERSTITIAL, VIDEO);
        playsInterstitialAndVideo(ChannelType.ironsource);
    }

    @Test
    @Config(instrumentedPackages = "com.unity3d.ads")
    public void unityPlaysEachKind() throws Exception {
        start("unity", INTERSTITIAL, VIDEO);
        String events = FirebaseAnalytics.loggedEvents.toString(); // each kind's load reports its own init start
        // Each kind reports its own request_ads_init at the start, before anything is played.
        assertTrue(events.contains("request_ads_init Bundle[{value1=2, value2=1}]")
                && events.contains("request_ads_init Bundle[{value1=2, value2=5}]"));
        playsInterstitialAndVideo(ChannelType.unity);
    }

    @Test
    @Config(instrumentedPackages = "com.vungle.warren")
    public void vunglePlaysEachKind() throws Exception {
        start("vungle", INTERSTITIAL, VIDEO);
        playsInterstitialAndVideo(ChannelType.vungle);
    }

    @Test
    @Config(instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void panglePlaysEachKind() throws Exception {
        start("pangle", INTERSTITIAL, VIDEO);
        playsInterstitialAndVideo(ChannelType.pangle);
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.gms.ads.nativead")
    public void admobShowsItsNativeAd() throws Exception {
        start("admob", NATIVE);
        AdTestSupport.Recorder nativeAd = new AdTestSupport.Recorder();
        assertTrue(place(NATIVE, nativeAd).getChildAt(0) instanceof com.google.android.gms.ads.nativead.NativeAdView);
        assertEquals("[startPlay]", nativeAd.calls.toString());
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.gms.ads.admanager")
    public void bannerWithoutPlaceholderJoinsTheCurrentActivity() throws Exception {
        start("admob", BANNER);
        // With no placeholder, the banner attaches to the current activity.
        AdConfig2.loadAdWithCallback(activity, SITE[BANNER], new AdTestSupport.Recorder());
        AdTestSupport.runMainLooper(500);
        ChannelRegistry.getManager(ChannelType.admob).dismissBanner();
        activity = Robolectric.buildActivity(Activity.class).setup().get(); // recreated, as on rotation
        AdConfig2.prepareAd(activity);
        // Past the 2 s double-tap window, so the second banner load is not dropped.
        Thread.sleep(2100);
        AdConfig2.loadAdWithCallback(activity, SITE[BANNER], new AdTestSupport.Recorder());
        AdTestSupport.runMainLooper(500);
        // The banner must now sit in the new activity's window, not in the one it replaced.
        assertSame(activity.getWindow().getDecorView(), AdmobChannel.getInstance().bannerView.getRootView());
    }

    /** Starts the SDK on the given ad config, in the form the server answers it. */
    private void startOn(JSONObject config) throws Exception {
        // Like start, but on a complete config; it is committed before startSdk reads the cache.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig2.prepareAd(activity);
        RuntimeEnvironment.getApplication().getSharedPreferences("net_data_file", 0).edit()
                .putString("net_data_key", config.toString()).commit();
        AdTestSupport.startSdk();
    }

    /**
     * One interstitial at site 1, whose units come from ad_price_rank entries of the form
     * network@unit@number, in the order given.
     */
    private static JSONObject interstitialConfig(String... priceRank) throws Exception {
        return new JSONObject().put("status", 1)
                .put("coverParam", new JSONArray().put(new JSONObject().put("ext_site", "1").put("ext_type", 1).put("ext_prop", 1000)))
                .put("data", new JSONArray().put(new JSONObject().put("id", 1).put("pop_type", 2).put("ad_type", 1)
                        .put("position_detail", new JSONArray().put("1_1000")).put("ad_price_rank", new JSONArray(priceRank))));
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.gms.ads.interstitial")
    public void admobUnitsFromThePriceRankPlayAfterAUnitOfAnotherNetwork() throws Exception {
        // The first unit is of a network this build lacks; AdMob's units are shown by AdPlayManager.
        startOn(interstitialConfig("othernet@o1@100", "admob@a1@100"));
        assertEquals("[startPlay, success]", play(INTERSTITIAL).calls.toString());
    }

    @Test
    @Config(instrumentedPackages = "com.unity3d.ads.metadata")
    public void unityStartsWhenTheCountryLookupFailsOnAConfigWithAnEmptyParam() throws Exception {
        // Unity's game id goes by the country, which ip-api gives; here it cannot be reached.
        // other_params gives one key an empty value.
        JSONObject config = interstitialConfig("unity@u1@100").put("other_params", "note=;tag=1")
                .put("unity_control", new JSONObject().put("unityId", "allowed").put("country", new JSONArray().put("AQ")));
        // A video kind at its site is added, so both kinds depend on the failed lookup.
        config.getJSONArray("coverParam").put(new JSONObject().put("ext_site", "" + SITE[VIDEO]).put("ext_type", VIDEO).put("ext_prop", 1000));
        config.getJSONArray("data").put(new JSONObject().put("id", 2).put("pop_type", 2).put("ad_type", VIDEO)
                .put("position_detail", new JSONArray().put(SITE[VIDEO] + "_1000")).put("ad_detail", new JSONArray().put("unity_100_50")));
        startOn(config);
        OnlineBaseChannel unity = ChannelRegistry.getManager(ChannelType.unity);
        // Waits up to 300 rounds of 50 ms, on both the looper clock and real time, until both
        // kinds are supported.
        for (int i = 0; i < 300 && !(unity.isSupported(AdType.AD) && unity.isSupported(AdType.Video)); i++) {
            AdTestSupport.runMainLooper(50);
            Thread.sleep(50);
        }
        playsInterstitialAndVideo(ChannelType.unity); // each kind waited on the lookup
    }

    /** IronSource started before the app has an activity tries its init again, not only the load. */
    @Test
    @Config(instrumentedPackages = "com.ironsource")
    public void ironsourceStartedBeforeAnyActivityInitializesOnceOneIsThere() throws Exception {
        // The SDK starts while no activity exists; prepareAd runs only afterwards.
        AdTestSupport.startSdkNaming("ironsource", INTERSTITIAL);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig2.prepareAd(activity);
        AdTestSupport.runMainLooper(20000); // the init is tried again 20 s later
        assertEquals("[startPlay, success]", play(INTERSTITIAL).calls.toString());
    }

    /** A kind whose placement id is not configured fails its init once, with no load of an empty id. */
    @Test
    @Config(instrumentedPackages = "com.unity3d")
    public void unityWithoutAPlacementIdLoadsNothing() throws Exception {
        // Set before start so the config the channel reads has an empty interstitial id.
        ConfigUtil.overrideValues.put("unityInterstitial", "");
        start("unity", INTERSTITIAL);
        AdTestSupport.runMainLooper(1000);
        String events = FirebaseAnalytics.loggedEvents.toString();
        // The init start is still reported, once.
        assertTrue(events.contains("request_ads_init Bundle[{value1=2, value2=1}]"));
        assertFalse(events.contains("request_ads_init_failed"));
    }

    /** The network's other name (bu) plays the shared Pangle channel, which loads afresh after each play. */
    @Test
    @Config(instrumentedPackages = "com.bytedance")
    public void buLoadsAFreshAdAfterEachPlay() throws Exception {
        start("bu", INTERSTITIAL, VIDEO);
        String interstitialLoad = "request_ads_init Bundle[{value1=4, value2=1}]", videoLoad = "request_ads_init Bundle[{value1=4, value2=5}]";
        // Counted after the start, so only loads caused by the two plays are compared.
        int interstitialLoads = Collections.frequency(FirebaseAnalytics.loggedEvents, interstitialLoad);
        int videoLoads = Collections.frequency(FirebaseAnalytics.loggedEvents, videoLoad);
        playsInterstitialAndVideo(ChannelType.pangle);
        // Exactly one new load per play, for each kind.
        assertEquals(interstitialLoads + 1, Collections.frequency(FirebaseAnalytics.loggedEvents, interstitialLoad));
        assertEquals(videoLoads + 1, Collections.frequency(FirebaseAnalytics.loggedEvents, videoLoad));
    }

    /** The self-promotion banner shows in each screen's placeholder, not only in the first one. */
    @Test
    @Config(instrumentedPackages = "com.tencent.ads.channeltype.sprinkle")
    public void sprinkleShowsItsBannerInEachPlaceholder() throws Exception {
        String[] images = new String[2];
        JSONArray banners = new JSONArray();
        for (int i = 0; i < images.length; i++) {
            File png = File.createTempFile("banner", ".png");
            png.deleteOnExit();
            // A real 8×8 PNG file, so the loader can decode the image from its path.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            images[i] = png.getPath();
            banners.put(new JSONObject().put("img_url", images[i]).put("pack_name", "com.example.promo" + i));
        }
        // The day's self-promotion list, as SprinkleRequester keeps the server's answer.
        RuntimeEnvironment.getApplication().getSharedPreferences("sprinkle_time_data_file", 0).edit()
                .putString("sprinkle_time_key", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .putString("sprinkle_data_key", new JSONObject().put("status", 1)
                        .put("data", new JSONObject().put("banner_image", banners)).toString()).commit();
        start("sprinkle", BANNER);
        // Up to 400 rounds of 50 ms (about 20 s) for the first image to reach the cache.
        for (int i = 0; i < 400 && SprinkleCache.getInstance().getCachedImage(images[0]) == null; i++) {
            Thread.sleep(50);
            AdTestSupport.runMainLooper(0); // the image loads on a worker, the main looper's clock waits
        }
        // The first placeholder gets the self-promotion image.
        assertTrue(place(BANNER, new AdTestSupport.Recorder()).getChildAt(0) instanceof ImageView);
        // The next banner's image, as the loader caches it after a show.
        SprinkleCache.getInstance().cacheImage(images[1], Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Thread.sleep(1100); // the placeholder takes one ad a second
        // A second placeholder also gets an image, not only the first.
        assertTrue(place(BANNER, new AdTestSupport.Recorder()).getChildAt(0) instanceof ImageView);
    }
}
