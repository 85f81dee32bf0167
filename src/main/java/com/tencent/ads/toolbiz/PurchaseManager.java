/*
 * Keeps the last purchase (uid, product id and token) in the "user_info_file" preferences and
 * reports it to the order-report URL until the server confirms it. savePurchaseData stores it,
 * consumePurchase posts it on a background thread and clears it only on status 1, and
 * retryPendingPurchase resends whatever is still stored. initPrefs must run before the save, clear
 * and retry methods, which use prefs directly.
 */
package com.tencent.ads.toolbiz;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.Logger;
import app.config.ServerConfig;
import com.tencent.ads.util.NetUtil;
import com.tencent.ads.util.RequestParams;

import org.json.JSONObject;

public class PurchaseManager {
	private PurchaseManager(Context context) {
		super();
		appContext = context;
	}

	private static PurchaseManager instance = null;

	/**
	 * The context passed on the first call is kept and later ones are ignored here, though
	 * consumePurchase uses its own argument.
	 */
	public static PurchaseManager getInstance(Context context) {
		if (instance == null) {
			instance = new PurchaseManager(context);
		}
		return instance;
	}

	private Context appContext;

	public void retryPendingPurchase(Context context) {
		String last_purchase_uid = prefs.getString("last_purchase_uid_key", "");
		String last_purchase_product_id = prefs.getString("last_purchase_product_id_key", "");
		String last_purchase_purchase_token = prefs.getString("last_purchase_purchase_token_key", "");
		Logger.info("Consumption checkPurchaseData");
		// An empty stored token means nothing is pending: either nothing was ever saved or the
		// record was cleared after a confirmed report.
		if (!"".equals(last_purchase_purchase_token)) {
			consumePurchase(context, last_purchase_product_id, last_purchase_purchase_token, last_purchase_uid);
		}
	}

	public void clearPurchaseData() {
		// Each key is committed on its own; retry looks only at the token, so the token entry
		// alone decides whether a record counts as pending.
		prefs.edit().putString("last_purchase_uid_key", "").commit();
		prefs.edit().putString("last_purchase_product_id_key", "").commit();
		prefs.edit().putString("last_purchase_purchase_token_key", "").commit();
	}

	public void initPrefs(Context context) {
		prefs = context.getSharedPreferences("user_info_file", Context.MODE_PRIVATE);
	}

	SharedPreferences prefs = null;

	public void savePurchaseData(String uid, String productId, String purchaseToken) {
		prefs.edit().putString("last_purchase_uid_key", uid).commit();
		prefs.edit().putString("last_purchase_product_id_key", productId).commit();
		prefs.edit().putString("last_purchase_purchase_token_key", purchaseToken).commit();
	}

	public boolean isConsuming = false;

	public void consumePurchase(final Context context, final String productId, final String purchaseToken, final String uid) {
		Logger.info("Consumption " + productId + "  " + uid);
		try {
			final JSONObject params = new JSONObject();
			params.put("access_token", purchaseToken);
			params.put("product_id", productId);
			params.put("pay_uid", uid);
			RequestParams.buildParams(params, context);
			Thread thread = new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						Logger.info("Consumption ret = " + ServerConfig.getInstance().getReportOrderUrl());
						String ret = "";
						// Up to three posts, sleeping 1 s after each null or empty reply; the
						// first non-empty reply ends the loop, whatever its content.
						for (int i = 0; i < 3; i++) {
							ret = NetUtil.doPostJson(ServerConfig.getInstance().getReportOrderUrl(), params.toString(), context);
							Logger.info(ret);
							if (ret == null || "".equals(ret)) {
								Thread.sleep(1000);
							} else {
								break;
							}
						}
						Logger.info("Consumption ret = " + ret);
						// After three empty replies the record stays stored, so a later
						// retryPendingPurchase sends it again.
						if (ret == null || "".equals(ret)) {
							return;
						} else {
							try {
								JSONObject orderJson = new JSONObject(ret);
								// Only a reply with status 1 clears the record; any other status
								// or an unparsable reply leaves it for a retry.
								if (orderJson.has("status") && orderJson.getInt("status") == 1) {
									Logger.info("Consumption 支付成功");
									getInstance(context).clearPurchaseData();
									return;
								}
							} catch (Exception e) {
								Logger.info("Consumption e1 = " + e.getMessage());
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						Logger.info("Consumption e2 = " + e.getMessage());
						e.printStackTrace();
					}
				}

			};
			thread.start();

		} catch (Exception e) {
			Logger.info("Consumption " + e.toString());
			e.printStackTrace();
		}
	}
}
