/*
 * Holds timing, review, subscription and popup settings read from a JSONObject. parseJson is the
 * entry point: it checks each known key with has and, when the key is present, routes the value
 * through the matching setter, so one call can fill many fields while keys it does not find leave
 * their fields untouched. The getters then expose the stored values to the rest of the app.
 * Calling parseJson again overlays the new object on the current values rather than starting over
 * from defaults.
 */
package speed.vpn.master.proxy.server;

import com.bige0.shadowsocksr.SpddeyVpnApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import speed.vpn.master.proxy.util.JsonUtil;
import speed.vpn.master.proxy.util.Logger;

public class AppConfig {

    /**
     * Stays false until a parsed send_speedy equals 1; isSendSpeedy reports it.
     */
    private boolean sendSpeedy = false;

    private int userInitTime;
    private int allVideoTime;
    private int surplusThresholdTime;
    private int noLoadedTime;
    private int sendDataTime;
    private String reviewLink;
    private String reviewPic;
    private int reviewClose;
    private int reviewCd;
    private String pop;
    private int subOpen;
    private int subCd;
    private JSONArray data;

    /**
     * Raw integer from is_review, 0 until an object supplies one.
     */
    private int isReview;

    public void setUserInitTime(int userInitTime) {
        this.userInitTime = userInitTime;
    }

    public void setAllVideoTime(int allVideoTime) {
        this.allVideoTime = allVideoTime;
    }


    public void setSurplusThresholdTime(int surplusThresholdTime) {
        this.surplusThresholdTime = surplusThresholdTime;
    }


    public void setNoLoadedTime(int noLoadedTime) {
        this.noLoadedTime = noLoadedTime;
    }


    public void setLastShowAdTime(int lastShowAdTime) {

    }


    public void setFullPlaySort(String fullPlaySort) {

    }


    public void setVideoPlaySort(String videoPlaySort) {

    }


    public void setNativePlaySort(String nativePlaySort) {

    }


    public void setAdOpen(String adOpen) {

    }


    public void setLastVersion(String lastVersion) {

    }


    public void setVideoTimes(int videoTimes) {

    }

    public void setSendDataTime(int sendDataTime) {
        this.sendDataTime = sendDataTime;
    }

    public void setConnectGoogleWaitTime(int connectGoogleWaitTime) {
    }

