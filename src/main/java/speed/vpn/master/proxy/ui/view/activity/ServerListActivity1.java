/*
 * Shows free and VIP servers from ServerManager in two lists and hands the picked host back
 * through the static MainActivity.pendingHost. onCreate builds the views with initViews, then
 * reloadServers binds the adapters and attaches every listener, so the views must exist before any
 * list is bound. A refresh is a chain of main-thread Handler messages: a connecting dialog, a ping
 * of all servers 1.5 s later, and a rebind 8 s after that. The screen shares
 * AppState.refreshAllowed and PageRegistry with the rest of the app, clearing the flag on create
 * and bind and restoring it and the home page on destroy.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import java.util.ArrayList;

import org.json.JSONObject;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.adapter.ServerAdapter;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.state.PageRegistry;
import speed.vpn.master.proxy.state.ServerManager;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.callback.OnActionListener;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.pay.PayHelper;
import speed.vpn.master.proxy.ads.AdDisplayManager;
import speed.vpn.master.proxy.ui.view.BaseActivity;
import speed.vpn.master.proxy.ui.view.dialog.ConnectingDialog;
import speed.vpn.master.proxy.ui.view.dialog.TipDialog;
import speed.vpn.master.proxy.ui.view.dialog.WaitDialog;
import speed.vpn.master.proxy.util.AppInfo;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.LocaleUtils;

/**
 * Server picker screen with a free list and a VIP list. Tapping a row, Smart Connect or back
 * always ends the screen, except a VIP row below level 100. The choice goes back through
 * MainActivity.pendingHost.
 */
public class ServerListActivity1 extends BaseActivity {
    private RelativeLayout backButton;
    private ImageView refreshButton;
    /**
     * Both adapters are built anew on every bind or expand toggle rather than updated in place.
     */
    private ServerAdapter freeAdapter;
    private ServerAdapter vipAdapter;
    private ListView freeServerList, vipServerList;
    /**
     * Replaced on every bind. Row positions in either ListView index straight into these lists,
     * which also holds in the collapsed view because it shows entries 0 to 3.
     */
    private ArrayList<ServerInfo> freeServers;
    private ArrayList<ServerInfo> vipServers;
    /**
     * Created anew by each refresh click and dismissed by message 10002; null until the first
     * refresh.
     */
    private ConnectingDialog connectingDialog = null;
    private WaitDialog waitDialog;
    private RelativeLayout smartConnectLayout = null;
    private ImageView regularIcon = null;
    private ScrollView scrollView = null;
    /**
     * Set only when a row is picked, so onDestroy knows whether to clear
     * MainActivity.pendingHost.
     */
    boolean selectedFromList = false;

    /**
     * False means the free list shows at most four rows; toggled by expandLayout and read by
     * bindServers when it chooses what to bind.
     */
    private boolean expanded = false;
    private LinearLayout expandLayout = null;
    private ImageView switchIcon = null;

    /**
     * Bound to the main looper, so every case may touch views. Codes 10001 and 10002 form the
     * refresh chain, and 10004 shows the ad after loading.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent 8000 ms after 10001 to end the ping wait: closes the dialog, clears
                // AppState.pinging and rebinds so the new results show.
                case 10002: {
                    connectingDialog.dismiss();
                    AppState.pinging = false;
                    bindServers(true);
                    break;
                }
                case 10001: {
                    // Pings every server through ServerListManager, then schedules the rebind
                    // after a fixed 8000 ms.
                    ServerListManager.getInstance().pingAllServers(ServerListActivity1.this, true);

                    handler.sendEmptyMessageDelayed(10002, 8000);
                    break;
                }
                case 10003: {
                    waitDialog.dismiss();
                    reloadServers();

                    break;
                }
                case 10004: {
                    // Sent 100 ms after the lists load; passes 5 to AdDisplayManager.showAd.
                    AdDisplayManager.getInstance().showAd(ServerListActivity1.this, 5);

                    break;
                }
            }
        }
    };

    /**
     * Binds the lists with a UI update, queues the ad message and attaches the listeners; runs
     * from onCreate and on message 10003. Calling it again replaces the earlier listeners, because
     * each setter holds one listener.
     */
    private void reloadServers() {
        bindServers(true);
        handler.sendEmptyMessageDelayed(10004, 100);
        setListeners();
    }

