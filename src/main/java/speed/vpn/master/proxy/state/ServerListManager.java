/*
 * Loads the VPN server catalogue from a remote endpoint, a cached response or a bundled asset,
 * parses it into shared lists and AppState settings, and measures each server's latency with the
 * system ping command. requestServerList fetches on a background thread and, on success or any
 * failure, ends in parseServers. A non-empty list then posts a message to a main-looper handler,
 * which starts PingService. pingAllServers resets the shared result array and counter before
 * handing one PingTask per server to the static executor, and the synchronized pingSuccess reports
 * the collected results once the counter equals the server list size.
 */
package speed.vpn.master.proxy.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.bige0.shadowsocksr.SpddeyVpnApplication;

import vpn.VpnStatus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.callback.OnActionListener;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.network.ConnectivityChecker;
import speed.vpn.master.proxy.network.RequestSender;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.service.PingService;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import speed.vpn.master.proxy.ui.view.dialog.TipDialog;
import speed.vpn.master.proxy.util.AssetReader;
import speed.vpn.master.proxy.util.WireEncoding;
import speed.vpn.master.proxy.util.Logger;
import speed.vpn.master.proxy.util.ServerSorter;

public class ServerListManager {
    /**
     * Created lazily by getInstance; every caller shares this one object and its lists.
     */
    private static ServerListManager instance;
    /**
     * Full parsed list in server order, rebuilt by parseServers; PingTask counting and findServer
     * depend on it.
     */
    private ArrayList<ServerInfo> servers = null;

    /**
     * Servers with positive weight whose VIP level is not 1; parseServers writes it and nothing
     * shown here reads it.
     */
    private ArrayList<ServerInfo> freeServers = null;

    /**
     * Servers with positive weight and VIP level 1, filled alongside freeServers.
     */
    private ArrayList<ServerInfo> vipServers = null;

    /**
     * At most 20 candidates chosen by pickFilteredServer at offset 0, then sorted; later offsets
     * index into this same list.
     */
    public ArrayList<ServerInfo> filteredServers = null;

    /**
     * Maps a host (or proxy host) to a JSON object that stores the delay under that same host key;
     * parseServers copies matches onto new ServerInfo objects.
     */
    private volatile HashMap<String, JSONObject> serverDelays = null;

    /**
     * Last server returned by pickFilteredServer.
     */
    public ServerInfo selectedServer = null;

    /**
     * Results of the current ping round, replaced by pingAllServers and appended to under the
     * pingSuccess lock.
     */
    private JSONArray pingResults;

    /**
     * Number of ping results received this round; compared with servers.size() to detect the end
     * of the round.
     */
    private volatile int pingCompleted = 0;

    /**
     * Static cached thread pool shared by all ping tasks; the constructor creates it only if it
     * does not exist yet.
     */
    public static ExecutorService executor;

    /**
     * Decoded text of the last successful network response, kept for other readers.
     */
    public String serverListJson;

