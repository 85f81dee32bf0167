package speed.vpn.master.proxy.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The backend's wire encoding: a body is the Base64 (standard alphabet, no line breaks) of its
 * UTF-8 JSON text. The cached server list and the bundled config/server/*.txt use it too.
 */
public class WireEncoding {

    public static String encode(String json) {
        // NO_WRAP keeps the whole body on one line with no line breaks.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The JSON text of an encoded body; "" for null or empty input. */
    public static String decode(String encoded) {
        if (encoded == null || encoded.trim().isEmpty()) {
            return "";
        }
        // DEFAULT decoding also accepts line breaks. Input that is not valid Base64 throws
        // IllegalArgumentException.
        return new String(Base64.decode(encoded.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
