package speed.vpn.master.proxy.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The backend's wire encoding: a body is the Base64 (standard alphabet, no line breaks) of its
 * UTF-8 JSON text. The cached server list and the bundled config/server/*.txt use it too.
 */
public class HttpClient {

    public static String encode(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** The JSON text of an encoded body; "" for null or empty input. */
    public static String decode(String encoded) {
        if (encoded == null || encoded.trim().isEmpty()) {
            return "";
        }
        return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
    }
}
