/*
 * Shows a centered card inviting the user to join a group, with a title, an illustration, two
 * buttons that open fixed invite links, and a close icon. onCreate reads the page_type extra into
 * pageType and registers the activity with ActivityTracker. It then calls buildLayout, which
 * creates the views and stores the buttons and labels in fields, and only afterwards setListeners,
 * which attaches click handlers to those same fields. Every click handler ends by finishing the
 * activity, and any exception or error during setup finishes it at once.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import speed.vpn.master.proxy.state.ActivityTracker;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.Logger;
import speed.vpn.master.proxy.ui.view.BaseActivity;

public class JoinUsUI extends BaseActivity {
    private ImageView closeButton = null;
    private RelativeLayout whatsappButton = null;
    private TextView whatsappLabel = null;
    private RelativeLayout telegramButton = null;
    private TextView telegramLabel = null;
    /**
     * Overwritten from the intent in onCreate before buildLayout reads it, so the -1 here is never
     * what picks the title.
     */
    private int pageType = -1;

    public void buildLayout() {
        // The window background comes from an asset image through the shared BitmapCache rather
        // than from a resource id.
        this.getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/common_drawable/self_translate.png"));
        RelativeLayout rootLayout = new RelativeLayout(this);
        RelativeLayout cardFrame = new RelativeLayout(this);
        // The frame and the card inside it both use the same scaled width of 290 design units, so
        // the close icon, aligned to the frame's right edge, sits over the card's top-right
        // corner.
        RelativeLayout.LayoutParams cardFrameParams = new RelativeLayout.LayoutParams(super.scaleWidth(290), defaultWidth);
        cardFrameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardFrame.setLayoutParams(cardFrameParams);
        LinearLayout cardLayout = new LinearLayout(this);
        cardLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(super.scaleWidth(290), defaultWidth);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardLayout.setBackgroundResource(2131230879);
        cardLayout.setLayoutParams(cardParams);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(defaultWidth, defaultWidth);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleParams.setMargins(0, scaleHeight(33), 0, 0);
        TextView titleTextView = new TextView(this);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setTextColor(-13421773);
        titleTextView.setTextSize(18);
        super.applyLayoutParams(titleTextView, titleParams);
        // A page_type of 2 selects one title string; every other value, including the 0 used when
        // the extra is absent, selects the other.
        if (pageType == 2) {
            titleTextView.setText(getString(2131820702));
        } else {
            titleTextView.setText(getString(2131820703));
        }

        ImageView iconImageView = new ImageView(this);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(scaleWidth(210), scaleHeight(168));
        iconParams.setMargins(0, scaleHeight(20), 0, 0);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconImageView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/join_us_drawable/join_us.png"));
        applyLayoutParams(iconImageView, iconParams);
        // Children of the vertical cardLayout stack in the order they are added: title,
        // illustration, then the two buttons further down.
        cardLayout.addView(titleTextView);
        cardLayout.addView(iconImageView);

        whatsappButton = new RelativeLayout(this);
        LinearLayout.LayoutParams whatsappButtonParams = new LinearLayout.LayoutParams(scaleWidth(197), scaleHeight(37));
        whatsappButtonParams.setMargins(0, scaleHeight(15), 0, 0);
        whatsappButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
        super.applyLayoutParams(whatsappButton, whatsappButtonParams);
        whatsappButton.setBackgroundResource(2131231008);
        ImageView whatsappImageView = new ImageView(this);
        RelativeLayout.LayoutParams whatsappIconParams = new RelativeLayout.LayoutParams(scaleWidth(30), scaleWidth(30));
        whatsappIconParams.setMargins(scaleWidth(11), 0, 0, 0);
        whatsappIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        whatsappIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        super.applyLayoutParams(whatsappImageView, whatsappIconParams);
        whatsappImageView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/join_us_drawable/join_us_whatsapp.png"));

        whatsappLabel = new TextView(this);
        RelativeLayout.LayoutParams whatsappLabelParams = new RelativeLayout.LayoutParams(defaultHeight, defaultHeight);
        whatsappLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        whatsappLabel.setText("Whatsapp");
        whatsappLabel.setTextColor(Color.WHITE);
        whatsappLabel.setTextSize(15);
        whatsappLabel.getPaint().setFakeBoldText(true);
        super.applyLayoutParams(whatsappLabel, whatsappLabelParams);
        whatsappLabel.getPaint().setFakeBoldText(true);

        telegramButton = new RelativeLayout(this);
        LinearLayout.LayoutParams telegramButtonParams = new LinearLayout.LayoutParams(scaleWidth(197), scaleHeight(37));
        // Only this second button has a bottom margin, which keeps space between the last button
        // and the card's lower edge.
        telegramButtonParams.setMargins(0, scaleHeight(10), 0, scaleHeight(15));
        telegramButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
        super.applyLayoutParams(telegramButton, telegramButtonParams);
        telegramButton.setBackgroundResource(2131231007);
        ImageView telegramImageView = new ImageView(this);
        RelativeLayout.LayoutParams telegramIconParams = new RelativeLayout.LayoutParams(scaleWidth(30), scaleWidth(30));
        telegramIconParams.setMargins(scaleWidth(10), 0, 0, 0);
        telegramIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        telegramIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        super.applyLayoutParams(telegramImageView, telegramIconParams);
        telegramImageView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/join_us_drawable/join_us_telegram.png"));
        telegramLabel = new TextView(this);
        RelativeLayout.LayoutParams telegramLabelParams = new RelativeLayout.LayoutParams(defaultHeight, defaultHeight);
        telegramLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        telegramLabel.setText("Telegram");
        telegramLabel.setTextSize(15);
        telegramLabel.setTextColor(Color.WHITE);
        super.applyLayoutParams(telegramLabel, telegramLabelParams);
        telegramLabel.getPaint().setFakeBoldText(true);
        // The label is centered in the whole button while the icon is pinned to the left edge; the
        // icon is added after the label, so it draws on top wherever the two overlap.
        whatsappButton.addView(whatsappLabel);
        whatsappButton.addView(whatsappImageView);
        telegramButton.addView(telegramLabel);
        telegramButton.addView(telegramImageView);
        cardLayout.addView(whatsappButton);
        cardLayout.addView(telegramButton);
        closeButton = new ImageView(this);
        RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(scaleWidth(35), scaleHeight(44));
        // The right margin of 25 scaled units pulls the close icon inward from the frame's right
        // edge.
        closeButtonParams.setMargins(0, 0, scaleWidth(25), 0);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setLayoutParams(closeButtonParams);
        closeButton.setImageDrawable(BitmapCache.getInstance().getDrawable(JoinUsUI.this, "assets/res/review_drawable/review_close.png"));
        // cardFrame is a RelativeLayout, so the close icon, added last, draws above the card.
        cardFrame.addView(cardLayout);
        cardFrame.addView(closeButton);
        rootLayout.addView(cardFrame);
        setContentView(rootLayout);
    }

    public void setListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        telegramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can handle the view intent, startActivity throws; the exception is
                // only printed, and the activity still finishes below.
                Uri uri = Uri.parse("https://t.me/joinchat/ExampleGroupInvite");
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://chat.whatsapp.com/ExampleGroupInvite");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Restricting the intent to this package makes startActivity throw when that
                    // app is not installed, which sends control to the catch block.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // WhatsApp app missing: open the link in any viewer
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Without a package set, the system picks any installed handler for the link.
                    // This call is outside the try, so a failure here is not caught in this
                    // handler.
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            // Falls back to 0 when the extra is missing, which gives the default title.
            pageType = intent.getIntExtra("page_type", 0);
            ActivityTracker.getInstance().addActivity(this);
            // setListeners must come after buildLayout, because it dereferences closeButton,
            // telegramButton and whatsappButton, which stay null until buildLayout assigns them.
            buildLayout();
            setListeners();
        } catch (Exception e) {
            Logger.logException(e);
            finish();
        } catch (Error e) {
            e.printStackTrace();
            finish();
        }

    }
}
