package com.tencent.ads.infos;

import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.models.AdConfig2.AdType;

/**
 * Callbacks for ad lifecycle events; position identifies the placement, onCancel carries none.
 */
public interface AdEventListener {
    void onShow(ChannelType channelType, AdType adType, int position);

    void onCancel(ChannelType channelType, AdType adType);

    void onSkip(ChannelType channelType, AdType adType, int position);

    void onClick(ChannelType channelType, AdType adType, int position);

    void onFail(ChannelType channelType, AdType adType, String message, int position);
}
