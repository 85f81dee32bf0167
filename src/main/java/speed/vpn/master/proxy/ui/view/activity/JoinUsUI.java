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

/**
 * Invitation dialog offering WhatsApp and Telegram group links; every link tap closes the page.
 */
public class JoinUsUI extends BaseActivity {
    private ImageView closeButton = null;
    private RelativeLayout whatsappButton = null;
    private TextView whatsappLabel = null;
    private RelativeLayout telegramButton = null;
    private TextView telegramLabel = null;
    /**
     * Holds -1 only until onCreate reads the "page_type" extra, which defaults to 0 when absent.
     */
    private int pageType = -1;

    /**
     * Builds the whole view tree in code; the button and label fields stay null until this runs.
     */
    public void buildLayout() {
        // Set on the window so the area around the centred card shows this image, not the theme
        // background.
        this.getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/common_drawable/self_translate.png"));
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout relativeLayout1 = new RelativeLayout(this);
        RelativeLayout.LayoutParams relativeLayoutParams2 = new RelativeLayout.LayoutParams(super.scaleWidth(290), defaultWidth);
        relativeLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout1.setLayoutParams(relativeLayoutParams2);
        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams relativeLayoutParams5 = new RelativeLayout.LayoutParams(super.scaleWidth(290), defaultWidth);
        relativeLayoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout1.setBackgroundResource(2131230879);
        linearLayout1.setLayoutParams(relativeLayoutParams5);
        LinearLayout.LayoutParams relativeLayoutParams6 = new LinearLayout.LayoutParams(defaultWidth, defaultWidth);
        relativeLayoutParams6.gravity = Gravity.CENTER_HORIZONTAL;
        relativeLayoutParams6.setMargins(0, scaleHeight(33), 0, 0);
        TextView titleTextView = new TextView(this);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setTextColor(-13421773);
        titleTextView.setTextSize(18);
        super.applyLayoutParams(titleTextView, relativeLayoutParams6);
        // Only page type 2 picks the alternate title; any other value, including a missing extra,
        // gets the default one.
        if (pageType == 2) {
            titleTextView.setText(getString(2131820702));
        } else {
            titleTextView.setText(getString(2131820703));
        }

        ImageView iconImageView = new ImageView(this);
        LinearLayout.LayoutParams relativeLayoutParams7 = new LinearLayout.LayoutParams(scaleWidth(210), scaleHeight(168));
        relativeLayoutParams7.setMargins(0, scaleHeight(20), 0, 0);
        relativeLayoutParams7.gravity = Gravity.CENTER_HORIZONTAL;
        iconImageView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/join_us_drawable/join_us.png"));
        applyLayoutParams(iconImageView, relativeLayoutParams7);
        linearLayout1.addView(titleTextView);
        linearLayout1.addView(iconImageView);

        whatsappButton = new RelativeLayout(this);
        LinearLayout.LayoutParams relativeLayoutParams8 = new LinearLayout.LayoutParams(scaleWidth(197), scaleHeight(37));
        relativeLayoutParams8.setMargins(0, scaleHeight(15), 0, 0);
        relativeLayoutParams8.gravity = Gravity.CENTER_HORIZONTAL;
        super.applyLayoutParams(whatsappButton, relativeLayoutParams8);
        whatsappButton.setBackgroundResource(2131231008);
        ImageView whatsappImageView = new ImageView(this);
        RelativeLayout.LayoutParams relativeLayoutParams9 = new RelativeLayout.LayoutParams(scaleWidth(30), scaleWidth(30));
        relativeLayoutParams9.setMargins(scaleWidth(11), 0, 0, 0);
        relativeLayoutParams9.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeLayoutParams9.addRule(RelativeLayout.CENTER_VERTICAL);
        super.applyLayoutParams(whatsappImageView, relativeLayoutParams9);
        whatsappImageView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/join_us_drawable/join_us_whatsapp.png"));

        whatsappLabel = new TextView(this);
        RelativeLayout.LayoutParams relativeLayoutParams10 = new RelativeLayout.LayoutParams(defaultHeight, defaultHeight);
        relativeLayoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);
        whatsappLabel.setText("Whatsapp");
        whatsappLabel.setTextColor(Color.WHITE);
        whatsappLabel.setTextSize(15);
        whatsappLabel.getPaint().setFakeBoldText(true);
        super.applyLayoutParams(whatsappLabel, relativeLayoutParams10);
        whatsappLabel.getPaint().setFakeBoldText(true);

