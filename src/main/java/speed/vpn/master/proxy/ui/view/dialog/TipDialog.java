/*
 * Shows a notice or confirmation dialog whose layout, texts and button styles are chosen by an
 * integer type. show() runs three steps in a fixed order: buildLayout creates the whole view tree
 * in code and stores the title, detail and button views in fields, bindContent fills those views
 * for the given type, and bindListeners wires the buttons to the OnActionListener. The order
 * matters because the last two steps dereference fields that only buildLayout creates. Confirm
 * calls onStart and cancel calls onStop, each after dismissing, while the close icon only
 * dismisses.
 */
package speed.vpn.master.proxy.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import speed.vpn.master.proxy.callback.OnActionListener;
import speed.vpn.master.proxy.state.ConnectionStats;
import speed.vpn.master.proxy.util.AppInfo;
import speed.vpn.master.proxy.util.BitmapCache;

public class TipDialog extends Dialog {

    private Context context;
    private TextView confirmButton = null;
    private TextView cancelButton = null;
    /**
     * Selects both the layout branch in buildLayout and the case in bindContent; a type with no
     * case there keeps the placeholder title, detail and button texts that buildLayout sets.
     */
    private int dialogType = 0;
    // 对话框标题
    private TextView titleView = null;
    // 对话框内容
    private TextView detailView = null;
    /**
     * Called by both buttons in bindListeners without a null check, so a listener must be
     * supplied.
     */
    private OnActionListener callback = null;

    public TipDialog(Context context, int dialogType, final OnActionListener newCallback) {
        super(context, 2131886388);
        this.context = context;
        this.dialogType = dialogType;
        this.callback = newCallback;
    }



    /**
     * Each case sets the two button texts and backgrounds, the title and either the detail text or
     * its removal; backgrounds mostly come from asset images through BitmapCache, with
     * white-background buttons given black text and colored ones white text.
     */
    private void bindContent() {
        switch (dialogType) {

            case 1:
                confirmButton.setText(context.getString(2131820590));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                cancelButton.setText(context.getString(2131820808));
                cancelButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                titleView.setText(context.getString(2131820653));
                // GONE takes the detail view out of the layout, so the title and buttons share the
                // shorter quarter-height card that buildLayout gives type 1.
                detailView.setVisibility(View.GONE);
                break;

            case 4:
                confirmButton.setText(context.getString(2131820808));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                cancelButton.setText(context.getString(2131820683));
                cancelButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                titleView.setText(context.getString(2131821012));
                detailView.setText(context.getString(2131821018));
                break;

            case 5:
                confirmButton.setText(context.getString(2131820591));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                confirmButton.setTextColor(Color.WHITE);
                cancelButton.setText(context.getString(2131820857));
                cancelButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                titleView.setText(context.getString(2131820852));
                detailView.setText(context.getString(2131820875));
                break;

            // Same buttons and title as type 4, but the detail reports how long the current
            // connection has lasted.
            case 6:
                confirmButton.setText(context.getString(2131820808));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                cancelButton.setText(context.getString(2131820683));
                cancelButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                titleView.setText(context.getString(2131821012));
                //向下取整
                int minutes = (int) ((System.currentTimeMillis() - ConnectionStats.getInstance().getConnectTime()) / 1000) / 60;
                // The minute count is substituted into a format string taken from resources.
                detailView.setText(String.format(context.getString(2131820686), minutes));
                break;

            case 7:
                confirmButton.setText(context.getString(2131820655));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                cancelButton.setText(context.getString(2131820590));
                cancelButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                titleView.setText(context.getString(2131821016));
                detailView.setText(context.getString(2131820873));
                break;

            // Types 8 and 16 take their confirm background from a drawable resource rather than an
            // asset, matching the resource card background buildLayout uses for them.
            case 8:
                confirmButton.setText(context.getString(2131820808));
                confirmButton.setBackgroundResource(2131230926);
                confirmButton.setTextColor(Color.WHITE);
                // Hiding cancel leaves a single confirm button; buildLayout drops the weight on
                // its container for this type so that button is centered across the row.
                cancelButton.setVisibility(View.GONE);
                titleView.setText(context.getString(2131820797));
                detailView.setText(context.getString(2131820823));
                break;

            case 9:
                confirmButton.setText(context.getString(2131820808));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                // Types 9, 14 and 15 likewise show only the confirm button and no detail text.
                cancelButton.setVisibility(View.GONE);
                titleView.setText(context.getString(2131820576));
                detailView.setVisibility(View.GONE);
                break;

            case 10:
                confirmButton.setText(context.getString(2131820590));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                cancelButton.setText(context.getString(2131821009));
                cancelButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                titleView.setText(context.getString(2131820690));
                detailView.setVisibility(View.GONE);
                break;

            // Types 12 and 15 get smaller title text and wider side margins in buildLayout.
            case 12:
                confirmButton.setText(context.getString(2131820590));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                cancelButton.setText(context.getString(2131820808));
                cancelButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                titleView.setText(context.getString(2131820578));
                detailView.setVisibility(View.GONE);
                break;

            case 14:
                confirmButton.setText(context.getString(2131820808));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                cancelButton.setVisibility(View.GONE);
                titleView.setText(context.getString(2131820872));
                detailView.setVisibility(View.GONE);
                break;

            case 15:
                confirmButton.setText(context.getString(2131820808));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_white.png"));
                confirmButton.setTextColor(Color.BLACK);
                cancelButton.setVisibility(View.GONE);
                titleView.setText(context.getString(2131820579));
                detailView.setVisibility(View.GONE);
                break;

            case 16:
                confirmButton.setText(context.getString(2131820808));
                confirmButton.setBackgroundResource(2131230926);
                confirmButton.setTextColor(Color.WHITE);
                cancelButton.setVisibility(View.GONE);
                // Type 16 uses the app name as title and a fixed bilingual notice instead of a
                // string resource, and buildLayout adds no close icon for it, so confirm is its
                // only way out.
                titleView.setText(R.string.app_name);
                detailView.setText("Due to policy,this services is not available in China.Thank you for your understanding!"
				+"因政策原因，本服務暫停在中國大陸區使用，謝謝諒解。");
                break;

            // Type 17, like 5, is laid out with the buttons stacked vertically and both of them
            // colored.
            case 17:
                confirmButton.setText(context.getString(2131820683));
                confirmButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                confirmButton.setTextColor(Color.WHITE);
                cancelButton.setText(context.getString(2131820590));
                cancelButton.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_color.png"));
                titleView.setText(context.getString(2131820852));
                detailView.setText(context.getString(2131820704));
                break;

            default:
                break;
        }
    }

