/*
 * Builds a rating prompt entirely in code rather than from a layout file. It is a centered card
 * holding a title, a star image with a description, two equal-width buttons and a close icon in
 * the top right corner. onCreate runs buildLayout before bindListeners because the listeners
 * attach to views that buildLayout stores in fields. Dismiss and close just finish. Rate opens
 * this app's Play Store page and finishes even if that fails.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import speed.vpn.master.proxy.ui.view.BaseActivity;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.Logger;

public class GradeUI1 extends BaseActivity {
    /**
     * These three fields are null until buildLayout fills them, and bindListeners uses them.
     */
    private TextView dismissButton = null;
    private TextView rateButton = null;
    private ImageView closeIcon = null;

    public void buildLayout() {
        getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(this,
                "assets/res/common_drawable/self_translate.png"));
        RelativeLayout gradeLayout = new RelativeLayout(this);
        // 总体内容Layout
        RelativeLayout mainLayout = new RelativeLayout(this);
        // The outer card and the inner content have the same size and are both centered, so the
        // content fills the card; the height comes from defaultWidth inherited from BaseActivity.
        LayoutParams mainParams = new LayoutParams(scaleWidth(290),
                defaultWidth);
        mainParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainLayout.setLayoutParams(mainParams);
        RelativeLayout contentLayout = new RelativeLayout(this);
        LayoutParams contentParams = new LayoutParams(scaleWidth(290),
                defaultWidth);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        //评分背景
        contentLayout.setBackgroundResource(2131230879);
        contentLayout.setLayoutParams(contentParams);
        //标题row
        RelativeLayout titleRowLayout = new RelativeLayout(this);
        LayoutParams titleRowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleRowLayout.setLayoutParams(titleRowParams);
        // 评分标题
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.grade_titile));
        textView.setTextColor(0xff333333);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextSize(20);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // contentLayout is a RelativeLayout, and its children get no above or below rules. They
        // all start at its top and are spaced only by top margins: the title at scaleWidth(51),
        // the rating block at scaleHeight(100) and the buttons at scaleWidth(252). A block that
        // grows taller can overlap the next one.
        textParams.setMargins(0, scaleWidth(51), 0, 0);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(textParams);
        titleRowLayout.addView(textView);
        // 评分Layout
        LinearLayout ratingLayout = new LinearLayout(this);
        // 水平居中
        ratingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        ratingLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams ratingLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ratingLayoutParams.setMargins(0, scaleHeight(100), 0, 0);
        ratingLayout.setLayoutParams(ratingLayoutParams);
        ImageView starImageView = new ImageView(this);
        LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(scaleWidth(159), scaleWidth(52));
        starImageView.setLayoutParams(starParams);
        Drawable buttonStars = BitmapCache.getInstance().getDrawable(this,
                "assets/res/review_drawable/star_img.png");
        starImageView.setImageDrawable(buttonStars);
        ratingLayout.addView(starImageView);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setText(this.getString(R.string.rate_desc));
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(0, scaleWidth(25), 0, 0);
        applyLayoutParams(text, textLayoutParams);
        text.setTextColor(0xff696868);
        text.setTextSize(15);
        text.getPaint().setFakeBoldText(true);
        ratingLayout.addView(text);
        // 评分按钮
        LinearLayout gradedButtonLayout = new LinearLayout(this);
        gradedButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams buttonLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(0, scaleWidth(252), 0, scaleWidth(20));
        applyLayoutParams(gradedButtonLayout, buttonLayoutParams);
        RelativeLayout dismissButtonLayout = new RelativeLayout(this);
        LinearLayout.LayoutParams dismissButtonParams = new LinearLayout.LayoutParams(scaleWidth(160),
                scaleHeight(52));
        // Both buttons have the same base width and weight 1, so they split the leftover row space
        // evenly; with 12-unit side margins each, the gap between them is 24 scaled units.
        dismissButtonParams.weight = 1;
        dismissButtonParams.setMargins(scaleWidth(12), 0, scaleWidth(12), 0);
        applyLayoutParams(dismissButtonLayout, dismissButtonParams);
        RelativeLayout rateButtonLayout = new RelativeLayout(this);
        LinearLayout.LayoutParams rateButtonParams = new LinearLayout.LayoutParams(scaleWidth(160),
                scaleHeight(52));
        rateButtonParams.setMargins(scaleWidth(12), 0, scaleWidth(12), 0);
        rateButtonParams.weight = 1;
        applyLayoutParams(rateButtonLayout, rateButtonParams);
        dismissButton = new TextView(this);
        dismissButton.setTextSize(20);
        dismissButton.setTextColor(0xff333333);
        dismissButton.setText(this.getString(R.string.dismiss_button_name));
        LayoutParams dismissParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dismissParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dismissButton.setLayoutParams(dismissParams);
        rateButton = new TextView(this);
        rateButton.setText(this.getString(R.string.rate));
        rateButton.setTextSize(20);
        rateButton.setTextColor(0xff333333);
        LayoutParams rateParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rateParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rateButton.setLayoutParams(rateParams);
        // 关闭图片
        closeIcon = new ImageView(this);
        // A 25 by 25 icon pinned to the top right of mainLayout, 10 down and 15 in from the edge.
        LayoutParams closeIconParams = new LayoutParams(scaleWidth(25), scaleHeight(25));
        closeIconParams.setMargins(0, scaleHeight(10), scaleWidth(15), 0);
        closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeIcon.setLayoutParams(closeIconParams);
        closeIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(this,
                "assets/res/review_drawable/review_close.png"));
        // 添加评分
        contentLayout.addView(ratingLayout);
        rateButtonLayout.addView(rateButton);
        dismissButtonLayout.addView(dismissButton);
        gradedButtonLayout.addView(dismissButtonLayout);
        gradedButtonLayout.addView(rateButtonLayout);
        contentLayout.addView(titleRowLayout);
        contentLayout.addView(gradedButtonLayout);
        mainLayout.addView(contentLayout);
        mainLayout.addView(closeIcon);
        gradeLayout.addView(mainLayout);
        setContentView(gradeLayout);
    }

    public void bindListeners() {
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens this app's own store page by package name. Pinning com.android.vending
                    // makes startActivity throw on a device without that app, which the catches
                    // absorb, and finish runs in every case.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.setPackage("com.android.vending");
                    startActivity(goToMarket);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any Exception or Error while building or wiring the views closes the screen rather than
        // leave it half built; Exceptions go to Logger, Errors only to the stack trace.
        try {
            buildLayout();
            bindListeners();
        } catch (Exception e) {
            Logger.logException(e);
            finish();
        } catch (Error e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
