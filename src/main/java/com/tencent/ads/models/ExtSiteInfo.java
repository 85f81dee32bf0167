/*
 * Builds one ExtSiteInfo per comma-separated ID in ext_site; all entries share the type, property,
 * limit and platform read from the same object. For each entry built, saveConfigs stores the
 * per-network unit IDs from ext_ad_config in one of two static maps. The map is chosen by the raw
 * ext_type code, and the key is the whole ext_site string. Both maps are shared by all callers and
 * created on first use.
 */
package com.tencent.ads.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.util.JsonUtil;

public class ExtSiteInfo {
    /**
     * Filled when ext_type is 1, which Parse maps to AD; keys are the full ext_site string, not a
     * single site ID.
     */
    public static HashMap<String, HashMap<String, String>> typeOneConfigs = null;
    /**
     * Filled when ext_type is 2, which Parse maps to Video.
     */
    public static HashMap<String, HashMap<String, String>> typeTwoConfigs = null;
    public AdType adType;
    public int limit;
    public ChannelType platform;
    public int property;
    public int siteId;

    public ExtSiteInfo() {
        super();
        this.property = 0;
        this.platform = ChannelType.Null;
    }

    public static List<ExtSiteInfo> parseList(JSONObject json) {
        List<ExtSiteInfo> result = new ArrayList<>();
        try {
            String siteIds = JsonUtil.getString(json, "ext_site", "");
            List<String> sites = new ArrayList<>();
            // "12,34" gives two entries with site IDs 12 and 34; without a comma the whole string
            // becomes the single entry.
            if (siteIds.contains(",")) {
                String[] parts = siteIds.split(",");
                for (int i = 0; i < parts.length; i++) {
                    sites.add(parts[i]);
                }
            }
            else {
                sites.add(siteIds);
            }

            for (int i = 0; i < sites.size(); i++) {
                ExtSiteInfo info = new ExtSiteInfo();
                try {
                    // A non-numeric ID throws here, so that site is skipped and no config is saved
                    // for it.
                    info.siteId = Integer.parseInt(sites.get(i));
                    int type = JsonUtil.getInt(json, "ext_type", 0);
                    info.adType = AdType.Parse(type);
                    info.property = JsonUtil.getInt(json, "ext_prop", 0);
                    info.limit = JsonUtil.getInt(json, "ext_limit", 0);
                    String platformName = JsonUtil.getString(json, "ext_plat", "");
                    // An empty or missing ext_plat keeps the Null platform set by the constructor.
                    if (!"".equalsIgnoreCase(platformName)) {
                        info.platform = ChannelType.ParseType(platformName);
                    }

                    JsonUtil.getInt(json, "ext_cd", 0);
                    result.add(info);
                    // Runs once per site with the same key, so each later call replaces the stored
                    // map with one built from the same config.
                    ExtSiteInfo.saveConfigs(JsonUtil.getString(json, "ext_ad_config", ""), siteIds, type);
                }
                catch(Exception e) {
                    // entries that fail to parse are skipped
                }
            }
            return result;
        }
        catch(Exception e) {
            // A failure outside the per-site handler returns null instead of a list, so callers
            // must handle both.
            return null;
        }
    }

    /**
     * Both maps are created on the first call whatever the type; types other than 1 and 2 store
     * nothing.
     */
    public static void saveConfigs(String config, String key, int type) {
        if (ExtSiteInfo.typeOneConfigs == null) {
            ExtSiteInfo.typeOneConfigs = new HashMap<>();
        }

        if (ExtSiteInfo.typeTwoConfigs == null) {
            ExtSiteInfo.typeTwoConfigs = new HashMap<>();
        }

        switch (type) {
            case 1: {
                try {
                    HashMap<String, String> ids = new HashMap<>();
                    // An empty config stores nothing, while "{}" stores an empty map under key,
                    // replacing any earlier one; only the unity, admob, vungle and facebook fields
                    // are copied.
                    if (!"".equals(config)) {
                        JSONObject configJson = new JSONObject(config);
                        if (configJson.length() > 0) {
                            if (configJson.has("unity")) {
                                ids.put("unity", configJson.getString("unity"));
                            }

                            if (configJson.has("admob")) {
                                ids.put("admob", configJson.getString("admob"));
                            }

                            if (configJson.has("vungle")) {
                                ids.put("vungle", configJson.getString("vungle"));
                            }

                            if (configJson.has("facebook")) {
                                ids.put("facebook", configJson.getString("facebook"));
                            }
                        }

                        ExtSiteInfo.typeOneConfigs.put(key, ids);
                    }
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Same steps as case 1, but stores into typeTwoConfigs.
            case 2: {
                try {
                    HashMap<String, String> ids = new HashMap<>();
                    if (!"".equals(config)) {
                        JSONObject configJson = new JSONObject(config);
                        if (configJson.length() > 0) {
                            if (configJson.has("unity")) {
                                ids.put("unity", configJson.getString("unity"));
                            }

                            if (configJson.has("admob")) {
                                ids.put("admob", configJson.getString("admob"));
                            }

                            if (configJson.has("vungle")) {
                                ids.put("vungle", configJson.getString("vungle"));
                            }

                            if (configJson.has("facebook")) {
                                ids.put("facebook", configJson.getString("facebook"));
                            }
                        }

                        ExtSiteInfo.typeTwoConfigs.put(key, ids);
                    }
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
