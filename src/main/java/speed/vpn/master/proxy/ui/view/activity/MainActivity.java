/*
 * Runs the home screen of a VPN client: the connect button, the server shown on screen, and the
 * steps that take the tunnel from tap to connected or back to idle. A tap goes through
 * startConnect, which either walks a filtered server list one index at a time (auto mode, when
 * selectedCountry holds the "select" text) or uses the user's chosen server. The steps are queued
 * on uiHandler: message 1 picks the next server and message 3 calls connectVpn, which starts
 * VpnHelper. The VpnStateListener callbacks then update the shared flags connecting, connected and
 * canConnect and the static host fields. onResume re-syncs the displayed server and tears down a
 * tunnel whose host no longer matches pendingHost.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bige0.shadowsocksr.VpnHelper;
import com.dot;
import com.base.BaseDialog;
import com.base.util.KeyboardUtils;
import com.melnovio.vpn.master.proxy.R;
import com.melnovio.vpn.master.proxy.databinding.ActivityMainBinding;
import com.tencent.ads.infos.PlaybackListener;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.ads.AdDisplayManager;
import speed.vpn.master.proxy.callback.OnActionListener;
import speed.vpn.master.proxy.callback.VpnStateListener;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.state.ConnectChecker;
import speed.vpn.master.proxy.state.ConnectTimer;
import speed.vpn.master.proxy.state.ConnectionManager;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.state.ServerManager;
import speed.vpn.master.proxy.state.VpnController;
import speed.vpn.master.proxy.util.BackgroundSync;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.DensityUtil;
import speed.vpn.master.proxy.util.Logger;
import speed.vpn.master.proxy.ui.view.dialog.DialogActionListener;
import speed.vpn.master.proxy.ui.view.dialog.MessageDialogBuilder;
import speed.vpn.master.proxy.ui.view.dialog.TipDialog;
import speed.vpn.master.proxy.ui.view.dialog.WaitDialog;

/**
 * The binding type parameter supplies the binding field used for every view here; onConnected,
 * onConnectFailed and disconnect are the VpnStateListener callbacks.
 */
public class MainActivity extends AppActivity<ActivityMainBinding> implements VpnStateListener {

    /**
     * Not assigned in this class; refreshServerSelection copies it into connectedHost when it is
     * non-empty and differs, and resets an active tunnel at the same time.
     */
    public static String pendingHost = "";
    /**
     * Written together with lastHost in onConnected and proceedConnect, and overwritten by
     * pendingHost in refreshServerSelection.
     */
    public static String connectedHost = ""; // successfully connected
    /**
     * Equal to the R.string.select text when in auto mode; any other value means a manually
     * selected country, which startConnect and onConnectFailed branch on.
     */
    public static String selectedCountry = "";

    /**
     * The host connectVpn dials; it is set by connectNextServer in auto mode and by
     * refreshServerSelection when a server was picked manually.
     */
    public static String currentHost = "";