    public void setSendSpeedy(boolean sendSpeedy) {
        this.sendSpeedy = sendSpeedy;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public void setReviewPic(String reviewPic) {
        this.reviewPic = reviewPic;
    }

    public void setReviewLink(String reviewLink) {
        this.reviewLink = reviewLink;
    }

    public void setReviewId(String reviewId) {

    }

    public void setReviewClose(int reviewClose) {
        this.reviewClose = reviewClose;
    }

    public void setReviewCd(int reviewCd) {
        this.reviewCd = reviewCd;
    }

    public void setSubOpen(int subOpen) {
        this.subOpen = subOpen;
    }

    public void setSubCd(int subCd) {
        this.subCd = subCd;
    }

    public int getIsReview() {
        return isReview;
    }

    public int getNoLoadedTime() {
        return noLoadedTime;
    }

    public String getPop() {
        return pop;
    }

    public JSONArray getData() {
        return data;
    }

    public int getReviewCd() {
        return reviewCd;
    }

    public int getReviewClose() {
        return reviewClose;
    }

    public String getReviewLink() {
        return reviewLink;
    }

    public String getReviewPic() {
        return reviewPic;
    }

    public int getSendDataTime() {
        return sendDataTime;
    }

    public int getSubCd() {
        return subCd;
    }

    public int getSubOpen() {
        return subOpen;
    }

    public int getSurplusThresholdTime() {
        return surplusThresholdTime;
    }

    public int getAllVideoTime() {
        return allVideoTime;
    }

    public int getUserInitTime() {
        return userInitTime;
    }

    public boolean isSendSpeedy() {
        return sendSpeedy;
    }

    /**
     * Each key is read only after has confirms it, so the fallback handed to JsonUtil never stands
     * in for a missing key; a missing key leaves the field exactly as it was. Any exception ends
     * parsing at that key and is logged by the catch below, so fields set earlier keep their new
     * values and later keys stay unread.
     */
    public void parseJson(JSONObject obj) {
        try {
            if (obj.has("user_init_time")) {
                setUserInitTime(JsonUtil.getInt(obj, "user_init_time", 0));
            }
            if (obj.has("all_video_time")) {
                setAllVideoTime(JsonUtil.getInt(obj, "all_video_time", 0));
            }
            if (obj.has("surplus_threshold_time")) {
                setSurplusThresholdTime(JsonUtil.getInt(obj, "surplus_threshold_time", 0));
            }
            if (obj.has("no_loaded_time")) {
                setNoLoadedTime(JsonUtil.getInt(obj, "no_loaded_time", 0));
            }
            if (obj.has("last_show_ad_time")) {
                setLastShowAdTime(JsonUtil.getInt(obj, "last_show_ad_time", 0));
            }
            if (obj.has("full_play_sort")) {
                setFullPlaySort(JsonUtil.getString(obj, "full_play_sort", ""));
            }
            if (obj.has("video_play_sort")) {
                setVideoPlaySort(JsonUtil.getString(obj, "video_play_sort", ""));
            }
            if (obj.has("native_play_sort")) {
                setNativePlaySort(JsonUtil.getString(obj, "native_play_sort", ""));
            }
            if (obj.has("ad_open")) {
                setAdOpen(JsonUtil.getString(obj, "ad_open", ""));
            }
            if (obj.has("last_version")) {
                setLastVersion(JsonUtil.getString(obj, "last_version", ""));
            }
            if (obj.has("video_times")) {
                setVideoTimes(JsonUtil.getInt(obj, "video_times", -1));
            }
            if (obj.has("send_data_time")) {
                setSendDataTime(JsonUtil.getInt(obj, "send_data_time", -1));
            }
            if (obj.has("connect_google_wait_time")) {
                setConnectGoogleWaitTime(JsonUtil.getInt(obj, "connect_google_wait_time", -1));
            }
            if (obj.has("send_speedy")) {
                // Uses org.json getInt directly instead of JsonUtil, so a value that cannot be
                // read as an int throws, the catch logs it, and every key after this one is
                // skipped. Any int other than 1, such as 0 or 2, gives false.
                setSendSpeedy(obj.getInt("send_speedy") == 1);
            }
            if (obj.has("is_review")) {
                setIsReview(JsonUtil.getInt(obj, "is_review", 0));
            }
            if (obj.has("review_pic")) {
                setReviewPic(JsonUtil.getString(obj, "review_pic", ""));
            }
            if (obj.has("review_link")) {
                // The market link fallback is built before the call, so
                // SpddeyVpnApplication.instance must be non-null whenever review_link is present.
                setReviewLink(JsonUtil.getString(obj, "review_link", "market://details?id=" + SpddeyVpnApplication.instance.getPackageName()));
            }
            if (obj.has("review_id")) {
                setReviewId(JsonUtil.getString(obj, "review_id", "6414601"));
            }
            if (obj.has("review_close")) {
                setReviewClose(JsonUtil.getInt(obj, "review_close", 3));
            }
            if (obj.has("review_cd")) {
                setReviewCd(JsonUtil.getInt(obj, "review_cd", 24));
            }
            if (obj.has("sub_open")) {
                setSubOpen(JsonUtil.getInt(obj, "sub_open", 1));
            }
            if (obj.has("sub_cd")) {
                setSubCd(JsonUtil.getInt(obj, "sub_cd", 24));
            }
            if (obj.has("data")) {
                // optJSONArray yields null when data is not a JSON array, so getData can return
                // null even after this key was seen.
                setData(obj.optJSONArray("data"));
            }
            if (obj.has("pop")) {
                setPop(JsonUtil.getString(obj, "pop", "superspeed_month"));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Public like setData, so pop and data can also be set outside parseJson.
     */
    public void setPop(String pop) {
        this.pop = pop;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }


}
