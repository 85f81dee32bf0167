/*
 * Sends an app-init request on a background thread and turns the reply into an account. It posts
 * the request up to three times until a non-empty reply arrives, logging analytics events for the
 * request, failure and success. A status of 1 with uid_data builds an AccountInfo, lets sub_data
 * override its subscription, stores the uid with the ad and login stores, then calls
 * onAccountLoaded. Any other status calls onAccountError with an empty message. Any init_data is
 * handed to the event tracker's config.
 */
package speed.vpn.master.proxy.account.service;

import android.content.Context;

import org.json.JSONObject;

import app.ads2.AdConfig2;
import speed.vpn.master.proxy.account.callback.AccountCallback;
import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.account.model.AccountInfo;
import speed.vpn.master.proxy.state.EventTracker;
import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.network.BackendClient;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.util.Logger;

public class AppInitService {
    private static AppInitService instance;
    private AppInitService(){

    }

    /**
     * Lazily creates the single instance on first call.
     */
    public static AppInitService getInstance(){
        if (instance==null){
            instance=new AppInitService();
        }
        return instance;
    }

    public void requestAppInit(final Context context,final JSONObject jsonObject, final AccountCallback callback){
        // The method returns at once; results reach the caller only through the callback, which
        // runs on this worker thread.
        new Thread() {
            public void run() {
                super.run();
                try{
                    AnalyticsManager.getInstance().log(context, "req_app_init_data");

                    String result = "";
                    // At most three attempts with a 3 s sleep after each empty reply, including
                    // the third; for example, three empty replies spend about 9 s sleeping before
                    // giving up.
                    for (int i = 0; i < 3; i++) {
                        result = BackendClient.post(ConfigStore.getInstance().getIndexUrl(), jsonObject.toString(), context);
                        Logger.logLine("appInit-->" + (result == null || "".equals(result) ? "no reply" : "reply"));
                        if (result == null || "".equals(result)) {
                            Thread.sleep(3 * 1000l);
                            continue;
                        } else {
                            break;
                        }
                    }

                    // After all attempts come back empty, neither callback method is called.
                    if (result == null || "".equals(result)) {
                        AnalyticsManager.getInstance().log(context, "req_init_fail");
                        return;
                    }

                    AnalyticsManager.getInstance().log(context, "req_init_success");

                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.has("status")) {
                            int status = obj.getInt("status");
                            if(status==1){
                                if (obj.has("uid_data")) {
                                    JSONObject uidData = obj.getJSONObject("uid_data");
                                    AccountInfo account=new AccountInfo(uidData);

                                    // sub_data, when present, replaces the subscribed flag parsed
                                    // from uid_data.
                                    if (obj.has("sub_data")) {
                                        JSONObject subData = obj.getJSONObject("sub_data");
                                        if (subData.has("sub_status")) {
                                            account.setSubscribed(subData.getInt("sub_status") == 1 );
                                        }

                                        if (account.getSubscribed()) {
                                            if (subData.has("end_expire_time")) {
                                                account.setEndExpireTime(subData.getLong("end_expire_time"));
                                            }
                                        } else
                                            account.setEndExpireTime(0);
                                    }

                                    // The uid is an empty string if uid_data had no uid key.
                                    AdConfig2.setUserId(account.getUid());

                                    LoginStore.getInstance().saveLastLoginUid(account.getUid());
                                    // Stores the raw uidData, not the sub_data-adjusted account.
                                    LoginStore.getInstance().saveLoginInfo(account.getUid(),uidData);

                                    callback.onAccountLoaded(status,account);
                                }
                                // Handled whether or not uid_data was present, and after the
                                // callback; its own try keeps a bad init_data from reaching the
                                // outer handler.
                                if (obj.has("init_data")) {
                                    try {
                                        JSONObject initData = obj.optJSONObject("init_data");
                                        if (initData != null) {
                                            EventTracker.getInstance().config.parseJson(initData);
                                        }
                                    } catch (Exception e) {
                                        Logger.logLine("AccountNet jsonException " + e);
                                        e.printStackTrace();
                                    }
                                }
                            }else{
                                //初始化失败的提示
                                callback.onAccountError(status,"");
                            }
                        }
                    } catch (Exception er) {
                        // Malformed JSON ends here without calling either callback method.
                        er.printStackTrace();
                    }
                } catch (Exception igo) {
                    igo.printStackTrace();
                }
            }
        }.start();
    }
}
