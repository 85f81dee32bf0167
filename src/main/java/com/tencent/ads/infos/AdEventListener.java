package com.tencent.ads.infos;

import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.models.AdConfig2.AdType;

/**
 * Callbacks for ad lifecycle events; position identifies the placement, onClose carries none.
 */
public interface AdEventListener {
    void onShow(ChannelType channelType, AdType adType, int position);

    void onClose(ChannelType channelType, AdType adType);

    void onPlaySuccess(ChannelType channelType, AdType adType, int position);

    void onPlayStart(ChannelType channelType, AdType adType, int position);

    void onFail(ChannelType channelType, AdType adType, String message, int position);
}
