/*
 * Routes each lifecycle callback to the AdManager singleton and resets AdController state for the
 * channel and type, so every event, including close and failure, resets that state.
 */
package com.tencent.ads.infos.report;

import com.tencent.ads.channeltype.ChannelType;
import com.tencent.ads.infos.AdEventListener;
import com.tencent.ads.models.AdConfig2.AdType;
import com.tencent.ads.toolbiz.AdManager;

import app.ads.AdController;
import app.ads.Logger;

public class AdEventReporter implements AdEventListener {
    @Override
    public void onShow(ChannelType channelType, AdType adType, int position) {
        AdManager.getInstance().countShow(channelType, adType, position);
        // A show counts and finishes play; a play success below counts but does not finish.
        AdManager.getInstance().onPlayFinished(adType, position);
        AdController.resetAdState(channelType, adType);
    }

    @Override
    public void onClose(ChannelType channelType, AdType adType) {
        AdController.resetAdState(channelType, adType);
    }

    @Override
    public void onPlaySuccess(ChannelType channelType, AdType adType, int position) {
        AdManager.getInstance().countShow(channelType, adType, position);
        AdController.resetAdState(channelType, adType);
    }

    @Override
    public void onPlayStart(ChannelType channelType, AdType adType, int position) {
        // Here the reset comes before AdManager is told play started; every other callback resets
        // last.
        AdController.resetAdState(channelType, adType);
        AdManager.getInstance().onStartPlay(channelType, adType, position);
    }

    @Override
    public void onFail(ChannelType channelType, AdType adType, String message, int position) {
        // The failure message is only logged; AdManager receives just the type and position.
        Logger.log(channelType + " , " + message);
        AdManager.getInstance().onPlayFailed(adType, position);
        AdController.resetAdState(channelType, adType);
    }
}
