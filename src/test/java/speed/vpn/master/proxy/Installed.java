package speed.vpn.master.proxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

/**
 * What Android gives an installed app and Robolectric leaves out: a signing certificate, and the
 * manifest's content provider (androidx.startup, which starts ProcessLifecycleOwner).
 */
final class Installed {
    private Installed() {
    }

    static void setUp(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }
}
