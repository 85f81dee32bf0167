/*
 * Lists the ad networks the SDK can drive, each with a lowercase name and an optional numeric code
 * that defaults to 0. ParseType turns a config string into a constant, and Manager maps a constant
 * to the singleton channel object that runs it.
 */
package com.tencent.ads.channeltype;

import app.ads.Logger;
import com.tencent.ads.channeltype.admob.AdmobChannel;
import com.tencent.ads.channeltype.applovin.AppLovinChannel;
import com.tencent.ads.channeltype.facebook.FacebookAdapter;
import com.tencent.ads.channeltype.ironsource.IronSourceAdChannel;
import com.tencent.ads.channeltype.pangle.PangleAdChannel;
import com.tencent.ads.channeltype.sprinkle.SprinkleAdChannel;
import com.tencent.ads.channeltype.unity.UnityChannel;
import com.tencent.ads.channeltype.vungle.VungleChannel;

import java.util.Locale;

public enum ChannelType {

    /**
     * Marker for "no channel"; the registry ignores and returns it instead of throwing.
     */
    Null(""),
    vungle("vungle"), unity("unity", 2), sprinkle("sprinkle"),
    facebook("facebook", 3),
    admob("admob", 1),
    applovin("applovin", 5),
    mintegral("mintegral"), ironsource("ironsource"), adcolony("adcolony"),
    /**
     * bu and pangle share code 4 and both resolve to PangleAdChannel in Manager.
     */
    bu("bu", 4),
    pangle("pangle", 4), mopub("mopub");



    private String _name = "";

    /**
     * Stays 0 for constants built with the one-argument constructor.
     */
    private int channel_Type = 0;


    ChannelType(String type) {
        this._name = type;
    }

    ChannelType(String type, int channel_type) {
        this._name = type;
        this.channel_Type = channel_type;
    }

    /**
     * Matches the lowercased name against the constant names. A null or unknown name returns Null.
     * Lowercasing uses the root locale, so "UNITY" becomes "unity" in a Turkish locale too.
     */
    public static ChannelType ParseType(String type_name) {
        ChannelType _type = Null;
        try {
            Logger.log("OnlineChannelType type_name = " + type_name);
            // The lookup is by constant name. Because the input is lowercased first, "Null"
            // becomes "null", fails valueOf and falls back to Null through the catch.
            _type = valueOf(type_name.toLowerCase(Locale.ROOT));
            Logger.log("OnlineChannelType _type = " + _type);
        } catch (Exception e){
            e.printStackTrace();
        }
        return _type;
    }

    public String GetName() {
        return _name;
    }

    /**
     * mintegral, adcolony, mopub and Null have no case here and get DefaultChannel.
     */
    public OnlineBaseChannel Manager() {
        switch (this) {
            case vungle:
                return VungleChannel.getInstance();
            case unity:
                return UnityChannel.getInstance();
            case sprinkle:
                return SprinkleAdChannel.getInstance();
            case facebook:
                return FacebookAdapter.getInstance();
            case admob:
                return AdmobChannel.getInstance();

            case applovin:
                return AppLovinChannel.getInstance();
            case ironsource:
                return IronSourceAdChannel.getInstance();
            case bu:
            case pangle:
                return PangleAdChannel.getInstance();
            default:
                return DefaultChannel.getInstance();
        }
    }

    public int getChannel_Type() {
        return channel_Type;
    }
}