    /**
     * Position in the filtered list for auto mode: reset to 0 on each auto start and advanced
     * after every pick. For example, if index 0 fails, message 1 tries index 1.
     */
    public static int serverIndex = 0;
    /**
     * Host of the last successful connection, passed to VpnController.reportDisconnect in
     * disconnect().
     */
    private static String lastHost = "";
    /**
     * Null in auto mode means no server picked yet; onConnectFailed and onDisconnected clear it so
     * the next pick or the placeholder display starts fresh.
     */
    private ServerInfo currentServer = null;
    /**
     * True from the connect tap until success, failure or cancel; onConnectFailed ignores failures
     * when it is false, and refreshServerSelection skips button syncing while it is true.
     */
    private boolean connecting = false;
    private boolean connected = false;
    /**
     * Cleared by a manual-mode failure so that the next refreshServerSelection returns early once.
     */
    private boolean resumeCheckEnabled = true;
    /**
     * Public flag that makes onConnectFailed swallow one failure; onResume clears it.
     */
    public boolean skipNextResume = false;
    /**
     * Set by startConnect and passed to ConnectionManager.showConnectMessage, which gets different
     * text for auto and manual attempts.
     */
    private boolean autoConnect = false;
    /**
     * Bound to the main looper, so every case runs on the UI thread. Message 1 is sent by
     * startConnect in auto mode and by onConnectFailed after a failed auto attempt, 3 by manual mode and
     * connectNextServer; the handler is also given to ConnectionManager in initVpnComponents.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    connectNextServer();
                    break;
                case 2:
                    // Message 2 stops the animation and offers the same choice as
                    // showNoServerDialog: open the server list, or fall back to auto mode.
                    refreshConnectAnim();
                    new TipDialog(MainActivity.this, 5, new OnActionListener() {
                        @Override
                        public void onStart() {
                            startActivityForResult(new Intent(MainActivity.this, ServerListActivity.class), 2);
                        }

                        @Override
                        public void onStop() {
                            selectDefaultCountry();
                        }
                    }).show();
                    break;
                case 3:
                    connectVpn();
                    break;
                case 4:
                    // Message 4 lets ConnectTimer count down its stored connection time.
                    ConnectTimer.getInstance().subtractConnectTime();
                    break;
                case 7:
                    loadingDialog.dismiss();
                    break;
                case 10:
                    // Message 10 carries its text in msg.obj, which must be a String or the cast
                    // throws.
                    ConnectionManager.getInstance().showConnectMessage((String) msg.obj, autoConnect);
                    break;
                case 12:
                    // Message 12 opens the privacy screen after a 10 ms delay.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
                        }
                    }, 10);
                    break;
                case 11:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Message 11 shows ad slot 1 in whichever activity activeActivity
                            // holds.
                            AdDisplayManager.getInstance().showAd(activeActivity, 1);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
    private WaitDialog loadingDialog;
    /**
     * Set to this in initVpnComponents and passed to VpnController and to the ad manager for
     * message 11.
     */
    public static Activity activeActivity;
    public static MainActivity instance;
    /**
     * Stamped just before each connect message is queued, and later handed to
     * ConnectionManager.onConnected as the start of the attempt.
     */
    public static long connectStartTime = 0;


    @Override
    protected void initView() {
        AnalyticsManager.getInstance().log("enter_home_page");
        binding.mainTopLayout.setPadding(0, getStatusBarHeight() + scaleHeight(10), 0, 0);
        binding.openClick.setBackground(BitmapCache.getInstance().getDrawable(MainActivity.this, "assets/res/home_drawable/disconnect_icon.png"));
        binding.connectAnim.setBackground(BitmapCache.getInstance().getDrawable(MainActivity.this, "assets/res/home_drawable/connecting.png"));
        setOnClickViews(binding.openClick, binding.channelChose, binding.vipImage, binding.menu);
    }

    /**
     * Decides whether a connection opens the report screen: true while the screen is visible,
     * false while an ad loads or plays, and true again when the ad fails, is limited, has no data
     * or is on cooldown.
     */
    private boolean canConnect = false;

