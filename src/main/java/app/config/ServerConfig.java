/*
 * Lazily created singleton holding the server hosts and the endpoint URLs built from them.
 * setSecureHost sets both the secure host and the API host. buildUrls then builds the advert and
 * billing URLs over http from the API host, and the index and order URLs over https from the
 * secure host. The other getters return the values from the last build.
 */
package app.config;

public class ServerConfig {
    private static ServerConfig instance;
    private String apiHost = "";
    private String logHost = "";
    private String advertUrl = "";
    private String billingUrl = "";
    private String logUrl = "";
    private String gpIndexUrl = "";
    private String advertIndexUrl = "";
    private String reportOrderUrl = "";
    private String secureHost = "";
    private String reportHost = "";

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    public String getAdvertUrl() {
        return this.advertUrl;
    }

    public String getBillingUrl() {
        return this.billingUrl;
    }

    public String getLogUrl() {
        // Rebuilt on every call, so it follows a later setReportHost without needing buildUrls.
        this.logUrl = "https://" + reportHost + "/logs/log";
        return this.logUrl;
    }

    public String getGpIndexUrl() {
        return this.gpIndexUrl;
    }

    public String getAdvertIndexUrl() {
        return this.advertIndexUrl;
    }

    public String getReportOrderUrl() {
        return this.reportOrderUrl;
    }
    public void setSecureHost(String secureHost) {
        this.secureHost = secureHost;
        this.apiHost = secureHost; // the app gives one API host for both
    }
    public void setReportHost(String reportHost) {
        this.reportHost = reportHost;
    }
    public String getReportHost() {
        return this.reportHost;
    }

    public void buildUrls() {
        String api = apiHost;
        String http = "http://";
        String https = "https://";
        // Several endpoints are built here but not stored
        String gpIndexHttpUrl = http + api + "/api/gp/index_new";
        advertUrl = http + api + "/api/Advert/gmgADIssue2";
        billingUrl = http + api + "/api/FileUpload/check_billing_point";
        String reportPayResultUrl = http + api + "/Api/Pay/report_pay_result";
        String getPayResultUrl = http + api + "/Api/Pay/get_pay_result";
        String h5Config = http + api + "/api/H5Config/index";
        String shareLogUrl = http + logHost + "/Log/fb_share_log";
        String gameGradeUrl = http + logHost + "/Log/game_grade";
        String getIpmccUrl = http + logHost + "/Log/get_ipmcc";
        String wxConfigUrl = http + api + "/api/WxConfig/index";

        // After setSecureHost, secureHost equals apiHost, so these https URLs and the http ones
        // above point at the same host.
        gpIndexUrl = https + secureHost + "/api/gp/index_new";
        advertIndexUrl = https + secureHost + "/Advert/index";
        reportOrderUrl = https + secureHost + "/V1/reportOrder";
    }
}
