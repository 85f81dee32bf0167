// Stand-in for the Google Play billing channel (com.android.billingclient). There is no store
// here, so every purchase answers unpaid (code 2); only a test's own call of setPaid makes one
// succeed (code 1).
package com.tencent.pay.paymanage;

import android.app.Activity;
import android.content.Context;

import com.tencent.pay.adapter.PayAdapter;
import com.tencent.pay.biz.PayManager;

public class PayRecordManager {
    private static PayRecordManager instance;
    private static boolean paid = false;

    private static final PayAdapter GP_ADAPTER = new PayAdapter() {
        @Override
        public boolean isAvailable(Context context) {
            return true;
        }

        @Override
        public void launchPay(Activity activity, Object... params) {
            PayManager.resultListener.onResult(paid ? 1 : 2, new String[]{String.valueOf(params[0])});
        }

        @Override
        public void releaseChannel(Context context) {
        }
    };

    public static PayAdapter getGpAdapter() {
        return GP_ADAPTER;
    }

    public static synchronized PayRecordManager getInstance() {
        if (instance == null) {
            instance = new PayRecordManager();
        }
        return instance;
    }

    /** For tests only: whether the next purchases are paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Re-queries pending purchases; the stand-in store holds none. */
    public void resume() {
    }
}
