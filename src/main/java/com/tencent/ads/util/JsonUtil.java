package com.tencent.ads.util;

import org.json.JSONObject;

/**
 * Reads of the ad config JSON that fall back to a default when a key is absent or of another type.
 */
public class JsonUtil {

	public static int getInt(JSONObject json, String key, int defaultValue) {
		// The has check comes first, so a present key of another type falls back to the default
		// through optInt.
		return json.has(key) ? json.optInt(key, defaultValue) : defaultValue;
	}

	public static String getString(JSONObject json, String key, String defaultValue) {
		return json.has(key) ? json.optString(key, defaultValue) : defaultValue;
	}

	public static float getFloat(JSONObject json, String key, float defaultValue) {
		return json.has(key) ? (float) json.optDouble(key, defaultValue) : defaultValue;
	}

	/**
	 * Puts the key with the default when it is absent; returns the value now held.
	 */
	public static int putDefaultInt(JSONObject json, String key, int defaultValue) {
		try {
			if (!json.has(key)) {
				json.put(key, defaultValue);
			}
		} catch (Exception e) {
			return defaultValue;
		}
		// Re-reads the key, so an existing non-numeric value yields the default rather than
		// failing.
		return json.optInt(key, defaultValue);
	}
}
