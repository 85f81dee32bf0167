/*
 * Process-wide single holder of an Activity and a public name string; only the first getInstance
 * call's Activity is kept, and later arguments are ignored.
 */
package com.tencent.ads.toolbiz;

import android.app.Activity;

public class ActivityHolder {
	private Activity activity;
	private static ActivityHolder instance = null;

	private ActivityHolder(Activity parent) {
		super();
		this.activity = parent;

	}

	public static ActivityHolder getInstance(Activity parent) {
		if (instance == null) {
			instance = new ActivityHolder(parent);

		}
		return instance;
	}

	public String name = "";
}
