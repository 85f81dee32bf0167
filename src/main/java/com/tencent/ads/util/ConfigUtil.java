/*
 * Reads ad settings from a properties asset into an in-memory map of groups keyed by id. String
 * lookups fall back in turn through override values, the active group, any group holding the key,
 * and finally the caller's default. Integer lookups read a private SharedPreferences file instead.
 * getString calls loadConfig before each lookup, and loadConfig fills group 1 only once unless
 * asked to reload. All state is static and shared by every caller.
 */
package com.tencent.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import app.ads.AdController;
import app.ads.Logger;
import app.ads.ResourceKeys;

/**
 * 从配置文件中读取配置参数
 */
public class ConfigUtil {

	private static SharedPreferences prefs;

	public static int activeConfigId = -1;
	/**
	 * Maps group id to that group's key/value pairs; loadConfig only ever fills group 1.
	 */
	private static HashMap<Integer, HashMap<String, String>> configsById = new HashMap<Integer, HashMap<String,String>>();
	/**
	 * Entries here win over every group and are returned trimmed.
	 */
	public static HashMap<String, String> overrideValues = new HashMap<String, String>();
	public static boolean debugEnabled = false;
	/** True while AdController's loading dialog shows. */
	public static boolean isLoading = false;
	/** When set, a show request only reports loading to its listener. */
	public static boolean directShow = false;
	
	public static int getInt(String key, int defaultValue) {
		// The default is returned when preferences are unavailable.
		prefs = getPrefs();
		if (prefs == null) {
			return defaultValue;
		}
		return prefs.getInt(key, defaultValue);
	}
	
	public static String getString(String key, String defaultValue) {
		String result = "";
		try {
			loadConfig(false);
			
			if (overrideValues != null && overrideValues.containsKey(key)) {
				return overrideValues.get(key).trim();
			}
			
			// Group 1 is used when activeConfigId is unset or names no loaded group.
			int activeId = activeConfigId > 0 && configsById.containsKey(activeConfigId) ? activeConfigId : 1; 
			int id = configsById.containsKey(activeId) ? activeId : 1;
			HashMap<String, String> config = configsById.get(id);
			if (config != null && config.containsKey(key)) {
				result = config.get(key);
			}
			Logger.debug(key + " 从 " + id + " 获取到值为：" + result);
			
			// An empty string counts as missing, so a key stored with an empty value still
			// triggers the search of other groups and then the default.
			if ("".equals(result)) {
				// Takes the first group, in map iteration order, that holds the key.
				Iterator<Integer> it = configsById.keySet().iterator();
				id = -1;
				while (it.hasNext()) {
					id = it.next();
					config = configsById.get(id);
					if (config != null && config.containsKey(key)) {
						result = config.get(key);
						break;
					}
				}
				Logger.debug(key + " 从 " + id + " 从新获取到值为：" + result);
			}
			
			if ("".equals(result)) {
				result = defaultValue;
			}
			Logger.debug(key + " 最终为 " + result);
			return result;
		} catch(Exception e) {
			Logger.error(e);
			return defaultValue;
		}
	}
	
	private static SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = AdController.getContext().getSharedPreferences("ad_info_file", Context.MODE_PRIVATE);
		}
		return prefs;
	}
	
	public static void loadConfig(boolean reload) {
		// A non-empty map short-circuits loading, so without reload the asset is read only once.
		if (reload && configsById != null) {
			configsById.clear();
		}
		if (configsById != null && configsById.size() > 0) {
			return;
		}
		
		InputStream is = null;
		try {
			is = AdController.getContext().getAssets().open(ResourceKeys.getConfigAssetName());
			Properties props = new Properties();
			props.load(is);
			Logger.info("cha.chg" + props.toString());

			Enumeration<?> names = props.propertyNames();
			if (names != null && names.hasMoreElements()) {
				HashMap<String, String> groupValues = new HashMap<String, String>();
				String key = null;
				while (names.hasMoreElements()) {
					try {
						key = names.nextElement().toString();
						String value = props.getProperty(key, "");
						// Both key and value are trimmed before they are stored.
						groupValues.put(key.trim(), value.trim());
						Logger.debug("cha.chg:" + key + " = " + value);
					}catch (Exception e) {
						Logger.error(e);
					}
				}
				// An empty properties file stores nothing, so the next call tries to load the
				// asset again.
				configsById.put(1, groupValues);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
