/*
 * Reads int and string values from an org.json object. It returns a caller-supplied default when
 * the object is null, the key is absent or the value can't be converted.
 */
package speed.vpn.master.proxy.util;

import org.json.JSONObject;

/**
 * JSON util
 */
public class JsonUtil {
    public static int getInt(final JSONObject jsonObj, String key,
                             int defValue) {

        if (jsonObj == null || !jsonObj.has(key)) {
            return defValue;
        }

        try {
            Object valObj = jsonObj.get(key);
            if (valObj == null) {
                return defValue;
            }

            // Parses the value's text, so the string "42" gives 42, but 3.5 fails to parse and
            // yields defValue.
            int value = Integer.parseInt(valObj.toString());
            return value;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return defValue;
    }


    public static String getString(final JSONObject jsonObj, String key,
                                   String defValue) {

        if (jsonObj == null || !jsonObj.has(key)) {
            return defValue;
        }

        try {
            Object valObj = jsonObj.get(key);
            if (valObj == null) {
                return defValue;
            }

            // Any value is turned into text, including numbers, booleans and nested objects, and a
            // JSON null becomes the string "null".
            String value = valObj.toString();

            return value;

        } catch (Exception e) {
            e.printStackTrace();
        }


        return defValue;
    }

    public static int optInt(final JSONObject jsonObj, String key,
                             int defValue) {
        int result = defValue;

        if (jsonObj == null || !jsonObj.has(key)) {
            return defValue;
        }

        try {
            // Conversion follows JSONObject.getInt, which, unlike getInt above, truncates a number
            // such as 3.7 to 3 instead of returning the default.
            result = jsonObj.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
