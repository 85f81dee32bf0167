package speed.vpn.master.proxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * Starts the app as Android would, with Robolectric as its host: the backend stand-in on this
 * machine, then the launcher activity from the manifest on the manifest's application, then each
 * activity that the shown one starts, and saves each screen as a PNG under target/screens/. Not a
 * test (its name does not end in Test); run it with:
 * mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Caps the walk, so a chain of screens that keeps starting others still ends.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Installed.setUp(app);
        // The backend is up before the launcher activity, so the app's first requests find it.
        BackendServer.start(8443);
        // A null intent, when no launcher activity exists, skips the loop.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 1; next != null && i <= MAX_SCREENS; i++) {
            // The class comes from the started intent. asSubclass throws if it is not an activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(screen, next).setup();
            Activity activity = shown.get();
            // Three seconds of main looper clock let timed start-up work run before the screen is
            // drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // With i = 1 and LoadUI this gives 01-LoadUI.png. Two digits keep the files in start
            // order.
            File png = new File(dir, String.format("%02d-%s.png", i, screen.getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            System.out.println("screen " + png);
            next = shadowOf(app).getNextStartedActivity();
            // Only finishing screens are destroyed. The others stay, as in a back stack.
            if (activity.isFinishing()) {
                shown.pause().stop().destroy();
            }
        }
        BackendServer.stop();
    }

    private static void save(View view, File file) throws Exception {
        // createBitmap throws on a zero size, which a view without layout has, so both sides are
        // at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
