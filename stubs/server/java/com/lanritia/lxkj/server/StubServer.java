/*
 * Stand-in for the app's own backend (not available): a small HTTP server of ours on 127.0.0.1
 * that answers the app's POST /supplyanddemand/api/<name> requests (a JSON body, or a multipart
 * upload) from an in-memory Store seeded by stubs/server/seed.json, and serves the
 * /supplyanddemand/display/... pages and the uploaded files. Each endpoint is a Handler that an
 * area class (LoginApi, ...) registers. Run alone: StubServer.main([port]).
 */
package com.lanritia.lxkj.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: the request in, the reply's JSON object out. */
    public interface Handler {
        Map<String, Object> handle(Request request);
    }

    /** A request: its JSON fields (or multipart text fields) and uploaded files. */
    public static class Request {
        public final Map<String, Object> params;
        public final List<Upload> files = new ArrayList<>();
        final String base;

        Request(Map<String, Object> params, String base) {
            this.params = params;
            this.base = base;
        }

        /** A field as text, "" when absent. */
        public String get(String key) {
            Object value = params.get(key);
            if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                return String.valueOf(((Double) value).longValue());
            }
            return value == null ? "" : String.valueOf(value);
        }

        /** The address of a stored file, on this server. */
        public String fileUrl(String name) {
            return base + "/supplyanddemand/files/" + name;
        }
    }

    public static class Upload {
        public final String field;
        public final String filename;
        public final byte[] data;

        Upload(String field, String filename, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.data = data;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new Gson();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        LoginApi.register(this);
        CommonApi.register(this);
        MsgApi.register(this);
        StudyApi.register(this);
        InfoApi.register(this);
        MineApi.register(this);
        SetApi.register(this);
        ServiceApi.register(this);
        AddressApi.register(this);
        HallApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
    }

    /** Starts a server on the port (0: a free one) with a store fresh from the seed file. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port, Store.seed());
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] listening on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void register(String name, Handler handler) {
        handlers.put(name, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.startsWith("/supplyanddemand/api/")) {
                Handler handler = handlers.get(path.substring("/supplyanddemand/api/".length()));
                if (handler == null) {
                    send(exchange, 404, "text/plain", "no such api".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Map<String, Object> reply;
                synchronized (store) {
                    reply = handler.handle(read(exchange, base));
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/supplyanddemand/files/")) {
                byte[] file = store.files.get(path.substring("/supplyanddemand/files/".length()));
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            } else if (path.startsWith("/supplyanddemand/display/")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                Map<String, Object> page = store.find("pages", "id", query.get("id"));
                String html = page == null ? null : "<html><body><h3>" + page.get("title") + "</h3>" + page.get("content") + "</body></html>";
                send(exchange, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Request read(HttpExchange exchange, String base) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            Request request = new Request(new LinkedHashMap<String, Object>(), base);
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), request);
            return request;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        Map<String, Object> params = text.isEmpty() ? null
                : gson.<Map<String, Object>>fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
        return new Request(params == null ? new LinkedHashMap<String, Object>() : params, base);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- replies

    public static Map<String, Object> ok(String note) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", "0");
        reply.put("resultNote", note);
        return reply;
    }

    public static Map<String, Object> fail(String note) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", "1");
        reply.put("resultNote", note);
        return reply;
    }

    /**
     * One page of rows: nowPage (from 1) and pageCount as the app sends them; the reply carries
     * dataList, totalPage and allcount.
     */
    public static Map<String, Object> page(List<? extends Map<String, Object>> rows, String nowPage, String pageCount) {
        int page = nowPage.isEmpty() ? 1 : Integer.parseInt(nowPage);
        int size = pageCount.isEmpty() ? 10 : Integer.parseInt(pageCount);
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> reply = ok("");
        reply.put("dataList", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        reply.put("totalPage", String.valueOf(Math.max(1, (rows.size() + size - 1) / size)));
        reply.put("allcount", String.valueOf(rows.size()));
        return reply;
    }
}
