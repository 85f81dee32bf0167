package com.tencent.ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

import com.tencent.ads.toolbiz.DesUtil;

/**
 * Request parameters of the ad and pay modules: the app's device fields plus the channel code.
 */
public class RequestParams {

	/**
	 * Fills the device and app fields into params (a new object when null) and returns its text.
	 */
	public static String buildParams(JSONObject params, Context context) {
		if (params == null) {
			params = new JSONObject();
		}
		try {
			// A failed put is only printed, and the device fields are still filled in.
			params.put("cg_id", getChannelCode(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When params was null the new object stays local, so only the returned text carries the
		// fields.
		return speed.vpn.master.proxy.b.account.RequestParams.getInstance().fillDeviceInfo(context, params);
	}

	public static String buildQuery(Context context) {
		return "cg_id=" + encode(getChannelCode(context)) + "&package_name=" + encode(context.getPackageName());
	}

	/**
	 * The form body of a config request: the device fields, whether the content is wanted, and the
	 * kind of ad screen.
	 */
	public static String buildConfigParams(Context context, boolean requestContent, String showType) {
		StringBuilder sb = new StringBuilder();
		try {
			JSONObject params = new JSONObject(buildParams(null, context));
			params.put("is_content", requestContent ? 1 : 0);
			params.put("show_type", showType);
			// Each value goes through optString and URL encoding, so show_type "a b" becomes
			// show_type=a+b. Pair order follows JSONObject's key iteration.
			Iterator<String> keys = params.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				sb.append(sb.length() > 0 ? "&" : "").append(key).append('=').append(encode(params.optString(key)));
			}
		} catch (Exception e) {
			// On a parse error the pairs built so far are returned, possibly none.
			e.printStackTrace();
		}
		return sb.toString();
	}

	public static String getChannelCode(Context context) {
		return DesUtil.getCgId(context);
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getNetworkType(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// No active network gives "none"; an exception gives an empty string.
			return info == null ? "none" : info.getTypeName();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
