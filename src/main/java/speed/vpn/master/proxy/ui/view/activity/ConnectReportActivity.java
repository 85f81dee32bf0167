/*
 * Shows a report after a VPN connection: the server's city and flag, the connected time, the
 * downloaded data, a rating bar and a banner ad. launch hands the server over through the static
 * pendingServer field, and a one-shot flag stops duplicate launches. initData then reads that
 * server and the enter_type extra. With enter_type 1 it resets ConnectionStats and counts up from
 * zero each second through reportTimer and timerHandler. Otherwise it shows the time since the
 * stored connect time and the stored download figure once. initView later adds the banner and a
 * receiver that refreshes the download text, and onDestroy tears down the timer, banner, receiver
 * and static server.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.base.util.KeyboardUtils;
import com.melnovio.vpn.master.proxy.databinding.ActivityConnectReportBinding;
import com.willy.ratingbar.BaseRatingBar;

import java.util.Timer;
import java.util.TimerTask;

import speed.vpn.master.proxy.ads.AdDisplayManager;
import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.state.ConnectTimer;
import speed.vpn.master.proxy.state.ConnectionStats;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.util.BitmapCache;

public class ConnectReportActivity extends AppActivity<ActivityConnectReportBinding> {
    /**
     * Carries the server from launch to bindReportData instead of putting it in the Intent; being
     * static it holds only the latest server, and onDestroy sets it back to null.
     */
    private static ServerInfo pendingServer = null;
    /**
     * A value of 1 starts a live count from zero; any other value, including the default 0 when
     * the extra is missing, shows a one-off snapshot.
     */
    private int enterType;
    /**
     * Seconds counted by timerHandler; it only advances in the enter_type 1 path.
     */
    private long durationSeconds = 0;

    /**
     * This screen's own timer; onDestroy cancels it and sets it to null.
     */
    public Timer reportTimer;
    private DataUsageReceiver dataReceiver;
    /**
     * Kept on the same clock as System.currentTimeMillis, since it is subtracted from it; read
     * only in the snapshot path.
     */
    private long connectTime;

    /**
     * 显示时长
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4) {
                durationSeconds++;
                final String time = ConnectTimer.getInstance().formatTime("", durationSeconds);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.duration.setText(time);
                    }
                });
            }
        }
    };

    @Override
    protected void initData() {
        bindReportData();
        bindListeners();
    }

    private void bindReportData() {
        // If launch did not supply a server, the city and flag keep whatever the layout shows.
        ServerInfo info = pendingServer;
        if (info != null) {
            String cityInfo = info.getCityInfo();
            binding.hostName.setText(cityInfo);
            Drawable flagDrawable = BitmapCache.getInstance().getDrawable(ConnectReportActivity.this,
                    "assets/res/country_drawable/" + pendingServer.getCountryName() + "@2x.png");
            binding.svnCountryImg.setImageDrawable(flagDrawable);
        }

        enterType = getIntent().getIntExtra("enter_type", 0);
        if (enterType == 1) {
            // Live path: stats are reset before counting, and the first timer tick fires at once,
            // so the display reaches 1 second immediately.
            ConnectionStats.getInstance().reset();
            startTimer();
        } else {
            // Calculate elapsed time
            connectTime = ConnectionStats.getInstance().getConnectTime();
            // Integer division drops the fraction, so 61,999 ms elapsed shows as 61 seconds.
            long elapsedMillis = System.currentTimeMillis() - connectTime;
            long elapsedSeconds = elapsedMillis / 1000;
            String timeConnected = ConnectTimer.getInstance().formatTime("", elapsedSeconds);
            binding.duration.setText(timeConnected);
            // Display data downloaded
            String dataDownLoad = ConnectionStats.getInstance().getDataDownload();
            // Snapshot only; a later broadcast to DataUsageReceiver overwrites it.
            binding.dataDownload.setText(dataDownLoad);
        }
    }

    private void bindListeners() {
        //	点击评价之后的动作
        binding.simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The threshold is inclusive: 4.0 and 5.0 open the review link, while 3.5 or lower
                // opens FeedBackUI with request code 10001; fromUser is not checked.
                if (rating >= 4) {
                    Uri uri = Uri.parse(EventTracker.getInstance().getConfig(ConnectReportActivity.this).getReviewLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Pinning the package sends the link to the Play Store app rather than to a
                    // chooser or browser.
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(ConnectReportActivity.this,
                            FeedBackUI.class), 10001);
                }
            }
        });
        binding.backListviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The work is posted to the main thread so that reading and setting
     * ConnectionStats.reportLaunched happen on one thread. A second call before the screen's
     * onStart finds the flag true and does nothing. pendingServer is assigned before
     * startActivity, so it is already set when initData reads it.
     */
    public static void launch(Context context, int enterType, ServerInfo server) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ConnectionStats.reportLaunched) {
                    pendingServer = server;

                    Intent intent = new Intent(context, ConnectReportActivity.class);
                    intent.putExtra("enter_type", enterType);
                    context.startActivity(intent);
                    ConnectionStats.reportLaunched = true;
                }
            }
        });
    }

    /**
     * The Timer runs on its own thread, so it only sends messages and timerHandler updates the
     * view; ticks come every 1000 ms with no initial delay.
     */
    private void startTimer() {
        reportTimer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = Message.obtain();
                message.what = 4;
                timerHandler.sendMessage(message);
            }
        };
        reportTimer.schedule(task, 0, 1000);
    }

    @Override
    protected void initView() {
        LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin clears the status bar plus 10 px, and the bottom margin is a scaled 20.
        listLayoutParams.setMargins(0, getStatusBarHeight() + 10, 0, scaleHeight(20));
        binding.listLayout.setLayoutParams(listLayoutParams);
        // The banner and receiver are set up 50 ms after initView, and until then no broadcast
        // updates reach dataDownload.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AdDisplayManager.getInstance().showBanner(ConnectReportActivity.this, 11,
                        binding.flAdplaceholder);
                registerDataReceiver();
            }
        }, 50);
    }
    /**
     * Any failure while registering is swallowed, and the download text is then never refreshed by
     * broadcasts.
     */
    public void registerDataReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("bai.DataReceiver");
            dataReceiver = new DataUsageReceiver();
            // From Android 13 a receiver registered at run time must say whether other apps may
            // reach it; the VPN engine's broadcast comes from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(dataReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(dataReceiver, filter);
            }
        } catch (Exception e) {

        }
    }

    private class DataUsageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if ("bai.DataReceiver".equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                // Both keys must be present even though only rx_total_str is shown, so a broadcast
                // without tx_total is ignored. For example, rx_total_str "12 MB" is shown as ↓12
                // MB.
                if (extras != null && extras.containsKey("tx_total") && extras.containsKey("rx_total_str")) {
                    String rx = extras.getString("rx_total_str");
                    binding.dataDownload.setText("↓" + rx);
                }
            }
        }
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }

    @Override
    protected void onDestroy() {
        // All cleanup steps share one try, so an exception in one skips the ones after it, while
        // super.onDestroy still runs because it sits outside.
        try {
            ConnectReportActivity.pendingServer = null;
            if (reportTimer != null) {
                reportTimer.cancel();
                reportTimer = null;
            }
            AdDisplayManager.getInstance().hideBanner(binding.flAdplaceholder);
            if (dataReceiver != null) {
                unregisterReceiver(dataReceiver);
                dataReceiver = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the launch guard once the screen is visible, so the next launch call can open a
        // new report.
        ConnectionStats.reportLaunched = false;
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardUtils.toggleSoftInput(this, v);
    }
}
