/*
 * Holds process-wide static state and the entry points the game layer calls to start the ad and
 * payment SDKs, show ads in numbered slots and start purchases. initAd gives AdController the
 * activity and then runs initSdk, whose setup runs once and ends by starting ads and payment. The
 * ad calls turn a slot number into AdController.showAd with the shared adCallback, and that
 * listener reports results to the script side through GameBridge under jsCallbackName. Purchases
 * report through payCallback, which initPayment fills from PayManager, so initialization has to
 * come before a charge.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.ads.AdController;
import app.ads.Logger;
import app.analytics.LogDispatcher;
import app.bridge.GameBridge;
import app.callback.ResultCallback;
import app.config.ServerConfig;
import app.data.AppData;
import app.pay.PayResultListener;

import com.tencent.ads.infos.PlaybackListener;
import com.tencent.ads.models.AdItem;
import com.tencent.ads.models.AdRankInfo;
import com.tencent.ads.toolbiz.ActivityHolder;
import com.tencent.ads.toolbiz.AdManager;
import com.tencent.ads.toolbiz.PurchaseManager;
import com.tencent.pay.biz.PayManager;
import com.tencent.pay.models.PayProductCatalog;
import com.tencent.pay.util.NetworkAssetHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class AdConfig2 {

    public static boolean adEnabled = true;
    public static String adStatus = "off";
    public static boolean adPlaying = false;
    public static boolean loginRecorded = false;
    public static int lastResultCode = -1;
    public static int retryCount = 0;
    public static int playCount;
    public static int limitCount;
    public static int failCount;
    public static int adItemCount;
    public static ArrayList<AdItem> adItems;

    /**
     * Set by initSdk only after setupAdCallback has run; once true, later initSdk calls update
     * only defaultMode and channelId and skip the rest of setup.
     */
    private static boolean initialized = false;
    /**
     * Drops showAdInLayout calls that come within about a second of an accepted one; a background
     * thread clears it after its sleep.
     */
    private static boolean showingAd = false;
    /**
     * Stored by showAdWithListener and handed out by getCompletionListener; nothing in this class
     * invokes it.
     */
    private static CompletionListener completionListener = null;
    /**
     * Gives showAdWithListener the same one-second drop of repeat calls that showingAd gives
     * showAdInLayout.
     */
    private static boolean starting = false;
    public static FrameLayout adContainer = null;
    /**
     * Built once by setupAdCallback and shared by refreshBanner, loadAd, showAdInLayout and
     * showAdWithListener; it stays null until initSdk has run.
     */
    public static PlaybackListener adCallback;
    public static boolean showMedia = true;
    /**
     * GameBridge target for ad results; initSdk sets it to "AdVideoCallBack".
     */
    public static String jsCallbackName;
    public static PayResultListener externalListener;
    private static boolean payInitialized = false;
    /**
     * Nothing in this class changes it; while false, chargeDirect and initPayment return at once.
     */
    private static boolean payEnabled = true;
    public static String payId = "";
    public static ResultCallback payCallback;
    /**
     * initSdk overwrites this with deliveryMode on every call.
     */
    public static String defaultMode = "soft";
    public static int commerceIndex;
    public static int lastPayState = -1;
    public static int lastAdState = -1;
    public static long firstLoginTime;
    public static long adTimestamp;
    public static long lastPlayTime;
    public static long lastRequestTime;
    public static long adInitAmount = 2;
    public static long videoInitAmount = 2;
    public static long adInitDelay = 0;
    public static long videoInitDelay = 0;
    public static long thresholdMs = 100;
    public static long lastShowTime;
    public static long lastCloseTime;
    public static int adFrequency = 1;
    public static int insertFrequency = 1;
    public static int rewardFrequency = 1;
    public static long sessionStartTime;
    public static long sessionEndTime;
    public static long pauseTime;
    public static long resumeTime;
    public static long lastClickTime;
    public static long lastReportTime;
    public static boolean debugMode;

    // Server tunables (ad config keys in brackets), in seconds unless said otherwise.
    public static int newPlayerProtectTime; // first_start_time
    public static int interstitialCooldown; // next_show_time, after lastShowTime
    public static int videoCooldown; // video_interval_time, after lastVideoTime
    public static int nativeCooldown; // native_interval_time
    public static int openCooldown; // open_interval_time
    public static int crossTypeCooldown; // other_delay_time, after any play finished
    public static int videoCrossCooldown; // screen_video_delay_time
    public static boolean hideAdsForPayingUsers; // is_pay_free_ad
    public static int fbShareAmount, fbShareTime, evaluateDelayTime, checkInstall, isPopAttention, attentionType, obb, isBidding;
    public static ArrayList<AdRankInfo> positionRanks;
    public static boolean reportAdEvents = true;
    public static boolean reportEnabled = true;
    // The mode AdManager compares with defaultMode: equal fetches the plain ad data, otherwise the
    // DES config from the secure host.
    public static String localMode = "local";

    // Last show times (ms) written by the channels and read by the cooldowns.
    public static long lastVideoTime;
    public static long lastNativeTime;
    public static long lastOpenTime;
    public static long lastRewardInterstitialTime;
    public static boolean adRequested;

    // Banner and native placement used by the channels.
    public static int bannerPosition;
    public static int installMode;
    public static int nativeLeftPercent, nativeTopPercent, nativeWidth, nativeHeight;

    /**
     * Requests the banner of a slot again, into the placeholder that showAdInLayout gave.
     */
    public static void refreshBanner(Activity activity, int position) {
        // Uses the shared adCallback, so ad events for this banner reach the same GameBridge
        // target as the other slots.
        AdController.showBanner(activity, position, adCallback);
    }

    /**
     * A purchase from the app's store screens; subscriptions take the direct form.
     */
    public static void show(String pid, Activity activity) {
        chargeDirect(pid, activity);
    }

    public static void initPaySdk(Context context) {
        PayManager.getInstance().initChannel(context);
    }

    public static boolean isAdAvailable() {
        return AdManager.getInstance().canShowVideo();
    }

    public static void reportEvent(String eventId, String label) {
        // An Exception thrown by the dispatcher is logged here and does not reach the caller.
        try {
            LogDispatcher.getInstance().commonLog(eventId, label);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void reportEventWithParams(String eventId, HashMap<String, Object> params) {
        try {
            LogDispatcher.getInstance().logEvent(eventId, params);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The pid is stored in payId even when activity is null. Only a pid listed in the product
     * catalog starts a purchase, with false as the last launchPay argument; an unlisted pid does
     * nothing.
     */
    public static void chargeAndAward(final String pid, final Activity activity) {
        payId = pid;
        if (activity == null) return;
        Log.d("PaymentGpPay", "payId=" + pid + "  mGameActivity +" + activity.getLocalClassName());
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Logger.debug("PaymentGpPay=" + androidId);
        if ("1dbf13b118d6069c".equals(androidId) || "f29a352ac299b8a".equals(androidId)) {
            Logger.info("支付成功，发奖");
        } else {
            for (int i = 0; i < PayProductCatalog.getInstance(activity).getProductIds().size(); i++) {
                if (pid.equals(PayProductCatalog.getInstance(activity).getProductIds().get(i))) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The network check runs on the UI thread. When offline, status 2 and
                            // the pid go to payCallback, which initPayment sets, so payment must
                            // be initialized before a charge.
                            if (!NetworkAssetHelper.isNetworkAvailable(activity)) {
                                Toast.makeText(activity, "请检查网络后重试！", Toast.LENGTH_SHORT).show();
                                Log.e("PaymentGpPay", "doCharge:" + NetworkAssetHelper.isNetworkAvailable(activity));
                                payCallback.onResult(2, new String[]{pid});
                                return;
                            } else {
                                PayManager.getInstance().launchPay(activity, payCallback, pid, false);
                            }
                        }
                    });
                    // Stops at the first matching id, so an id listed twice launches only one
                    // purchase.
                    break;
                }
            }
        }
    }

    /**
     * Works like chargeAndAward but skips the catalog lookup and passes true to launchPay. With
     * payEnabled false it returns before payId is recorded.
     */
    public static void chargeDirect(final String pid, final Activity activity) {
        if (!payEnabled) {
            Log.d("PaymentGpPay", "无计费功能 无需初始化计费");
            return;
        }
        payId = pid;
        if (activity == null) return;
        Log.d("PaymentGpPay", "payId=" + pid + "  mGameActivity +" + activity.getLocalClassName());
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Logger.debug("PaymentGpPay=" + androidId);
        if ("1dbf13b118d6069c".equals(androidId) || "f29a352ac299b8a".equals(androidId)) {
            Logger.info("支付成功，发奖");
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!NetworkAssetHelper.isNetworkAvailable(activity)) {
                        Log.e("PaymentGpPay", "doCharge:" + NetworkAssetHelper.isNetworkAvailable(activity));
                        payCallback.onResult(2, new String[]{String.valueOf(pid)});
                        return;
                    } else {
                        PayManager.getInstance().launchPay(activity, payCallback, pid, true);
                    }
                }
            });
        }
    }

    public static CompletionListener getCompletionListener() {
        return completionListener;
    }

    public static ResultCallback getPayCallback() {
        return payCallback;
    }

    public static void initAd(Activity activity, String channel) {
        // The activity has to reach AdController before initSdk calls AdController.initAds.
        prepareAd(activity);
        initSdk(activity.getApplication(), channel);
    }

    public static void initSdk(Context context, String channel) {
        // Both assignments run before the initialized guard, so every call updates them, even
        // after setup is done.
        defaultMode = AdConfig2.deliveryMode;
        AdConfig2.channelId = channel;
        // The context has to be an Application, or the cast throws ClassCastException; initAd
        // passes activity.getApplication().
        Application application = (Application) context;
        if (initialized) {
            return;
        }
        Logger.init(context);
        adTimestamp = System.currentTimeMillis();
        AppData.appId = context.getPackageName();
        // Builds the shared listener with no activity, and sets the script target name.
        setupAdCallback(null, "AdVideoCallBack");
        // The flag is set before the analytics and SDK setup below, so if AdController.initAds or
        // initPayment fails, the error is logged and later calls do not retry.
        initialized = true;
        LogDispatcher.getInstance().init(context);
        SharedPreferences sp = context.getSharedPreferences("user_login_file", Activity.MODE_PRIVATE);
        String keyValue = sp.getString("user_login_key", "");
        // An empty stored value marks the first launch on this install. That launch stores "true"
        // and records firstLoginTime; on later launches this class leaves firstLoginTime unset.
        if ("".equals(keyValue)) {
            sp.edit().putString("user_login_key", "true").commit();
            firstLoginTime = System.currentTimeMillis();
        }
        try {
            Logger.info("init");
            AdController.initAds(context);
            initPayment(context);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void initPayment(Context activity) {
        if (!payEnabled) {
            Log.d("PaymentGpPay", "无计费功能 无需初始化计费");
            return;
        } else {
            if (payInitialized) {
                Log.d("PaymentGpPay", "已经初始化");
                return;
            }
            // Set before the PurchaseManager calls, so a throw below still counts as initialized
            // and blocks a second attempt.
            payInitialized = true;
            // Prepares stored purchase state, then retries a purchase left pending from an earlier
            // session.
            PurchaseManager.getInstance(activity).initPrefs(activity);
            PurchaseManager.getInstance(activity).retryPendingPurchase(activity);
            Log.d("PaymentGpPay", "初始化init");
            // PayManager's shared listener is taken only when no callback is set yet, so one
            // assigned earlier is kept. releaseChannel runs before initPaySdk calls initChannel.
            if (payCallback == null) {
                // Make sure the pay manager exists before reading its shared listener
                PayManager.getInstance();
                payCallback = PayManager.resultListener;
                PayManager.getInstance().releaseChannel(activity);
            }
            initPaySdk(activity);
        }
    }

    /**
     * Status 2 sends "2_<position>" and any other status sends "0_<position>"; for example, status
     * 1 at position 3 sends "0_3".
     */
    public static void handleAdResult(int status, int position) {
        Logger.debug("播放广告回调状态：" + status + "_" + position);
        if (status == 2) {
            GameBridge.sendMessage(jsCallbackName, "handleResult", "2_" + position);
        } else {
            GameBridge.sendMessage(jsCallbackName, "handleResult", "0_" + position);
        }
    }

    public static void prepareAd(Activity activity) {
        AdController.setActivity(activity);
    }

    /**
     * jsCallbackName changes on every call, but the listener is built only once. The activity it
     * captures therefore comes from the first call, which in initSdk is null.
     */
    public static void setupAdCallback(final Activity activity, String func) {
        jsCallbackName = func;
        if (adCallback == null) {
            adCallback = new PlaybackListener() {
                @Override
                public void onLoading(int index) {
                    Logger.info("AdResultCallback playing ---> " + index);
                }

                @Override
                public void onLimit(int index) {
                    Logger.info("AdResultCallback OnLimit ---> " + index);
                }

                @Override
                public void onSuccess(int index) {
                    Logger.info("AdResultCallback success ---> " + index);
                    // While a show is pending, success sends "1_<name>" when there is an activity
                    // and the holder's name is not empty, and plain "1" otherwise.
                    if (AdManager.getInstance().pendingShow) {
                        if (activity != null && !"".equals(ActivityHolder.getInstance(activity).name)) {
                            GameBridge.sendMessage(jsCallbackName, "handleResult", "1_" + ActivityHolder.getInstance(activity).name);
                        } else {
                            GameBridge.sendMessage(jsCallbackName, "handleResult", "1");
                        }
                    } else {
                        // With no pending show, only index 1 reports success; other indexes send
                        // nothing to the script side.
                        if (index == 1) {
                            if (!"".equals(ActivityHolder.getInstance(activity).name)) {
                                GameBridge.sendMessage(jsCallbackName, "handleResult", "1_" + ActivityHolder.getInstance(activity).name);
                            } else {
                                GameBridge.sendMessage(jsCallbackName, "handleResult", "1");
                            }
                        }
                    }
                }

                @Override
                public void onNoData(int index) {
                    Logger.info("AdResultCallback nodata ---> " + index);
                }

                @Override
                public void onCooldown(float cooldown, int index) {
                    Logger.info("AdResultCallback OnCD ---> " + index);
                }

                @Override
                public void onFail(int index) {
                    Logger.info("AdResultCallback OnFail ---> " + index);
                }

                @Override
                public void onStartPlay(int index) {
                    Logger.info("AdResultCallback OnStartPlay ---> " + index);
                }
            };
        }
    }

    /**
     * URLs are built from the hosts as they are at this moment, so both hosts are set before
     * buildUrls. A later host change needs another buildUrls.
     */
    public static void configureUrls(String secureHost, String reportHost) {
        ServerConfig.getInstance().setSecureHost(secureHost);
        ServerConfig.getInstance().setReportHost(reportHost);
        ServerConfig.getInstance().buildUrls();
    }

    public interface CompletionListener {
        void onComplete();
    }

    public static void setExternalListener(PayResultListener listener) {
        externalListener = listener;
    }

    public static String userId = "";

    public static void setUserId(String userId) {
        AdConfig2.userId = userId;
    }

    public static long lastSyncTime = 0;
    public static String channelId = "";
    public static String deliveryMode = "soft";

    public static void loadAd(Activity activity, int position) {
        AdController.showAd(activity, position, adCallback);
    }

    public static void loadAdWithCallback(Activity activity, int position, PlaybackListener listener) {
        AdController.showAd(activity, position, listener);
    }

    public static void showAdInLayout(Activity activity, String position, FrameLayout layout, boolean visible) {
        try {
            // showMedia is set even when the call is dropped by the guard below.
            AdConfig2.showMedia = visible;
            if (showingAd) {
                return;
            }
            showingAd = true;
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(1000);
                        showingAd = false;
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }.start();
            // The container is stored before showAd so the channel that shows the ad can place it
            // there. A position string such as "3" becomes slot 3; a non-numeric string throws
            // NumberFormatException, which is caught and printed.
            AdConfig2.adContainer = layout;
            Logger.info("showAd() ---> " + position);
            AdController.showAd(activity, Integer.parseInt(position), adCallback);
        } catch (Exception excp) {
            excp.printStackTrace();
        }
    }

    public static void showAdWithListener(Activity activity, String position, CompletionListener listener) {
        try {
            // The listener is stored even when the call is then dropped by the one-second guard.
            AdConfig2.completionListener = listener;
            if (starting) {
                return;
            }
            starting = true;
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(1000);
                        starting = false;
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }.start();
            // A non-numeric position throws here, and the empty catch below ends the call with no
            // ad and no log.
            AdController.showAd(activity, Integer.parseInt(position), adCallback);
        } catch (Exception exception) {
        }
    }

    public static void notifyPlatform(String message) {
        AdController.showToast(message);
    }
}
