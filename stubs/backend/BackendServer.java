/*
 * Stand-in for the app's own backend, which cannot be had here: the api and log hosts that
 * ApiHosts/ConfigStore and app.config.ServerConfig build their https:// URLs on. One JDK
 * HttpsServer on localhost (port 8443 by default) answers only the paths the app calls, from what
 * it is sent and what it holds in stubs/backend/backend.json:
 *   /Api/index      device registration (a new device gets a fresh uid and password, a known one
 *                   its account back), sub_status 0, init_data (server.AppConfig's keys)
 *   /V1/server_new  the server list; status 10001 when the SIM country (the MCC of "mnc") is refused
 *   /V1/connect, /V1/connectStatus, /V1/clickRouter, /V1/speed, /Api/feedBack
 *                   kept as records, status 1
 *   /logs/log       analytics events, kept as records, status 1
 *   /Advert/index   the ad config, DES/CBC (key = IV from the manifest's cgId) then Base64, the form
 *                   com.tencent.ads.toolbiz.DesUtil.decryptString reads
 *   /V1/reportOrder order reports, kept as records, status 1 when a purchase token is given
 * The app's own endpoints (/Api, /V1) take and give Base64 of UTF-8 JSON (network.BackendClient,
 * util.WireEncoding.decode); the ad/pay module's log and order URLs plain JSON.
 * Its key is the PKCS12 file that the build makes (target/localhost.p12) and the tests trust.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackendServer {
    private static HttpsServer server;
    private static JSONObject data;
    private static final List<JSONObject> accounts = new ArrayList<>();
    private static final Map<String, List<JSONObject>> records = new HashMap<>();

    public static synchronized void start(int port) throws Exception {
        if (server != null) {
            return;
        }
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/backend.json")), StandardCharsets.UTF_8));
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/localhost.p12"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    /** Stops outside the lock: a request still being answered needs it to finish. */
    public static void stop() {
        HttpsServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** What was posted to the path (its JSON body), oldest first. */
    public static synchronized List<JSONObject> records(String path) {
        List<JSONObject> list = records.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Forgets the accounts and the records. */
    public static synchronized void reset() {
        accounts.clear();
        records.clear();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        start(port);
        System.out.println("backend stand-in on https://localhost:" + port);
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        String reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), body);
            if (reply == null) {
                code = 404;
                reply = "";
            }
        } catch (Exception e) {
            code = 400;
            reply = "";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static synchronized String answer(String path, String body) throws Exception {
        switch (path) {
            case "/Api/index":
                return wire(register(unwire(body)));
            case "/V1/server_new":
                return wire(serverList(unwire(body)));
            case "/V1/connect":
            case "/V1/connectStatus":
            case "/V1/clickRouter":
            case "/V1/speed":
            case "/Api/feedBack":
                record(path, unwire(body));
                return wire(status(1));
            case "/logs/log":
                record(path, new JSONObject(body));
                return status(1).toString();
            case "/V1/reportOrder":
                JSONObject order = record(path, new JSONObject(body));
                return status("".equals(order.optString("access_token")) ? 0 : 1).toString();
            case "/Advert/index":
                return adConfig();
            default:
                return null;
        }
    }

    private static JSONObject register(JSONObject request) throws Exception {
        if (refused(request)) {
            return status(10001);
        }
        String device = request.optString("android_id");
        JSONObject account = null;
        for (JSONObject known : accounts) {
            if (known.getString("uid").equals(request.optString("uid"))
                    && known.getString("password").equals(request.optString("password"))) {
                account = known;
                break;
            }
            if (account == null && hasDevice(known, device)) {
                account = known;
            }
        }
        if (account == null) {
            byte[] secret = new byte[6];
            new SecureRandom().nextBytes(secret);
            account = new JSONObject().put("uid", String.valueOf(100001 + accounts.size()))
                    .put("password", Base64.getUrlEncoder().encodeToString(secret))
                    .put("sub_status", 0).put("device_manager", new JSONArray());
            accounts.add(account);
        }
        if (!hasDevice(account, device)) {
            account.getJSONArray("device_manager").put(new JSONObject().put("device_id", device)
                    .put("device_name", request.optString("device_name")).put("plat", request.optString("plat")));
        }
        JSONObject init = new JSONObject(data.getJSONObject("init_data").toString())
                .put("review_link", "market://details?id=" + request.optString("package_name"));
        return status(1).put("uid_data", new JSONObject(account.toString()))
                .put("sub_data", new JSONObject().put("sub_status", account.getInt("sub_status")).put("end_expire_time", 0))
                .put("init_data", init);
    }

    private static boolean hasDevice(JSONObject account, String device) throws Exception {
        JSONArray devices = account.getJSONArray("device_manager");
        for (int i = 0; i < devices.length(); i++) {
            if (devices.getJSONObject(i).getString("device_id").equals(device)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject serverList(JSONObject request) throws Exception {
        if (refused(request)) {
            return status(10001);
        }
        JSONObject reply = status(1).put("port", data.getJSONObject("port")).put("data", data.getJSONArray("servers"));
        JSONArray country = country(request);
        if (country != null) {
            reply.put("country", country.getString(0)).put("area", country.getString(1));
        }
        return reply;
    }

    /** [country code, region] for the MCC (first three digits) of the SIM operator sent as "mnc". */
    private static JSONArray country(JSONObject request) throws Exception {
        String mnc = request.optString("mnc");
        return mnc.length() < 3 ? null : data.getJSONObject("countries").optJSONArray(mnc.substring(0, 3));
    }

    private static boolean refused(JSONObject request) throws Exception {
        JSONArray country = country(request);
        JSONArray refused = data.getJSONArray("refused");
        for (int i = 0; country != null && i < refused.length(); i++) {
            if (refused.getString(i).equals(country.getString(0))) {
                return true;
            }
        }
        return false;
    }

    /** DesUtil.deriveKey's key: the part of cgId after "_", cut or padded with a-f to 8 chars. */
    private static String adConfig() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        Matcher meta = Pattern.compile("<meta-data[^>]*android:name=\"cgId\"[^>]*>").matcher(manifest);
        Matcher cgId = Pattern.compile("android:value=\"[^\"_]*_([^\"_]*)").matcher(meta.find() ? meta.group() : "");
        if (!cgId.find()) {
            return "";
        }
        String key = cgId.group(1);
        key = key.length() >= 8 ? key.substring(0, 8) : key + "abcdef".substring(0, 8 - key.length());
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
                new IvParameterSpec(key.getBytes()));
        byte[] config = data.getJSONObject("ad_config").toString().getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(cipher.doFinal(config));
    }

    private static JSONObject record(String path, JSONObject body) {
        records.computeIfAbsent(path, p -> new ArrayList<>()).add(body);
        return body;
    }

    private static JSONObject status(int status) throws Exception {
        return new JSONObject().put("status", status);
    }

    private static JSONObject unwire(String body) throws Exception {
        return new JSONObject(new String(Base64.getMimeDecoder().decode(body.trim()), StandardCharsets.UTF_8));
    }

    private static String wire(JSONObject reply) {
        return Base64.getEncoder().encodeToString(reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
