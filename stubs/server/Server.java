package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend (the hosts callback/http/UrlUtil addresses), which can't be had.
 * One HTTP server on 127.0.0.1 answers every endpoint the app calls by the path part of its URL, so
 * a run or a test sets each UrlUtil.BaseUrl_* field to "http://127.0.0.1:PORT/" (the prefixes
 * community/, inquisition/ and doctorapp/ are accepted too). State lives in memory (Db), seeded from
 * stubs/server/data.json; Routes maps each path to what it does.
 *
 * Run: java -cp target/classes:gson-2.8.5.jar server.Server PORT [data.json]
 * Test: Server.start(0) returns the port, baseUrl() the value for the BaseUrl_* fields; stop().
 * Server.smsCode(phone) gives the last code sent to a phone ("accredit:" + phone for record sharing).
 */
public class Server {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The base-URL prefixes of UrlUtil, dropped from a path when present. */
    static final String[] PREFIXES = {"community/", "inquisition/", "doctorapp/"};

    private static HttpServer http;
    private static Db db;
    private static int port;

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: server.Server PORT [data.json]");
            System.exit(2);
        }
        start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
        System.out.println("server on http://127.0.0.1:" + port + "/");
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the data file found by data(). */
    public static synchronized int start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized int start(int p, String dataFile) throws IOException {
        stop();
        db = new Db(data(dataFile));
        Routes.init(db);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), p), 0);
        http.createContext("/", Server::handle);
        http.start();
        port = http.getAddress().getPort();
        return port;
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static int port() {
        return port;
    }

    /** http://127.0.0.1:PORT/ : the value for every UrlUtil.BaseUrl_* field. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The state, for a test that wants to look at or change records. */
    public static Db db() {
        return db;
    }

    /** The last SMS code issued for a phone (login, change of phone or record sharing), or null. */
    public static String smsCode(String phone) {
        return db == null ? null : db.codes.get(phone);
    }

    /** The file named on the command line, else the classpath resource server/data.json, else stubs/server/data.json. */
    static String data(String file) throws IOException {
        if (file != null) return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        InputStream in = Server.class.getResourceAsStream("/server/data.json");
        if (in != null) {
            try (InputStream s = in) {
                return new String(readAll(s), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
    }

    /** A request: query, form, multipart and JSON-body parameters in one map, plus uploaded files. */
    public static class Request {
        public final String path;
        /** The part after a route registered as "prefix/*", e.g. the id of api/resource/audio/{id}. */
        public String pathId;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, JsonElement> json = new HashMap<>();
        public final List<Part> files = new ArrayList<>();
        /** The msg of the reply, when it isn't the default. */
        public String msg = "SUCCESS";

        Request(String path) {
            this.path = path;
        }

        public String get(String k) {
            return params.get(k);
        }

        public String get(String k, String def) {
            return has(k) ? params.get(k) : def;
        }

        public boolean has(String k) {
            String v = params.get(k);
            return v != null && !v.isEmpty() && !v.equals("null");
        }

        /** A required parameter: a reply with result 0 when it is missing. */
        public String need(String k) {
            if (!has(k)) throw new Fail("缺少参数" + k);
            return params.get(k);
        }

        public int getInt(String k, int def) {
            try {
                return has(k) ? (int) Double.parseDouble(params.get(k).trim()) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static class Part {
        public final String name, filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** Thrown by a handler for a wrong request; becomes {"result":0,"msg":msg}, or another result with data. */
    public static class Fail extends RuntimeException {
        final int result;
        final Object data;

        public Fail(String msg) {
            this(0, msg, null);
        }

        public Fail(int result, String msg, Object data) {
            super(msg);
            this.result = result;
            this.data = data;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            path = URLDecoder.decode(path.startsWith("/") ? path.substring(1) : path, "UTF-8");
            for (String pre : PREFIXES) {
                if (path.startsWith(pre)) path = path.substring(pre.length());
            }
            if (path.startsWith("files/")) {
                byte[] b = db.files.get(path.substring(6));
                if (b == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    String type = java.net.URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, b);
                }
                return;
            }
            Request q = new Request(path);
            query(q, ex.getRequestURI().getRawQuery());
            body(q, ex);
            Routes.Handler h = Routes.find(q);
            if (h == null) {
                send(ex, 404, "application/json;charset=utf-8", "{\"result\":0,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean wechat = path.startsWith("wechat-public-account/");
            JsonObject env = new JsonObject();
            try {
                Object data;
                synchronized (db) {
                    data = h.run(q);
                }
                if (wechat) {
                    env.addProperty("code", "000000");
                    env.addProperty("mesg", q.msg);
                } else {
                    env.addProperty("result", 1);
                    env.addProperty("msg", q.msg);
                }
                if (data != null) env.add("data", GSON.toJsonTree(data));
            } catch (Fail f) {
                if (wechat) {
                    env.addProperty("code", "100001");
                    env.addProperty("mesg", f.getMessage());
                } else {
                    env.addProperty("result", f.result);
                    env.addProperty("msg", f.getMessage());
                    if (f.data != null) env.add("data", GSON.toJsonTree(f.data));
                }
            }
            String out = GSON.toJson(env);
            System.out.println("[server] " + ex.getRequestMethod() + " /" + path + " " + q.params + " -> " + (out.length() > 300 ? out.substring(0, 300) + "..." : out));
            send(ex, 200, "application/json;charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static void query(Request q, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            q.params.put(k, v);
        }
    }

    static void body(Request q, HttpExchange ex) throws IOException {
        byte[] b = readAll(ex.getRequestBody());
        if (b.length == 0) return;
        String header = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = header.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            multipart(q, b, header.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            query(q, new String(b, StandardCharsets.UTF_8));
        } else {
            String s = new String(b, StandardCharsets.UTF_8).trim();
            if (!s.startsWith("{")) return;
            JsonObject o = new JsonParser().parse(s).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                q.json.put(e.getKey(), e.getValue());
                JsonElement v = e.getValue();
                q.params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become files. */
    static void multipart(Request q, byte[] b, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(b, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                q.files.add(new Part(name, filename, content));
            } else if (name != null) {
                q.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = from; i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (b[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
