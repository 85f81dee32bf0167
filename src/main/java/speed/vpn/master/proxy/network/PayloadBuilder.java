/*
 * Builds the JSON bodies that the network layer posts. Each build method gathers the same device
 * and account fields: version name, android_id, SIM operator, signing-certificate MD5, last login
 * uid, VIP level, store flag and package name. It then adds its own fields, serializes the object
 * and removes whitespace. getAppSignatureMd5 feeds toColonHex, which calls appendHexByte once per
 * byte. Any exception while building gives an empty string instead of JSON.
 */
package speed.vpn.master.proxy.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.regex.Pattern;

import org.json.JSONObject;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.b.account.LoginStore;
import speed.vpn.master.proxy.util.AppInfo;

public class PayloadBuilder {
    /**
     * Appends one byte as two uppercase hex digits. Masking with 240 before the shift keeps a
     * negative byte from sign-extending into a bad index, so -1 (0xFF) gives 240>>4=15 and
     * 15&15=15, that is "FF".
     */
    public static void appendHexByte(byte byteValue, StringBuffer buffer) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        buffer.append(hexChars[(byteValue & 240) >> 4]);
        buffer.append(hexChars[byteValue & 15]);
    }

    /**
     * Used by both the user and the info sends, with data stored under "data". A null android_id
     * or version name drops that key, because org.json put with a null value removes the mapping.
     * The whitespace removal runs over the serialized text, so spaces inside values are lost too:
     * data "a b" is sent as "ab".
     */
    public static String buildUserJson(Context context, String data) {
        JSONObject json = new JSONObject();
        try {
            // getSimOperator may return null or empty when there is no SIM, and both become "" so
            // the mnc key is always present. Every builder repeats this step.
            String mnc = ((TelephonyManager) context.getSystemService("phone")).getSimOperator();
            if (mnc == null || "".equals(mnc)) {
                mnc = "";
            }
            json.put("version_name", getVersionName(context));
            json.put("data", data);
            json.put("android_id", Settings.Secure.getString(context.getContentResolver(), "android_id"));
            json.put("mnc", mnc);
            json.put("is_state", AppInfo.isGooglePlay);
            json.put("uid", LoginStore.getInstance().getLastLoginUid());
            json.put("md5", getAppSignatureMd5(context));
            json.put("is_vip", AppState.vipLevel);
            json.put("package_name", context.getPackageName());
            // strips all whitespace from the serialized JSON
            return Pattern.compile("\\s*|\t|\r|\n").matcher(json.toString()).replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each parameter is stored under its own name except event, which goes under the "port" key.
     */
    public static String buildConnectJson(Context context, String host, int id, String event, int connState, long time, String countryName) {
        JSONObject json = new JSONObject();
        try {
            String mnc = ((TelephonyManager) context.getSystemService("phone")).getSimOperator();
            if (mnc == null || "".equals(mnc)) {
                mnc = "";
            }
            json.put("version_name", getVersionName(context));
            json.put("android_id", Settings.Secure.getString(context.getContentResolver(), "android_id"));
            json.put("mnc", mnc);
            json.put("port", event);
            json.put("host", host);
            json.put("uid", LoginStore.getInstance().getLastLoginUid());
            json.put("id", id);
            json.put("md5", getAppSignatureMd5(context));
            json.put("is_vip", AppState.vipLevel);
            json.put("is_state", AppInfo.isGooglePlay);
            json.put("conn_state", connState);
            json.put("time", time);
            json.put("country_name", countryName);
            json.put("package_name", context.getPackageName());
            return Pattern.compile("\\s*|\t|\r|\n").matcher(json.toString()).replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String buildCallbackJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            String mnc = ((TelephonyManager) context.getSystemService("phone")).getSimOperator();
            if (mnc == null || "".equals(mnc)) {
                mnc = "";
            }
            json.put("version_name", getVersionName(context));
            json.put("android_id", Settings.Secure.getString(context.getContentResolver(), "android_id"));
            json.put("mnc", mnc);
            json.put("is_state", AppInfo.isGooglePlay);
            json.put("is_vip", AppState.vipLevel);
            json.put("uid", LoginStore.getInstance().getLastLoginUid());
            json.put("md5", getAppSignatureMd5(context));
            // The fixed "callback" marker is the only field beyond the common set in this body.
            json.put("unknowkey", "callback");
            json.put("package_name", context.getPackageName());
            return Pattern.compile("\\s*|\t|\r|\n").matcher(json.toString()).replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes the common fields straight into the caller's object. Keys there with the same names
     * are overwritten, and the caller still sees the added keys after this returns.
     */
    public static String buildCommonJson(Context context, JSONObject other) {
        try {
            String mnc = ((TelephonyManager) context.getSystemService("phone")).getSimOperator();
            if (mnc == null || "".equals(mnc)) {
                mnc = "";
            }
            other.put("version_name", getVersionName(context));
            other.put("android_id", Settings.Secure.getString(context.getContentResolver(), "android_id"));
            other.put("mnc", mnc);
            other.put("md5", getAppSignatureMd5(context));
            other.put("uid", LoginStore.getInstance().getLastLoginUid());
            other.put("is_vip", AppState.vipLevel);
            other.put("is_state", AppInfo.isGooglePlay);
            other.put("package_name", context.getPackageName());
            return Pattern.compile("\\s*|\t|\r|\n").matcher(other.toString()).replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppSignatureMd5(Context context) {
        String str = "";
        try {
            // Only the first signature is hashed. An empty signatures array or a failed package
            // lookup throws, lands in the catch and returns "".
            Signature sign = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0];
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(sign.toByteArray());
            String colonHex = toColonHex(messageDigest.digest());
            // A 16-byte MD5 digest gives 47 characters here, 32 hex digits plus 15 colons.
            return colonHex != null && !"".equals(colonHex) ? colonHex : str;
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns null instead of throwing, so the builders end up with no version_name key.
            return null;
        }
    }

    /**
     * Joins hex pairs with colons, with none after the last byte: {0x0A, 0xFF} becomes "0A:FF". An
     * empty array returns "".
     */
    public static String toColonHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        int len = bytes.length;
        for (int i = 0; i < len; i++) {
            appendHexByte(bytes[i], buffer);
            if (i < len - 1) {
                buffer.append(":");
            }
        }
        return buffer.toString();
    }
}
