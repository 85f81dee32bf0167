package speed.vpn.master.proxy.account.model;

import org.json.JSONObject;

/**
 * Builds one device entry from a JSON object. Each key is read only if present, and any exception
 * during reading, including a null argument, is caught and printed.
 */
public class DeviceInfo {

    public DeviceInfo(JSONObject deviceObj) {
        try {
            if (deviceObj.has("device_id")) {
                deviceObj.getString("device_id");
            }
            if (deviceObj.has("device_number")) {
                deviceObj.getString("device_number");
            }
            if (deviceObj.has("device_name")) {
                deviceObj.getString("device_name");
            }
            if (deviceObj.has("plat")) {
                deviceObj.getString("plat");
            }
        } catch (Exception ig) {
            ig.printStackTrace();
        }
    }

}
