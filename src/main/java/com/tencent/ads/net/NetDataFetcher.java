/*
 * Fetches ad and ad-config payloads from the server as raw response strings, using the context
 * held since construction to build request parameters; each call blocks on network I/O and yields
 * "" when an exception is caught.
 */
package com.tencent.ads.net;

import android.content.Context;

import app.ads.Logger;
import app.config.ServerConfig;
import com.tencent.ads.util.NetUtil;
import com.tencent.ads.util.RequestParams;

public class NetDataFetcher {
	private Context context = null;

	public NetDataFetcher(Context context) {
		super();
		this.context = context;
	}

	public String requestAdData() {
		try {
			String params = RequestParams.buildParams(null, context);
			String query = RequestParams.buildQuery(context);
			String baseUrl = ServerConfig.getInstance().getAdvertUrl();
			// A base URL without "?" gets one added, so ".../ad" becomes ".../ad?" + query; a base
			// that already holds "?" gets the query appended directly.
			baseUrl = baseUrl + (baseUrl.contains("?") ? "" : "?");
			String url = baseUrl + query;
			return NetUtil.doPost(url, params);
		} catch (Exception e) {
			Logger.info("联网数据<----->Exception2 " + e.toString());
			e.printStackTrace();
		}
		return "";
	}

	public String requestConfigData() {
		// Built outside the try, so a failure here reaches the caller instead of returning "".
		String params = RequestParams.buildConfigParams(context, false, "");
		try {
			String url = ServerConfig.getInstance().getAdvertIndexUrl();
			return NetUtil.doPostForm(url, params);
		} catch (Exception e) {
			Logger.info("联网数据<----->Exception2 " + e.toString());
			e.printStackTrace();
		}
		return "";
	}

}
