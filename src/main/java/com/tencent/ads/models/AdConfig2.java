/*
 * Turns one server JSON ad configuration into an ad type, a pop type, per-position show chances
 * and a list of AdItem sources. parse reads the scalar fields and copies two show flags into the
 * AdManager singleton. It then fills the chance table used by shouldShow and builds items from
 * ad_price_rank, or from ad_detail when that array is missing or empty. Each kept channel is
 * registered with ChannelRegistry under the parsed type.
 */
package com.tencent.ads.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.Logger;
import com.tencent.ads.channeltype.ChannelRegistry;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.toolbiz.AdRecordCache;
import com.tencent.ads.util.JsonUtil;

public class AdConfig2 {
    /**
     * value is the enum's own number and differs from the server code Parse accepts, e.g. Video
     * has value 5 but server code 2.
     */
    public enum AdType {
        Null(-1),
        AD(1),
        Native(2),
        Open(3),
        Banner(4),
        Video(5),
        ;

        public int value;

        AdType(int value) {
            this.value = value;
        }

        // Server codes do not match the enum values
        public static AdType Parse(int code) {
            // Code 4 and any unlisted number give Null; e.g. 3 gives Banner and 6 gives Open.
            AdType result;
            if(code == 1) {
                result = AdType.AD;
            }
            else if(code == 2) {
                result = AdType.Video;
            }
            else if(code == 3) {
                result = AdType.Banner;
            }
            else if(code == 5) {
                result = AdType.Native;
            }
            else if(code == 6) {
                result = AdType.Open;
            }
            else {
                result = AdType.Null;
            }

            return result;
        }
    }

    /**
     * setPopType maps codes 1 to 4 onto these constants in declaration order.
     */
    public enum PopType {
        概率,
        顺序,
        切换,
        优先,
        ;
    }

    /**
     * Holds the sources from the last parse that reached setAds; null until then.
     */
    private ArrayList<AdItem> ads;
    private AdType adType;
    /**
     * Null unless channel_id held a non-empty value; setChannels keeps its own copy.
     */
    private ArrayList<String> channels;
    /**
     * Maps a position to a show chance out of 1000, filled from position_detail; a later entry for
     * the same position replaces an earlier one.
     */
    private HashMap<Integer, Integer> probabilities;
    private PopType popType;

    public AdConfig2() {
        super();
        this.probabilities = new HashMap<>();
        this.channels = null;
    }

    public void setAdPrice(float price) {
    }

    public void setAdType(int type) {
        this.adType = AdType.Parse(type);
    }

    public void setChannels(ArrayList<String> channels) {
        this.channels = new ArrayList<>();
        this.channels.addAll(channels);
    }

    public void setDisplay(int display) {
    }

    public void setId(int id) {
    }

    /**
     * Codes outside 1 to 4, including the default 0 when pop_type is absent, leave the current
     * value unchanged.
     */
    private void setPopType(int type) {
        if(type == 1) {
            this.popType = PopType.概率;
        }
        else if(type == 2) {
            this.popType = PopType.顺序;
        }
        else if(type == 3) {
            this.popType = PopType.切换;
        }
        else if(type == 4) {
            this.popType = PopType.优先;
        }
    }

    public void setAds(ArrayList<AdItem> ads) {
        this.ads = ads;
    }

    public ArrayList<AdItem> getAds() {
        return this.ads;
    }

    public PopType getPopType() {
        return this.popType;
    }

    public AdType getAdType() {
        return this.adType;
    }

    // The configured value for a position is a chance out of 1000
    public boolean shouldShow(int position) {
        boolean show = false;
        if(!this.probabilities.containsKey(Integer.valueOf(position))) {
            return show;
        }

        // nextInt(1000) returns 0 to 999, so a value of 250 is true for 250 of the 1000 outcomes;
        // 1000 or more always shows, 0 or less never does, and unconfigured positions return false
        // above.
        if(this.probabilities.get(Integer.valueOf(position)).intValue() > new Random().nextInt(1000)) {
            show = true;
        }

        return show;
    }