    /**
     * Reloads both lists from ServerManager and, under a zh-CN locale, swaps in ServerManager's
     * sorted copies. With updateUi false it stops after refreshing the fields; otherwise it posts
     * the adapter rebuild to the UI thread.
     */
    private void bindServers(Boolean updateUi) {
        ServerManager.getInstance().loadServers(ServerListActivity1.this);
        freeServers = ServerManager.getInstance().getFreeServers();
        vipServers = ServerManager.getInstance().getVipServers();
        if ("zh-CN".equals(LocaleUtils.getLanguage(ServerListActivity1.this))) {
            freeServers = ServerManager.getInstance().sort(freeServers);
            vipServers = ServerManager.getInstance().sort(vipServers);
        }

        if (updateUi == false)
            return;

        // Refresh stays disallowed after each bind until a refresh click or onDestroy sets the
        // flag true again.
        AppState.refreshAllowed = false;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Expanded: the whole free list is bound.
                    if (expanded) {

                        freeAdapter = new ServerAdapter(ServerListActivity1.this, freeServers);
                        freeServerList.setAdapter(freeAdapter);
                    } else {
                        try {
                            // Collapsed view shows only the first four free servers
                            if (freeServers != null && freeServers.size() >= 4) {
                                ArrayList<ServerInfo> showFreeServers = new ArrayList<ServerInfo>();
                                showFreeServers.add(freeServers.get(0));
                                showFreeServers.add(freeServers.get(1));
                                showFreeServers.add(freeServers.get(2));
                                showFreeServers.add(freeServers.get(3));
                                freeAdapter = new ServerAdapter(ServerListActivity1.this, showFreeServers);
                                freeServerList.setAdapter(freeAdapter);
                            } else {
                                // Fewer than four servers are bound in full, so three servers show
                                // three rows.
                                freeAdapter = new ServerAdapter(ServerListActivity1.this, freeServers);
                                freeServerList.setAdapter(freeAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    vipAdapter = new ServerAdapter(ServerListActivity1.this, vipServers);
                    vipServerList.setAdapter(vipAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while binding closes the screen. Errors are caught as well as
                    // Exceptions.
                    finish();
                } catch (Error error) {
                    error.printStackTrace();
                    finish();
                }
            }
        });
    }

    /**
     * Inflates activity_serverlist and sizes each view against a 375-unit-wide design. For
     * example, on a 1080 px wide screen the lists are 1080*330/375 = 950 px wide and the back
     * button's left margin is 1080*17/375 = 48 px after integer division. Icons come from
     * BitmapCache asset paths. This must run before bindServers or setListeners touch the views.
     */
    private void initViews() {
        setContentView(R.layout.activity_serverlist);

        LinearLayout statusBar = findViewById(R.id.statusBar);
        // The bar is the status bar height plus 10 px.
        LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight() + 10);
        statusBar.setLayoutParams(statusBarParams);

        RelativeLayout topLayout = findViewById(R.id.top_layout);
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, defaultHeight);
        topLayout.setLayoutParams(topLayoutParams);

        backButton = findViewById(R.id.backButton);
        RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(scaleWidth(30), scaleWidth(30));
        backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backButtonParams.setMargins(screenWidth * 17 / 375, 0, 0, 0);
        backButton.setLayoutParams(backButtonParams);

        ImageView backIcon = findViewById(R.id.backIcon);
        RelativeLayout.LayoutParams backIconParams = new RelativeLayout.LayoutParams(screenWidth * 15 / 375, screenWidth * 20 / 375);
        backIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        backIcon.setLayoutParams(backIconParams);
        backIcon.setImageDrawable(
                BitmapCache.getInstance().getDrawable(this, "assets/res/common_drawable/common_back_black.png"));

        refreshButton = findViewById(R.id.refreshButton);
        RelativeLayout.LayoutParams refreshButtonParams = new RelativeLayout.LayoutParams(scaleWidth(30), scaleWidth(30));
        refreshButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        refreshButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        refreshButtonParams.setMargins(0, 0, widthPercent(5), 0);
        refreshButton.setLayoutParams(refreshButtonParams);
        refreshButton.setImageDrawable(
                BitmapCache.getInstance().getDrawable(this, "assets/res/server_drawable/refresh_ping.png"));

