/*
 * Measures latency to every server by running the system ping command on a cached thread pool,
 * parsing its summary lines into JSON and writing the average delay back onto each ServerInfo.
 * startPing resets the shared result array, server list and finish count, then startPinging queues
 * one PingTask per server. Each task ends in the synchronized onPingFinished, which appends that
 * task's results. When the count reaches the list size, onPingFinished sends the batch to
 * EventTracker and stops the service.
 */
package speed.vpn.master.proxy.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.bige0.shadowsocksr.SpddeyVpnApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.state.ServerListManager;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.state.NetworkUtil;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.util.Logger;
import speed.vpn.master.proxy.ui.view.activity.MainActivity;
import vpn.VpnStatus;

/**
 * Pings every server in ServerListManager's list on each start command, collects one JSON result per
 * server and reports the batch through EventTracker once all have finished, then stops itself.
 */
public class PingService extends Service {

    /**
     * Replaced by startPing when it is null or shut down; shutdown in onDestroy still lets tasks
     * already queued run to the end.
     */
    private ExecutorService executor;
    /**
     * Filled only inside the synchronized onPingFinished and replaced with an empty array by each
     * startPing.
     */
    private volatile JSONArray pingResults;
    /**
     * The size of this list is the number of completions onPingFinished waits for before it
     * reports.
     */
    private ArrayList<ServerInfo> servers = null;
    /**
     * finishedCount counts completed tasks in the current batch; startIndex is the list position
     * that startPinging queues from.
     */
    private volatile int startIndex = 0, stopIndex = 0, finishedCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command begins a new batch and discards the results of any batch still
        // running.
        startPing();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Rounds away from zero at the third decimal using the exact binary value of the double, so
     * 1.2341 gives 1.235.
     */
    private double roundToThreeDecimals(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(3, RoundingMode.UP);
        return bigDecimal.doubleValue();
    }

