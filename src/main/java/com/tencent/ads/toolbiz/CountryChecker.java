/*
 * Decides for each listener whether to hand out allowedValue or "", based on whether the device's
 * country code is in allowedCountries. checkCountry answers at once from a country cached in
 * SharedPreferences; otherwise it queues the listener, and fetchCountry looks the country up on a
 * background thread, stores it and posts it to a main-looper handler that answers the queue.
 * allowedValue and allowedCountries must be set before checking, or every answer is "".
 */
package com.tencent.ads.toolbiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ads.AdController;
import com.tencent.ads.listener.ValueListener;
import com.tencent.ads.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryChecker {
	private CountryChecker() {
		super();
	}

	private static CountryChecker instance = null;

	public static CountryChecker getInstance() {
		if (instance == null) {
			instance = new CountryChecker();
		}
		return instance;
	}

	// Listeners waiting on a lookup (one per check, e.g. Unity's interstitial and video); each
	// gets the first answer once.
	private List<ValueListener> callbacks = new ArrayList<ValueListener>();

	public String allowedValue = "";
	public List allowedCountries = new ArrayList();
	/**
	 * Last country read from preferences by checkCountry; the fetch path does not update it.
	 */
	String detectedCountry = "";

	public void fetchCountry() {
		new Thread() {
			@Override
			public void run() {
				// 仅在返回为空时重试，其余情况请求一次即结束
				boolean found = false;
				// At most two attempts: only an empty response reaches continue, while a parsed
				// reply, a missing country code or an exception all hit the break.
				for (int i = 0; i < 2; i++) {
					try {
						String ret = NetUtil.doGet("http://ip-api.com/json");
						if ("".equals(ret)) {
							continue;
						}
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(ret);
							if (jsonObject.has("countryCode")) {
								String country = jsonObject.getString("countryCode");
								if (!"".equals(country)) {
									found = true;
									Message msg = new Message();
									msg.what = 1;
									msg.obj = country;
									// Posted before the preference write, so listeners may be
									// answered before the country is persisted.
									handler.sendMessage(msg);
									SharedPreferences netPrefs = AdController.getContext().getSharedPreferences("net_data_file", Context.MODE_PRIVATE);
									// The cached country lets later checkCountry calls answer
									// synchronously, without a request.
									netPrefs.edit().putString("net_data_country_key", country).commit();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				// No country: the listener still gets its answer, as for a country not allowed.
				if (!found) {
					handler.obtainMessage(1, "").sendToTarget();
				}
			};
		}.start();
	}

	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				String country = (String) msg.obj;
				// Copying and clearing first means listeners added during the callbacks wait for a
				// new lookup.
				List<ValueListener> waiting = new ArrayList<ValueListener>(callbacks);
				callbacks.clear();
				for (ValueListener callback : waiting) {
					if (allowedCountries.contains(country)) {
						if (callback != null)
							callback.onValue(allowedValue);
					} else {
						if (callback != null)
							callback.onValue("");
					}
				}
			}
		}
	};

	public void checkCountry(ValueListener listener) {
		// Without an allowed value or a country list, no lookup is made and the listener gets ""
		// at once.
		if (!"".equals(allowedValue) && allowedCountries != null && allowedCountries.size() > 0) {
			SharedPreferences netPrefs = AdController.getContext().getSharedPreferences("net_data_file", Context.MODE_PRIVATE);
			detectedCountry = netPrefs.getString("net_data_country_key", "");
			if (!"".equals(detectedCountry)) {
				if (allowedCountries.contains(detectedCountry)) {

					if (listener != null)
						listener.onValue(allowedValue);
				} else {

					if (listener != null)
						listener.onValue("");
				}
			} else {
				callbacks.add(listener);
				// Each uncached check starts its own thread, so two quick checks make two
				// requests.
				fetchCountry();
			}
		} else {
			if (listener != null)
				listener.onValue("");
		}

	}
}
