package com.tencent.ads.toolbiz;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityHolder {
	private Activity activity;
	private static ActivityHolder instance = null;

	private ActivityHolder(Activity parent) {
		super();
		new ArrayList<Activity>();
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
