/*
 * Keeps one running counter under the key "connect_time" in the private preferences file
 * "connected_left_time". It lets callers seed, add to, decrement and read the counter, and it also
 * formats a seconds count as HH:MM:SS. The singleton's prefs field stays null until initPrefs
 * runs, so initPrefs must come before any save, add, subtract or get call. Each write uses commit,
 * so the write completes before the method returns.
 */
package speed.vpn.master.proxy.state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConnectTimer {
    private static ConnectTimer instance;
    private SharedPreferences prefs = null;

    private ConnectTimer() {
    }

    public static ConnectTimer getInstance() {
        if (instance == null) {
            instance = new ConnectTimer();
        }
        return instance;
    }

    /**
     * Overwrites the counter with getUserInitTime from the EventTracker config rather than adding
     * to it.
     */
    public void saveConnectTime(Activity activity) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("connect_time", EventTracker.getInstance().getConfig(activity).getUserInitTime());
        editor.commit();
    }

    public void addConnectTime(long time) {
        time += prefs.getLong("connect_time", 0);
        prefs.edit().putLong("connect_time", time).commit();
    }

    /**
     * Lowers the counter by exactly one per call with no floor at zero, so repeated calls can take
     * it negative.
     */
    public void subtractConnectTime() {
        long timeNow = prefs.getLong("connect_time", 0) - 1;
        prefs.edit().putLong("connect_time", timeNow).commit();
    }

    /**
     * Treats time as whole seconds and does not wrap hours at 24. For example, 3725 gives 1 h, 2
     * min and 5 s, so the prefix "T" yields "T01:02:05", and 90000 yields "25:00:00". A null time
     * fails on unboxing.
     */
    public String formatTime(String preFix, Long time) {
        String result = preFix;

        long second = time % 60;
        long numberMinute = time / 60;
        long minute = numberMinute % 60;
        long numberHour = numberMinute / 60;
        long hour = numberHour;

        if (hour < 10) {
            result = result + "0" + hour + ":";
        } else {
            result = result + hour + ":";
        }

        if (minute < 10) {
            result = result + "0" + minute + ":";
        } else {
            result = result + minute + ":";
        }

        if (second < 10) {
            result = result + "0" + second;
        } else {
            result = result + second;
        }
        return result;
    }

    public long getConnectTime() {
        return prefs.getLong("connect_time", 0);
    }

    public void initPrefs(Activity activity) {
        prefs = activity.getSharedPreferences("connected_left_time",
                Context.MODE_PRIVATE);
    }
}