    @Override
    protected void onStart() {
        super.onStart();
        try {
            canConnect = true;
            // Each lifecycle step is forwarded to VpnHelper; the try block keeps a failure there
            // from breaking the badge and banner setup.
            VpnHelper.helper.onStart();
            // A vipLevel of 1 hides the VIP entry image, and any other level shows it.
            if (AppState.vipLevel == 1) {
                binding.vipImage.setVisibility(View.GONE);
            } else {
                binding.vipImage.setVisibility(View.VISIBLE);
            }
            Logger.logLine("onActivityResult + onStart");
            AdDisplayManager.getInstance().showBanner(MainActivity.this, 10, binding.flAdplaceholder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Cleared so that a connection that completes while the screen is hidden does not
            // launch the report screen.
            canConnect = false;
            AdDisplayManager.getInstance().hideBanner(binding.flAdplaceholder);
            VpnHelper.helper.onStop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        try {
            // Catching Error as well as Exception means any throwable from component setup is
            // printed instead of ending the activity.
            initVpnComponents();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(MainActivity.this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(MainActivity.this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(MainActivity.this, view);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logLine("onActivityResult + requestCode= " + requestCode + " resultCode = " + resultCode);
        // Request 1 goes both to ConnectionManager and to VpnHelper.handleResult; request 2 is the
        // server list, and returning from it with RESULT_OK shows ad slot 6.
        if (requestCode == 1) {
            ConnectionManager.getInstance().onPermissionResult(this);
            VpnHelper.helper.handleResult(requestCode, resultCode, data);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            AdDisplayManager.getInstance().showAd(MainActivity.this, 6);
        }
    }


    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Releases ConnectionManager first, then resets and releases the VpnHelper tunnel, all
            // under one catch so a failing step does not throw out of onDestroy.
            ConnectionManager.getInstance().release();
            VpnHelper.helper.reset();
            VpnHelper.helper.release(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //fetch install referrer
    private void fetchInstallReferrer() {
        // Called only when no referrer is stored yet. startConnection reports asynchronously, and
        // the referrer is read only on an OK response.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        client.startConnection(new InstallReferrerStateListener() {

            @Override
            public void onInstallReferrerSetupFinished(final int stateCode) {
                Logger.logLine("onInstallReferrerSetupFinished + " + stateCode);
                if (stateCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    reportInstallReferrer(client);
                }
            }


            @Override
            public void onInstallReferrerServiceDisconnected() {
                Logger.logLine("onInstallReferrerSetupFinished + onInstallReferrerServiceDisconnected");
            }
        });
    }

    @Override
    public void disconnect() {
        try {
            VpnController.getInstance().reportDisconnect(this, lastHost, connected);
            if (!AppState.isTest) {
                AppState.isTest = true;
                BackgroundSync startSync = new BackgroundSync();
                startSync.checkStatusAsync(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the connected state: it records the current host as
     * both connected and last host, clears both selection flags, shows the connected button and
     * hands the start time to ConnectionManager.
     */
    @Override
    public void onConnected() {
        try {
            connectedHost = lastHost = currentHost;
            if (ServerManager.getInstance().smartConnect) {
                ServerManager.getInstance().smartConnect = false;
            }
            if (ServerManager.getInstance().manualSelected) {
                ServerManager.getInstance().manualSelected = false;
            }

            connecting = false;
            connected = true;
            refreshConnectAnim();
            updateConnectButton(true);
            Logger.logLine("canToConnect " + canConnect);
            // Opens the report screen now only if no ad is holding it; otherwise
            // adListener.onSuccess opens it later.
            if (canConnect) {
                proceedConnect();
            }
            ConnectionManager.getInstance().showServer(currentServer);
            ConnectionManager.getInstance().onConnected(uiHandler, connectStartTime, lastHost);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * onConnected and the ad listener can both reach this; clearing canConnect makes the report screen
     * open only once per connection until onStart or an ad callback sets it again.
     */
    private void proceedConnect() {
        connectedHost = lastHost = currentHost;
        ConnectReportActivity.launch(this, 1, currentServer);
        canConnect = false;
    }

    @Override
    public void onConnectFailed() {
        try {
            if (skipNextResume) {
                skipNextResume = false;
                return;
            }
            if (connecting) {
                // In auto mode the failed server is dropped and the next one of the filtered list
                // is tried (message 1); with none left, connectNextServer resets the screen.
                if (getString(R.string.select).equals(selectedCountry)) {
                    currentServer = null;
                    uiHandler.sendEmptyMessage(1);
                    return;
                }
                // In manual mode there is nothing to fall back on, so the attempt ends and the
                // next resume refresh is skipped once through resumeCheckEnabled.
                connecting = false;
                connected = false;
                resumeCheckEnabled = false;
                refreshConnectAnim();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the task to the background instead of finishing, so the activity and its
            // static state survive.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        dot.get(MainActivity.this);
        super.onResume();
        try {
            VpnHelper.helper.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing this after the VpnHelper resume means a skip request made before the screen
        // came back does not carry over to the next failure.
        skipNextResume = false;
        try {
            refreshServerSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshConnectAnim() {
        // Only stops the connect animation on connectAnim; every path that ends an attempt calls
        // it.
        ConnectionManager.getInstance().stopConnectAnim(binding.connectAnim);
    }

    @Override
    public void onSingleClick(View v) {

        if (v == binding.openClick) {
            // A tap while connecting offers to cancel the attempt. Otherwise connecting is set
            // first, and if a tunnel is already active the confirm dialog clears it again on every
            // exit.
            if (connecting) {
                showDisconnectDialog();
            } else {
                connecting = true;
                if (VpnHelper.helper.isActive()) {
                    showDisconnectConfirm();
                } else {
                    connected = false;
                    startConnect();
                }
            }
        }

        if (v == binding.channelChose) {
            AnalyticsManager.getInstance().log("click_select_server_button");
            Intent intent = new Intent(MainActivity.this, ServerListActivity.class);
            startActivityForResult(intent, 2);
        }

        if (v == binding.vipImage) {
            Intent intent = new Intent(MainActivity.this, VIPUI.class);
            intent.putExtra("page_from", "home");
            startActivity(intent);
        }
        if (v == binding.menu) {
            Intent intent = new Intent(this, MainMenuUI.class);
            startActivity(intent);
        }
    }

    /**
     * isTrigered is true only for a user-confirmed disconnect, which then shows ad slot 4;
     * cancelling a pending attempt passes false.
     */
    private void stopVpn(boolean isTrigered) {
        updateConnectButton(false);
        refreshConnectAnim();
        VpnHelper.helper.reset();
        if (isTrigered) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdDisplayManager.getInstance().showAd(MainActivity.this, 4);
                }
            });
        }
    }

    private void startConnect() {
        // When ConnectChecker refuses, the flag set by the tap is undone and nothing is queued.
        if (!ConnectChecker.getInstance().isAllowed(MainActivity.this)) {
            connecting = false;
            return;
        }
        ConnectionManager.getInstance().prepareConnect(this);
        // The ad with adListener is shown 70 ms later unless AppState.isPaused is set; its
        // callbacks decide whether onConnected may open the report screen.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.logLine("isFirstConnect" + AppState.isPaused);
                if (!AppState.isPaused) {
                    AdDisplayManager.getInstance().showAdWithCallback(MainActivity.this, 3, adListener);
                }

            }
        }, 70);
        connecting = true;
        updateConnectButton(false);
        ConnectionManager.getInstance().onConnectStart();
        ConnectionManager.getInstance().startConnectAnim(binding.connectAnim, (int) (DensityUtil.dpToPx(this, 180)));
        VpnController.getInstance().setActivity(activeActivity);

        // Auto mode queues message 1 after 1000 ms, which picks list index 0. Manual mode sends
        // non-premium users to the VIP screen for a VIP server or to the busy screen for a full
        // server, and otherwise queues message 3. connectVpn then dials currentHost, which
        // refreshServerSelection set for a manual choice.
        if (getString(R.string.select).equals(selectedCountry)) {
            VpnController.getInstance().setConnectMode("auto_connect");
            serverIndex = 0;
            autoConnect = true;
            AnalyticsManager.getInstance().log("click_auto_connect");
            uiHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            AnalyticsManager.getInstance().log("click_manual_connect");
            VpnController.getInstance().setConnectMode("select_connect");
            autoConnect = false;
            currentServer = ServerManager.getInstance().selectedServer;
            if (EventTracker.getInstance().getVipState() != EventTracker.PREMIUM && currentServer.getVipLevel() == 1) {
                resetConnectState();
                Intent it = new Intent(MainActivity.this, VIPUI.class);
                it.putExtra("page_from", "home");
                startActivity(it);
            } else if (EventTracker.getInstance().getVipState() != EventTracker.PREMIUM && currentServer.isFull()) {
                resetConnectState();
                openServerBusy();
            } else {
                connectStartTime = System.currentTimeMillis();
                uiHandler.sendEmptyMessageDelayed(3, 1000);
            }

        }
    }

    /**
     * Each call consumes one list position. When the filtered list has nothing at serverIndex, the
     * attempt ends with the no-server dialog; otherwise the server becomes current and message 3
     * is sent at once.
     */
    private void connectNextServer() {
        try {
            if (!AppState.isDebug) {
                AppState.isDebug = true;
            }
            ServerInfo nextServer = ServerListManager.getInstance().pickFilteredServer(MainActivity.this, serverIndex);
            if (nextServer == null) {
                resetConnectState();
                showNoServerDialog();
            } else {
                currentServer = nextServer;
                currentHost = nextServer.getHost();
                serverIndex++;
                connectStartTime = System.currentTimeMillis();
                uiHandler.sendEmptyMessage(3);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field of the same name; only the button drawable and status text
     * change, never the connected field.
     */
    private void updateConnectButton(final boolean connected) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    binding.openClick.setBackground(BitmapCache.getInstance().getDrawable(MainActivity.this, "assets/res/home_drawable/connected_icon.png"));
                    binding.connectStatus.setText("connected");
                } else {
                    binding.openClick.setBackground(BitmapCache.getInstance().getDrawable(MainActivity.this, "assets/res/home_drawable/disconnect_icon.png"));
                    binding.connectStatus.setText("not connected");
                }
            }
        });
    }

    private void resetConnectState() {
        connecting = false;
        connected = false;
        // Also clears VpnHelper.started, so the helper does not consider an aborted attempt as
        // running.
        VpnHelper.helper.started = false;
        refreshConnectAnim();
        updateConnectButton(false);
    }

    private void connectVpn() {
        AnalyticsManager.getInstance().log("click_connect_button");
        try {
            Logger.logLine("CommonLog" + "---------------->host" + currentHost);
            // An empty or null host ends the attempt with the no-server dialog instead of dialing.
            if (currentHost == null || "".equals(currentHost)) {
                refreshConnectAnim();
                resetConnectState();
                showNoServerDialog();
            } else {
                ServerInfo tempInfo = ServerListManager.getInstance().findServer(currentHost);
                // A proxy server with non-empty proxy host, password and port is dialed at its
                // proxy endpoint; all other cases use currentHost with the global AppState port
                // and password. A non-numeric port makes Integer.valueOf throw, which the catch
                // below absorbs before start is called.
                if (tempInfo != null && tempInfo.isProxy()) {
                    if (!"".equals(tempInfo.getProxyHost()) && !"".equals(tempInfo.getProxyPassword()) && !"".equals(tempInfo.getProxyPort())) {
                        VpnHelper.helper.connect(this, tempInfo.getProxyHost(), Integer.valueOf(tempInfo.getProxyPort()), tempInfo.getProxyPassword(), AppState.serverMethod);
                    } else {
                        VpnHelper.helper.connect(this, currentHost, Integer.valueOf(AppState.serverPort), AppState.serverPassword, AppState.serverMethod);
                    }
                } else {
                    VpnHelper.helper.connect(this, currentHost, Integer.valueOf(AppState.serverPort), AppState.serverPassword, AppState.serverMethod);
                }
                ConnectionManager.getInstance().recordConnect(currentHost, AppState.serverPort, 1, 0l);
                VpnHelper.helper.start(this);
                AnalyticsManager.getInstance().log(this, "start_connect");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the referrer in ConnectionManager and logs it as user_source. The client connection
     * is ended on both the success and the failure path.
     */
    private void reportInstallReferrer(final InstallReferrerClient client) {
        try {
            ReferrerDetails response = client.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            response.getReferrerClickTimestampSeconds();
            response.getInstallBeginTimestampSeconds();
            response.getGooglePlayInstantParam();
            ConnectionManager.getInstance().setReferrer(referrerUrl);
            AnalyticsManager.getInstance().logEvent("user_source", referrerUrl);
            Logger.logLine("onInstallReferrerSetupFinished + " + referrerUrl);
            client.endConnection();
        } catch (Exception e) {
            client.endConnection();
        }
    }

    private void refreshServerSelection() {

        try {
            // One-shot skip armed by onConnectFailed; it re-enables itself, so only the first call
            // after that is skipped.
            if (!resumeCheckEnabled) {
                resumeCheckEnabled = true;
                return;
            }

            // With no selected server, auto mode shows currentServer or a placeholder. A manual
            // pick shows that server and sets selectedCountry and currentHost. smartConnect forces
            // the auto placeholder, and otherwise currentServer stays on screen. The placeholder
            // has city set to the "select" text and country "default_country".
            ServerInfo displayServer;
            if (ServerManager.getInstance().selectedServer == null) {
                selectedCountry = getString(R.string.select);
                displayServer = currentServer;
                if (displayServer == null) {
                    displayServer = new ServerInfo();
                    displayServer.setCityInfo(getString(R.string.select));
                    displayServer.setCountryName("default_country");
                }
            } else {
                if (ServerManager.getInstance().manualSelected) {
                    displayServer = ServerManager.getInstance().selectedServer;
                    selectedCountry = displayServer.getCountryName();
                    currentHost = displayServer.getHost();
                } else if (ServerManager.getInstance().smartConnect) {
                    selectedCountry = getString(R.string.select);
                    displayServer = new ServerInfo();
                    displayServer.setCityInfo(getString(R.string.select));
                    displayServer.setCountryName("default_country");
                } else {
                    displayServer = currentServer;
                    if (displayServer == null) {
                        displayServer = new ServerInfo();
                        displayServer.setCityInfo(getString(R.string.select));
                        displayServer.setCountryName("default_country");
                    }
                }
            }

            ConnectionManager.getInstance().showServer(displayServer);

            // Only while idle: the button follows VpnHelper.isActive, then pendingHost is
            // reconciled. For example, connectedHost "" with pendingHost "a", or connectedHost "a"
            // with pendingHost "b", both become the pendingHost value and reset an active tunnel;
            // an empty pendingHost changes nothing.
            if (!connecting) {
                if (VpnHelper.helper.isActive()) {
                    updateConnectButton(true);
                } else {
                    updateConnectButton(false);
                }
                if ("".equals(connectedHost)) {
                    if (!"".equals(pendingHost)) {
                        connectedHost = pendingHost;
                        if (VpnHelper.helper.isActive()) {
                            ConnectionManager.getInstance().onDisconnected();
                            VpnHelper.helper.reset();
                            connecting = false;
                            connected = false;
                            updateConnectButton(false);
                            refreshConnectAnim();
                        }
                    }
                } else if (!"".equals(pendingHost) && !connectedHost.equals(pendingHost)) {
                    connectedHost = pendingHost;
                    if (VpnHelper.helper.isActive()) {
                        ConnectionManager.getInstance().onDisconnected();
                        VpnHelper.helper.reset();
                        connecting = false;
                        connected = false;
                        updateConnectButton(false);
                        refreshConnectAnim();
                    }
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Ad callbacks for the connect-time ad: onLoading and onStartPlay hold back the report screen,
     * onSuccess opens it directly, and every other outcome lets onConnected open it.
     */
    private PlaybackListener adListener = new PlaybackListener() {
        @Override
        public void onLoading(int i) {
            canConnect = false;
        }

        @Override
        public void onLimit(int i) {
            canConnect = true;
            Logger.logLine("canToConnect OnLimit " + canConnect);
        }

        @Override
        public void onSuccess(int i) {
            proceedConnect();
        }

        @Override
        public void onNoData(int i) {
            canConnect = true;
            Logger.logLine("canToConnect OnNoData " + canConnect);
        }

        @Override
        public void onCooldown(float v, int i) {
            canConnect = true;
            Logger.logLine("canToConnect OnCD " + canConnect);
        }

        @Override
        public void onFail(int i) {
            canConnect = true;
            Logger.logLine("canToConnect OnFail " + canConnect);
        }

        @Override
        public void onStartPlay(int i) {
            canConnect = false;
            Logger.logLine("canToConnect OnStartPlay " + canConnect);
        }
    };

    private void initVpnComponents() {
        // Static references are set first, since VpnController and the ad manager read
        // activeActivity. The handler is given to ConnectionManager before setup and refresh run.
        activeActivity = this;
        instance = this;
        VpnHelper.helper.init(this);
        VpnHelper.helper.setup(this);
        ConnectTimer.getInstance().initPrefs(this);
        getSharedPreferences("full_ad_close", Context.MODE_PRIVATE);
        ConnectionManager.getInstance().init(this);
        ConnectionManager.getInstance().setHandler(uiHandler);
        ConnectionManager.getInstance().setup();
        ConnectionManager.getInstance().refresh();
        // The install referrer is fetched only while ConnectionManager has none stored.
        if (TextUtils.isEmpty(ConnectionManager.getInstance().getReferrer())) {
            fetchInstallReferrer();
        }
    }

    /**
     * Switches back to auto mode by setting selectedCountry to the "select" text and showing the
     * placeholder server.
     */
    private void selectDefaultCountry() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectedCountry = getString(R.string.select);
                ServerInfo tempInfo = new ServerInfo();
                tempInfo.setCityInfo(getString(R.string.select));
                tempInfo.setCountryName("default_country");
                ConnectionManager.getInstance().showServer(tempInfo);
            }
        });
    }


    private void showNoServerDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Its start action opens the server list with request 2, so returning with
                // RESULT_OK shows an ad, and its stop action falls back to auto mode.
                new TipDialog(MainActivity.this, 5, new OnActionListener() {
                    @Override
                    public void onStart() {
                        startActivityForResult(new Intent(MainActivity.this, ServerListActivity.class), 2);
                    }

                    @Override
                    public void onStop() {
                        selectDefaultCountry();
                    }
                }).show();
            }
        });

    }


    private void showDisconnectDialog() {
        // Cancels an attempt still in progress; stopVpn(false) skips the disconnect ad, and no
        // report screen is opened.
        new TipDialog(MainActivity.this, 7, new OnActionListener() {
            @Override
            public void onStart() {
                connecting = false;
                // the attempt still queued (server pick, connect) is dropped too
                uiHandler.removeMessages(1);
                uiHandler.removeMessages(3);
                ConnectionManager.getInstance().onDisconnected();
                stopVpn(false);
            }

            @Override
            public void onStop() {

            }
        }).show();
    }


    /**
     * All three dialog exits clear connecting; only the confirm (Disconnect) callback tears the
     * tunnel down through onDisconnected.
     */
    private void showDisconnectConfirm() {
        Dialog dialog = new MessageDialogBuilder(getActivity())
                .setTitleText("Disconnect Vpn")
                .setMessage("Are you sure to disconnect?\n")
                .setConfirmText("Disconnect")
                .setCancelText(getString(R.string.cancel))
                .setCancelable(true)
                .setListener(new DialogActionListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        connecting = false;
                        onDisconnected();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        connecting = false;
                    }
                })
                .create();
        // Because the dialog is cancelable, this also covers back presses and outside touches,
        // which call neither callback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                connecting = false;
            }
        });
        dialog.show();
    }

    /**
     * Distinct from the listener callback disconnect(). It tears down the tunnel, shows ad slot 4
     * and opens the report screen with type 2. In auto mode it also clears currentServer and
     * refreshes, so the placeholder is shown again.
     */
    private void onDisconnected() {
        ConnectionManager.getInstance().onDisconnected();
        stopVpn(true);
        ConnectReportActivity.launch(this, 2, currentServer);
        if (getString(R.string.select).equals(selectedCountry)) {
            currentServer = null;
            refreshServerSelection();
        }
    }

    private void openServerBusy() {
        // Posted to the UI thread because startConnect is reached from click handling and the
        // launch must happen there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this, ServerBusyUI.class));
            }
        });
    }
}
