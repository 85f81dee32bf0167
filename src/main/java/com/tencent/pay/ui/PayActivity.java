/*
 * Shows a centered list of purchasable products inside a layout that is looked up by resource
 * name. Tapping a row passes that product's id to AdConfig2.chargeAndAward and closes the screen,
 * while the close icon closes it without buying. onCreate reads the screen width before it
 * inflates and wires the views, because the list panel's width is scaled from that width. On each
 * resume it calls PayRecordManager's resume.
 */
package com.tencent.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.ads.ResourceKeys;
import com.tencent.ads.channeltype.sprinkle.resource.DrawableFactory;
import com.tencent.pay.adapter.ChargeAdapter;
import com.tencent.pay.models.PayProductCatalog;
import com.tencent.pay.paymanage.PayRecordManager;
import app.ads2.AdConfig2;

import java.util.List;

/**
 * 充值界面
 */
public class PayActivity extends Activity {
    private ListView chargeList;
    private RelativeLayout listLayout;
    private ImageView closeButton;
    private LinearLayout bottomLayout;

    /**
     * Filled in initViews from the product catalog and read by the row click listener, so a row's
     * position is used directly as an index into this list.
     */
    private List<PayProductCatalog.Product> productList = null;
    /**
     * Pixel width of the default display. It stays 0 until initScreenMetrics runs, and until then
     * every size from scaleToScreen is 0.
     */
    protected int screenWidth = 0;

    private ChargeAdapter adapter;

    /**
     * Finds a resource id by name and type in the app's own package, so views and layouts are
     * found by string rather than by generated constants. Returns 0 when the name is not found or
     * the lookup throws.
     */
    public static int getResourceId(Context context, String name, String type) {
        int id = 0;
        try {
            id = context.getApplicationContext().getResources()
                    .getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    private void initViews() {
        // ============布局部分===============
        listLayout = findViewById(getResourceId(this, "list_layout", "id"));
        // The panel is 300 design units wide, scaled to the screen. On a 1080-pixel-wide display
        // that is 1080*300/375 = 864 pixels.
        RelativeLayout.LayoutParams payListLayoutLP = new RelativeLayout.LayoutParams(
                scaleToScreen(300), RelativeLayout.LayoutParams.WRAP_CONTENT);
        payListLayoutLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        listLayout.setLayoutParams(payListLayoutLP);

        closeButton = findViewById(getResourceId(this, "ivClose", "id"));
        chargeList = findViewById(getResourceId(this, "chargeList", "id"));
        bottomLayout = findViewById(getResourceId(this, "list_layout2", "id"));

        // The adapter and the click handler share this one list, so its order decides which
        // product each row charges.
        productList =
                PayProductCatalog.getInstance(this).getGoods();
        adapter = new ChargeAdapter(this, productList);
        chargeList.setAdapter(adapter);
        chargeList.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index,
                                    long arg3) {
                // index is the tapped row's position, which must match productList because the
                // adapter was built from the same list.
                AdConfig2.chargeAndAward(
                        productList.get(index).productId, PayActivity.this);
                PayActivity.this.finish();
            }
        });

        bottomLayout.setBackground(DrawableFactory.getInstance(this).getDrawable(this,
                ResourceKeys.getPayListBackground()));
        closeButton.setImageDrawable(DrawableFactory.getInstance(this).getDrawable(this,
                ResourceKeys.getPayCloseIcon()));

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PayActivity.this.finish();
            }
        });
    }

    /**
     * Stores the default display's width in pixels in screenWidth. It must run before
     * scaleToScreen is used.
     */
    public void initScreenMetrics() {
        WindowManager winMgr = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        winMgr.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    /**
     * Maps a size from a 375-unit-wide design onto the real screen width using integer math.
     * Multiplying before dividing keeps precision: on a 720-pixel screen, 300 gives 720*300/375 =
     * 576.
     */
    protected int scaleToScreen(int size) {
        return screenWidth * size / 375;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initViews so the list panel is sized with a nonzero width.
        initScreenMetrics();
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(getResourceId(this, "activity_pay", "layout"));
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayRecordManager.getInstance().resume();
    }
}
