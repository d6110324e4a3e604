// Stand-in for a remote target environment's web API (not a real environment): sign-in, transfer, data queries
// and the data-center list, each answer computed from its settings and the request, over http and https.
package standin.target;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Settings: {"appSecrets": {appId: secret}, "dataCenters": [{accountId, accountName, users: [...]}],
 * "data": {bizType: data}}. Serves http on one port and https, with a self-signed certificate, on another.
 */
public class TargetServer {

    private static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();

    private final JSONObject settings;
    /** Issued app tokens and access tokens, each to the data center it was issued for. */
    private final Map<String, String> appTokens = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final HttpsServer https;

    public TargetServer(JSONObject settings, int httpPort, int httpsPort) throws IOException, GeneralSecurityException {
        this.settings = settings;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.start();
        }
    }

    /** Arguments: the http port and the settings file; https is served on the next port. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String text = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        TargetServer server = new TargetServer(JSON.parseObject(text), port, port + 1);
        System.out.println("Target environment at " + server.httpUrl() + " and " + server.httpsUrl());
    }

    public String httpUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public String httpsUrl() {
        return "https://localhost:" + https.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = TargetServer.class.getResourceAsStream("target.p12")) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject body = JSON.parseObject(read(exchange.getRequestBody()));
        int status = 200;
        Object answer;
        if ("/api/getAppToken.do".equals(path)) {
            answer = appToken(body);
        } else if ("/api/login.do".equals(path)) {
            answer = login(body);
        } else if ("/auth/getAllDatacenters.do".equals(path)) {
            answer = dataCenters();
        } else if (path.equals("/kapi/app/ricc/transfer") || path.equals("/kapi/v2/ricc/openApi/dataCompare/getTargetData")
                || path.equals("/kapi/v2/ricc/openApi/data/obtainData")) {
            String accountId = accessTokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("accesstoken")));
            if (accountId == null) {
                status = 401;
                answer = error("The access token was not issued here.");
            } else if (path.endsWith("/transfer")) {
                answer = transfer(body, accountId);
            } else {
                answer = success(settings.getJSONObject("data").get(body.getString("bizType")));
            }
        } else {
            status = 404;
            answer = error("No such API: " + path);
        }
        byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object appToken(JSONObject body) {
        String secret = settings.getJSONObject("appSecrets").getString(body.getString("appId"));
        if (secret == null) {
            return error("Unknown app: " + body.getString("appId"));
        }
        if (!secret.equals(body.getString("appSecuret"))) {
            return error("Wrong app secret");
        }
        String accountId = body.getString("accountId");
        if (dataCenter(accountId) == null) {
            return error("Unknown data center: " + accountId);
        }
        String token = UUID.randomUUID().toString();
        appTokens.put(token, accountId);
        return success(new JSONObject().fluentPut("app_token", token));
    }

    private Object login(JSONObject body) {
        String accountId = body.getString("accountId");
        if (!accountId.equals(appTokens.get(String.valueOf(body.getString("apptoken"))))) {
            return error("The app token was not issued for data center " + accountId);
        }
        if (!dataCenter(accountId).getJSONArray("users").contains(body.getString("user"))) {
            return error("Unknown user: " + body.getString("user"));
        }
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, accountId);
        return success(new JSONObject().fluentPut("access_token", token));
    }

    private Object transfer(JSONObject body, String accountId) {
        return success(new JSONObject().fluentPut("accountId", accountId).fluentPut("apiName", body.get("apiName"))
                .fluentPut("lang", body.get("lang")).fluentPut("keys", new TreeSet<>(body.keySet())));
    }

    private JSONArray dataCenters() {
        JSONArray list = new JSONArray();
        for (Object center : settings.getJSONArray("dataCenters")) {
            JSONObject one = (JSONObject) center;
            list.add(new JSONObject().fluentPut("accountId", one.get("accountId")).fluentPut("accountName", one.get("accountName")));
        }
        return list;
    }

    private JSONObject dataCenter(String accountId) {
        for (Object center : settings.getJSONArray("dataCenters")) {
            if (((JSONObject) center).getString("accountId").equals(accountId)) {
                return (JSONObject) center;
            }
        }
        return null;
    }

    private static JSONObject success(Object data) {
        return new JSONObject().fluentPut("state", "success").fluentPut("data", data);
    }

    private static JSONObject error(String message) {
        return new JSONObject().fluentPut("state", "error").fluentPut("errorMsg", message);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
