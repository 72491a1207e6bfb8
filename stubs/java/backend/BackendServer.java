// Stands in for the app's backend server (the one the string resource yxb_server points at): a
// loopback HTTP server that answers the app's Retrofit endpoints from an in-memory Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every request is a POST of an HttpRequest envelope {head, body, sign}; every answer is an
 * HttpResult {code, message, data}: 200 success, -200 missing/unknown token, other codes errors.
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 18080;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private Store store;
    private HttpServer server;
    private ExecutorService executor;

    /** A handler of one path. It returns the data of the result or throws Fail. */
    interface Route {
        Object handle(Req req) throws Exception;
    }

    /** An error answer with its code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public BackendServer() {
        store = Store.load();
        LoginHandler.register(this);
        CashHandler.register(this);
        MemberHandler.register(this);
        ClientHandler.register(this);
        PerformanceHandler.register(this);
        MessageHandler.register(this);
        PersonalHandler.register(this);
        GoodsHandler.register(this);
        EnterpriseHandler.register(this);
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one). */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.createContext("/download/", this::download);
        server.createContext("/img/", this::image);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        // The links the store hands out name this server.
        store = Store.load(getBaseUrl());
        return this;
    }

    public BackendServer start() throws IOException {
        return start(DEFAULT_PORT);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            executor.shutdownNow();
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit must use to reach this server. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Drops everything stored since start and reloads the seed data. */
    public synchronized void reset() {
        store = server != null ? Store.load(getBaseUrl()) : Store.load();
    }

    // What a user learns out of band.

    /** The last SMS code sent to the mobile, or null when none was sent. */
    public synchronized String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** The number of SMS codes sent so far. */
    public synchronized int smsCount() {
        return store.smsCount();
    }

    /** The last password the server sent by SMS to the mobile (new member, password reset by a manager). */
    public synchronized String lastPasswordSent(String mobile) {
        String password = null;
        for (JsonObject sms : store.table("sms")) {
            if ("password".equals(Store.str(sms, "type")) && mobile.equals(Store.str(sms, "mobile"))) {
                password = Store.str(sms, "code");
            }
        }
        return password;
    }

    /** Publishes a new latest version (what setting/getAppUpdate offers to older apps). */
    public synchronized void setLatestVersion(int versionCode, String versionName, String updateContent, boolean force) {
        JsonObject latest = store.config("appUpdate");
        latest.addProperty("versionCode", versionCode);
        latest.addProperty("versionName", versionName);
        latest.addProperty("updateContent", updateContent);
        latest.addProperty("forceUpdate", force);
    }

    /** The stored password of the account with this mobile (null for none). */
    public synchronized String passwordOf(String mobile) {
        JsonObject user = store.userByMobile(mobile);
        return user == null ? null : Store.str(user, "password");
    }

    /** A copy of the stored user (all fields, private ones too) with this mobile, or null. */
    public synchronized JsonObject userByMobile(String mobile) {
        JsonObject user = store.userByMobile(mobile);
        return user == null ? null : user.deepCopy();
    }

    /** A copy of the user the token was issued to, or null. */
    public synchronized JsonObject userByToken(String token) {
        JsonObject user = store.userByToken(token);
        return user == null ? null : user.deepCopy();
    }

    /** The withdrawable balance of the user with this mobile. */
    public synchronized double balanceOf(String mobile) {
        JsonObject user = store.userByMobile(mobile);
        return user == null ? 0 : CashHandler.round(CashHandler.balanceOf(store, Store.integer(user, "userId", 0)));
    }

    /** A copy of a stored table (seeded or posted rows), e.g. "feedback", "messages". */
    public synchronized List<JsonObject> rows(String table) {
        return store.copy(table);
    }

    void on(String path, boolean signedIn, Route route) {
        routes.put(path, route);
        needsUser.put(path, signedIn);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject result = new JsonObject();
        int status = 200;
        try {
            Route route = routes.get(path);
            if (route == null && path.endsWith(".html")) {
                page(ex, path);
                return;
            }
            if (route == null && path.startsWith("product/")) {
                productPage(ex, path);
                return;
            }
            if (route == null) {
                status = 404;
                result.addProperty("code", 404);
                result.addProperty("message", "no such endpoint: " + path);
            } else {
                JsonObject envelope = readEnvelope(ex);
                JsonElement tree;
                synchronized (this) {
                    Req req = new Req(envelope, store);
                    if (needsUser.get(path) && req.user == null) {
                        throw new Fail(-200, "登录已过期，请重新登录");
                    }
                    Object data = route.handle(req);
                    tree = gson.toJsonTree(data == null ? new JsonObject() : data).deepCopy();
                }
                result.addProperty("code", 200);
                result.addProperty("message", "成功");
                result.add("data", tree);
            }
        } catch (Fail f) {
            result.addProperty("code", f.code);
            result.addProperty("message", f.getMessage());
        } catch (Exception e) {
            result.addProperty("code", 500);
            result.addProperty("message", "服务器错误: " + e);
        }
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json; charset=utf-8", out);
    }

    /**
     * Serves the web pages the app's web screen opens (e.g. the photo instructions): a small page
     * that, once loaded, asks the app's JS bridge (androidWeb.execute) for data and shows the answer.
     */
    private void page(HttpExchange ex, String path) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body>"
                + "<p id=\"answer\">" + path + "</p><script>"
                + "var webMutual = {activePlatform: function () {"
                + "androidWeb.execute(JSON.stringify({model: '1', handler: 'getData', jsonData: '{}', callbackId: 'page'}));},"
                + "platformCallback: function (json) {document.getElementById('answer').textContent = json;},"
                + "platformCall: function (name) {history.back();}};"
                + "</script></body></html>";
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "text/html; charset=utf-8", out);
    }

    /**
     * Serves a product's introduction page (its introduceUrl, e.g. /product/member): a plain page
     * made from the product's record, or 404 when no product has this URL.
     */
    private void productPage(HttpExchange ex, String path) throws IOException {
        JsonObject product = null;
        synchronized (this) {
            for (JsonObject p : store.table("products")) {
                if ((getBaseUrl() + path).equals(Store.str(p, "introduceUrl"))) {
                    product = p.deepCopy();
                }
            }
        }
        int status = product == null ? 404 : 200;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (product == null) {
            html.append("404</title></head><body><p>没有这个产品</p>");
        } else {
            html.append(escape(Store.str(product, "epName"))).append("</title></head><body><h1>")
                    .append(escape(Store.str(product, "epName"))).append("</h1><h2>")
                    .append(escape(Store.str(product, "introduceTitle"))).append("</h2>");
            JsonObject earnings = product.has("earnings") && product.get("earnings").isJsonObject()
                    ? product.getAsJsonObject("earnings") : null;
            if (earnings != null) {
                double value = Store.dbl(earnings, "earningsValue");
                html.append("<p>").append(escape(Store.str(earnings, "earningsTitle"))).append("：")
                        .append(value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value))
                        .append(escape(Store.str(earnings, "earningsUnit"))).append("</p>");
            }
            html.append("<h2>").append(escape(Store.str(product, "explainTitle"))).append("</h2><ul>");
            for (JsonElement e : Store.array(product, "explainList")) {
                JsonObject item = e.getAsJsonObject();
                html.append("<li>").append(escape(Store.str(item, "explainName"))).append("：")
                        .append(escape(Store.str(item, "explainContent"))).append("</li>");
            }
            html.append("</ul>");
        }
        html.append("</body></html>");
        byte[] out = html.toString().getBytes(StandardCharsets.UTF_8);
        send(ex, status, "text/html; charset=utf-8", out);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Serves the install package that the update check links to: a small file named by the path. */
    private void download(HttpExchange ex) throws IOException {
        byte[] out = ("YXB install package " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/vnd.android.package-archive", out);
    }

    /** The content of the multipart body's first part that carries a file name (empty for none). */
    private static byte[] filePart(byte[] body, String type) {
        java.util.regex.Matcher b = java.util.regex.Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            return new byte[0];
        }
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + b.group(1);
        int part = text.indexOf("filename=\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
        return end < 0 ? new byte[0] : java.util.Arrays.copyOfRange(body, start + 4, end);
    }

    /** Serves an uploaded picture by the URL its upload answered (img/F1.jpg), or 404. */
    private void image(HttpExchange ex) throws IOException {
        String url = getBaseUrl() + ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out = null;
        synchronized (this) {
            for (JsonObject upload : store.table("uploads")) {
                if (url.equals(Store.str(upload, "url"))) {
                    out = java.util.Base64.getDecoder().decode(Store.str(upload, "data"));
                }
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, 200, "image/jpeg", out);
    }

    /** Answers the exchange with the status and the bytes as the content type. */
    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject readEnvelope(HttpExchange ex) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            // The picture upload posts a bare multipart body: keep its size, file name and the file.
            JsonObject body = new JsonObject();
            body.addProperty("size", bytes.length);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(text);
            body.addProperty("fileName", m.find() ? m.group(1) : "upload");
            body.addProperty("data", java.util.Base64.getEncoder().encodeToString(filePart(bytes, type)));
            JsonObject env = new JsonObject();
            env.add("body", body);
            return env;
        }
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement tree = JsonParser.parseString(text);
        return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }

    /** One request: the envelope's head and body, and the signed-in user its token names. */
    static class Req {
        final JsonObject head;
        final JsonObject body;
        final String token;
        final JsonObject user;
        final Store store;

        Req(JsonObject envelope, Store store) {
            this.store = store;
            head = envelope.has("head") && envelope.get("head").isJsonObject()
                    ? envelope.getAsJsonObject("head") : new JsonObject();
            body = envelope.has("body") && envelope.get("body").isJsonObject()
                    ? envelope.getAsJsonObject("body") : new JsonObject();
            token = Store.str(head, "token");
            user = store.userByToken(token);
        }

        String str(String key) {
            return Store.str(body, key);
        }

        /** A text field that must be there and not blank. */
        String need(String key) {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(400, "缺少参数 " + key);
            }
            return value.trim();
        }

        int integer(String key, int def) {
            return Store.integer(body, key, def);
        }

        int userId() {
            return Store.integer(user, "userId", 0);
        }

        /** A page of rows: pageNo from 1, pageSize (default 20). */
        List<JsonObject> page(List<JsonObject> rows) {
            return page(rows, "pageNo");
        }

        /** A page of rows, the page number (from 1) under pageKey. */
        List<JsonObject> page(List<JsonObject> rows, String pageKey) {
            int size = Math.max(1, integer("pageSize", 20));
            int no = Math.max(1, integer(pageKey, 1));
            int from = Math.min(rows.size(), (no - 1) * size);
            return rows.subList(from, Math.min(rows.size(), from + size));
        }

        /** The page of rows (page number under pageNo) as a JSON array. */
        JsonArray pageArray(List<JsonObject> rows) {
            return pageArray(rows, "pageNo");
        }

        /** The page of rows (page number under pageKey) as a JSON array. */
        JsonArray pageArray(List<JsonObject> rows, String pageKey) {
            JsonArray list = new JsonArray();
            page(rows, pageKey).forEach(list::add);
            return list;
        }

        int totalPage(List<JsonObject> rows) {
            int size = Math.max(1, integer("pageSize", 20));
            return (rows.size() + size - 1) / size;
        }
    }
}
