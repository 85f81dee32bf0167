/*
 * Builds request parameters that describe the app, the device and the current account.
 * fillDeviceInfo writes fields into the caller's JSONObject, using helpers for the version name
 * and an MD5 of the signing certificate rendered as hex. It returns the object serialized without
 * whitespace, but ReportManager uses the filled object.
 */
package speed.vpn.master.proxy.b.account;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.account.model.AccountInfo;
import speed.vpn.master.proxy.util.AppInfo;

public class RequestParams {
	private static RequestParams instance = null;
	private RequestParams(){ }
	public static RequestParams getInstance(){
		if(instance == null){
			instance = new RequestParams();
		}
		return instance;
	}

	private String getSignatureMd5(Context context){
		String md5 = "";

		try{
			// Only the first signature is hashed, and any failure leaves an empty string. A
			// 16-byte digest becomes 47 characters: 32 hex digits and 15 colons.
			Signature[] sign = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			byte[] publicKey = sign[0].toByteArray();
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(publicKey);
			byte[] resultMd5 = digest.digest();
			md5 = toHexString(resultMd5);
			if(md5 == null || "".equals(md5)){
				md5 = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return md5;
	}

	private String getAppVersionName(Context context) {
		String versionName = null;
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	// colon-separated upper-case hex, e.g. "0A:1B:..."
	private String toHexString(byte[] resultMd5) {
		StringBuffer sb = new StringBuffer();
		int len = resultMd5.length;
		for (int i = 0; i < len; i++) {
			appendHexByte(resultMd5[i], sb);
			if(i<len-1){
				sb.append(":");
			}
		}
		return sb.toString();
	}

	private void appendHexByte(byte b, StringBuffer sb) {
		char[] map = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9','A', 'B', 'C', 'D', 'E', 'F' };
		// Masking before the shift keeps negative bytes in range: for (byte)0xAB the high index is
		// 0xA0>>4 = 10 ('A') and the low index is 0x0B = 11 ('B').
		sb.append(map[(b & 0xF0) >> 4]);
		sb.append(map[b & 0x0F]);
	}

	public String fillDeviceInfo(Context activity, JSONObject params){
		String infoString = "";
		try {
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			String simOperator = tm.getSimOperator();
			// Without a SIM operator, mnc is sent as an empty string.
			if(simOperator == null || "".equals(simOperator)){
				simOperator = "";
			}

			// org.json drops a key whose value is null, so a missing version name or Android ID
			// leaves that key out.
			params.put("app_version", getAppVersionName(activity));
			params.put("android_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
			params.put("mnc", simOperator);
			params.put("md5", getSignatureMd5(activity));
			params.put("is_vip", AppState.vipLevel);

			params.put("is_state", AppInfo.isGooglePlay);
			params.put("package_name", activity.getPackageName());

			params.put("device_name", Build.MODEL);
			params.put("system_version", Build.VERSION.RELEASE);
			params.put("plat", "gp");

			AccountInfo userInfo = AppState.userInfo;
			if(userInfo != null){
				// Overwrites any uid the caller already put, such as the one ReportManager takes
				// from stored login data.
				params.put("uid", userInfo.getUid());
			}

			// strip all whitespace from the serialized params
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			// The pattern also removes spaces inside values, so "ab cd" becomes "abcd" in the
			// returned string, while params keeps the original.
			Matcher m = p.matcher(params.toString());
			infoString = m.replaceAll("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After an exception this is an empty string, though params may already hold some fields.
		return infoString;
	}
}
