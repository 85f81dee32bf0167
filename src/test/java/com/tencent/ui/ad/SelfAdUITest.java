/*
 * Checks the full-screen self-promotion screen SelfAdUI, which takes its ad and reporter from
 * static fields set before launch. The first test puts one creative and its bitmap into
 * SprinkleCache and opens the screen. It then clicks the close view and expects one close report
 * and a finishing activity. The second test expects the screen to finish at once when the static
 * ad is null.
 */
package com.tencent.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ads.channeltype.sprinkle.callback.AdReporter;
import com.tencent.ads.channeltype.sprinkle.model.AdInfo;
import com.tencent.ads.channeltype.sprinkle2.SprinkleCache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads2.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SelfAdUITest {

    @Test
    public void selfPromotionAdShowsItsImageAndClosesOnTheCloseButton() throws Exception {
        String url = "https://localhost/creative/promo1.png";
        AdInfo info = new AdInfo(new JSONObject().put("img_url", url).put("pack_name", "com.example.promo"));
        info.setScreenType(1);
        // As SprinkleManager leaves it in a started SDK: the creative listed and its image cached.
        AdTestSupport.startSdk();
        // The list must be a mutable copy because setFullScreenItems receives it as an ArrayList.
        SprinkleCache.getInstance().setFullScreenItems(new ArrayList<>(Collections.singletonList(info)), null);
        SprinkleCache.getInstance().cacheImage(url, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        final List<String> events = new ArrayList<>();
        // Both statics must be set before buildActivity, because setup runs onCreate, which reads
        // them.
        SelfAdUI.adInfo = info;
        // Only close and click are recorded, and the other callbacks do nothing, so the event list
        // holds only what the close button causes.
        SelfAdUI.adReporter = new AdReporter() {
            public void onAdClose(String type) { events.add("close " + type); }
            public void onAdClick(String type, String clickPosition) { events.add("click " + type); }
            public void onShow(String type, String contentId) { }
            public void onNoAd() { }
            public void onLoadFailed() { }
            public void onSuccess(String type) { }
        };

        SelfAdUI activity = Robolectric.buildActivity(SelfAdUI.class).setup().get();
        // The creative's state is expected to change to 1 once the screen has shown it.
        assertEquals(1, info.getState());
        // The first child of the content root is the ad layout, and its second child is taken as
        // the close button, so changing the view order breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View close = root.getChildAt(1);
        close.performClick();
        assertEquals("[close full]", events.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenRecreatedAfterProcessDeathClosesItself() {
        SelfAdUI.adInfo = null; // static state is lost with the process
        SelfAdUI activity = Robolectric.buildActivity(SelfAdUI.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
