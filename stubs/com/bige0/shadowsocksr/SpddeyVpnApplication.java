// Stand-in for the ShadowsocksR VPN engine's application holder: the engine's code reads the
// application and its context from these two fields, which the app sets at start.
package com.bige0.shadowsocksr;

import android.app.Application;
import android.content.Context;

public class SpddeyVpnApplication {
    public static Application instance;
    public static Context appContext;
}
