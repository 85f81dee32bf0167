/*
 * Fallback channel returned by ChannelType.Manager for types without their own manager. It reports
 * no support, nothing loaded and the Null type, and its show and init calls only run the base
 * behaviour and log.
 */
package com.tencent.ads.channeltype;

import android.app.Activity;

import com.tencent.ads.models.AdConfig2.AdType;

import app.ads.Logger;

public class DefaultChannel extends OnlineBaseChannel {

    private static DefaultChannel instance = new DefaultChannel();

    public static DefaultChannel getInstance() {
        return instance;
    }

    @Override
    public void showAd(Activity activity, int id) {
        super.showAd(activity, id);
        Logger.log("DefaultChannel ShowAd");
    }





    @Override
    public void showVideo(Activity activity, int id) {
        super.showVideo(activity, id);
        Logger.log("DefaultChannel ShowVideo");
    }

    @Override
    public boolean isSupported(AdType type) {
        return false;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.Null;
    }

    @Override
    public boolean isLoaded(AdType type) {
        return false;
    }

    @Override
    public void initVideo() {
        super.initVideo();
        Logger.log("DefaultChannel InitVideo");
    }
}
