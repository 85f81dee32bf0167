/*
 * Lazily created singleton that reads display metrics from AdController's context. That context
 * must be set before getScreenSize is called.
 */
package com.tencent.ads.toolbiz;

import android.graphics.Point;
import android.util.DisplayMetrics;

import app.ads.AdController;

/**
 * Screen size of the device in pixels.
 */
public class ScreenHelper {
	private static ScreenHelper instance = null;

	public static ScreenHelper getInstance() {
		if (instance == null) {
			instance = new ScreenHelper();
		}
		return instance;
	}

	public Point getScreenSize() {
		DisplayMetrics dm = AdController.getContext().getResources().getDisplayMetrics();
		// x is the width and y the height, in pixels.
		return new Point(dm.widthPixels, dm.heightPixels);
	}
}
