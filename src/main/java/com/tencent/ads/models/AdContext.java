/*
 * Mutable per-ad state shared by its users; starts with channel Null, loaded false, adId 0, and
 * null type and listener.
 */
package com.tencent.ads.models;

import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.infos.PlaybackListener;
import com.tencent.ads.models.AdConfig2.AdType;

public class AdContext {
    public int adId;
    public AdType adType;
    public ChannelType channelType;
    public PlaybackListener listener;
    public boolean loaded;

    public AdContext() {
        super();
        this.channelType = ChannelType.Null;
        this.loaded = false;
    }
}
