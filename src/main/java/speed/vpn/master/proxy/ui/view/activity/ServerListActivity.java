/*
 * Shows the free and premium server groups in two expandable lists and lets the user pick a server
 * or smart connect, always returning the launching intent as the result. initData loads the groups
 * from ServerManager, builds one adapter per list on the UI thread and posts a delayed ad message.
 * A child click stores the host in MainActivity.pendingHost, marks it selected in ServerManager,
 * clears the other list's selection, reports the click through EventTracker and finishes.
 * onDestroy clears pendingHost unless a pick happened, and turns autoConnect back on.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.base.util.KeyboardUtils;
import com.melnovio.vpn.master.proxy.R;
import com.melnovio.vpn.master.proxy.databinding.AppServerListBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.ads.AdDisplayManager;
import speed.vpn.master.proxy.adapter.ServerListAdapter;
import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.state.ServerManager;
import speed.vpn.master.proxy.server.CountryServers;
import speed.vpn.master.proxy.ui.view.dialog.ConnectingDialog;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.Logger;

public class ServerListActivity extends AppActivity<AppServerListBinding> {

    private ConnectingDialog loadingDialog = null;

    /**
     * Both lists are replaced on every loadServers call, and the click listeners read these fields
     * at click time, so positions index into the latest snapshot.
     */
    private ArrayList<CountryServers> freeServers;
    /**
     * Filled from getAllGroups, so this tab lists every group; each server's vip level decides
     * whether a tap selects it or opens the upgrade page.
     */
    private ArrayList<CountryServers> vipServers;

    private ServerListAdapter freeAdapter;
    private ServerListAdapter vipAdapter;

    /**
     * Set only when a list pick succeeds; onDestroy uses it to decide whether pendingHost must be
     * cleared.
     */
    boolean serverSelected = false;

    /**
     * Bound to the main looper, so each message is handled on the UI thread where views and the
     * dialog may be touched.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10004: {
                    // Posted by initData 100 ms after the lists are built; 5 is passed as the ad
                    // placement.
                    AdDisplayManager.getInstance().showAd(ServerListActivity.this, 5);
                }
                break;
                case 10001: {
                    // Ping servers
                    ServerListManager.getInstance().pingAllServers(ServerListActivity.this, true);
                    // Schedules the reload 8000 ms after pinging starts, so results have time to
                    // arrive before message 10002 rebuilds the lists.
                    messageHandler.sendEmptyMessageDelayed(10002, 8000);
                }
                break;
                case 10002: {
                    // load servers
                    loadingDialog.dismiss();
                    AppState.isConnected = false;
                    loadServers(true);
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onSingleClick(View view) {
        // The branches are independent ifs, so exactly the one matching the clicked view runs.
        if (view == binding.close) {
            this.finishWithResult();
        }
        if (view == binding.fastServers) {
            MainActivity.pendingHost = "Smart Connect";
            ServerManager.getInstance().setSmartConnect();
            finishWithResult();
        }
        // The selected tab shows its plain image and the other its cover image; GONE removes the
        // hidden list from layout rather than just hiding it.
        if (view == binding.freeTab) {
            binding.freeTab.setImageResource(R.drawable.self_free_server_text);
            binding.vipTab.setImageResource(R.drawable.self_premium_server_text_cover);
            binding.freeList.setVisibility(View.VISIBLE);
            binding.vipList.setVisibility(View.GONE);
        }
        if (view == binding.vipTab) {
            binding.freeTab.setImageResource(R.drawable.self_free_server_text_cover);
            binding.vipTab.setImageResource(R.drawable.self_premium_server_text);
            binding.freeList.setVisibility(View.GONE);
            binding.vipList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/common_drawable/self_translate.png"));
        // A null indicator removes the default expand arrow from group rows.
        binding.freeList.setGroupIndicator(null);
        binding.vipList.setGroupIndicator(null);
        // The smart connect row's text colour and icon depend on AppState.showAds; the first
        // branch sets the image itself, the second sets the view background.
        if (AppState.showAds) {
            binding.fastServerText.setTextColor(0xFF007ECF);
            binding.fastServerImg.setImageDrawable(BitmapCache.getInstance().getDrawable(this, "assets/res/server_drawable/server_clicked.png"));
        } else {
            binding.fastServerText.setTextColor(0xFF2C3C4F);
            binding.fastServerImg.setBackground(BitmapCache.getInstance().getDrawable(this, "assets/res/server_drawable/server_not_clicked.png"));
        }
        // Clicks on these four views are routed to onSingleClick.
        setOnClickViews(binding.close, binding.freeTab, binding.vipTab, binding.fastServers);
    }

    @Override
    protected void initData() {
        loadServers(true);
        messageHandler.sendEmptyMessageDelayed(10004, 100);
    }

    /**
     * Close, back press, smart connect and successful list picks all leave through here, so the
     * caller gets RESULT_OK in each of those cases.
     */
    private void finishWithResult() {
        // The launching intent is handed back unchanged as the result data.
        this.setResult(RESULT_OK, this.getIntent());
        finish();
    }

    /**
     * Rebuilds the server groups, fetches both lists, optionally recreates the adapters, and
     * re-registers both child click listeners, replacing any set by an earlier call.
     */
    private void loadServers(Boolean rebuildAdapters) {
        ServerManager.getInstance().buildServerGroups(this);

        freeServers = ServerManager.getInstance().getFreeGroups();
        vipServers = ServerManager.getInstance().getAllGroups();

        // The Boolean is unboxed here, so passing null would throw a NullPointerException.
        if (rebuildAdapters) {
            // Kept off while this screen is open; onDestroy switches it back on.
            AppState.autoConnect = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        freeAdapter = new ServerListAdapter(ServerListActivity.this, freeServers);
                        binding.freeList.setAdapter(freeAdapter);
                        Logger.logLine("ServerListControl " + vipServers.size());
                        vipAdapter = new ServerListAdapter(ServerListActivity.this, vipServers);
                        binding.vipList.setAdapter(vipAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        finishWithResult();
                    } catch (Error e) {
                        e.printStackTrace();
                        finishWithResult();
                    }
                }
            });
        }

        binding.freeList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                try {
                    serverSelected = true;
                    // groupPosition selects the country group and childPosition the server within
                    // it.
                    MainActivity.pendingHost = freeServers.get(groupPosition).getServers().get(childPosition).getHost();
                    ServerManager.getInstance().setServerSelected(freeServers.get(groupPosition).getServers(), childPosition);
                    // Clearing the premium list's selection keeps one server marked across both
                    // tabs.
                    ServerManager.getInstance().clearAll(vipServers);

                    JSONObject clickInfo = new JSONObject();
                    clickInfo.put("country_name", freeServers.get(groupPosition).getServers().get(childPosition).getCityInfo());
                    clickInfo.put("ip", freeServers.get(groupPosition).getServers().get(childPosition).getHost());
                    clickInfo.put("click_vip_state", freeServers.get(groupPosition).getServers().get(childPosition).getVipLevel());
                    EventTracker.getInstance().trackClick(ConfigStore.getInstance().getClickRouterUrl(), clickInfo, ServerListActivity.this);

                    finishWithResult();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                    finishWithResult();
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }

        });

        binding.vipList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                try {
                    JSONObject clickInfo = new JSONObject();
                    clickInfo.put("country_name", vipServers.get(groupPosition).getServers().get(childPosition).getCityInfo());
                    clickInfo.put("ip", vipServers.get(groupPosition).getServers().get(childPosition).getHost());
                    clickInfo.put("click_vip_state", vipServers.get(groupPosition).getServers().get(childPosition).getVipLevel());
                    EventTracker.getInstance().trackClick(ConfigStore.getInstance().getClickRouterUrl(), clickInfo, ServerListActivity.this);

                    // A pick is allowed if the user is premium or the server's vip level is 0; a
                    // non-premium user tapping a level 1 server falls through to the upgrade page
                    // and this screen stays open.
                    if (EventTracker.getInstance().getVipState() == EventTracker.PREMIUM || vipServers.get(groupPosition).getServers().get(childPosition).getVipLevel() == 0) {
                        MainActivity.pendingHost = vipServers.get(groupPosition).getServers().get(childPosition).getHost();
                        serverSelected = true;
                        ServerManager.getInstance().setServerSelected(vipServers.get(groupPosition).getServers(), childPosition);
                        ServerManager.getInstance().clearAll(freeServers);
                        finishWithResult();
                        return false;
                    }

                    // Premium server without premium status: open the upgrade page
                    Intent intent = new Intent(ServerListActivity.this, VIPUI.class);
                    // Tells the upgrade page that it was opened from the server list.
                    intent.putExtra("page_from", "server_list");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Backing out without a pick clears pendingHost so no earlier host is left pending.
        if (!serverSelected) {
            MainActivity.pendingHost = "";
        }
        AppState.autoConnect = true;
        // Logged on every destroy, including after a successful pick.
        AnalyticsManager.getInstance().log("server_list_click_back");
    }

    @Override
    public void hideKeyboard(View view) {
        // The keyboard overrides only delegate to KeyboardUtils with this activity.
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

    @Override
    public void onBackPressed() {
        // Back press returns RESULT_OK with the original intent, the same as the close button,
        // instead of the default cancelled result.
        this.finishWithResult();
    }

}
