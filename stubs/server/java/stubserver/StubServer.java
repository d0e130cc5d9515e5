// Stand-in backend server (stubserver): stands in for the app's backend service at
// HttpApi.BASE_URL. Plain JDK HttpServer on 127.0.0.1; every answer is the envelope
// {"code":200,"msg":"ok","data":...} unless a handler returns a Reply (HTML, bytes, event-stream).
// Paths under /apart/app/ (and /novel/app/) need a valid "token" header, else code 401, except the
// ones marked open(). State lives in a Store, fixed data in the Catalogue.
//
// Tests:  StubServer s = new StubServer().start(0);
//         HttpApi.BASE_URL = s.baseUrl(); HttpApi.BASE_WEB_LOGIN_URL = s.webLoginUrl();
//         HttpApi.APART_PUBLIC_PROTOCOL = s.protocolUrl();  ...  s.stop();
// Alone:  java -cp <classes>:gson.jar stubserver.StubServer <port>   (from the project directory)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    /**
     * The areas whose routes the server serves, by class name. Each is a Routes with a public
     * no-arg constructor; a name whose class is not (yet) compiled is skipped, so each area adds
     * its own file without touching the others.
     */
    static final String[] AREAS = {
            "stubserver.UserRoutes",
            "stubserver.HomeRoutes",
            "stubserver.VipRoutes",
            "stubserver.ChaiShuRoutes",
            "stubserver.AnalyzeRoutes",
            "stubserver.ImitationRoutes",
            "stubserver.SortRoutes",
            "stubserver.WriteRoutes",
    };

    /** Paths below these prefixes need a token unless marked open. */
    static final String[] LOGIN_PREFIXES = {"/apart/app/", "/novel/app/"};

    /** Optional path prefix of the base URL (the app's default BASE_URL ends in /rest). */
    static final String REST = "/rest";

    public static final String WEB_LOGIN_PATH = "/apartlogin.html";
    public static final String PROTOCOL_PATH = "/apart/public/protocol";
    static final String MEDIA_REF = "@media/";
    static final String MEDIA_PATH = "/static/img/";
    /** HttpApi.AI_WRITE_QUESTION_READ: WriteCommonUtils.submitQuestionById reads a task's stream here. */
    public static final String STREAM_PATH = "/apart/app/writer/async/content";

    private static final Gson GSON = new Gson();
    private static final Gson GSON_NULLS = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Catalogue catalogue;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Set<String> openPaths = new HashSet<>();
    private final List<String> areasLoaded = new ArrayList<>();
    private final Deque<String> log = new ArrayDeque<>();
    private HttpServer http;
    private ExecutorService executor;
    private volatile boolean quiet = true;

    public StubServer() {
        this(new Store(), Catalogue.load());
    }

    public StubServer(Store store, Catalogue catalogue) {
        this.store = store;
        this.catalogue = catalogue;
        get(MEDIA_PATH + "*", req -> Reply.bytes("image/png", Media.png(req.tail())));
        // The AI output of any area's task, by the id its submit answered (Store.addStream).
        get(STREAM_PATH, req -> {
            Reply.StreamWriter w = store.stream(req.requireUser(), req.needLong("id"));
            if (w == null) {
                throw ApiError.notFound("任务不存在");
            }
            return Reply.stream(w);
        });
        for (String name : AREAS) {
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Routes) c.getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start area " + name + ": " + e, e);
            }
            areasLoaded.add(c.getSimpleName());
        }
    }

    // ---- life cycle ----

    /** Starts on 127.0.0.1:port; port 0 takes a free port. */
    public synchronized StubServer start(int port) {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port + ": " + e, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            try {
                executor.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            http = null;
            executor = null;
        }
    }

    public synchronized int port() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** For HttpApi.BASE_URL: "http://<loopback address>:<port>". */
    public synchronized String baseUrl() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /** For HttpApi.BASE_WEB_LOGIN_URL. */
    public String webLoginUrl() {
        return baseUrl() + WEB_LOGIN_PATH;
    }

    /** For HttpApi.APART_PUBLIC_PROTOCOL (the type is appended to it). */
    public String protocolUrl() {
        return baseUrl() + PROTOCOL_PATH + "?platform=app&type=";
    }

    public Store store() {
        return store;
    }

    public Catalogue catalogue() {
        return catalogue;
    }

    /** Simple names of the areas found and registered. */
    public List<String> areas() {
        return new ArrayList<>(areasLoaded);
    }

    /** Prints each request to stderr. */
    public StubServer verbose(boolean on) {
        quiet = !on;
        return this;
    }

    /** The latest requests (up to 500) as "METHOD /path -> code". */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    // ---- routes ----

    /**
     * Adds a route. method is "GET", "POST", ... or null for any; a path ending in "/*" matches
     * everything below it (Request.tail() gives the rest). The same method and path twice is an
     * error, so two areas cannot silently take one path.
     */
    public synchronized void register(String method, String path, Handler handler) {
        boolean prefix = path.endsWith("/*");
        String key = (method == null ? "*" : method.toUpperCase()) + " " + (prefix ? path.substring(0, path.length() - 1) : path);
        Map<String, Handler> target = prefix ? prefixes : exact;
        if (target.containsKey(key)) {
            throw new IllegalStateException("route registered twice: " + key);
        }
        target.put(key, handler);
    }

    public void get(String path, Handler h) {
        register("GET", path, h);
    }

    public void post(String path, Handler h) {
        register("POST", path, h);
    }

    public void any(String path, Handler h) {
        register(null, path, h);
    }

    /** Marks a path under /apart/app/ as answering without a token (the sign-in paths). */
    public synchronized void open(String path) {
        openPaths.add(path);
    }

    private synchronized Object[] route(String method, String path) {
        Handler h = exact.get(method + " " + path);
        if (h == null) {
            h = exact.get("* " + path);
        }
        if (h != null) {
            return new Object[]{h, ""};
        }
        // The longest matching prefix wins; at equal length a route for this method beats "any".
        Handler best = null;
        String bestPrefix = null;
        boolean bestExactMethod = false;
        for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
            int sp = e.getKey().indexOf(' ');
            String m = e.getKey().substring(0, sp);
            String p = e.getKey().substring(sp + 1);
            boolean methodMatches = m.equals(method);
            if (!(methodMatches || m.equals("*")) || !path.startsWith(p) || path.length() == p.length()) {
                continue;
            }
            if (bestPrefix == null || p.length() > bestPrefix.length()
                    || (p.length() == bestPrefix.length() && methodMatches && !bestExactMethod)) {
                best = e.getValue();
                bestPrefix = p;
                bestExactMethod = methodMatches;
            }
        }
        return best == null ? null : new Object[]{best, path.substring(bestPrefix.length())};
    }

    private synchronized boolean needsLogin(String path) {
        if (openPaths.contains(path)) {
            return false;
        }
        for (String p : LOGIN_PREFIXES) {
            if (path.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        URI uri = ex.getRequestURI();
        String path = URLDecoder.decode(uri.getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
        String base = "http://" + hostOf(ex);
        if (path.equals(REST) || path.startsWith(REST + "/")) {
            path = path.substring(REST.length());
            base += REST;
            if (path.isEmpty()) {
                path = "/";
            }
        }
        int code = 200;
        try {
            byte[] rawBody = Request.readAll(ex.getRequestBody());
            Object[] found = route(method, path);
            if (found == null) {
                code = 404;
                sendEnvelope(ex, base, 404, "接口不存在：" + method + " " + path, null);
                return;
            }
            Request req = new Request(method, path, (String) found[1], base, ex.getRequestHeaders(),
                    uri.getRawQuery(), rawBody, store);
            if (needsLogin(path) && req.user() == null) {
                code = 401;
                sendEnvelope(ex, base, 401, req.token() == null ? "请先登录" : "登录已失效，请重新登录", null);
                return;
            }
            Object result = ((Handler) found[0]).handle(req);
            if (result instanceof Reply) {
                code = ((Reply) result).status;
                sendReply(ex, (Reply) result);
            } else {
                sendEnvelope(ex, base, 200, "ok", result);
            }
        } catch (ApiError e) {
            code = e.code;
            sendEnvelope(ex, base, e.code, e.getMessage(), null);
        } catch (Exception e) {
            code = 500;
            e.printStackTrace();
            sendEnvelope(ex, base, 500, "服务器错误：" + e, null);
        } finally {
            String line = method + " " + path + " -> " + code;
            synchronized (log) {
                log.addLast(line);
                while (log.size() > 500) {
                    log.removeFirst();
                }
            }
            if (!quiet) {
                System.err.println("[stubserver] " + line);
            }
            ex.close();
        }
    }

    private static String hostOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = ex.getLocalAddress().getAddress().getHostAddress() + ":" + ex.getLocalAddress().getPort();
        }
        return host;
    }

    private void sendEnvelope(HttpExchange ex, String base, int code, String msg, Object data) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data == null ? JsonNull.INSTANCE : withMedia(GSON.toJsonTree(data), base));
        byte[] bytes = GSON_NULLS.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendReply(HttpExchange ex, Reply r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        if (r.stream == null) {
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
            return;
        }
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        boolean[] closed = {false};
        Reply.Emitter emitter = new Reply.Emitter() {
            @Override
            public void send(String chunk) throws IOException {
                StringBuilder b = new StringBuilder();
                for (String line : (chunk == null ? "" : chunk).split("\n", -1)) {
                    b.append("data: ").append(line.replace("\r", "")).append('\n');
                }
                b.append('\n');
                try {
                    out.write(b.toString().getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    closed[0] = true;
                    throw e;
                }
            }

            @Override
            public void pause(long millis) {
                if (millis > 0) {
                    try {
                        Thread.sleep(millis);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        closed[0] = true;
                    }
                }
            }

            @Override
            public boolean closed() {
                return closed[0];
            }
        };
        try {
            r.stream.write(emitter);
            if (!closed[0]) {
                out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        } catch (Exception e) {
            e.printStackTrace();
            try {
                out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
                // the client went away
            }
        }
    }

    /** "@media/x.png" on this server; any other text unchanged. */
    static String mediaUrl(String base, String ref) {
        if (ref != null && ref.startsWith(MEDIA_REF)) {
            return base + MEDIA_PATH + ref.substring(MEDIA_REF.length());
        }
        return ref;
    }

    private static JsonElement withMedia(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith(MEDIA_REF) ? new JsonPrimitive(mediaUrl(base, s)) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(withMedia(x, base));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), withMedia(x.getValue(), base));
            }
            return o;
        }
        return e;
    }

    // ---- images for the catalogue's media references ----

    static final class Media {
        /** A small PNG in one colour taken from the name, so each picture differs. */
        static byte[] png(String name) throws IOException {
            int w = 96;
            int h = 64;
            int hash = name.hashCode();
            byte r = (byte) (0x60 + ((hash >> 16) & 0x7f));
            byte g = (byte) (0x60 + ((hash >> 8) & 0x7f));
            byte b = (byte) (0x60 + (hash & 0x7f));
            byte[] raw = new byte[h * (1 + w * 3)];
            int i = 0;
            for (int y = 0; y < h; y++) {
                raw[i++] = 0;
                for (int x = 0; x < w; x++) {
                    raw[i++] = r;
                    raw[i++] = g;
                    raw[i++] = b;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            d.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            out.write(int32(data.length));
            out.write(t);
            out.write(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            out.write(int32((int) crc.getValue()));
        }

        private static byte[] int32(int v) {
            return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
        }
    }

    // ---- alone ----

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer().verbose(true).start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub server on " + s.baseUrl() + "  areas " + s.areas()
                + "  catalogue " + s.catalogue().source());
        System.out.println("BASE_URL=" + s.baseUrl() + "  BASE_WEB_LOGIN_URL=" + s.webLoginUrl());
        Thread.currentThread().join();
    }
}
