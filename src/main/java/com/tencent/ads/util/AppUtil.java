/*
 * Holds shared helpers: an optional transform that shifts letters in a string by a repeatable
 * pseudo-random amount, and a check of whether a package is installed. scramble gets its seed
 * through getSeed, which reads the number after the first underscore of the channel code and
 * caches it in a static field.
 */
package com.tencent.ads.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Random;

import app.ads.AdController;
import app.ads.Logger;

/**
 * 实现通用的工具方法
 */
public class AppUtil {

	/** 是否启用乱序 */
	public static boolean scrambleEnabled = false;
	
	/**
	 * 打乱字符串
	 */
	public static String scramble(String alpha) {
		Logger.info(alpha);
		// With scrambling off, the input is logged and returned unchanged.
		if (!scrambleEnabled) {
			return alpha;
		}
		Random generator = new Random(getSeed());
		char[] letters = alpha.toCharArray();
		int move = 0;
		String result = "";
		char c;
		for (int i = 0; i < letters.length; i++) {
			// Each character draws a shift of 1 to 4, and the same seed yields the same shifts.
			// Example: 'y' shifted by 2 gives '{', which is not a letter, so 'y' is kept; 'a'
			// shifted by 3 gives 'd'.
			move = generator.nextInt(4) + 1;
			c = (char) (letters[i] + move);
			if (("" + c).matches("[a-zA-Z]")) {
				result = result + c;
			} else {
				result = result + letters[i];
			}
		}
		return result;
	}
	
	/** 乱序种子 */
	private static int seed = 0;
	/**
	 * 获取种子
	 */
	public static int getSeed() {
		// A channel code like "abc_42" yields seed 42; without an underscore the seed stays 0 and
		// is read again on each call.
		if (seed <= 0) {
			String channelCode = RequestParams.getChannelCode(AdController.getContext());
			if (channelCode != null && !channelCode.equals("") && channelCode.contains("_")) {
				seed = Integer.parseInt(channelCode.split("_")[1]);
			}
		}
		return seed;
	}

	public static boolean isPackageInstalled(Context context, String pkg) {
		try {
			// 只取 & 之前的包名
			if (pkg.contains("&")) {
				pkg = pkg.substring(0, pkg.indexOf("&"));
			}
			PackageInfo packageInfo = null;
			// Any lookup failure, including an unknown package, lands in the catch and returns
			// false.
			packageInfo = context.getPackageManager().getPackageInfo(pkg,
					PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}
}
