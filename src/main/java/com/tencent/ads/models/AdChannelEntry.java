/*
 * Name and ID pair, filled by AdConfig2.parse from ad_price_rank entries.
 */
package com.tencent.ads.models;

public class AdChannelEntry {
    public String channelName;
    public String channelId;

    public AdChannelEntry() {
        super();
    }
}
