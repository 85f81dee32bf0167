/*
 * postRaw encodes the JSON payload with WireEncoding, sends it as a text POST and returns the
 * reply body as received. post then decodes that body back to JSON text. A failed request gives ""
 * from postRaw, and post still passes it to decode. An IllegalArgumentException from decoding is
 * logged and also becomes "".
 */
package speed.vpn.master.proxy.network;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import speed.vpn.master.proxy.util.WireEncoding;
import speed.vpn.master.proxy.util.Logger;

/**
 * Posts a JSON payload to the backend in its wire encoding (see WireEncoding). postRaw returns
 * the reply as received, post the reply decoded to JSON text; both return "" on any failure, and
 * callers retry.
 */
public class BackendClient {

    public static String post(String url, String json, Context context) {
        try {
            // Only IllegalArgumentException is caught here, so other exception types from decode
            // reach the caller.
            return WireEncoding.decode(postRaw(url, json, context));
        } catch (IllegalArgumentException e) {
            Logger.logLine("undecodable reply from " + url);
            return "";
        }
    }

    public static String postRaw(String url, String payload, Context context) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            // Up to 15 seconds for the reply plus 10 to connect, so one call can block about 25
            // seconds. It must run off the UI thread.
            connection.setReadTimeout(15_000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            // try-with-resources closes the stream before getResponseCode, which then finishes the
            // request and reads the status.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(WireEncoding.encode(payload).getBytes(StandardCharsets.UTF_8));
            }
            // A non-200 reply gives "" just as a failure does, so the caller's retry covers both.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads until -1, the end of stream; a read of 0 bytes does not stop the loop.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Decoded as UTF-8, the same charset the request declares.
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            Logger.logLine("request failed " + url + " " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
