/*
 * Reads ad_rank_name, split at underscores, then ad_rank_id and ad_rank_sort, each only when
 * present; a name like "a_" has no second part, so parts[1] throws, and that or any JSON type
 * error is logged and ends the reading.
 */
package com.tencent.ads.models;

import org.json.JSONObject;

import app.ads.Logger;

public class AdRankInfo {
    public AdRankInfo(JSONObject json) {
        super();
        try {
            if (json.has("ad_rank_name")) {
                String rankName = json.getString("ad_rank_name");
                if (rankName.contains("_")) {
                    String[] parts = rankName.split("_");
                    String prefix = parts[0];
                    String suffix = parts[1];
                }
            }
            if (json.has("ad_rank_id")) {
                json.getString("ad_rank_id");
            }
            if (json.has("ad_rank_sort")) {
                json.getInt("ad_rank_sort");
            }
        }
        catch(Exception e) {
            Logger.e(e);
        }
    }
}
