/*
 * Drives purchases and the pay screen under Robolectric, with the ad SDK started through
 * AdTestSupport. Every result that AdConfig2 passes to its external listener is collected as a
 * "code msg" string. With no billing answer, a purchase is expected to end with code 2 and the
 * message "2_" plus the product id.
 */
package com.tencent.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.melnovio.vpn.master.proxy.R;
import com.tencent.pay.ui.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdConfig2;
import app.ads2.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @Test
    public void purchaseEndsUnpaidAtTheExternalListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.startSdk();
        final List<String> results = new ArrayList<>();
        // The listener is set before charging so that no result posted while the looper runs is
        // lost.
        AdConfig2.setExternalListener((code, msg) -> results.add(code + " " + msg));
        AdConfig2.chargeDirect("superspeed_week", activity);
        AdTestSupport.runMainLooper(100);
        assertEquals("[2 2_superspeed_week]", results.toString());
    }

    @Test
    public void chargeAndAwardChargesOnlyProductsOfTheCatalog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.startSdk();
        final List<String> results = new ArrayList<>();
        AdConfig2.setExternalListener((code, msg) -> results.add(code + " " + msg));
        // coins_100 adds no listener result, so the list shows only the second call; the assertion
        // relies on the two calls giving exactly one entry.
        AdConfig2.chargeAndAward("coins_100", activity);
        AdConfig2.chargeAndAward("superspeed_year", activity);
        AdTestSupport.runMainLooper(100);
        assertEquals("[2 2_superspeed_year]", results.toString());
    }

    @Test
    public void payActivityListsTheCatalog() {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.chargeList);
        // Three rows are expected in the charge list's adapter.
        assertEquals(3, list.getAdapter().getCount());
    }
}
