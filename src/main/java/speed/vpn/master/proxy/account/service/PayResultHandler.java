/*
 * Shared payment-result listener that clears PayHelper's paying flag and reacts by result code.
 * Success and code 3 refresh the connection manager. Screen closing and toasts are posted with a
 * 100 ms delay to the main looper, so they run on the main thread whatever thread delivers the
 * result.
 */
package speed.vpn.master.proxy.account.service;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.pay.PayResultListener;
import com.melnovio.vpn.master.proxy.R;
import speed.vpn.master.proxy.FasterApplication;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.pay.PayHelper;
import speed.vpn.master.proxy.ui.view.activity.PushOfferUI;
import speed.vpn.master.proxy.ui.view.activity.VIPUI;
import speed.vpn.master.proxy.ui.view.activity.VideoConfirmUI;
import speed.vpn.master.proxy.util.Logger;

/**
 * Pay result codes: 1 is success, 2 is failure (both clear the paying flag), and 3 only clears
 * the paying flag and refreshes, with no logging and no screens closed. Other codes are ignored.
 */
public class PayResultHandler {
    /**
     * One static listener instance; it keeps no state of its own and acts only through other
     * singletons.
     */
    public static PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPayResult(int i, String s) {
            Logger.logLine("PayResult  i = " + i + " s = " + s);
            switch (i) {
                case 1:
                    AnalyticsManager.getInstance().log("pay_success");
                    // The flag is cleared before the refresh, so code that runs during the refresh
                    // sees paying as false.
                    PayHelper.getInstance().paying = false;
                    ConnectionManager.getInstance().refresh();
                    // Each of the three screens is checked for null because any of them may not be
                    // open; the ones that are open are finished.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PushOfferUI.instance != null) {
                                PushOfferUI.instance.finish();
                            }

                            if (VIPUI.currentActivity != null) {
                                VIPUI.currentActivity.finish();
                            }

                            if (VideoConfirmUI.activeInstance != null) {
                                VideoConfirmUI.activeInstance.finish();
                            }
                        }
                    }, 100);
                    break;
                case 2:
                    AnalyticsManager.getInstance().log("pay_failed");
                    PayHelper.getInstance().paying = false;
                    // A Toast needs a looper thread, so it is posted to the main one.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The application context, so the toast shows with or without the home
                            // screen.
                            Toast.makeText(FasterApplication.instance, FasterApplication.instance.getString(R.string.pay_cancell), Toast.LENGTH_SHORT).show();
                        }
                    }, 100);
                    break;
                case 3:
                    // Same flag clear and refresh as success, with no analytics event.
                    PayHelper.getInstance().paying = false;
                    ConnectionManager.getInstance().refresh();
                    break;
            }
        }
    };
}
