/*
 * Probes a URL with a POST that sends no body and returns "success" when the status is 200 or 204,
 * otherwise an empty string. Connecting and reading each time out after 3000 ms, and any exception
 * or Error also gives the empty string.
 */
package speed.vpn.master.proxy.network;

import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectivityChecker {
    public static String checkUrl(String urlString) {
        String resultCode = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.connect();
            boolean isOk = connection.getResponseCode() == 200 || connection.getResponseCode() == 204;
            connection.disconnect();
            if (isOk) {
                resultCode = "success";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
        }
        return resultCode;
    }
}
