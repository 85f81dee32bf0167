/*
 * Fetches the sprinkle ad configuration as JSON and reuses one stored response per calendar day.
 * The first successful call of a day posts request parameters to the advert URL and saves the
 * response together with the date string in private SharedPreferences. Later calls on the same day
 * return the stored copy without touching the network. Any failure yields null.
 */
package com.tencent.ads.channeltype.sprinkle.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ads.util.NetUtil;
import com.tencent.ads.util.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.config.ServerConfig;

import org.json.JSONObject;

/**
 * 广告请求类
 */
public class SprinkleRequester {

    public static SprinkleRequester instance = null;
    /**
     * Keeps the first context passed; later calls return that instance and ignore their argument.
     */
    public static SprinkleRequester getInstance(Context context) {
        if (null == instance) {
            instance = new SprinkleRequester(context);
        }
        return instance;
    }

    private Context context = null;

    public SprinkleRequester(Context context) {
        this.context = context;
    }

    public JSONObject loadSprinkleData(boolean requestContent, String showType) {
        try {
            // Day key in yyyy-MM-dd form in the default time zone; the cache is reused only while
            // this string equals the stored one exactly.
            String currentTimeStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

            SharedPreferences mSharedPreferences = context.getSharedPreferences("sprinkle_time_data_file", Context.MODE_PRIVATE);
            String requestTimeStr = mSharedPreferences.getString("sprinkle_time_key", "");
            if (requestTimeStr.equals(currentTimeStr)) {
                String responseCache = mSharedPreferences.getString("sprinkle_data_key", "");
                // An empty cached body for today falls through to a fresh request.
                if (!"".equals(responseCache)) {
                    return new JSONObject(responseCache);
                }
            }

            String params = RequestParams.buildConfigParams(context, requestContent, showType);
            String response = NetUtil.doPost(ServerConfig.getInstance().getAdvertUrl(), params);
            // A null or empty response returns null and leaves the previous cache in place.
            if (response == null || "".equals(response)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(response);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("sprinkle_time_key", currentTimeStr);
            editor.putString("sprinkle_data_key", jsonObject.toString());
            // Parsing happens before this write, so a body that is not valid JSON throws first and
            // is never stored.
            editor.commit();
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
