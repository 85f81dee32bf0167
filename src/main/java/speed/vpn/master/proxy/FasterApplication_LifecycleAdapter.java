/*
 * Routes process lifecycle events to FasterApplication: only ON_START calls onMoveToForeground,
 * and the ON_ANY pass returns at once. When a MethodCallsLogger is present it must approve the
 * call, so one event cannot run the method twice.
 */
package speed.vpn.master.proxy;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FasterApplication_LifecycleAdapter implements GeneratedAdapter {

    final FasterApplication owner;

    FasterApplication_LifecycleAdapter(FasterApplication owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source,  Lifecycle.Event event, boolean onAny,  MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                owner.onMoveToForeground();
            }
        }
    }
}
