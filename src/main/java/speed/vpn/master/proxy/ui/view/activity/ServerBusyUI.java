/*
 * Shows a "node at its limit" dialog built entirely in code over a translucent window background.
 * buildLayout creates a centered container holding a background panel with a top image, prompt
 * text and an upgrade button. The container also holds a close icon pinned to its top-right
 * corner, and the finished tree is set as the content view. bindListeners must run after
 * buildLayout, because it attaches clicks to the close icon and upgrade button that buildLayout
 * creates. Close only finishes the screen, while upgrade opens VIPUI with page_from "home" and
 * then finishes.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import speed.vpn.master.proxy.ui.view.BaseActivity;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.Logger;

public class ServerBusyUI extends BaseActivity {

    /**
     * Kept as fields because buildLayout creates these views and bindListeners attaches their
     * clicks; they stay null until buildLayout runs.
     */
    private ImageView closeIcon = null;
    private RelativeLayout upgradeLayout = null;
    private TextView upgradeText = null;

    /**
     * Builds the view tree bottom-up, adding each child to its parent, and sets the root as
     * content only at the end.
     */
    public void buildLayout() {
        Drawable transDrawable = BitmapCache.getInstance().getDrawable(this, "assets/res/common_drawable/self_translate.png");
        this.getWindow().setBackgroundDrawable(transDrawable);

        RelativeLayout rootLayout = new RelativeLayout(this);

        RelativeLayout container = new RelativeLayout(this);
        // The container is larger than the panel it centers (330 by 390 against 271 by 332 scaled
        // units), which leaves room around the panel for the corner close icon.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(this.scaleWidth(330), this.scaleHeight(390));
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(containerParams);

        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(this.scaleWidth(271), this.scaleHeight(332));
        mainParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Drawable mainDrawable = BitmapCache.getInstance().getDrawable(this,
                "assets/res/busy_drawable/busy_bg.png");
        mainLayout.setBackground(mainDrawable);
        mainLayout.setLayoutParams(mainParams);

        ImageView mainImageView = new ImageView(this);
        // Height keeps the top image's proportions from the scaled width; a scaled width of 271
        // gives 271*254/373 = 184 after integer division.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(this.scaleWidth(271), this.scaleWidth(271)*254/373);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        mainImageView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/busy_drawable/busy_top.png"));
        applyLayoutParams(mainImageView, imageParams);

        TextView promptText = new TextView(this);
        LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(this.defaultWidth, this.defaultWidth);
        promptParams.setMargins(this.scaleWidth(15), this.scaleHeight(20), this.scaleWidth(15), 0);
        promptText.setTextColor(0xFF000000);
        promptText.setTextSize(13f);
        applyLayoutParams(promptText, promptParams);
        promptText.setText("Ooops!!! Node has reached the limit,get premium to unlock exclusive high-speed channel.");

        mainLayout.addView(mainImageView);
        mainLayout.addView(promptText);

        this.upgradeLayout = new RelativeLayout(this);
        LinearLayout.LayoutParams upgradeParams = new LinearLayout.LayoutParams(this.scaleWidth(217), this.scaleHeight(39));
        upgradeParams.setMargins(0, this.scaleHeight(20), 0, 0);
        upgradeParams.gravity = Gravity.CENTER_HORIZONTAL;
        applyLayoutParams(this.upgradeLayout, upgradeParams);
        // The button is a RelativeLayout so the label can be centered inside it with
        // CENTER_IN_PARENT.
        this.upgradeLayout.setBackgroundResource(R.drawable.shape_select_bt);

        this.upgradeText = new TextView(this);
        RelativeLayout.LayoutParams upgradeTextParams = new RelativeLayout.LayoutParams(this.defaultWidth, this.defaultHeight);
        upgradeTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.upgradeText.setText("Upgrade to Premium");
        this.upgradeText.setTextColor(0xFFFFFFFF);
        this.upgradeText.setTextSize(15f);
        this.upgradeText.getPaint().setFakeBoldText(true);
        applyLayoutParams(this.upgradeText, upgradeTextParams);

        this.upgradeText.getPaint().setFakeBoldText(true);
        this.upgradeLayout.addView(this.upgradeText);

        // Added last, so the button sits below the image and prompt text in the vertical panel.
        mainLayout.addView(this.upgradeLayout);

        this.closeIcon = new ImageView(this);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(this.scaleWidth(24), this.scaleWidth(24));
        closeParams.setMargins(0, 0, this.scaleWidth(10), 0);
        // Top and right alignment place the icon at the container's corner, not the panel's, with
        // a scaled 10 right margin.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.closeIcon.setLayoutParams(closeParams);
        this.closeIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/busy_drawable/busy_close.png"));

        // The panel is added before the close icon, so the icon draws on top wherever the two
        // overlap.
        container.addView(mainLayout);
        container.addView(this.closeIcon);

        rootLayout.addView(container);

        this.setContentView(rootLayout);
    }

    public void bindListeners() {
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.upgradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServerBusyUI.this, VIPUI.class);
                // Passes page_from "home" to VIPUI and finishes this dialog, so back does not
                // return to it.
                intent.putExtra("page_from", "home");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.buildLayout();
            this.bindListeners();
        } catch (Exception e1) {
            // Exceptions go through Logger, while Errors are only printed; both paths finish the
            // screen so no half-built dialog stays up.
            Logger.logException(e1);
            finish();
        } catch (Error e2) {
            e2.printStackTrace();
            this.finish();
        }
    }
}
