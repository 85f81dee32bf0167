package app.ads2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.ads.infos.PlaybackListener;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the ad SDK as the app does and runs the main looper; the SDK keeps its state for the
 * whole test run, so every test starts it the same way.
 */
public class AdTestSupport {

    public static void startSdk() throws InterruptedException {
        AdConfig2.initSdk(RuntimeEnvironment.getApplication(), "gp");
        // The config is fetched on a worker thread first; with no server it falls back to the
        // bundled asset on the main looper.
        for (int i = 0; i < 200 && !AdManager.getInstance().hasData(AdType.Null); i++) {
            runMainLooper(50);
            Thread.sleep(20);
        }
        // Half a second more lets the channels started from the config run their first steps.
        runMainLooper(500);
    }

    /** Server codes of the ad kinds, and the site at which each is placed by configNaming. */
    public static final int INTERSTITIAL = 1, VIDEO = 2, BANNER = 3, NATIVE = 5;
    /**
     * Indexed by kind code. SITE[BANNER] is 10 and SITE[VIDEO] is 3; entries 0 and 4 match no kind
     * above.
     */
    public static final int[] SITE = {0, 1, 3, 10, 0, 7};

    /**
     * Starts the SDK on an ad config, in the form the server answers it, that names only this
     * network for each given kind; it stands in the app's cache of that answer, which is read first.
     */
    public static void startSdkNaming(String network, int... kinds) throws Exception {
        JSONArray cover = new JSONArray();
        JSONArray groups = new JSONArray();
        for (int kind : kinds) {
            // For kind 3 (banner) this gives ext_site "10" and ext_type 3.
            cover.put(new JSONObject().put("ext_site", "" + SITE[kind]).put("ext_type", kind).put("ext_prop", 1000));
            // For network "facebook" and kind 3: position "10_1000" and ad "facebook_100_50".
            groups.put(new JSONObject().put("id", kind).put("pop_type", 2).put("ad_type", kind)
                    .put("position_detail", new JSONArray().put(SITE[kind] + "_1000"))
                    .put("ad_detail", new JSONArray().put(network + "_100_50")));
        }
        JSONObject config = new JSONObject().put("status", 1).put("coverParam", cover).put("data", groups);
        RuntimeEnvironment.getApplication().getSharedPreferences("net_data_file", 0).edit()
                .putString("net_data_key", config.toString()).commit();
        startSdk();
    }

    public static void runMainLooper(long millis) {
        // Moves the looper clock forward and runs what falls due; real time does not pass, so
        // real-time waits need Thread.sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Records each callback by its meaning. */
    public static class Recorder implements PlaybackListener {
        public final List<String> calls = new ArrayList<>();

        public void onLoading(int adType) { calls.add("loading"); }
        public void onLimit(int adType) { calls.add("limit"); }
        public void onSuccess(int adType) { calls.add("success"); }
        public void onNoData(int adType) { calls.add("noData"); }
        /**
         * Truncated to whole seconds, e.g. 30.0 becomes "cooldown 30".
         */
        public void onCooldown(float cooldown, int adType) { calls.add("cooldown " + (int) cooldown); }
        public void onFail(int adType) { calls.add("fail"); }
        public void onStartPlay(int adType) { calls.add("startPlay"); }
    }
}
