// Stand-in for the app's backend servers (api.portal.example and the other host names the app and its
// SDK stand-ins call). An HTTPS server on 127.0.0.1:443 that does each endpoint's work on in-memory
// state seeded from stubs/backend/seed.json. The JVM maps the host names to this machine
// (-Djdk.net.hosts.file=stubs/hosts) and trusts the certificate the build makes (target/stub-*.jks).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    public static final Gson GSON = new Gson();
    private static Backend running;

    /** Seeded state; endpoints read and change it. */
    public JsonObject state;
    /** Every request served, in order, for tests that check what the app sent. */
    public final List<Req> calls = new ArrayList<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpsServer server;

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A raw answer (file, picture, empty status) rather than JSON. */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public static class Req {
        public String method, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject json;
        /** The file parts of a multipart body, in order: {part name, file name} and the bytes. */
        public final List<Map.Entry<String[], byte[]>> files = new ArrayList<>();
        /** The raw body (a multipart upload is read from it). */
        public byte[] body = new byte[0];

        public String param(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                v = json.get(name).getAsString();
            }
            return v;
        }

        /** The first file part named {@code name}, or null. */
        public byte[] file(String name) {
            for (Map.Entry<String[], byte[]> f : files) {
                if (f.getKey()[0].equals(name)) {
                    return f.getValue();
                }
            }
            return null;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /**
     * Starts the server (seeded afresh by {@link #reset()}). Robolectric loads this class once per
     * sandbox, so the port is held by whichever sandbox's server last started: one that finds another
     * listening stops it and listens itself.
     */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            Backend b = new Backend();
            b.reset();
            running = b;
        }
        Object listening = System.getProperties().get(Backend.class.getName());
        if (running.server == null || listening != running.server) {
            if (listening != null) {
                ((HttpsServer) listening).stop(0);
            }
            running.listen();
            System.getProperties().put(Backend.class.getName(), running.server);
        }
        return running;
    }

    public static Backend get() {
        return running;
    }

    /** Reseeds the state, forgets the calls and puts back the endpoints a test may have replaced. */
    public synchronized void reset() throws Exception {
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        calls.clear();
        routes.clear();
        Endpoints.register(this);
    }

    /** The latest request to {@code path}, or null. */
    public synchronized Req last(String path) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(path)) {
                return calls.get(i);
            }
        }
        return null;
    }

    public void route(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    private void listen() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-key.jks"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
    }

    private void serve(HttpExchange ex) {
        try {
            Req req = parse(ex);
            Handler h;
            synchronized (this) {
                calls.add(req);
                h = routes.get(req.method + " " + req.path);
            }
            Object out;
            if (h == null) {
                out = new Raw(404, "text/plain", ("no route " + req.method + " " + req.path).getBytes());
            } else {
                synchronized (this) {
                    out = h.handle(req);
                }
            }
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        addForm(r.params, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        r.body = body.toByteArray();
        String text = new String(r.body, StandardCharsets.UTF_8);
        String type = String.valueOf(r.header("content-type"));
        if (type.contains("json") && !text.isEmpty()) {
            JsonElement el = JsonParser.parseString(text);
            if (el.isJsonObject()) {
                r.json = el.getAsJsonObject();
            }
        } else if (type.contains("form-urlencoded")) {
            addForm(r.params, text);
        } else if (type.contains("multipart/form-data")) {
            addParts(r, body.toByteArray(), type.substring(type.indexOf("boundary=") + 9));
        }
        return r;
    }

    private static void addForm(Map<String, String> into, String form) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: text parts go to params, file parts (with a filename) to files. */
    private static void addParts(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                r.files.add(new java.util.AbstractMap.SimpleEntry<>(new String[]{name.group(1), file.group(1)}, bytes));
            } else {
                r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** The app's usual envelope: {"success":..,"errcode":..,"errmsg":..,"ret":..}. */
    public static JsonObject ok(Object ret) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errcode", 0);
        o.addProperty("errmsg", "");
        if (ret != null) {
            o.add("ret", GSON.toJsonTree(ret));
        }
        return o;
    }

    public static JsonObject fail(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return o;
    }
}
