/*
 * Every public call funnels into send, which POSTs when a body is given and otherwise GETs, then
 * reads the whole reply as UTF-8. A non-200 status, a timeout or an exception all return "", so
 * callers cannot tell an empty body from a failure.
 */
package com.tencent.ads.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ads.Logger;

/**
 * HTTP calls of the ad and pay modules. Each returns the response body, or "" on any failure.
 */
public class NetUtil {

	public static String doGet(String url) {
		// A null body makes send keep the default GET method and write nothing.
		return send(url, null, null);
	}

	public static String doPost(String url, String params) {
		return send(url, params, "text/plain; charset=utf-8");
	}

	public static String doPostForm(String url, String params) {
		return send(url, params, "application/x-www-form-urlencoded; charset=utf-8");
	}

	public static String doPostJson(String url, String json, Context context) {
		return send(url, json, "application/json; charset=utf-8");
	}

	private static String send(String url, String body, String contentType) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Each timeout is 10 seconds, so one call can block for about 20 seconds. It must run
			// off the UI thread, because Android forbids network access on the main thread.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream os = conn.getOutputStream();
				// Encoded as UTF-8 to match the charset named in Content-Type.
				os.write(body.getBytes(StandardCharsets.UTF_8));
				os.close();
			}
			// Any status other than 200, including other 2xx codes such as 204, returns "" without
			// reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			is.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			Logger.info("NetUtil " + url + " " + e);
			return "";
		} finally {
			if (conn != null) {
				// Runs on every return path, including after an exception.
				conn.disconnect();
			}
		}
	}
}
