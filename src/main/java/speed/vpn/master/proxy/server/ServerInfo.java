/*
 * Describes one VPN server entry: identity, location text, host, VIP level, popularity rate,
 * weight, availability and optional proxy settings. parseJson fills these fields from a single
 * JSONObject, applying defaults and fallbacks for absent or unreadable values, and the getters and
 * setters expose them individually. toString prints a short summary of selected fields for
 * logging.
 */
package speed.vpn.master.proxy.server;

import android.content.Context;

import org.json.JSONObject;

import speed.vpn.master.proxy.util.JsonUtil;
import speed.vpn.master.proxy.util.Logger;

/**
 * VPN服务器信息
 */

public class ServerInfo {
    private int id = 0;
    private int vipLevel = 0;//0表示免费，1表示是VIP
    private int countryImgId = 0;
    private String countryName;//服务器国家名称
    private String cityInfo;//服务器城市地址名称
    private String host;//服务器ip
    private String proxyHost = "";//代理服务器信息
    private String proxyPort = "";
    private String proxyPassword = "";
    private String state;//当前服务器的状态
    private int signalImgId = 0;//信号状态对应的图片id
    private boolean proxy = false;//是否启用代理
    private String delayTime;//当前服务器的延时
    /**
     * Parsed from rate when possible; otherwise 0.3 for VIP servers and 0.6 for all others.
     */
    private float rate;//当前服务器的热度
    private boolean chinaServer = false;//是否为中国使用的服务器
    private int weight = 0;
    /**
     * Only parseJson with isLocal false updates this from is_full.
     */
    private boolean full = false;
    private boolean available = false;//当前服务器是否可用

    public String getCityInfo() {
        return cityInfo;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }


    public String getProxyPort() {
        return proxyPort;
    }

    public String getHost() {
        return host;
    }

    public void setArea(String area) {

    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * 将json转为各个字段
     */
    public void parseJson(JSONObject obj, Context context, boolean isLocal) {
        // Any exception raised while reading or setting stops the remaining steps and is logged;
        // fields set before it keep their new values.
        try {
            setId(JsonUtil.getInt(obj, "id", 0));
            setCountryName(JsonUtil.getString(obj, "country", ""));
            setHost(JsonUtil.getString(obj, "host", ""));
            // Must be set before rate, because the rate fallback below reads getVipLevel.
            setVipLevel(JsonUtil.getInt(obj, "is_vip", 0));
            setCityInfo(JsonUtil.getString(obj, "name", ""));
            String rate = JsonUtil.getString(obj, "rate", "");
            // A missing or empty rate uses the fallback: is_vip 1 gives 0.3f and any other value
            // gives 0.6f. A value such as 0.75 is parsed and kept as given.
            if ("".equals(rate)) {
                if (getVipLevel() == 1) {
                    setRate(0.3f);
                } else {
                    setRate(0.6f);
                }
            } else {
                try {
                    setRate(Float.parseFloat(rate));
                } catch (Exception e) {
                    if (getVipLevel() == 1) {
                        setRate(0.3f);
                    } else {
                        setRate(0.6f);
                    }
                }
            }
            setWeight(JsonUtil.getInt(obj, "weight", 0));
            setArea(JsonUtil.getString(obj, "area", ""));
            int isProxy = JsonUtil.getInt(obj, "is_proxy", 0);
            // Only is_proxy equal to 1 turns proxy on; 0, 2 or a missing key all give false.
            setProxy(isProxy == 1);
            if (isProxy == 1) {//系统如果为代理模式,才需要服务器返回的proxyHost等
                setProxyHost(JsonUtil.getString(obj, "proxy_host", ""));
                setProxyPassword(JsonUtil.getString(obj, "proxy_password", ""));
                setProxyPort(JsonUtil.getString(obj, "proxy_port", ""));
            }
            // When is_proxy is not 1 the three proxy fields are left as they were, empty strings
            // on a fresh instance, so a reused instance can keep proxy values from an earlier
            // parse.
            setChinaServer(JsonUtil.getInt(obj, "china_server", 0) == 1);
            // With isLocal true, is_full is not read and full keeps its previous value, false by
            // default.
            if (!isLocal) {
                setFull(JsonUtil.getInt(obj, "is_full", 0) == 1);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public boolean isChinaServer() {
        return chinaServer;
    }

    public boolean isProxy() {
        return proxy;
    }

    public boolean isFull() {
        return full;
    }

    public void setChinaServer(boolean chinaServer) {
        this.chinaServer = chinaServer;
    }

    public void setCityInfo(String cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setProxy(boolean proxy) {
        this.proxy = proxy;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    /**
     * Prints under the label Channel and leaves out proxy settings, rate, weight and the boolean
     * flags.
     */
    @Override
    public String toString() {
        return "Channel{" +
                "id=" + id +
                ", isVip=" + vipLevel +
                ", countryImgId=" + countryImgId +
                ", countryName='" + countryName + '\'' +
                ", cityRodeInfo='" + cityInfo + '\'' +
                ", host='" + host + '\'' +
                ", state='" + state + '\'' +
                ", signalImgId=" + signalImgId +
                ", delayTime='" + delayTime + '\'' +
                '}';
    }
}
