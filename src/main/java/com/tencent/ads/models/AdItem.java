/*
 * One candidate ad source built by AdConfig2.parse: a channel parsed from its name, a rank taken
 * from list order or the entry, and an integer price. priority is public, starts at 0 and is never
 * set here.
 */
package com.tencent.ads.models;

import com.tencent.ads.channeltype.ChannelType;

public class AdItem {
    public int priority = 0;
    private ChannelType channelType;
    private int price;
    private int rank;

    public AdItem() {
        super();
    }

    public ChannelType getChannelType() {
        return this.channelType;
    }

    public int getPrice() {
        return this.price;
    }

    public int getRank() {
        return this.rank;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Takes a name, not a ChannelType; parsing is left to ChannelType.ParseType.
     */
    public void setChannelType(String channelName) {
        this.channelType = ChannelType.ParseType(channelName);
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
