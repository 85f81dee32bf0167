package app.ads2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.ads.infos.PlaybackListener;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;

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
        for (int i = 0; i < 200 && !AdManager.getInstance().hasData(AdType.AD); i++) {
            runMainLooper(50);
            Thread.sleep(20);
        }
        runMainLooper(500);
    }

    public static void runMainLooper(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Records each callback by its meaning. */
    public static class Recorder implements PlaybackListener {
        public final List<String> calls = new ArrayList<>();

        public void onLoading(int adType) { calls.add("loading"); }
        public void onStart(int adType) { calls.add("limit"); }
        public void onPause(int adType) { calls.add("success"); }
        public void onResume(int adType) { calls.add("noData"); }
        public void onProgress(float cooldown, int adType) { calls.add("cooldown " + (int) cooldown); }
        public void onComplete(int adType) { calls.add("fail"); }
        public void onError(int adType) { calls.add("startPlay"); }
    }
}
