package com.fenbetor.stub;

import com.fenbetor.moduleservice.api.CryptoUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend: an HTTP server on 127.0.0.1 that answers the app's requests
 * from backend-data.json (see StubData) and from what each request carries.
 * <ul>
 * <li>/appmanager/api/...: POSTs of {accessId, secretValue}, secretValue being CryptoUtils.encrypt
 * of the JSON parameters; answers {resultCode, resultMsg, resultBody}, resultCode 1 on success.</li>
 * <li>/publicService/getVersion: plain JSON {systemType, versionCode, packageName}; answers the
 * latest version. /publicService/download/...: a generated file of apkSize bytes.</li>
 * <li>/essc-bridge/...: the card bridge's server (EsscBridgeHandler).</li>
 * </ul>
 * Start it alone with: java ... com.fenbetor.stub.StubBackend [port] (default 8089).
 */
public class StubBackend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubData data = StubData.load();

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/appmanager/api/", new ApiHandler());
        server.createContext("/publicService/", new PublicServiceHandler());
        server.createContext("/essc-bridge", new EsscBridgeHandler());
        server.start();
    }

    /**
     * Starts on a free loopback port.
     */
    public static StubBackend start() {
        return start(0);
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * "http://127.0.0.1:PORT", the value for the api.server property.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The live data this instance serves; changes apply to the next request.
     */
    public StubData data() {
        return data;
    }

    /**
     * Sets the latest version that /publicService/getVersion reports.
     */
    public void setVersion(int versionCode, String versionName, boolean force) {
        data.version.versionCode = versionCode;
        data.version.versionName = versionName;
        data.version.force = force;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubBackend backend = start(port);
        System.out.println("Stub backend at " + backend.url() + " (set -Dapi.server=" + backend.url() + ")");
    }

    // ---- /appmanager/api ----

    private class ApiHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "text/plain", "POST only");
                    return;
                }
                String name = exchange.getRequestURI().getPath().substring("/appmanager/api/".length());
                JsonObject params;
                try {
                    params = decryptParams(readBody(exchange));
                } catch (RuntimeException e) {
                    sendJson(exchange, result(0, "参数解析失败: " + e.getMessage(), null));
                    return;
                }
                JsonObject answer = answer(name, params);
                if (answer == null) {
                    send(exchange, 404, "text/plain", "no such api: " + name);
                } else {
                    sendJson(exchange, answer);
                }
            } finally {
                exchange.close();
            }
        }
    }

    /**
     * The body is {accessId, secretValue}; secretValue decrypts to the parameters' JSON object.
     */
    private static JsonObject decryptParams(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        if (!request.has("accessId") || !request.has("secretValue")) {
            throw new IllegalArgumentException("accessId and secretValue are required");
        }
        String json = CryptoUtils.getInstance().decrypt(request.get("secretValue").getAsString());
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private JsonObject answer(String name, JsonObject params) {
        switch (name) {
            case "getCityCodes":
                return success(list(GSON.toJsonTree(data.cities)));
            case "getCityBanner":
                if (param(params, "cityCode") == null) {
                    return missing("cityCode");
                }
                return success(list(byCity(data.banners, param(params, "cityCode"))));
            case "getHotFunctions":
                if (param(params, "cityCode") == null) {
                    return missing("cityCode");
                }
                return success(list(byCity(data.hotFunctions, param(params, "cityCode"))));
            case "getFunctionsByCityCodeAndWay":
                if (param(params, "cityCode") == null) {
                    return missing("cityCode");
                }
                return success(list(byCity(data.services, param(params, "cityCode"))));
            case "getContentList":
                return contentList(params);
            case "login":
                return login(params);
            default:
                return null;
        }
    }

    /**
     * One page (from 1) of a channel's notices for an area; past the end the page is empty.
     */
    private JsonObject contentList(JsonObject params) {
        String channelId = param(params, "channelId");
        if (channelId == null) {
            return missing("channelId");
        }
        int page = intParam(params, "page", 1);
        int pageSize = intParam(params, "pageSize", DEFAULT_PAGE_SIZE);
        if (page < 1 || pageSize < 1) {
            return result(0, "page and pageSize must be positive", null);
        }
        Map<String, JsonArray> areas = data.notices.get(channelId);
        JsonArray all = areas == null ? null : areas.get(param(params, "areaId"));
        JsonArray pageData = new JsonArray();
        int total = all == null ? 0 : all.size();
        for (int i = (page - 1) * pageSize; i < total && i < page * pageSize; i++) {
            pageData.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", total);
        body.add("data", pageData);
        return success(body);
    }

    private JsonObject login(JsonObject params) {
        String token = param(params, "token");
        JsonObject user = token == null ? null : data.users.get(token);
        if (user == null) {
            return result(0, "登录令牌无效", null);
        }
        return success(user);
    }

    // ---- /publicService ----

    private class PublicServiceHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/publicService/getVersion")) {
                    version(exchange);
                } else if (path.equals(data.version.downloadPath)) {
                    download(exchange);
                } else {
                    send(exchange, 404, "text/plain", "not found: " + path);
                }
            } finally {
                exchange.close();
            }
        }
    }

    private void version(HttpExchange exchange) throws IOException {
        JsonObject request;
        try {
            request = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            sendJson(exchange, result(0, "参数解析失败", null));
            return;
        }
        String systemType = param(request, "systemType");
        if (!"ANDROID".equalsIgnoreCase(systemType)) {
            sendJson(exchange, result(0, "不支持的系统类型: " + systemType, null));
            return;
        }
        StubData.Version v = data.version;
        JsonObject body = new JsonObject();
        body.addProperty("versionCode", v.versionCode);
        body.addProperty("versionName", v.versionName);
        body.addProperty("description", v.description);
        body.addProperty("force", v.force);
        body.addProperty("downloadUrl", url() + v.downloadPath);
        sendJson(exchange, success(body));
    }

    /**
     * A made-up APK: apkSize bytes of a fixed pattern.
     */
    private void download(HttpExchange exchange) throws IOException {
        byte[] bytes = new byte[Math.max(0, data.version.apkSize)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + 7);
        }
        send(exchange, 200, "application/vnd.android.package-archive", bytes);
    }

    // ---- helpers ----

    private static JsonArray byCity(Map<String, JsonArray> map, String cityCode) {
        JsonArray array = map == null ? null : map.get(cityCode);
        return array == null ? new JsonArray() : array;
    }

    private static JsonObject list(JsonElement items) {
        JsonObject body = new JsonObject();
        body.add("list", items);
        return body;
    }

    private static JsonObject success(JsonElement body) {
        return result(1, "成功", body);
    }

    private static JsonObject missing(String name) {
        return result(0, "缺少参数 " + name, null);
    }

    private static JsonObject result(int code, String msg, JsonElement body) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", code);
        result.addProperty("resultMsg", msg);
        if (body != null) {
            result.add("resultBody", body);
        }
        return result;
    }

    /**
     * A parameter as text (numbers as written), or null when absent.
     */
    private static String param(JsonObject params, String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intParam(JsonObject params, String name, int fallback) {
        String value = param(params, name);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(json));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