        telegramButton = new RelativeLayout(this);
        LinearLayout.LayoutParams relativeLayoutParams11 = new LinearLayout.LayoutParams(scaleWidth(197), scaleHeight(37));
        relativeLayoutParams11.setMargins(0, scaleHeight(10), 0, scaleHeight(15));
        relativeLayoutParams11.gravity = Gravity.CENTER_HORIZONTAL;
        super.applyLayoutParams(telegramButton, relativeLayoutParams11);
        telegramButton.setBackgroundResource(2131231007);
        ImageView telegramImageView = new ImageView(this);
        RelativeLayout.LayoutParams relativeLayoutParams12 = new RelativeLayout.LayoutParams(scaleWidth(30), scaleWidth(30));
        relativeLayoutParams12.setMargins(scaleWidth(10), 0, 0, 0);
        relativeLayoutParams12.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeLayoutParams12.addRule(RelativeLayout.CENTER_VERTICAL);
        super.applyLayoutParams(telegramImageView, relativeLayoutParams12);
        telegramImageView.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/join_us_drawable/join_us_telegram.png"));
        telegramLabel = new TextView(this);
        RelativeLayout.LayoutParams relativeLayoutParams13 = new RelativeLayout.LayoutParams(defaultHeight, defaultHeight);
        relativeLayoutParams13.addRule(RelativeLayout.CENTER_IN_PARENT);
        telegramLabel.setText("Telegram");
        telegramLabel.setTextSize(15);
        telegramLabel.setTextColor(Color.WHITE);
        super.applyLayoutParams(telegramLabel, relativeLayoutParams13);
        telegramLabel.getPaint().setFakeBoldText(true);
        // Each label is added before its icon, so the icon draws on top where the two overlap.
        whatsappButton.addView(whatsappLabel);
        whatsappButton.addView(whatsappImageView);
        telegramButton.addView(telegramLabel);
        telegramButton.addView(telegramImageView);
        linearLayout1.addView(whatsappButton);
        linearLayout1.addView(telegramButton);
        closeButton = new ImageView(this);
        RelativeLayout.LayoutParams relativeLayoutParams14 = new RelativeLayout.LayoutParams(scaleWidth(35), scaleHeight(44));
        relativeLayoutParams14.setMargins(0, 0, scaleWidth(25), 0);
        relativeLayoutParams14.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayoutParams14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setLayoutParams(relativeLayoutParams14);
        closeButton.setImageDrawable(BitmapCache.getInstance().getDrawable(JoinUsUI.this, "assets/res/review_drawable/review_close.png"));
        // The close button is added after the card so it draws over the card's top-right corner.
        relativeLayout1.addView(linearLayout1);
        relativeLayout1.addView(closeButton);
        relativeLayout.addView(relativeLayout1);
        setContentView(relativeLayout);
    }

    /**
     * Must run after buildLayout; before that the three button fields are null.
     */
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
                // Fixed invite link opened in whatever app handles it.
                Uri uri = Uri.parse("https://t.me/joinchat/ExampleGroupInvite");
                // A failed start, such as no handler for the link, is only printed; the page still
                // closes below.
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog closes after every tap, whether or not the link opened.
                finish();
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed invite link; the first attempt targets the WhatsApp package only.
                Uri uri = Uri.parse("https://chat.whatsapp.com/ExampleGroupInvite");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // WhatsApp app missing: open the link in any viewer
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    /**
     * Reads the page type before building, because buildLayout chooses the title from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any Exception or Error during setup closes the page rather than leave a half-built
        // dialog showing.
        try {
            Intent intent = getIntent();
            pageType = intent.getIntExtra("page_type", 0);
            ActivityTracker.getInstance().addActivity(this);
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