    /**
     * Runs on pool threads, one call per task; synchronized so the counter increment and the
     * appends to pingResults cannot interleave.
     */
    private synchronized void onPingFinished(JSONArray jsonArray, Context context) {
        try {
            finishedCount++;
            if (finishedCount == stopIndex) {
                startIndex = stopIndex;
                startPinging();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                pingResults.put(jsonArray.optJSONObject(i));
            }
            // Equality with the list size means every task has reported, so the batch is logged,
            // sent and the service stops once.
            if (finishedCount == servers.size()) {
                if (context == null) {
                    // The fallback is used when the application instance passed in by the task is
                    // null.
                    context = MainActivity.instance;
                }
                Logger.logLine("ping -----------" + pingResults.toString());
                EventTracker.getInstance().reportPingResults(pingResults.toString(), context);
                stopSelf();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

    }

    /**
     * Queues one task per server from startIndex onward. Servers skipped by a stop request or a
     * missing executor never finish, so finishedCount stays below servers.size() and no report is
     * sent.
     */
    private void startPinging() {
        try {
            for (int i = startIndex; i < servers.size(); i++) {
                if (i >= servers.size()) {
                    return;
                }
                // Checked before each server, so a stop request halts queuing partway through the
                // list.
                if (VpnStatus.shouldStopPing()) {
                    break;
                }

                if ((i - startIndex) != 0 && (i - startIndex) >= servers.size()) {
                    stopIndex = i;
                    return;
                }

                ServerInfo serverInfo = servers.get(i);
                String host = serverInfo.getHost();
                // Proxy servers are pinged through their proxy host, while the JSON still records
                // getHost().
                if (serverInfo.isProxy()) {
                    host = serverInfo.getProxyHost();
                }
                if (executor != null) {
                    if (!executor.isShutdown()) {
                        executor.execute(new PingTask(serverInfo, host, i));
                    }
                }
                // The executor is shut down once the last server is queued; the next startPing
                // makes a new one.
                if (i == servers.size() - 1) {
                    executor.shutdown();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each call clears earlier results and counts and reloads the server list; the executor is
     * created if absent or shut down by the last run.
     */
    public void startPing() {
        pingResults = new JSONArray();
        servers = ServerListManager.getInstance().getServers(this);
        finishedCount = 0;
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newCachedThreadPool();
        }
        startPinging();
        Logger.logLine("server list: startPing " + servers.size());
    }

    /**
     * Used only as a Runnable: the executor calls run() on a pool thread, so this Thread object is
     * never started itself.
     */
    private class PingTask extends Thread {

        String host;
        ServerInfo server;

        public PingTask(ServerInfo serverInfo, String host, int index) {
            server = serverInfo;
            this.host = host;
        }

        @Override
        public void run() {
            super.run();
            JSONArray jsonArray = new JSONArray();
            try {
                // -c 10 asks for at most ten echo requests and -w 5 ends ping after five seconds,
                // which bounds each task's run time.
                String[] command = {"ping", "-c", "10", "-w", "5", host};
                Process p = Runtime.getRuntime().exec(command);
                BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line = null;
                JSONObject json = new JSONObject();
                while ((line = br.readLine()) != null) {
                    // For "10 packets transmitted, 5 received, 50% packet loss, time 4005ms" the
                    // comma split yields " 50% packet loss", and the loss stored is "50".
                    if (line.contains("packet loss")) {
                        String lossInfo[] = line.split(",");
                        for (String info : lossInfo) {
                            if (info.contains("% packet loss")) {
                                String loss = info.split("% packet loss")[0].trim();
                                json.put("packet_loss", loss);
                                json.put("packetLossRate", loss);

                            }
                        }
                    }
                    // The rtt line comes after the loss line in ping's summary, so loss is already
                    // in json when this line adds the identity fields and ends the read.
                    if (line.contains("avg")) {
                        json.put("isVip", server.getVipLevel());
                        json.put("serverId", server.getId());
                        json.put("host", server.getHost());
                        json.put("channel_name", server.getCityInfo());
                        json.put("net_type", NetworkUtil.getNetworkType(SpddeyVpnApplication.instance));

                        if (AppState.autoConnect) {
                            // For "rtt min/avg/max/mdev = 20.5/25.25/31.0/3.125 ms" the pieces are
                            // min, avg, max, mdev in that order; mdev becomes "3.125", max-avg
                            // 5.75 and avg-min 4.75.
                            String pingInfo[] = line.split("=")[1].trim().split("/");
                            String minDelay = pingInfo[0];
                            String maxDelay = pingInfo[2];
                            String avgDelay = pingInfo[1];
                            String mDevDelay = pingInfo[3].split("ms")[0].trim();

                            String maxAvgDelay = roundToThreeDecimals((Double.parseDouble(maxDelay) - Double.parseDouble(avgDelay))) + "";
                            String minAvgDelay = roundToThreeDecimals((Double.parseDouble(avgDelay) - Double.parseDouble(minDelay))) + "";


                            // Only the integer part is kept, with no rounding: "25.25" becomes
                            // delay "25".
                            if (avgDelay.contains(".")) {
                                server.setDelayTime(avgDelay.split("\\.")[0]);
                                json.put("delay_time", avgDelay.split("\\.")[0]);
                            } else {
                                server.setDelayTime(avgDelay);
                                json.put("delay_time", avgDelay);
                            }

                            json.put("min_delay", minDelay);
                            json.put("max_delay", maxDelay);
                            json.put("mdev_delay", mDevDelay);
                            json.put("max_avg_delay", maxAvgDelay);
                            json.put("min_avg_delay", minAvgDelay);
                        }
                        jsonArray.put(json);
                        break;
                    }
                    sleep(10);
                }
                // output ended without a summary line: report the server as unreachable
                if (line == null) {
                    JSONObject failResult = new JSONObject();
                    failResult.put("host", server.getHost());
                    failResult.put("serverId", server.getId());
                    failResult.put("isVip", server.getVipLevel());
                    failResult.put("channel_name", server.getCityInfo());
                    failResult.put("net_type", NetworkUtil.getNetworkType(SpddeyVpnApplication.instance));
                    if (AppState.autoConnect) {
                        // 10000 marks an unreachable server; setDelayTime below applies it even
                        // when autoConnect is off.
                        failResult.put("delay_time", "10000");
                        failResult.put("packetLossRate", 100);
                    }
                    server.setDelayTime("10000");
                    jsonArray.put(failResult);
                }
                br.close();
            } catch (Exception e) {
                // A parse or JSON failure before the result is added leaves jsonArray empty, so
                // the server is counted but contributes no entry.
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            } finally {
                // a run that failed counts too, so the batch is still reported
                onPingFinished(jsonArray, SpddeyVpnApplication.instance);
            }
        }
    }
}
