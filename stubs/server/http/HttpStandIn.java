// Stand-in for the app's own HTTP backend, which can't be had here: the host behind CorHttp
// (fenlera modules), utils.ApiClient / ApiRequest / zhy OkHttpUtils and the Retrofit services of the
// older screens (gateway and legacy paths), the upload address and the analytics collector. A small
// JDK HttpServer on 127.0.0.1 with in-memory state (StandInState) seeded from
// stubs/server/data/http-seed.json. Replies use the envelope {code, msg, message, data}; bodies the
// app sends AES-encrypted (bare cipher, or {"type": cipher}) are decrypted with AESCipher's
// placeholder key and IV, and their replies are encrypted the same way.
package stubs.server.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class HttpStandIn {

    /** AESCipher's placeholder key and IV, unchanged. */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final String AES_IV = "YOUR_AES_IV_16BY";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Route {
        Reply handle(Call call) throws Exception;
    }

    /** One request as the handlers see it: path, the segments after the route prefix, and all parameters. */
    static final class Call {
        String method, path, contentType;
        List<String> tail = new ArrayList<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonObject params = new JsonObject();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        boolean encrypted;
        String base;

        String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int integer(String name, int fallback) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        List<Integer> ints(String name) {
            List<Integer> list = new ArrayList<>();
            JsonElement e = params.get(name);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsInt());
            return list;
        }

        Double coordinate(String name) {
            String v = headers.get(name.toLowerCase());
            if (v == null || v.isEmpty()) v = str(name);
            try {
                return v == null || v.isEmpty() ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /** A reply: an envelope, a flat JSON object, or raw bytes. */
    static final class Reply {
        int status = 200, code = 200;
        String msg = "success", contentType;
        JsonElement data = JsonNull.INSTANCE;
        JsonObject flat;
        byte[] raw;

        static Reply ok(Object data) {
            Reply r = new Reply();
            r.data = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
            return r;
        }

        static Reply fail(int code, String msg) {
            Reply r = new Reply();
            r.code = code;
            r.msg = msg;
            return r;
        }

        /** A business code other than 200 that still carries data (price trial hints). */
        static Reply withData(int code, String msg, Object data) {
            Reply r = ok(data);
            r.code = code;
            r.msg = msg;
            return r;
        }

        static Reply flat(JsonObject body) {
            Reply r = new Reply();
            r.flat = body;
            return r;
        }

        static Reply raw(int status, String contentType, byte[] bytes) {
            Reply r = new Reply();
            r.status = status;
            r.contentType = contentType;
            r.raw = bytes;
            return r;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    final StandInState state;

    private HttpStandIn(int port) throws IOException {
        state = new StandInState(seedFile(), this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        new CorHttpRoutes(this).register();
        new LegacyRoutes(this).register();
        route(this::assets, "/img", "/uploads", "/download");
    }

    /** The stand-in running in this JVM, and the port the JVM's stand-ins take. */
    private static HttpStandIn running;
    private static int jvmPort;

    /**
     * Starts the stand-in on 127.0.0.1. Port 0 gives the stand-in already running in this JVM, else a new one
     * on the port the JVM's earlier stand-in had (a free port the first time): the app's clients keep the
     * address they first read for the whole run, as on a device, and the test classes of one run follow one
     * another in one JVM.
     */
    public static synchronized HttpStandIn start(int port) throws IOException {
        if (port == 0 && running != null) {
            return running;
        }
        if (jvmPort == 0) {
            // the run's setting may name the port already (the test run reserves one)
            String setting = System.getProperty("net.zalrodor.zenvivel.server", "");
            if (setting.startsWith("http://127.0.0.1:")) {
                jvmPort = java.net.URI.create(setting).getPort();
            }
        }
        HttpStandIn s;
        try {
            s = new HttpStandIn(port == 0 ? jvmPort : port);
        } catch (java.net.BindException e) {
            if (port != 0 || jvmPort == 0) {
                throw e;
            }
            s = new HttpStandIn(0);
        }
        s.server.start();
        s.log("listening on " + s.base());
        if (port == 0) {
            running = s;
            jvmPort = s.port();
        }
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        synchronized (HttpStandIn.class) {
            if (running == this) {
                running = null;
            }
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** For tests only: marks the payment of an order (order id or pay number) as paid. */
    public boolean markPaid(String orderId) {
        synchronized (state) {
            return state.markPaid(orderId);
        }
    }

    /** The server log (issued SMS codes, created users, unhandled paths...). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    void log(String line) {
        log.add(line);
        System.out.println("[http-stand-in] " + line);
    }

    void route(Route route, String... prefixes) {
        for (String p : prefixes) routes.put(p, route);
    }

    private static Path seedFile() throws IOException {
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/data/http-seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IOException("stubs/server/data/http-seed.json not found from " + Path.of("").toAbsolutePath());
    }

    // ---------------------------------------------------------------- request handling

    private void serve(HttpExchange ex) throws IOException {
        Call call = new Call();
        Reply reply;
        try {
            call.method = ex.getRequestMethod();
            call.base = base();
            // Taken from the request target as sent: a target like "//v1/x" (base URL ending in "/"
            // plus a path starting with "/") would otherwise parse as an authority.
            String target = ex.getRequestURI().toString();
            if (target.startsWith("http")) target = ex.getRequestURI().getRawPath() + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
            int q = target.indexOf('?');
            String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
            while (path.startsWith("//")) path = path.substring(1);
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            call.path = path;
            ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            call.contentType = call.headers.getOrDefault("content-type", "");
            readParams(call, q < 0 ? null : target.substring(q + 1), ex.getRequestBody().readAllBytes());
            Route route = null;
            String match = null;
            for (String prefix : routes.keySet()) {
                if ((path.equals(prefix) || path.startsWith(prefix + "/")) && (match == null || prefix.length() > match.length())) {
                    match = prefix;
                    route = routes.get(prefix);
                }
            }
            if (route == null) {
                log("no stand-in for " + call.method + " " + path);
                reply = Reply.fail(404, "no stand-in for " + path);
                reply.status = 404;
            } else {
                String rest = path.substring(match.length());
                if (rest.startsWith("/")) call.tail = new ArrayList<>(Arrays.asList(rest.substring(1).split("/", -1)));
                synchronized (state) {
                    reply = route.handle(call);
                }
                log(call.method + " " + path + " -> " + (reply.raw != null ? reply.status : reply.flat != null ? "flat" : reply.code));
            }
        } catch (Exception e) {
            log("error on " + call.path + ": " + e);
            reply = Reply.fail(500, "stand-in error: " + e.getMessage());
            reply.status = 500;
        }
        write(ex, call, reply);
    }

    private void readParams(Call call, String rawQuery, byte[] body) {
        if (rawQuery != null) formInto(call.params, rawQuery);
        if (body.length == 0) return;
        String ct = call.contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            multipart(call, body);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("x-www-form-urlencoded")) {
            formInto(call.params, text);
        } else if (text.startsWith("{")) {
            JsonObject obj = JsonParser.parseString(text).getAsJsonObject();
            JsonElement type = obj.get("type");
            if (obj.size() == 1 && type != null && type.isJsonPrimitive()) {
                String plain = decrypt(type.getAsString());
                if (plain != null) {
                    call.encrypted = true;
                    obj = JsonParser.parseString(plain).getAsJsonObject();
                }
            }
            for (String k : obj.keySet()) call.params.add(k, obj.get(k));
        } else if (!text.isEmpty()) {
            String plain = decrypt(text);
            if (plain != null && plain.startsWith("{")) {
                call.encrypted = true;
                JsonObject obj = JsonParser.parseString(plain).getAsJsonObject();
                for (String k : obj.keySet()) call.params.add(k, obj.get(k));
            } else {
                formInto(call.params, text);
            }
        }
    }

    private static void formInto(JsonObject params, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            params.addProperty(k, v);
        }
    }

    /** Splits a multipart/form-data body: file parts go to call.files, the others to params. */
    private static void multipart(Call call, byte[] body) {
        int b = call.contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = call.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            if (filename != null) call.files.put(filename.isEmpty() ? String.valueOf(name) : filename, content);
            else if (name != null) call.params.addProperty(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(name + "=\"");
        if (i < 0 || (i > 0 && Character.isLetter(head.charAt(i - 1)))) return null;
        int s = i + name.length() + 2;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void write(HttpExchange ex, Call call, Reply reply) throws IOException {
        byte[] bytes;
        String type;
        if (reply.raw != null) {
            bytes = reply.raw;
            type = reply.contentType;
        } else {
            JsonObject body = reply.flat;
            if (body == null) {
                body = new JsonObject();
                body.addProperty("code", reply.code);
                body.addProperty("msg", reply.msg);
                body.addProperty("message", reply.msg);
                body.add("data", reply.data);
            }
            String json = GSON.toJson(body);
            if (call.encrypted) {
                bytes = encrypt(json).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                bytes = json.getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- AES (AESCipher's algorithm)

    static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when text is not a cipher made with the placeholder key. */
    static String decrypt(String text) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(text.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    // ---------------------------------------------------------------- pictures

    /** /img/<name>.png: a small plain picture whose colour follows the name; /uploads/<id>: an uploaded file; /download/<name>: an upgrade package. */
    private Reply assets(Call call) throws IOException {
        String name = String.join("/", call.tail);
        if (call.path.startsWith("/download")) {
            // the upgrade package the version answer points at: a few bytes, no real APK
            return Reply.raw(200, "application/vnd.android.package-archive", ("stand-in package " + name).getBytes(StandardCharsets.UTF_8));
        }
        if (call.path.startsWith("/uploads")) {
            byte[] file = uploads.get(name);
            return file == null ? Reply.raw(404, "text/plain", new byte[0]) : Reply.raw(200, contentType(file), file);
        }
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(0x808080 | (name.hashCode() & 0x7f7f7f));
        for (int x = 0; x < 64; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.raw(200, "image/png", out.toByteArray());
    }

    /** The type an uploaded file's bytes show, application/octet-stream when unknown. */
    static String contentType(byte[] file) {
        try {
            String type = java.net.URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
            return type == null ? "application/octet-stream" : type;
        } catch (IOException e) {
            return "application/octet-stream";
        }
    }

    /** Width/height of an uploaded picture as text, or "" when it is not a readable image. */
    static String proportion(byte[] file) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(file));
            return img == null ? "" : String.format("%.2f", img.getWidth() / (double) img.getHeight());
        } catch (IOException e) {
            return "";
        }
    }

    /** Replaces {base} in seed text with this server's address. */
    JsonElement based(JsonElement e) {
        return JsonParser.parseString(e.toString().replace("{base}", base()));
    }

    static JsonArray array(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
        return a;
    }

    static JsonPrimitive p(Object v) {
        return v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v));
    }
}