    private ServerListManager() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
    }

    /**
     * Takes the first three characters of the operator code (the mobile country code) and looks
     * for an exact string match among the array entries. A code shorter than three characters or
     * an unreadable array entry throws inside the try, which yields false.
     */
    private boolean inCountryCodeList(JSONArray countryCodes, String mnc) {
        try {
            String mcc = mnc.substring(0, 3);
            for (int i = 0; i < countryCodes.length(); i++) {
                if (mcc.equals(countryCodes.getString(i))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rounds away from zero at three decimal places, so 1.2341 becomes 1.235 and -1.2341 becomes
     * -1.235.
     */
    private double roundToThreeDecimals(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(3, RoundingMode.UP);
        return bigDecimal.doubleValue();
    }

    public static ServerListManager getInstance() {
        if (instance == null) {
            instance = new ServerListManager();
        }
        return instance;
    }

    /**
     * Reads one decoded server response. Optional port, area and country fields overwrite the
     * matching AppState values. The three lists are rebuilt only when the data array is non-empty,
     * so an empty or missing array keeps the previous lists. isLocal is passed through to
     * ServerInfo.parseJson unchanged.
     */
    private void parseServers(JSONObject json, Context context, boolean isLocal) {
        try {
            // Each of the three port fields is copied only when present, so a partial object keeps
            // earlier AppState values for the missing keys.
            if (json.has("port")) {
                JSONObject portObj = json.getJSONObject("port");
                if (portObj.has("port")) {
                    AppState.serverPort = portObj.getString("port");
                }
                if (portObj.has("password")) {
                    AppState.serverPassword = portObj.getString("password");
                }
                if (portObj.has("method")) {
                    AppState.serverMethod = portObj.getString("method");
                }
            }

            if (json.has("area")) {
                AppState.area = json.getString("area");
            }

            if (json.has("country")) {
                AppState.country = json.getString("country");
            }


            // Any exception after the lists are recreated leaves them holding only the servers
            // parsed so far, because the outer catch swallows it.
            if (json.has("data")) {
                JSONArray array = json.getJSONArray("data");
                if (array != null && array.length() > 0) {
                    servers = new ArrayList<>();
                    vipServers = new ArrayList<>();
                    freeServers = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        ServerInfo server = new ServerInfo();
                        JSONObject serverObj = array.getJSONObject(i);
                        server.parseJson(serverObj, context, isLocal);
                        try {
                            // A delay lookup failure is caught per server, so one bad entry does
                            // not stop the rest of the list from loading.
                            if (serverDelays != null && serverDelays.size() > 0) {
                                String host = server.getHost();
                                if (server.isProxy()) {
                                    host = server.getProxyHost();
                                }
                                if (serverDelays.containsKey(host)) {
                                    JSONObject delayObj = serverDelays.get(host);
                                    server.setDelayTime(delayObj.getString(host));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        servers.add(server);
                        // Servers with weight 0 or below stay in the full list but are left out of
                        // both the VIP and the free lists.
                        if (server.getWeight() > 0) {
                            if (server.getVipLevel() == 1) {
                                vipServers.add(server);
                            } else {
                                freeServers.add(server);
                            }
                        }
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent PingTasks append, count and report one at a time. Results go
     * to EventTracker only once every server has been counted. A null context falls back to
     * MainActivity.instance.
     */
    private synchronized void pingSuccess(JSONObject result, Context context) {
        try {
            pingResults.put(result);
            pingCompleted++;
            Logger.logLine("pingSuccess" + " -----------" + pingCompleted + "------ " + servers.size());
            // The report goes out once, on the call that brings the count up to the list size;
            // results arriving after that are appended but not reported again.
            if (pingCompleted == servers.size()) {
                Context activity = context;
                if (activity == null) {
                    activity = MainActivity.instance;
                }
                Logger.logLine("pingSuccess" + " -----------" + pingResults.toString());
                EventTracker.getInstance().reportPingResults(pingResults.toString(), activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Runs one ping against a single host on an executor thread, then passes a JSON summary of the
     * run to pingSuccess.
     */
    private class PingTask extends Thread {
        ServerInfo server;
        String host;

        public PingTask(ServerInfo serverInfo, String host) {
            this.server = serverInfo;
            this.host = host;
        }

        @Override
        public void run() {
            super.run();
            // Priority 3 is below Thread.NORM_PRIORITY (5), so pinging yields to normal-priority
            // work.
            Thread.currentThread().setPriority(3);
            try {
                // A host starting with a hyphen would be read by ping as an option, so such hosts
                // and null are rejected before the process starts.
                if (host == null || host.startsWith("-")) {
                    throw new IllegalArgumentException("Invalid host: " + host);
                }
                // Sends up to 10 echo requests and stops after 5 seconds at most (-w is the
                // overall deadline), so each task ends within a few seconds.
                String[] pingCommand = {"ping", "-c", "10", "-w", "5", host};
                Process process = Runtime.getRuntime().exec(pingCommand);
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(process.getInputStream()));
                String readLine;
                String serverDelay;
                JSONObject delayResult = new JSONObject();
                while (true) {
                    readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        // no summary line: report the server without measured delays
                        JSONObject failResult = new JSONObject();
                        failResult.put("host", server.getHost());
                        failResult.put("serverId", server.getId());
                        failResult.put("isVip", server.getVipLevel());
                        failResult.put("net_type", NetworkUtil.getNetworkType(SpddeyVpnApplication.appContext));
                        failResult.put("channel_name", server.getCityInfo());
                        if (AppState.autoConnect) {
                            server.setDelayTime("10000");
                            failResult.put("delay_time", "10000");
                        }
                        pingSuccess(failResult, SpddeyVpnApplication.appContext);
                        break;
                    }
                    // For a summary like "10 packets transmitted, 9 received, 10% packet loss,
                    // time 9012ms" the comma split finds " 10% packet loss" and stores "10". Only
                    // the success result carries this field.
                    if (readLine.contains("packet loss")) {
                        Logger.logLine("packet_loss " + readLine + "  host = " + server.getHost() + " country = " + server.getCityInfo());
                        String[] packets = readLine.split(",");
                        for (String tmp : packets) {
                            if (tmp.contains("% packet loss")) {
                                delayResult.put("packet_loss", tmp.split("% packet loss")[0].trim());
                            }
                        }
                    }
                    // The round-trip line such as "rtt min/avg/max/mdev = 10.5/20.25/40.75/3.1 ms"
                    // contains "avg" and ends the read loop; earlier lines are skipped with a 10
                    // ms pause each.
                    if (readLine.contains("avg")) {
                        delayResult.put("isVip", server.getVipLevel());
                        delayResult.put("serverId", server.getId());
                        delayResult.put("host", server.getHost());
                        delayResult.put("channel_name", server.getCityInfo());
                        delayResult.put("net_type", NetworkUtil.getNetworkType(SpddeyVpnApplication.appContext));
                        if (AppState.autoConnect) {
                            // With the example line, the text after "=" splits into "10.5",
                            // "20.25", "40.75" and "3.1 ms", and the last part loses its "ms"
                            // suffix to give "3.1".
                            serverDelay = readLine.split("=")[1].trim();
                            String[] delays = serverDelay.split("/");
                            String min_delay = delays[0];
                            String avg_delay = delays[1];
                            String max_delay = delays[2];
                            String mdev_delay = delays[3].split("ms")[0].trim();
                            // With the example values, max minus avg is 40.75 - 20.25 = 20.5 and
                            // avg minus min is 20.25 - 10.5 = 9.75.
                            String max_avg_delay = "" + roundToThreeDecimals(Double.parseDouble(max_delay) - Double.parseDouble(avg_delay));
                            String min_avg_delay = "" + roundToThreeDecimals(Double.parseDouble(avg_delay) - Double.parseDouble(min_delay));

                            // Only the integer part of the average is kept as the delay, so
                            // "20.25" becomes "20".
                            if (avg_delay.contains(".")) {
                                server.setDelayTime(avg_delay.split("\\.")[0]);
                                delayResult.put("delay_time", avg_delay.split("\\.")[0]);
                            } else {
                                server.setDelayTime(avg_delay);
                                delayResult.put("delay_time", avg_delay);
                            }
                            delayResult.put("min_delay", min_delay);
                            delayResult.put("max_delay", max_delay);
                            delayResult.put("mdev_delay", mdev_delay);
                            delayResult.put("max_avg_delay", max_avg_delay);
                            delayResult.put("min_avg_delay", min_avg_delay);
                        }
                        pingSuccess(delayResult, SpddeyVpnApplication.appContext);
                        break;
                    } else {
                        Thread.sleep(10);
                    }
                }
            } catch (Exception e) {
                // A task that ends here never calls pingSuccess, so this server is not counted in
                // the round.
                Logger.logLine("serverPingFail = " + e);
                e.printStackTrace();
            } catch (Error e) {
                Logger.logLine("serverPingFail = " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the raw, still encoded response; loadLocalServers decodes it again on read. With no
     * context, MainActivity.instance is used, and if that is null too nothing is saved. commit
     * writes synchronously, which is acceptable on the background thread that calls it.
     */
    private void storeServerList(String response, Context activity) {
        if (activity != null) {
            SharedPreferences sp = activity.getSharedPreferences("net_data_file", Context.MODE_PRIVATE);
            sp.edit().putString("server_net_data_key", response).commit();
        } else {
            Activity activity1 = MainActivity.instance;
            if (activity1 != null) {
                SharedPreferences sp2 = activity1.getSharedPreferences("net_data_file", Context.MODE_PRIVATE);
                sp2.edit().putString("server_net_data_key", response).commit();
            }
        }
    }

    /**
     * Matches on the direct host only, not the proxy host, and returns the first match. A null
     * list or null ip throws inside the try and gives null.
     */
    public ServerInfo findServer(String ip) {
        try {
            for (ServerInfo server : servers) {
                if (ip.equals(server.getHost())) {
                    return server;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses a bundled server list from the SIM operator code. A per-country asset from
     * config/mnc_country wins first; if that is missing, the region arrays in config/mnc_config
     * decide, and otherwise "other" is used. For example, an operator code whose first three
     * digits appear only in the "europe" array returns config/server/europe.txt and sets
     * AppState.area to "europe".
     */
    public String loadDefaultServerConfig(Context context) {
        try {
            String key = "";
            TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String mnc = systemService.getSimOperator();
            // getSimOperator may give null or empty when there is no SIM, which leads to the
            // "other" list.
            if (mnc == null || "".equals(mnc)) {
                mnc = "";
            }
            boolean matched = false;
            if ("".equals(mnc)) {
                key = "";
            } else {
                // The country branch returns straight away and does not update AppState.area.
                String json = AssetReader.getInstance().readAsset(context, "config/mnc_country");
                JSONObject obj = new JSONObject(json);
                // An operator code shorter than three characters throws here, and the catch below
                // returns the "other" list.
                String mcc = mnc.substring(0, 3);
                if (obj.has(mcc)) {
                    String country = obj.getString(mcc);
                    String defaultCountry = AssetReader.getInstance().readAsset(context, "config/server/" + country + ".txt");
                    if (defaultCountry != null) {
                        return defaultCountry;
                    }
                }
                json = AssetReader.getInstance().readAsset(context, "config/mnc_config");
                obj = new JSONObject(json);
                // a later matching region overrides an earlier one
                if (obj.has("asia")) {
                    JSONArray content = obj.getJSONArray("asia");
                    matched = inCountryCodeList(content, mcc);
                    if (matched) {
                        key = "asia";
                    }
                }
                if (obj.has("southAmerica")) {
                    JSONArray content = obj.getJSONArray("southAmerica");
                    matched = inCountryCodeList(content, mcc);
                    if (matched) {
                        key = "southAmerica";
                    }
                }
                if (obj.has("africa")) {
                    JSONArray content = obj.getJSONArray("africa");
                    matched = inCountryCodeList(content, mcc);
                    if (matched) {
                        key = "africa";
                    }
                }
                if (obj.has("europe")) {
                    JSONArray content = obj.getJSONArray("europe");
                    matched = inCountryCodeList(content, mcc);
                    if (matched) {
                        key = "europe";
                    }
                }
                if (obj.has("oceania")) {
                    JSONArray content = obj.getJSONArray("oceania");
                    matched = inCountryCodeList(content, mcc);
                    if (matched) {
                        key = "oceania";
                    }
                }
                if (obj.has("northAmerica")) {
                    JSONArray content = obj.getJSONArray("northAmerica");
                    matched = inCountryCodeList(content, mcc);
                    if (matched) {
                        key = "northAmerica";
                    }
                }
            }
            if ("".equals(key)) {
                key = "other";
            } else {
                // Only a matched region is written to AppState.area. The "other" fallback leaves
                // it unchanged.
                AppState.area = key;
            }
            return AssetReader.getInstance().readAsset(context, "config/server/" + key + ".txt");
        } catch (Exception e) {
            // Any failure, such as a missing or malformed config asset, falls back to the "other"
            // list.
            e.printStackTrace();
            return AssetReader.getInstance().readAsset(context, "config/server/other.txt");
        }
    }

    /**
     * Loads the local list on first use without starting pings, and never returns null, giving an
     * empty list if loading fails.
     */
    public ArrayList<ServerInfo> getServers(Context context) {
        if (servers == null) {
            loadLocalServers(context, false);
        }
        if (servers == null) {
            return new ArrayList<>();
        }
        return servers;
    }

    /**
     * Offset 0 rebuilds the candidate list; any other offset re-sorts and reuses the list from the
     * last offset-0 call. An offset past the end throws, which is caught, and null is returned.
     */
    public ServerInfo pickFilteredServer(Activity activity, int offset) {
        try {
            if (offset == 0) {
                filteredServers = new ArrayList<>();
                if (servers == null || servers.size() <= 0) {
                    return null;
                }
                for (ServerInfo i : servers) {
                    // Any VIP state other than 100 limits candidates to free servers (level 0)
                    // that are not full. State 100 takes the first 20 servers unfiltered.
                    if (EventTracker.getInstance().getVipState() != 100) {
                        if (i.getVipLevel() == 0 && !i.isFull() && filteredServers.size() < 20) {
                            filteredServers.add(i);
                        }
                    } else {
                        if (filteredServers.size() < 20) {
                            filteredServers.add(i);
                        }
                    }
                }
            }
            if (filteredServers == null || filteredServers.size() <= 0) {
                return null;
            }
            // The sort runs before indexing, so offset 0 is the first server in ServerSorter
            // order, not in list order.
            ServerSorter.getInstance().sortServers(filteredServers);
            return selectedServer = filteredServers.get(offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers the cached server response and falls back to the bundled default. Both pass through
     * WireEncoding.decode, so the asset must use the same encoded form. Only status 1 is accepted.
     * With startPing set, a non-empty list starts PingService.
     */
    public void loadLocalServers(Context context, boolean startPing) {
        try {
            Logger.logLine("server list local: getLocalServer");
            SharedPreferences sp = context.getSharedPreferences("net_data_file", Context.MODE_PRIVATE);
            String basicResult = sp.getString("server_net_data_key", "");
            if (basicResult == null || "".equals(basicResult)) {
                basicResult = loadDefaultServerConfig(context);
            }
            // Both the cached response and the asset pass through here, so a plain-JSON asset
            // would fail to parse and leave the lists unchanged.
            basicResult = WireEncoding.decode(basicResult);
            Logger.logLine("server list local:" + basicResult);
            JSONObject data = new JSONObject(basicResult);
            if (data.has("status") && data.getInt("status") == 1) {
                parseServers(data, context, true);
                if (startPing) {
                    // The message is handled on the main looper, where PingService is started with
                    // this context.
                    if (servers != null && servers.size() > 0) {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = context;
                        handler.sendMessage(msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs entirely on a new background thread, so parsing, storing and fallback loading all
     * happen off the UI thread. Every failure path loads the local list and asks for pings.
     */
    public void requestServerList(final Activity activity) {
        AnalyticsManager.getInstance().log("req_server_list");
        new Thread() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(3);
                try {
                    String url = ConfigStore.getInstance().getServerNewUrl();
                    Logger.logLine("server list:" + url);
                    String response = "";
                    int retry_count = 0;
                    // Makes up to three requests with a 3-second sleep after each empty result.
                    // Because the sleep comes before the count check, three failures take about 9
                    // seconds of waiting. A null response also ends the loop and is caught by the
                    // check below.
                    while (true) {
                        response = RequestSender.getInstance().sendCommonData(url, activity);
                        ++retry_count;
                        if (!"".equals(response)) {
                            break;
                        }
                        sleep(3000);
                        if (retry_count >= 3) {
                            break;
                        }
                    }
                    // Network failure falls back to the cached or bundled list, which still starts
                    // PingService if it parses.
                    if (response == null || "".equals(response)) {
                        AnalyticsManager.getInstance().log("req_server_list_fail");
                        loadLocalServers(activity, true);
                        return;
                    }
                    AnalyticsManager.getInstance().log("req_server_list_success");
                    // Decoding and parsing errors are caught below and also fall back to the local
                    // list.
                    String decoded = WireEncoding.decode(response);
                    serverListJson = decoded;
                    Logger.logLine("server_list:" + decoded);
                    JSONObject result = new JSONObject(decoded);
                    if (result.has("status")) {
                        int status = result.getInt("status");
                        if (status == 1) {
                            parseServers(result, activity, false);
                            // The response is stored only after parsing, so loadLocalServers can
                            // rebuild the same list on a later run.
                            storeServerList(response, activity);

                            if (servers != null && servers.size() > 0) {
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = activity;

                                handler.sendMessage(msg);
                            }
                        } else if (status == 10001) {
                            // Status 10001 ends in an exit dialog instead of loading any list.
                            showExitDialog();
                        } else {
                            loadLocalServers(activity, true);
                        }
                    } else {
                        loadLocalServers(activity, true);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                    loadLocalServers(activity, true);
                } catch (Error e) {
                    e.printStackTrace();
                    loadLocalServers(activity, true);
                }
            }
        }.start();
    }

    /**
     * The dialog cannot be dismissed, and both of its callbacks end the process. With no
     * MainActivity yet, the calling thread sleeps 2 seconds and retries, repeating until an
     * activity exists.
     */
    public void showExitDialog() {
        Activity activity = MainActivity.instance;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final TipDialog exitDialog = new TipDialog(MainActivity.instance, 16, new OnActionListener() {

                        @Override
                        public void onStart() {
                            System.exit(0);
                        }

                        @Override
                        public void onStop() {
                            System.exit(0);
                        }
                    });
                    exitDialog.setCancelable(false);
                    exitDialog.show();
                }
            });
        } else {
            try {
                Thread.sleep(2000);
                showExitDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches one PingTask per server; the executor is a cached pool, so tasks run in parallel
     * on as many threads as needed. Reads servers without a null check, so the list must be loaded
     * first.
     */
    public void pingAllServers(Context context, boolean result) {
        // The array and counter are reset before any task starts so that pingSuccess counts only
        // this round against servers.size().
        pingResults = new JSONArray();
        pingCompleted = 0;
        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(7);
        for (int ii = 0; ii < servers.size(); ++ii) {
            // Stops dispatching once the VPN layer asks to stop; tasks already submitted keep
            // running.
            if (VpnStatus.shouldStopPing()) {
                return;
            }

            ServerInfo server = servers.get(ii);
            String host = server.getHost();
            // Proxy servers are pinged through their proxy host, the same key parseServers uses
            // for delay lookup.
            if (server.isProxy()) {
                host = server.getProxyHost();
            }
            if (executor != null) {
                executor.execute(new PingTask(server, host));
            }
        }
    }

    /**
     * Returns true when the connectivity probe URL gives any non-empty response.
     */
    public boolean checkInternetAccess(Context context) {
        String result = ConnectivityChecker.checkUrl("https://www.google.com/generate_204");
        return !"".equals(result);
    }

    /**
     * Bound to the main looper so that PingService is always started from the main thread,
     * whatever thread sent the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                Logger.logLine("startPingHandle");
                Context activity = null;
                // A message object that is not a Context fails the cast, and MainActivity.instance
                // is used in its place.
                try {
                    activity = (Context) msg.obj;
                } catch (Exception e) {
                    activity = MainActivity.instance;
                }
                activity.startService(new Intent(activity, PingService.class));
            }
        }
    };

}
