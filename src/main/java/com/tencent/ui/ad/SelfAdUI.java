/*
 * Shows an ad built in code from the static adInfo, using an image that SprinkleCache has already
 * stored under the ad's image url. The caller sets adInfo, and optionally adReporter, before
 * starting the activity. Type 1 fills the screen with the image plus skip, install and close
 * buttons; type 2 shows a smaller centered image that opens the store itself, with a close button.
 * Closing reports onAdClose, and an install tap opens the package's store listing and reports
 * onAdClick with the image's file name.
 */
package com.tencent.ui.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.ResourceKeys;
import com.tencent.ads.channeltype.sprinkle.model.AdInfo;
import com.tencent.ads.channeltype.sprinkle.callback.AdReporter;
import com.tencent.ads.channeltype.sprinkle.resource.DrawableFactory;
import com.tencent.ads.channeltype.sprinkle.resource.SprinkleKeys;
import com.tencent.ads.channeltype.sprinkle2.SprinkleCache;

public class SelfAdUI extends Activity {
    /**
     * Set to this activity in onCreate before initLayout reads it.
     */
    private Context context = null;
    /**
     * Shared static state read by initLayout and every click handler.
     */
    public static AdInfo adInfo;
    /**
     * May stay null; every use checks it first, so the ad still shows and closes without
     * reporting.
     */
    public static AdReporter adReporter;

