/*
 * Routes payment requests to one channel adapter chosen from the catalog's Channel value, and
 * relays results to the game and to an optional external listener. initChannel must run before
 * launchPay; otherwise no adapter is set and launchPay reports result 2 at once. The manager is a
 * lazily created singleton.
 */
package com.tencent.pay.biz;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.pay.adapter.PayAdapter;
import com.tencent.pay.models.PayProductCatalog;
import com.tencent.pay.paymanage.PayRecordManager;
import com.tencent.pay.util.NetworkAssetHelper;

import app.callback.ResultCallback;
import app.ads2.AdConfig2;
import app.bridge.GameBridge;

public class PayManager {
	
	private static PayManager instance = null;
	
	public static String callbackTag="PayCallback";
	
	
	/**
	 * Builds the result as the code followed by underscore-joined parts: AdConfig2.payId when
	 * non-empty, else each param. Example: result 1, params {"p1"} and an empty payId give "1_p1".
	 */
	public static ResultCallback resultListener=new ResultCallback() {
		@Override
		public void onResult(int result, String[] params) {

			Log.e("PaymentGpPay", " unity payresult");

			String res = result+"";
			if ("".equals(AdConfig2.payId)) {
				if (params != null && params.length > 0) {
					for (int i=0; i<params.length; i++) {
						res = res+"_"+params[i];
					}
				}
			}else{
				res = res+"_"+AdConfig2.payId;
			}

            Log.i("PaymentGpPay","result is " + res);
			if (AdConfig2.externalListener != null) {
				AdConfig2.externalListener.onPayResult(result, res);
			}
			// The game message is sent only when a callback tag is set.
			if(callbackTag!=null&&!callbackTag.equals(""))
				GameBridge.sendMessage(PayManager.callbackTag, "handleResult", res);
			
		}
	};
	
	
	
	private PayAdapter	channelAdapter = null;
	
	private PayManager() {
	}
	
	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}
	
	public void releaseChannel(Context context) {
		try {
			if(channelAdapter != null) {
				channelAdapter.releaseChannel(context);
			}
		}catch(Exception e) {
			e.printStackTrace();
			
		}	
	}
	
	public void launchPay(Activity activity, ResultCallback resultListener, String payId, boolean bPayForm) {
		try {
			if(channelAdapter!=null){
				// payId and bPayForm reach the adapter as its variadic params.
				channelAdapter.launchPay(activity, payId, bPayForm);
				return;
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		// Reached when no adapter is set or the adapter threw; result 2 goes to the listener
		// passed in, not the static one.
		resultListener.onResult(2, new String[]{ String.valueOf(payId) });
	}

	public void initChannel(Context context){
		Log.d("PaymentGpPay","游戏界面初始化计费");

		try {
			PayProductCatalog catalog = PayProductCatalog.getInstance(context);
			String channel = catalog.getChannel();
			Log.d("PaymentGpPay",channel);
			if(channel == null || "".equals(channel)) {
				NetworkAssetHelper.getInstance().logError(context, "请确认配置文件Channel值");
				return;
			}
			// Only "GP" selects an adapter; any other channel leaves channelAdapter as it was.
			if (channel.equals("GP")) {
				channelAdapter = PayRecordManager.getGpAdapter();
			}

			if (channelAdapter != null) {
				// The availability result is not used here.
				channelAdapter.isAvailable(context);
			}
			
		} catch(Exception e) {
			e.printStackTrace();
			
		}
	}

}
