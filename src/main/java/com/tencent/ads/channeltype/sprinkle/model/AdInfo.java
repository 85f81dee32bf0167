/*
 * Holds one sprinkle ad built from a JSON object: the image URL and package name come from the
 * JSON, while display type and state start at 0 and are only set later through the setters.
 */
package com.tencent.ads.channeltype.sprinkle.model;

import org.json.JSONObject;

/**
 * 广告实体
 */
public class AdInfo {
    private String imgUrl;
    private String packName;
    private int displayType;
    private int status;

    public AdInfo(JSONObject json) {
        // Missing keys leave the matching field null; an error while reading is printed, and
        // fields read before it are kept.
        try {
            if (json.has("img_url")) {
                this.imgUrl = json.getString("img_url");
            }
            if (json.has("pack_name")) {
                this.packName = json.getString("pack_name");
            }
            if (json.has("spread_app_id")) {
                json.optString("spread_app_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getImageUrl() {
        return imgUrl;
    }

    public int getType() {
        return displayType;
    }

    public String getPackageName() {
        return packName;
    }

    public int getState() {
        return status;
    }

    public void setScreenType(int displayType) {
        this.displayType = displayType;
    }

    public void setState(int status) {
        this.status = status;
    }
}
