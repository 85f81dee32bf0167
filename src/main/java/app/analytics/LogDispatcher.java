/*
 * Routes analytics events to up to four sinks chosen by digits in a manifest meta-data string: "1"
 * Firebase, "2" Facebook, "3" LogEventSender, "4" the report server. The server sink is used only
 * while ServerConfig has a non-empty report host. init reads the string once into the static
 * logTypes and initialises each selected sink, and commonLog and logEvent check the same string on
 * every call. Matching is by substring, so "14" selects Firebase and the server.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.ads.AdController;
import app.ads.Logger;
import app.analytics2.LogEventSender;
import app.analytics.facebook.FacebookStats;
import app.analytics.firebase.FirebaseLogger;
import app.analytics.server.ServerLogger;
import app.config.ServerConfig;

import java.util.HashMap;

public class LogDispatcher {
    private static LogDispatcher instance;
    /**
     * Until init runs, this default selects all four sinks, so events logged earlier go to every
     * sink even though none was initialised.
     */
    private static String logTypes = "1_2_3_4";
    private LogDispatcher() {
    }

    public static LogDispatcher getInstance() {
        if (instance == null) {
            instance = new LogDispatcher();
        }
        return instance;
    }

    /**
     * A missing key yields null from getString, and a missing meta-data bundle throws, which is
     * caught and returned as "".
     */
    public String readLogTypes(Context context) {
        try {
            String logTypes = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("logTypes");
            return logTypes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void init(Context context) {
        // init overwrites the static default, so from here on it decides the sinks for every later
        // call; a null or "" value falls back to "4".
        logTypes = readLogTypes(context);

        if (TextUtils.isEmpty(logTypes)){
            logTypes = "4"; // default: server logging only
        }

        Logger.log("logTypes："+logTypes);
        if (logTypes.contains("1")){
            FirebaseLogger.getInstance().init(context);
        }
        if (logTypes.contains("2")){
            FacebookStats.init(context);
        }
        if (logTypes.contains("3")){
            LogEventSender.initAnalytics(context);
        }
        if (logTypes.contains("4")){ //使用前端服务器
            if (!TextUtils.isEmpty(ServerConfig.getInstance().getReportHost())){
                ServerLogger.getInstance().init(context);
            }
        }

    }

    /**
     * Parses params as comma-separated key=value pairs, so "a=1,b=2" gives {a=1, b=2}. A pair that
     * does not split into exactly two parts is dropped: "a=1=2" gives three parts, and "a=" gives
     * one because split drops trailing empties. A repeated key keeps its last value. params must
     * be non-null: "" means no parameters, and null is dereferenced outside the try.
     */
    public void commonLog(String name,String params){

        Logger.log("commonLog --> logName="+name+"   params = "+params);
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        if ( "".equals(params) ){
            // no parameters to parse
        }else if ( params.contains(",") ){

            String pairs[] = params.split(",");
            for (String p : pairs ){
                if ( p.contains("=") ){
                    String pair[] = p.split("=");
                    if( pair.length == 2 ){
                        paramMap.put(pair[0],pair[1]);
                    }
                }
            }
        }else if ( params.contains("=") ){
            String pair[] = params.split("=");
            if( pair.length == 2 ){
                paramMap.put(pair[0],pair[1]);
            }
        }

        // A single try covers all the sinks, so an exception from an earlier sink skips the later
        // ones for this event.
        try {
            if (logTypes.contains("1")){
                FirebaseLogger.getInstance().logEvent(name,paramMap);
            }
            if (logTypes.contains("2")){
                FacebookStats.logEvent(name,paramMap);
            }
            // Sinks 3 and 4 get only the event name, never the parsed map.
            if (logTypes.contains("3")){
                LogEventSender.getInstance().trackEvent(AdController.getContext(),name);
            }
            if (logTypes.contains("4")){ //使用前端服务器
                if (!TextUtils.isEmpty(ServerConfig.getInstance().getReportHost())){
                    ServerLogger.getInstance().logEvent(AdController.getContext(),name);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Map values are sent as their String forms.
     */
    public void logEvent(String name, java.util.HashMap<String, Object> params){
        try {
            if (logTypes.contains("1")){
                FirebaseLogger.getInstance().logEvent(name,params);
            }
            if (logTypes.contains("2")){
                FacebookStats.logEvent(name,params);
            }
            if (logTypes.contains("3")){
                // Unlike commonLog, sinks 3 and 4 receive the map here too.
                LogEventSender.getInstance().trackEventWithParams(AdController.getContext(),name,params);
            }
            if (logTypes.contains("4")){ //使用前端服务器
                if (!TextUtils.isEmpty(ServerConfig.getInstance().getReportHost())){
                    ServerLogger.getInstance().logEventWithParams(AdController.getContext(),name,params);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