        TextView title = findViewById(R.id.title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(widthPercent(60), heightPercent(6));
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        title.setLayoutParams(titleParams);
        title.setTextSize(20);

        title.setGravity(Gravity.CENTER);

        ImageView bestImg = findViewById(R.id.imgBtest);

        bestImg.setBackground(
                BitmapCache.getInstance().getDrawable(this, "assets/res/server_drawable/free_server_icon.png"));

        freeServerList = findViewById(R.id.free_list);
        LinearLayout.LayoutParams freeListParams = new LinearLayout.LayoutParams(screenWidth * 330 / 375, defaultHeight);
        freeListParams.setMargins(0, scaleWidth(10), 0, 0);
        freeListParams.gravity = Gravity.CENTER_HORIZONTAL;
        applyLayoutParams(freeServerList, freeListParams);

        smartConnectLayout = findViewById(R.id.smartConnectLayout);
        smartConnectLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams smartConnectParams = new LinearLayout.LayoutParams(screenWidth * 330 / 375, screenWidth * 50 / 375);
        smartConnectParams.gravity = Gravity.CENTER_HORIZONTAL;
        smartConnectParams.setMargins(0, scaleWidth(12), 0, 0);
        smartConnectLayout.setLayoutParams(smartConnectParams);
        smartConnectLayout.setBackgroundResource(R.drawable.bg_unclick_server_item);

        TextView smartConnectText = findViewById(R.id.smartConnectText);
        smartConnectText.setTextSize(16);
        ImageView smartIcon = findViewById(R.id.smart_icon);
        regularIcon = findViewById(R.id.imgBsmart);
        // The starting highlight comes from AppState.showAds as it is when the screen
        // is built. Later clicks here do not restyle it, since the screen closes on selection.
        if (AppState.showAds) {
            smartConnectText.setTextColor(Color.WHITE);
            smartConnectLayout.setBackgroundResource(R.drawable.bg_clicked_server_item);

            smartIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(this,
                    "assets/res/server_drawable/server_smart_clicked.png"));
            regularIcon.setImageDrawable(
                    BitmapCache.getInstance().getDrawable(this, "assets/res/server_drawable/server_clicked.png"));
        } else {
            smartConnectText.setTextColor(0xFF434C5B);
            smartConnectLayout.setBackgroundResource(R.drawable.bg_unclick_server_item);

            smartIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(this,
                    "assets/res/server_drawable/server_smart_not_clicked.png"));
            regularIcon.setBackground(BitmapCache.getInstance().getDrawable(this,
                    "assets/res/server_drawable/server_not_clicked.png"));

        }

        // Tap target that expands or collapses the free list; it is 330/375 of the screen wide
        // with 15 scaled units above and below.
        expandLayout = findView(R.id.expandLayout);
        LinearLayout.LayoutParams expandLayoutParams = new LinearLayout.LayoutParams(screenWidth * 330 / 375, scaleWidth(24));
        expandLayoutParams.setMargins(0, scaleWidth(15), 0, scaleWidth(15));
        applyLayoutParams(expandLayout, expandLayoutParams);

        switchIcon = findView(R.id.img);
        switchIcon.setBackground(BitmapCache.getInstance().getDrawable(this,
                "assets/res/server_drawable/server_switch_icon.png"));

        ImageView bestImgVip = findViewById(R.id.vip_logo);

        bestImgVip.setImageDrawable(
                BitmapCache.getInstance().getDrawable(this, "assets/res/server_drawable/vip_server.png"));

        vipServerList = findViewById(R.id.vip_list);
        LinearLayout.LayoutParams vipListParams = new LinearLayout.LayoutParams(screenWidth * 330 / 375, defaultHeight);
        vipListParams.setMargins(0, scaleWidth(10), 0, 0);
        vipListParams.gravity = Gravity.CENTER_HORIZONTAL;
        vipServerList.setVisibility(View.VISIBLE);
        applyLayoutParams(vipServerList, vipListParams);

        scrollView = findView(R.id.scroll);
    }

    /**
     * Attaches handlers for expand, back, both list rows, refresh and Smart Connect. Each reads
     * freeServers and vipServers as they are bound at click time.
     */
    private void setListeners() {
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing scrolls the ScrollView to the top, then rebinds only the first four
                // free servers, the same rule bindServers uses.
                if (expanded) {
                    expanded = false;
                    scrollView.fullScroll(View.FOCUS_UP);

                    try {
                        if (freeServers.size() >= 4) {
                            ArrayList<ServerInfo> showFreeServers = new ArrayList<ServerInfo>();
                            showFreeServers.add(freeServers.get(0));
                            showFreeServers.add(freeServers.get(1));
                            showFreeServers.add(freeServers.get(2));
                            showFreeServers.add(freeServers.get(3));
                            freeAdapter = new ServerAdapter(ServerListActivity1.this, showFreeServers);
                            freeServerList.setAdapter(freeAdapter);
                        } else {
                            freeAdapter = new ServerAdapter(ServerListActivity1.this, freeServers);
                            freeServerList.setAdapter(freeAdapter);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Expanding binds the whole current free list without reloading from
                    // ServerManager.
                    expanded = true;
                    freeAdapter = new ServerAdapter(ServerListActivity1.this, freeServers);
                    freeServerList.setAdapter(freeAdapter);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        freeServerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The flag is set before anything else, so onDestroy keeps the host written
                    // next. The row is marked in ServerManager and clear is called on the VIP
                    // list, mirroring the VIP branch, which clears the free list.
                    selectedFromList = true;
                    MainActivity.pendingHost = freeServers.get(position).getHost();
                    ServerManager.getInstance().setServerSelected(freeServers, position);
                    ServerManager.getInstance().clear(vipServers);

                    // The click report carries country_name, ip and click_vip_state and goes to
                    // ConfigStore's click router URL. The VIP listener sends the same fields.
                    JSONObject clickInfo = new JSONObject();
                    clickInfo.put("country_name", freeServers.get(position).getCountryName());
                    clickInfo.put("ip", freeServers.get(position).getHost());
                    clickInfo.put("click_vip_state", freeServers.get(position).getVipLevel());
                    EventTracker.getInstance().trackClick(ConfigStore.getInstance().getClickRouterUrl(), clickInfo, ServerListActivity1.this);

                    finish();
                } catch (Exception e) {
                    // An Exception here leaves the screen open, while an Error closes it.
                    e.printStackTrace();

                } catch (Error error) {
                    error.printStackTrace();
                    finish();
                }
            }
        });

        vipServerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Every VIP tap is reported before the premium check, so taps that lead to the
                    // store are counted too.
                    JSONObject clickInfo = new JSONObject();
                    clickInfo.put("country_name", vipServers.get(position).getCountryName());
                    clickInfo.put("ip", vipServers.get(position).getHost());
                    clickInfo.put("click_vip_state", vipServers.get(position).getVipLevel());
                    EventTracker.getInstance().trackClick(ConfigStore.getInstance().getClickRouterUrl(), clickInfo, ServerListActivity1.this);

                    // VIP servers can only be picked at level 100, otherwise open the store
                    if (EventTracker.getInstance().getVipState() == EventTracker.PREMIUM) {

                        MainActivity.pendingHost = vipServers.get(position).getHost();
                        selectedFromList = true;
                        ServerManager.getInstance().setServerSelected(vipServers, position);
                        ServerManager.getInstance().clear(freeServers);
                        finish();
                    } else {

                        // Without premium state the store opens with page_from server_list. This
                        // screen stays open and no selection changes. VIPUI moves PageRegistry
                        // only for a home entry.
                        Intent intent = new Intent(ServerListActivity1.this, VIPUI.class);
                        intent.putExtra("page_from", "server_list");
                        startActivity(intent);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, tip dialog type 8 shows and nothing is refreshed.
                if (!AppInfo.isNetworkAvailable(ServerListActivity1.this)) {
                    TipDialog dialog = new TipDialog(ServerListActivity1.this,
                            8, new OnActionListener() {
                        @Override
                        public void onStop() {
                        }

                        @Override
                        public void onStart() {
                        }

                    });
                    dialog.show();
                    return;
                }

                // While PayHelper reports a payment in progress, tip dialog type 1 asks first. Its
                // onStart clears the paying flag, calls onDisconnected and then starts the same
                // refresh sequence as below.
                if (PayHelper.getInstance().paying) {
                    TipDialog dialog = new TipDialog(ServerListActivity1.this,
                            1, new OnActionListener() {
                        @Override
                        public void onStop() {
                        }

                        @Override
                        public void onStart() {
                            AppState.refreshAllowed = true;
                            PayHelper.getInstance().paying = false;
                            ConnectionManager.getInstance().onDisconnected();
                            connectingDialog = new ConnectingDialog(ServerListActivity1.this);
                            connectingDialog.show();
                            handler.sendEmptyMessageDelayed(10001, 1500);
                        }
                    });

                    dialog.show();
                    return;
                }

                // Allows refresh, shows the connecting dialog and sends 10001 after 1500 ms. That
                // message pings and schedules 10002 8000 ms later, so the dialog stays up about
                // 9.5 s.
                AppState.refreshAllowed = true;

                connectingDialog = new ConnectingDialog(ServerListActivity1.this);
                connectingDialog.show();
                handler.sendEmptyMessageDelayed(10001, 1500);
            }
        });

        smartConnectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks Smart Connect in ServerManager instead of a row and leaves
                // selectedFromList unchanged.
                MainActivity.pendingHost = "Smart Connect";
                ServerManager.getInstance().setSmartSelected();
                finish();
            }
        });
    }

    /**
     * Clears AppState.refreshAllowed, registers the page as server, then builds the views before
     * reloadServers, because binding needs them. Any failure closes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppState.refreshAllowed = false;
            PageRegistry.getInstance().openPage(this, "server");
            initViews();
            reloadServers();

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        } catch (Error error) {
            error.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a refresh still queued dies with the screen
        handler.removeCallbacksAndMessages(null);

        // Leaving without a row pick, by back or Smart Connect, clears any server choice carried
        // in MainActivity.pendingHost.
        if (!selectedFromList)
            MainActivity.pendingHost = "";

        // Refresh is allowed again and home becomes the current page, whichever way the screen
        // closed.
        AppState.refreshAllowed = true;
        PageRegistry.getInstance().openPage(ServerListActivity1.this, "home");
    }

}
