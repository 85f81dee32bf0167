package speed.vpn.master.proxy.network.urls;

import app.ads2.AdConfig2;
import speed.vpn.master.proxy.state.ApiHosts;
import speed.vpn.master.proxy.util.Logger;

public class ConfigStore {
    private static ConfigStore instance;
    /**
     * The full base URL including the scheme. Once initUrls runs, every endpoint field is built
     * from it.
     */
    public String apiHost;
    private String checkIpUrl;
    private String clickRouterUrl;
    private String connectStatusUrl;
    private String connectUrl;
    private String feedBackUrl;
    private String googleCheckUrl;
    private String indexUrl;
    /**
     * No endpoint here is built from this base URL; it is only passed, stripped, to AdConfig2.
     */
    public String logHost;
    private String serverNewUrl;
    private String speedUrl;

    private ConfigStore() {
        // initUrls overwrites these blanks at the end of the constructor, so the getters never
        // return them.
        this.serverNewUrl = "";
        this.connectStatusUrl = "";
        this.connectUrl = "";
        this.clickRouterUrl = "";
        this.speedUrl = "";
        this.googleCheckUrl = "";
        this.indexUrl = "";
        this.checkIpUrl = "";
        this.feedBackUrl = "";
        this.apiHost = "https://" + ApiHosts.apiHost;
        this.logHost = "https://" + ApiHosts.logHost;
        initUrls();
    }

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    // drops the leading "https://"
    private String stripHttps(String url) {
        String host = url.substring(8);
        Logger.logMessage("subHttpsString = " + host);
        return host;
    }

    public String getCheckIpUrl() {
        return this.checkIpUrl;
    }

    public String getFeedBackUrl() {
        return this.feedBackUrl;
    }

    public String getConnectStatusUrl() {
        return this.connectStatusUrl;
    }

    public String getConnectUrl() {
        return this.connectUrl;
    }

    public String getGoogleCheckUrl() {
        return this.googleCheckUrl;
    }

    public String getIndexUrl() {
        return this.indexUrl;
    }

    public String getClickRouterUrl() {
        return this.clickRouterUrl;
    }

    public String getServerNewUrl() {
        return this.serverNewUrl;
    }

    public String getSpeedUrl() {
        return this.speedUrl;
    }

    public void setFastHost(String host) {
        Logger.logMessage("fasthost = " + host);
        // apiHost has to change before initUrls runs, or the endpoints would still point at the
        // old host. host goes to AdConfig2 as given, and the log host is stripped to match it.
        this.apiHost = "https://" + host;
        AdConfig2.configureUrls(host, stripHttps(this.logHost));
        initUrls();
    }

    public void setFastLogHost(String host) {
        Logger.logMessage("fastLogHost = " + host);
        this.logHost = "https://" + host;
        // No initUrls call is needed here, because no endpoint field depends on logHost.
        AdConfig2.configureUrls(stripHttps(this.apiHost), host);
    }

    public void initUrls() {
        String api = this.apiHost;
        this.serverNewUrl = api + "/V1/server_new";
        this.connectUrl = api + "/V1/connect";
        String payUrl = api + "/V1/pay";
        this.connectStatusUrl = api + "/V1/connectStatus";
        String clickButtonUrl = api + "/V1/clickButton";
        this.clickRouterUrl = api + "/V1/clickRouter";
        String payButtonUrl = api + "/V1/payButton";
        String initConfigUrl = api + "/V1/initConfig";
        String feedBackUrlTemp = api + "/V1/feedBack";
        this.speedUrl = api + "/V1/speed";
        String regUrl = api + "/V1/reg";
        String checkUpdateUrl = api + "/V1/checkUpdate";
        String appUrl = api + "/V1/app";
        this.googleCheckUrl = api + "/V1/googleCheck";
        String accountIndexUrl = api + "/Account/index";
        String reportOrderUrl = api + "/V1/reportOrder";
        String bindEmailUrl = api + "/Api/bindEmail";
        String sendCodeUrl = api + "/Api/sendCode";
        this.indexUrl = api + "/Api/index";
        String changeAccountUrl = api + "/Api/changeAccount";
        String updatePasswordUrl = api + "/Api/updatePassword";
        String forgetPasswordUrl = api + "/Api/forgetPassword";
        String removeDeviceUrl = api + "/Api/removeDevice";
        String eventUrl = api + "/Api/event";
        String updateDeviceUrl = api + "/Api/updateDevice";
        String getInstalledAppsUrl = api + "/V1/getInstallApp";
        String reportPortErrorUrl = api + "/Api/report_port_error";
        this.checkIpUrl = api + "/V1/checkIp";
        this.feedBackUrl = api + "/Api/feedBack";
        String getPassUrl = api + "/Verify/getPass";
    }
}
