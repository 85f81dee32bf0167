/*
 * Defines what a payment channel supplies: an availability check, starting a payment, and
 * releasing its resources.
 */
package com.tencent.pay.adapter;

import android.app.Activity;
import android.content.Context;

public abstract class PayAdapter {
	/** 检查支付渠道是否可用 */
	public abstract boolean isAvailable(Context mainContext);
	
	/** 起支付 */
	public abstract void launchPay(Activity activity, Object... params);

	/** 释放渠道资源 */
	public abstract void releaseChannel(Context context);
}