    /**
     * An exception not caught by an inner handler ends parsing where it occurs and is only logged,
     * so later fields keep their old values; ads is replaced only when a setAds call is reached.
     */
    public void parse(JSONObject json) {
        try {
            this.setId(JsonUtil.getInt(json, "id", 0));
            this.setPopType(JsonUtil.getInt(json, "pop_type", 0));
            this.setAdType(JsonUtil.getInt(json, "ad_type", 0));
            this.setAdPrice(JsonUtil.getFloat(json, "ad_price", 0f));
            // Compares the raw server code, so 2 is the code Parse turns into Video; the flags are
            // written onto the AdManager singleton, overwriting values from any earlier config.
            if(JsonUtil.getInt(json, "ad_type", 0) == 2) {
                if(json.has("fb_is_show")) {
                    AdManager.getInstance().facebookShow = json.getInt("fb_is_show");
                }

                if(json.has("admob_is_show")) {
                    AdManager.getInstance().admobShow = json.getInt("admob_is_show");
                }
            }

            if(json.has("channel_id")) {
                String channelIds = json.getString("channel_id");
                if(!"".equals(channelIds)) {
                    // The pipe is escaped because split takes a regex; "a|b" gives channels a and
                    // b, and a value with no pipe gives a one-element list.
                    String[] parts = channelIds.split("\\|");
                    if(parts != null && parts.length != 0) {
                        ArrayList<String> channelList = new ArrayList<>();
                        for(int i = 0; i < parts.length; i++) {
                            channelList.add(parts[i]);
                        }

                        this.setChannels(channelList);
                    }
                }
            }

            this.setDisplay(JsonUtil.getInt(json, "display", 1));
            // Its own try means a failure while reading positions stops only this block, and
            // parsing goes on to the item lists.
            try {
                if(json.has("position_detail")) {
                    JSONArray positions = json.getJSONArray("position_detail");
                    if(positions != null && positions.length() != 0) {
                        for(int i = 0; i < positions.length(); i++) {
                            String entry = positions.get(i).toString();
                            if(!"".equals(entry)) {
                                // "3_250" gives position 3 a 250 in 1000 chance; parts past the
                                // second are ignored, and a non-numeric part skips only that entry
                                // after logging.
                                String[] parts = entry.split("_");
                                if(parts != null && parts.length > 1) {
                                    int position;
                                    int chance;
                                    try {
                                        position = Integer.parseInt(parts[0]);
                                        chance = Integer.parseInt(parts[1]);
                                    }
                                    catch(Exception e) {
                                        Logger.e(e);
                                        continue;
                                    }
                                    this.probabilities.put(Integer.valueOf(position), Integer.valueOf(chance));
                                }
                            }
                        }
                    }
                }
            }
            catch(Exception e) {
                Logger.e(e);
            }

            ArrayList<AdItem> items = new ArrayList<>();
            if(json.has("ad_price_rank")) {
                // Entries are "channel@id@price"; earlier entries get a higher rank
                int rank = 100;
                // Rank starts at 100 and drops by one per kept item, so the first three kept get
                // 100, 99 and 98.
                JSONArray priceRanks = json.getJSONArray("ad_price_rank");
                if(priceRanks != null && priceRanks.length() > 0) {
                    for(int i = 0; i < priceRanks.length(); i++) {
                        String entry = priceRanks.getString(i);
                        if(entry.contains("@")) {
                            AdItem item = new AdItem();
                            String[] parts = entry.split("@");
                            // Entries with fewer than three fields are dropped; a price that is
                            // not an integer throws at parseInt and ends the parse before setAds.
                            if(parts.length >= 3) {
                                // The name and ID go to AdRecordCache only when the ID field is
                                // non-empty; the item below is considered either way.
                                if(!"".equals(parts[1])) {
                                    AdChannelEntry channelEntry = new AdChannelEntry();
                                    channelEntry.channelName = parts[0];
                                    channelEntry.channelId = parts[1];
                                    String price = parts[2];
                                    AdRecordCache.getInstance().addAd(this.getAdType(), channelEntry);
                                }

                                // Only entries for which markSeen returns true become items, and
                                // skipped entries do not use up a rank.
                                if(AdRecordCache.getInstance().markSeen(this.getAdType(), parts[0])) {
                                    item.setChannelType(parts[0]);
                                    item.setRank(rank);
                                    rank--;
                                    item.setPrice(Integer.parseInt(parts[2]));
                                    // Registration follows the parsed ad type; a Null type
                                    // registers nothing but the item is still kept.
                                    if(this.getAdType() == AdType.Video) {
                                        ChannelRegistry.addChannel(AdType.Video, item.getChannelType());
                                    }
                                    else if(this.getAdType() == AdType.AD) {
                                        ChannelRegistry.addChannel(AdType.AD, item.getChannelType());
                                    }
                                    else if(this.getAdType() == AdType.Banner) {
                                        ChannelRegistry.addChannel(AdType.Banner, item.getChannelType());
                                    }
                                    else if(this.getAdType() == AdType.Native) {
                                        ChannelRegistry.addChannel(AdType.Native, item.getChannelType());
                                    }
                                    else if(this.getAdType() == AdType.Open) {
                                        ChannelRegistry.addChannel(AdType.Open, item.getChannelType());
                                    }

                                    items.add(item);
                                }
                            }
                        }
                    }

                    // A non-empty ad_price_rank wins and ad_detail is ignored; an empty one falls
                    // through to ad_detail.
                    this.setAds(items);
                    return;
                }
            }

            // With ad_detail missing or empty, parsing ends before setAds, so ads keeps its
            // earlier value.
            if(!json.has("ad_detail")) {
                return;
            }

            JSONArray details = json.getJSONArray("ad_detail");
            if(details == null || details.length() <= 0) {
                return;
            }

            for(int i = 0; i < details.length(); i++) {
                String entry = details.getString(i);
                // Entries read "channel_rank_price", e.g. "x_3_10" gives rank 3 and price 10; the
                // rank comes from the entry, not list order.
                if(entry.contains("_")) {
                    AdItem item = new AdItem();
                    // Added before the length check, so an entry with an underscore but under
                    // three fields stays in the list with no channel and rank and price 0.
                    items.add(item);
                    String[] parts = entry.split("_");
                    if(parts.length >= 3) {
                        item.setChannelType(parts[0]);
                        item.setRank(Integer.parseInt(parts[1]));
                        item.setPrice(Integer.parseInt(parts[2]));
                        if(this.getAdType() == AdType.Video) {
                            ChannelRegistry.addChannel(AdType.Video, item.getChannelType());
                        }
                        else if(this.getAdType() == AdType.AD) {
                            ChannelRegistry.addChannel(AdType.AD, item.getChannelType());
                        }
                        else if(this.getAdType() == AdType.Banner) {
                            ChannelRegistry.addChannel(AdType.Banner, item.getChannelType());
                        }
                        else if(this.getAdType() == AdType.Native) {
                            ChannelRegistry.addChannel(AdType.Native, item.getChannelType());
                        }
                        else if(this.getAdType() == AdType.Open) {
                            ChannelRegistry.addChannel(AdType.Open, item.getChannelType());
                        }
                    }
                }
            }

            this.setAds(items);
        }
        catch(Exception e) {
            Logger.e(e);
        }
    }
}
