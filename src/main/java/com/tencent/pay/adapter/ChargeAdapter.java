/*
 * Supplies list rows for a product list, each showing a background image and the product's price.
 * The row layout and its view ids are resolved by name at runtime. Row height is scaled from the
 * screen height, which the constructor reads once. Rows are recycled through a ViewHolder kept in
 * each row's tag.
 */
package com.tencent.pay.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ads.channeltype.sprinkle.resource.DrawableFactory;
import com.tencent.pay.models.PayProductCatalog.Product;

import java.util.List;

import app.ads.ResourceKeys;

public class ChargeAdapter extends BaseAdapter {

    private Context context;
    List<Product> items;

    public ChargeAdapter(Context context, List<Product> items) {
        this.items = items;
        this.context = context;
        readScreenHeight();

    }

    /**
     * Resolves a resource by name in the app's package; returns 0 when it is not found or the
     * lookup throws.
     */
    public static int getResourceId(Context context, String name, String defType) {
        int resId = 0;
        try {
            resId = context.getApplicationContext().getResources().getIdentifier(name, defType, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

    protected int screenHeight = 0;

    public void readScreenHeight() {
        WindowManager wm = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        this.screenHeight = metrics.heightPixels;
    }

    //适配，找到条目要填充的高度
    protected int scaleHeight(int height) {
        // Scales a height given for a 667-pixel-tall reference screen, with integer division
        // truncating. Example: on a 1334-pixel screen, 48 becomes 1334*48/667 = 96.
        int d = this.screenHeight * height / 667;
        return d;
    }

    public int getCount() {
        // Requires a non-null item list.
        return items.size();
    }

    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    public long getItemId(int pos) {
        return pos;
    }

    class ViewHolder {
        public ImageView background;
        public TextView priceText;
    }

    public View getView(int pos, View cover, ViewGroup parent) {
        final ViewHolder vh;
        Product product = (Product) getItem(pos);
        // A new row is inflated and its child views cached in a holder; a recycled row reuses the
        // holder from its tag.
        if (cover == null) {
            vh = new ViewHolder();
            cover = View.inflate(context, getResourceId(context, "pay_item", "layout"),
                    null);
            vh.background = (ImageView) cover.findViewById(getResourceId(context, "bg", "id"));
            vh.priceText = (TextView) cover.findViewById(getResourceId(context, "price", "id"));
            cover.setTag(vh);
        } else {
            vh = (ViewHolder) cover.getTag();
        }


        // Height and background are set on every call, because a recycled row may have shown
        // another position.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, scaleHeight(48));
        vh.background.setLayoutParams(params);
        // Background names are numbered from 1, so position 0 uses the name for 1.
        vh.background.setBackground(DrawableFactory.getInstance(context).getDrawable(context, ResourceKeys.getBgName(pos + 1)));
        vh.priceText.setText(product.price);
        return cover;
    }

}
