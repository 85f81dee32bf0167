/*
 * Shows a modal box with a status message whose trailing dots animate while a connection is under
 * way. show() displays the base Dialog, builds the view tree in code, then starts a CountDownTimer
 * that fires every 500 ms and rewrites the text on each tick. dismiss() cancels that timer, so
 * each show should be paired with a dismiss.
 */
package speed.vpn.master.proxy.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import speed.vpn.master.proxy.util.AppInfo;

public class ConnectingDialog extends Dialog {

    private Context context;
    private TextView messageView = null;
    private CountDownTimer timer = null;
    private String baseMessage = "";
    /**
     * Tick counter whose remainder mod 3 picks the dots: from 0, the first tick makes it 1 and
     * shows two dots, the second shows three, the third shows one, and so on.
     */
    int dotCount = 0;

    public ConnectingDialog(Context context) {
        super(context, 2131886388);
        this.context = context;
        this.baseMessage = context.getString(2131820871);
    }


    private void buildLayout() {
        DisplayMetrics displayMetrics = AppInfo.getDisplayMetrics(context);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        containerLp.gravity = Gravity.CENTER;
        container.setLayoutParams(containerLp);


        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        // The box is four fifths of the screen width and a tenth of its height, for example 864 by
        // 192 px on a 1080 by 1920 screen.
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(screenWidth * 4 / 5, screenHeight / 10);
        itemLp.gravity = Gravity.CENTER;
        item.setLayoutParams(itemLp);
        item.setBackgroundResource(2131231079);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setTextColor(0xFFFFFFFF);
        
        messageView.setTextSize(16);
        LinearLayout.LayoutParams messageViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      
        messageViewLp.gravity = Gravity.CENTER_HORIZONTAL;
        messageView.setLayoutParams(messageViewLp);

        item.addView(messageView);
        container.addView(item);
        setContentView(container);
    }

    private void startTimer() {

        // 24 * 3600 * 1000 is 86,400,000 ms, which still fits in an int; at 500 ms per tick that
        // is at most 172,800 updates, after which the empty onFinish leaves the last text in
        // place.
        timer = new CountDownTimer(24 * 3600 * 1000, 500) {

            // Text is posted through runOnUiThread, so the context given to the constructor must
            // be an Activity or the cast throws on the first tick.
            public void onTick(long millisUntilFinished) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dotCount++;
                        if (dotCount % 3 == 0) {
                            messageView.setText(baseMessage + ". " + context.getString(2131821018));
                        } else if (dotCount % 3 == 1) {
                            messageView.setText(baseMessage + ".. " + context.getString(2131821018));
                        } else if (dotCount % 3 == 2) {
                            messageView.setText(baseMessage + "... " + context.getString(2131821018));
                        }
                    }
                });
            }

            public void onFinish() {

            }

        }.start();
    }


    /**
     * Cancelling and nulling the timer makes a repeated dismiss harmless and lets a later show
     * start a fresh timer.
     */
    public void dismiss() {
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void show() {
        super.show();
        // Any exception or error while building is only printed, leaving the dialog visible
        // without the message or the animation.
        try {
            buildLayout();
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

}