    // 构建布局
    private void buildLayout() {
        // The window background is replaced by an asset image before any content is added.
        getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(context, "assets/res/common_drawable/self_translate.png"));
        DisplayMetrics displayMetrics = AppInfo.getDisplayMetrics(context);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Swapping makes screenWidth the shorter side, so every size below comes out the same in
        // portrait and landscape; a 1920 by 1080 reading becomes width 1080 and height 1920.
        if (screenWidth > screenHeight) {
            int temp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = temp;
        }

        // 类型5和17使用按钮竖排的布局，其余类型按钮横排
        if (dialogType != 5 && dialogType != 17) {
            // 容器
            LinearLayout container = new LinearLayout(context);
            // An outer full-screen container centers the card vertically and horizontally.
            container.setGravity(Gravity.CENTER);
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            containerLp.gravity = Gravity.CENTER;
            container.setLayoutParams(containerLp);

            // 用于居中和右上角的小叉叉
            RelativeLayout layout = new RelativeLayout(context);
            // A RelativeLayout lets the close icon overlap the card's corner instead of taking its
            // own row.
            LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutLp);

            // 展示叉叉
            ImageView closeImg = new ImageView(context);
            closeImg.setImageDrawable(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/icon_closegray.png"));

            // The icon is a square of width/19 placed by margins from the top-left; at 1080 px
            // wide it is 56 px, left 918 px, top 32 px, which lands inside the top-right of a 972
            // px card that spans 54 to 1026 px.
            RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(screenWidth / 19, screenWidth / 19);
            closeLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeLp.setMargins(screenWidth * 34 / 40, screenWidth * 3 / 100, 0, 0);
            closeImg.setLayoutParams(closeLp);
            // Closing only dismisses; neither onStart nor onStop is called.
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // 用于设置背景
            LinearLayout layout2 = new LinearLayout(context);
            layout2.setOrientation(LinearLayout.VERTICAL);
            layout2.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams layout2Lp;
            // Card height by type: 1, 3, 9, 10 and 14 get a quarter of the height (480 px of
            // 1920), 8 and 16 get 33/100 (633 px) and the rest a third (640 px); width is always
            // 18/20 of the width (972 px of 1080).
            if (dialogType != 1 && dialogType != 3 && dialogType != 9 && dialogType != 10 && dialogType != 14) {
                if (dialogType != 8 && dialogType != 16) {
                    layout2Lp = new RelativeLayout.LayoutParams(screenWidth * 18 / 20, screenHeight / 3);
                } else {
                    layout2Lp = new RelativeLayout.LayoutParams(screenWidth * 18 / 20, screenHeight * 33 / 100);
                }
            } else {
                layout2Lp = new RelativeLayout.LayoutParams(screenWidth * 18 / 20, screenHeight / 4);
            }
            layout2Lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layout2.setLayoutParams(layout2Lp);
            // Types 8 and 16 use a drawable resource as the card background, all others an asset
            // image.
            if (dialogType != 8 && dialogType != 16) {
                layout2.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_confirm_bg.png"));
            } else {
                layout2.setBackgroundResource(2131230925);
            }

            // 标题
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView.setTextColor(0xFF0B4260);
            // Placeholder text, overwritten in bindContent for every type that has a case there.
            titleView.setText("Disconnect VPN to test?");

            // These types get 16 instead of 20 for the title; setTextSize with a plain number is
            // in scaled pixels.
            if (dialogType == 8
                    || dialogType == 16
                    || dialogType == 15
                    || dialogType == 9
                    || dialogType == 10
                    || dialogType == 12
                    || dialogType == 13
                    || dialogType == 14) {
                titleView.setTextSize(16);

            } else {
                titleView.setTextSize(20);
            }
            LinearLayout.LayoutParams titleViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            // Margins here are raw pixels, not scaled units; these types get 40 px side margins
            // and 10 px above and below instead of 20 px.
            if ((dialogType == 12)
                    || (dialogType == 13)
                    || (dialogType == 15)){
                titleViewLp.setMargins(40,10,40,10);
            } else {
                titleViewLp.setMargins(0, 20, 0, 20);
            }
            titleViewLp.gravity = Gravity.CENTER_HORIZONTAL;
            titleView.setLayoutParams(titleViewLp);

            // 内容
            detailView = new TextView(context);
            detailView.setGravity(Gravity.CENTER_HORIZONTAL);
            detailView.setTextColor(0xFF0B4260);
            detailView.setText("Disconnect VPN to test?");

            // The detail text size follows a shorter list than the title, so types 9, 10 and 14
            // keep 20 for the detail.
            if (dialogType == 8
                    || dialogType == 16
                    || dialogType == 12
                    || dialogType == 13
                    || dialogType == 15){
                detailView.setTextSize(16);
            } else {
                detailView.setTextSize(20);
            }
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLp.setMargins(0, 20, 0, 20);
            contentLp.gravity = Gravity.CENTER_HORIZONTAL;
            detailView.setLayoutParams(contentLp);

            LinearLayout layout3 = new LinearLayout(context);
            layout3.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 30 px gap between the detail text and the button row.
            buttonLp.setMargins(0, 30, 0, 0);
            layout3.setLayoutParams(buttonLp);

            LinearLayout button1 = new LinearLayout(context);
            button1.setGravity(Gravity.CENTER);
            button1.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams button1Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            // Without weight, this container's full-width size lets it take the whole row and
            // center the confirm button; every type listed here hides cancel in bindContent.
            if (dialogType != 8 && dialogType != 16
                    && dialogType != 15
                    && dialogType != 9
                    && dialogType != 14) {
                // When both containers carry weight 1 they share the row evenly, placing one
                // button in each half.
                button1Lp.weight = 1;
            }
            button1.setLayoutParams(button1Lp);

            confirmButton = new TextView(context);
            confirmButton.setGravity(Gravity.CENTER);

            // Each button is a third of the width by a ninth, 360 by 120 px at 1080 px wide.
            LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(screenWidth*1/3, (screenWidth) * 1 / 9);
            confirmButton.setLayoutParams(btnLp);
            confirmButton.setText("Confirm");
            confirmButton.setTextSize(17);

            LinearLayout button2 = new LinearLayout(context);
            button2.setGravity(Gravity.CENTER);
            button2.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams button2Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Types 9 and 14 keep weight on the cancel container even though cancel is hidden.
            if (dialogType != 8 && dialogType != 16 && dialogType != 15) {
                button2Lp.weight = 1;
            }
            button2.setLayoutParams(button2Lp);

            cancelButton = new TextView(context);
            cancelButton.setGravity(Gravity.CENTER);
            cancelButton.setText("Cancel");
            cancelButton.setTextColor(Color.WHITE);
            cancelButton.setTextSize(17);
            LinearLayout.LayoutParams btnLp1 = new LinearLayout.LayoutParams((screenWidth) * 1 / 3, (screenWidth) * 1 / 9);
            cancelButton.setLayoutParams(btnLp1);

            button1.addView(confirmButton);
            button2.addView(cancelButton);

            layout3.addView(button1);
            layout3.addView(button2);

            layout2.addView(titleView);
            layout2.addView(detailView);
            layout2.addView(layout3);

            // The card is added before the close icon so the icon is drawn on top of it.
            layout.addView(layout2);
            //除类型16外,居中显示的布局的右上角会出现小叉叉
            if(dialogType != 16){
                layout.addView(closeImg);
            }

            container.addView(layout);
            // Setting content after super.show() replaces whatever the window already held.
            setContentView(container);

        } else {

            // Vertical layout used only for types 5 and 17, with a taller card and full-width
            // stacked buttons.
            LinearLayout container = new LinearLayout(context);
            container.setGravity(Gravity.CENTER);
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            containerLp.gravity = Gravity.CENTER;
            container.setLayoutParams(containerLp);

            RelativeLayout layout = new RelativeLayout(context);
            LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutLp);