    private void initLayout() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();  //创建了一张白纸
        wm.getDefaultDisplay().getMetrics(dm);  //给白纸设置宽高
        int widthWindow = dm.widthPixels;
        int heightWindow = dm.heightPixels;
        getWindow().setBackgroundDrawable(DrawableFactory.getInstance(context).getAssetDrawable(ResourceKeys.getAdBackground()));
        // Only types 1 and 2 build a view; any other type leaves the activity with no content view
        // set.
        if (adInfo.getType() == 1) {
            RelativeLayout rlayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rlayout.setLayoutParams(rllp);

            // Full-size inner container for the image and the two bottom buttons. The close button
            // goes on the outer layout afterward, so it draws above this container.
            RelativeLayout lLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams fllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lLayout.setLayoutParams(fllp);

            ImageView closeButton = new ImageView(this);
            RelativeLayout.LayoutParams fvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            fvlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            fvlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeButton.setLayoutParams(fvlp);
            // The close icon is scaled by 2.0, and its bitmap is taken by casting the result of
            // getScaledDrawable to BitmapDrawable.
            closeButton.setImageBitmap(((BitmapDrawable)DrawableFactory.getInstance(context).getScaledDrawable(ResourceKeys.getAdCloseIcon(), 2.0f)).getBitmap());
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adReporter != null){
                        adReporter.onAdClose("full");
                    }
                    SelfAdUI.this.finish();
                }
            });

            ImageView iv = new ImageView(context);
            RelativeLayout.LayoutParams irllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Margins scale from a 375x667 design with integer division. On a 1080x1920 screen the
            // left margin is 10*1080/375 = 28 px and the top margin is 45*1920/667 = 129 px.
            irllp.setMargins(10 * widthWindow /375, 45 * heightWindow /667, 10 * widthWindow /375, 10 * widthWindow /667);
            irllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            iv.setLayoutParams(irllp);
            // Screens more than twice as tall as they are wide crop the image to fill the view;
            // the others fit the whole image inside it. The float cast matters: for 1080x2340 the
            // ratio is 2.17, but integer division would give 2, which does not pass the test.
            if ((float) heightWindow / widthWindow > 2) {
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            try {
                // A cache hit sets the ad's state to 1. On a miss, finish only ends the activity
                // after onCreate returns, so the rest of the layout is still built.
                Bitmap bitmap = SprinkleCache.getInstance().getCachedImage(adInfo.getImageUrl());
                if (bitmap != null) {
                    adInfo.setState(1);
                } else {
                    finish();
                }

                iv.setImageBitmap(bitmap);
                // The cached image is dropped once it is handed to the view, and the full-screen
                // items are cleared. A later launch for the same url therefore finds no bitmap.
                SprinkleCache.getInstance().removeCachedImage(adInfo.getImageUrl());
                SprinkleCache.getInstance().setFullScreenItems(null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageView skipButton = new ImageView(context);
            RelativeLayout.LayoutParams lvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lvlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The skip button sits at the bottom left, 40/375 of the width in and 70/667 of the
            // height up. The install button mirrors it on the right.
            lvlp.setMargins(40 * widthWindow /375, 0, 0, 70 * heightWindow /667);
            skipButton.setLayoutParams(lvlp);
            skipButton.setImageBitmap(((BitmapDrawable)DrawableFactory.getInstance(context).getScaledDrawable(ResourceKeys.getAdSkipIcon(), 1.4f)).getBitmap());
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adReporter != null){
                        adReporter.onAdClose("full");
                    }
                    SelfAdUI.this.finish();
                }
            });

            ImageView installButton = new ImageView(context);
            RelativeLayout.LayoutParams rvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rvlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rvlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rvlp.setMargins(0, 0, 40 * widthWindow /375,  70 * heightWindow /667);
            installButton.setLayoutParams(rvlp);
            installButton.setImageBitmap(((BitmapDrawable)DrawableFactory.getInstance(context).getScaledDrawable(ResourceKeys.getAdInstallIcon(), 1.4f)).getBitmap());
            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a market details link for the ad's package and limits the intent to
                    // the store app's package, so only that app handles it.
                    Uri uri = Uri.parse("market://details?id="
                            + adInfo.getPackageName());
                    Intent intentMarket = new Intent(Intent.ACTION_VIEW, uri);
                    intentMarket.setPackage("com.android.vending");
                    SelfAdUI.this.context.startActivity(intentMarket);
                    SelfAdUI.this.finish();
                    if(adReporter != null){
                        // The reported click position is the file-name part of the image url,
                        // taken by SprinkleKeys.getFileName.
                        String clickPositionStr = SprinkleKeys.getFileName(adInfo.getImageUrl());
                        adReporter.onAdClick("full",clickPositionStr);
                    }
                }
            });

            // The order of addView sets drawing order: the image first, then the buttons over it.
            // The close button, added last to the outer layout, sits above everything.
            lLayout.addView(iv);
            lLayout.addView(skipButton);
            lLayout.addView(installButton);
            rlayout.addView(lLayout);
            rlayout.addView(closeButton);
            setContentView(rlayout);
        } else if (adInfo.getType() == 2) {
            RelativeLayout rlayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rlayout.setLayoutParams(rllp);

            RelativeLayout flayout = new RelativeLayout(context);
            // The type 2 frame is 212/300 of each screen dimension, centered. A 1080-pixel width
            // gives 1080*212/300 = 763 px.
            RelativeLayout.LayoutParams fllp = new RelativeLayout.LayoutParams(widthWindow * 212 / 300, heightWindow * 212 / 300);
            fllp.addRule(RelativeLayout.CENTER_IN_PARENT);
            flayout.setLayoutParams(fllp);

            ImageView closeButton = new ImageView(this);
            RelativeLayout.LayoutParams fvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            fvlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            fvlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeButton.setLayoutParams(fvlp);

            closeButton.setImageBitmap(((BitmapDrawable)DrawableFactory.getInstance(context).getScaledDrawable(ResourceKeys.getAdCloseIcon(), 2.0f)).getBitmap());
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adReporter != null) {
                        adReporter.onAdClose("full");
                    }
                    SelfAdUI.this.finish();
                }
            });
            RelativeLayout iviewParent = new RelativeLayout(context);
            // The image holder is two thirds of each screen dimension, for example 720 px of 1080,
            // and is centered inside the larger frame. The close button sits at the frame's top
            // right corner, outside the holder.
            RelativeLayout.LayoutParams csLP = new RelativeLayout.LayoutParams(widthWindow * 2 / 3, heightWindow * 2 / 3);
            csLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            iviewParent.setLayoutParams(csLP);
            ImageView iv = new ImageView(context);
            RelativeLayout.LayoutParams irllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(irllp);
            try {
                Bitmap bitmap = SprinkleCache.getInstance().getCachedImage(adInfo.getImageUrl());
                if (bitmap != null) {
                    adInfo.setState(1);
                    // Here the cached image is removed only on a hit, unlike in type 1.
                    SprinkleCache.getInstance().removeCachedImage(adInfo.getImageUrl());
                } else {
                    finish();
                }

                iv.setImageBitmap(bitmap);
                SprinkleCache.getInstance().setFullScreenItems(null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The whole image acts as the install link, using the same store intent and click
            // report as the type 1 install button.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("market://details?id="
                            + adInfo.getPackageName());
                    Intent intentMarket = new Intent(Intent.ACTION_VIEW, uri);
                    intentMarket.setPackage("com.android.vending");
                    SelfAdUI.this.context.startActivity(intentMarket);
                    SelfAdUI.this.finish();
                    if (adReporter != null) {
                        String clickPositionStr = SprinkleKeys.getFileName(adInfo.getImageUrl());
                        adReporter.onAdClick("full", clickPositionStr);
                    }
                }
            });
            iviewParent.addView(iv);
            flayout.addView(iviewParent);
            flayout.addView(closeButton);
            rlayout.addView(flayout);
            setContentView(rlayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because initLayout and the click handlers build views and start
        // activities from it.
        context = this;
        // After the process was killed the static ad info is gone: nothing to show.
        if (adInfo == null) {
            finish();
            return;
        }
        initLayout();
    }
}
