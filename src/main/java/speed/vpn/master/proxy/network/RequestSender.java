/*
 * A lazily created singleton that pairs each kind of request with its payload builder. User and
 * info data both use buildUserJson, common data uses the callback payload, sendWithObject merges
 * the common fields into a caller's object, and connect data uses buildConnectJson. Whatever
 * string postRaw returns is passed back unchanged.
 */
package speed.vpn.master.proxy.network;

import android.content.Context;

import org.json.JSONObject;

/**
 * Each send method builds a payload and passes it with the URL to BackendClient.postRaw. Any exception
 * there is returned as "".
 */
public class RequestSender {
    private static RequestSender instance;

    private RequestSender() {
    }

    public static RequestSender getInstance() {
        if (instance == null) {
            instance = new RequestSender();
        }
        return instance;
    }

    public String sendUserData(Context context, String data, String url) {
        // If building fails the payload is "", and it is still posted.
        String payload = PayloadBuilder.buildUserJson(context, data);
        try {
            return BackendClient.postRaw(url, payload, context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String sendCommonData(String url, Context context) {
        String payload = PayloadBuilder.buildCallbackJson(context);
        try {
            return BackendClient.postRaw(url, payload, context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String sendWithObject(JSONObject other, String url, Context context) {
        // other is changed by the builder before it is sent, so the caller's object keeps the
        // added common fields.
        String payload = PayloadBuilder.buildCommonJson(context, other);
        try {
            return BackendClient.postRaw(url, payload, context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The argument order differs from buildConnectJson: here context and url come last.
     */
    public String sendConnectData(String host, int id, String event, int connState, long time, String countryName, Context context, String url) {
        String payload = PayloadBuilder.buildConnectJson(context, host, id, event, connState, time, countryName);
        try {
            return BackendClient.postRaw(url, payload, context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String sendInfoData(String data, Context context, String url) {
        String payload = PayloadBuilder.buildUserJson(context, data);
        try {
            return BackendClient.postRaw(url, payload, context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
