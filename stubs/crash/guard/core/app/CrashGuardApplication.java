// Stand-in for the crash-guard library's Application: its uncaught-exception handler tells
// onUncaughtException, then restarts the app through onCrashRestart; a second crash within
// ten seconds of the last one enters safe mode instead, so a crash at start does not loop.
package crash.guard.core.app;

import android.app.Application;
import android.os.SystemClock;

public class CrashGuardApplication extends Application {
    private static final long SAFE_MODE_WINDOW_MS = 10_000;

    private long lastCrashAt = -SAFE_MODE_WINDOW_MS;

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                onUncaughtException(t, e, false);
                long now = SystemClock.elapsedRealtime();
                boolean repeated = now - lastCrashAt < SAFE_MODE_WINDOW_MS;
                lastCrashAt = now;
                if (repeated) {
                    onEnterSafeMode();
                } else {
                    onCrashRestart(e);
                }
            }
        });
    }

    public void onUncaughtException(Thread t, Throwable e, boolean isNativeCrash) {
    }

    public void onCrashRestart(Throwable e) {
    }

    public void onEnterSafeMode() {
    }
}
