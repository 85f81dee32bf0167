package speed.vpn.master.proxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

import backend.BackendServer;

/**
 * What Android gives an installed app and Robolectric leaves out: a signing certificate, and the
 * manifest's content provider (androidx.startup, which starts ProcessLifecycleOwner).
 */
final class Installed {
    private Installed() {
    }

    /**
     * Signing together with androidx.startup, for tests that want ProcessLifecycleOwner running.
     */
    static void setUp(Application app) {
        sign(app);
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    /** The signing certificate alone, for tests that leave ProcessLifecycleOwner out. */
    static void sign(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Replaces the package's signatures with one fixed certificate.
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
    }

    /** Starts the backend stand-in on the manifest's port; another run on this machine may hold it a while. */
    static void startBackend() throws Exception {
        // Up to 121 tries 500 ms apart, about 60 s in all. The last BindException is rethrown.
        for (int i = 0; ; i++) {
            try {
                BackendServer.start(8443);
                return;
            } catch (java.net.BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** The first view under view that shows exactly this text, or null. */
    static View withText(View view, String text) {
        // The search is depth-first in child order, and the text must match exactly, not just be
        // contained.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