            ImageView closeImg = new ImageView(context);
            closeImg.setImageDrawable(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/icon_closegray.png"));

            // Same close icon size and position as in the horizontal branch.
            RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(screenWidth / 19, screenWidth / 19);
            closeLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeLp.setMargins(screenWidth * 34 / 40, screenWidth * 3 / 100, 0, 0);
            closeImg.setLayoutParams(closeLp);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            LinearLayout layout2 = new LinearLayout(context);
            layout2.setOrientation(LinearLayout.VERTICAL);
            layout2.setGravity(Gravity.CENTER);
            // The card is 18/20 of the width by 19/50 of the height, 972 by 729 px on a 1080 by
            // 1920 screen.
            RelativeLayout.LayoutParams layout2Lp = new RelativeLayout.LayoutParams(screenWidth * 18 / 20, (screenHeight * 19 / 50));
            layout2Lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layout2.setLayoutParams(layout2Lp);
            layout2.setBackground(BitmapCache.getInstance().getDrawable(context, "assets/res/dialog_drawable/dialog_confirm_bg.png"));

            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView.setTextColor(0xFF0B4260);
            titleView.setText("Disconnect VPN to test?");
            titleView.setTextSize(20);
            LinearLayout.LayoutParams titleViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Spacing here scales with the screen, height/60, which is 32 px at 1920 px tall.
            titleViewLp.setMargins(0, screenHeight / 60, 0, 0);
            titleViewLp.gravity = Gravity.CENTER_HORIZONTAL;
            titleView.setLayoutParams(titleViewLp);

            detailView = new TextView(context);
            detailView.setGravity(Gravity.CENTER_HORIZONTAL);
            detailView.setTextColor(0xFF0B4260);
            detailView.setText("Disconnect VPN to test?");
            detailView.setTextSize(20);
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLp.setMargins(0, screenHeight / 60, 0, 0);
            contentLp.gravity = Gravity.CENTER_HORIZONTAL;
            detailView.setLayoutParams(contentLp);

            confirmButton = new TextView(context);
            confirmButton.setGravity(Gravity.CENTER);
            // Buttons are two thirds of the width by an eighth, 720 by 135 px at 1080 px wide.
            LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(screenWidth * 2 / 3, (screenWidth) * 1 / 8);
            btnLp.setMargins(0, screenHeight / 60, 0, 0);
            confirmButton.setLayoutParams(btnLp);
            confirmButton.setText("Confirm");
            confirmButton.setTextSize(17);
            cancelButton = new TextView(context);
            cancelButton.setGravity(Gravity.CENTER);
            cancelButton.setText("Cancel");
            cancelButton.setTextColor(Color.WHITE);

            cancelButton.setTextSize(17);
            LinearLayout.LayoutParams btnLp1 = new LinearLayout.LayoutParams((screenWidth) * 2 / 3, (screenWidth) * 1 / 8);
            btnLp1.setMargins(0, screenHeight / 60, 0, 0);
            cancelButton.setLayoutParams(btnLp1);

            layout2.addView(titleView);
            layout2.addView(detailView);
            // Confirm sits above cancel in the same vertical stack as the title and detail.
            layout2.addView(confirmButton);
            layout2.addView(cancelButton);

            layout.addView(layout2);
            // The close icon is always added in this branch.
            layout.addView(closeImg);

            container.addView(layout);
            setContentView(container);
        }

    }

    // 事件监听器
    private void bindListeners() {
        // Each button dismisses before calling back, so the listener runs with the dialog already
        // closed.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onStart();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onStop();
            }
        });
    }

    public void dismiss() {
        super.dismiss();
    }

    public void show() {
        super.show();
        // Views must exist before content and listeners are bound to them, hence this order.
        buildLayout();
        bindContent();
        bindListeners();
    }
}
