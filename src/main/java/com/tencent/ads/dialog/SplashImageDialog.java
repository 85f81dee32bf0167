/*
 * A translucent full-screen dialog that shows a splash image over an asset background for 1.5 s,
 * then closes itself and notifies the completion listener. show calls super.show first, then
 * builds the layout, sets the window background and posts the timed dismissal.
 */
package com.tencent.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.ads.channeltype.sprinkle.resource.DrawableFactory;
import com.tencent.ads.listener.AdCompletionListener;
import com.tencent.ads.toolbiz.ScreenHelper;

import app.ads.Logger;
import app.ads.ResourceKeys;

public class SplashImageDialog extends Dialog {

    private Context context = null;
    private Bitmap adBitmap = null;
    private AdCompletionListener dismissListener = null;
    private RelativeLayout layout = null;

    public SplashImageDialog(Context context, AdCompletionListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.dismissListener = listener;
    }

    /**
     * Sizes the image from the screen: in portrait it is width/3 by height/5, and in landscape
     * width/3 by height/3, centered at the bottom with a bottom margin of height/6. For example,
     * on a 1080x1920 portrait screen the image is 360x384 px and sits 320 px above the bottom
     * edge.
     */
    private void buildLayout() {
        Point screen = ScreenHelper.getInstance().getScreenSize();
        int width = screen.x;
        int heigth = screen.y;

        // The layout is kept across show calls rather than rebuilt.
        if (layout == null) {
            layout = new RelativeLayout(context);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        ImageView imageView = new ImageView(context);

        if (width < heigth) {
            // 竖屏的情况
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(width / 3, heigth / 5);
            imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageViewParams.setMargins(0, 0, 0, heigth / 6);
            imageView.setLayoutParams(imageViewParams);
        } else {
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(width / 3, heigth / 3);
            imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageViewParams.setMargins(0, 0, 0, heigth / 6);
            imageView.setLayoutParams(imageViewParams);
        }

        // The asset drawable is cast to BitmapDrawable; if its bitmap is null, no image is added,
        // but the layout still becomes the content view.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) DrawableFactory.getInstance(context).getAssetDrawable(ResourceKeys.getImageName());
        adBitmap = bitmapDrawable.getBitmap();
        if (adBitmap != null) {
            imageView.setImageBitmap(adBitmap);
            layout.addView(imageView);
            Logger.log("图片已经添加至layout");
        }

        setContentView(layout, layoutParams);
        layout.setVisibility(RelativeLayout.VISIBLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // Every dismissal notifies the listener, whether it comes from the timer, from back or
        // from a caller.
        super.dismiss();

        if (dismissListener != null) {
            dismissListener.onComplete();
        }
    }

    @Override
    public void show() {
        super.show();

        buildLayout();

        getWindow().setBackgroundDrawable(
                DrawableFactory.getInstance(context).getAssetDrawable(ResourceKeys.getBackgroundName()));
        // new Handler() binds to the calling thread's looper, so show must run on a looper thread
        // such as the UI thread; the delay is 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back or another dismissal may have closed it first; that one notified already.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 1500);
    }
}
