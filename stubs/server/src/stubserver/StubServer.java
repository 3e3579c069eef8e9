// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here. A small HTTP server
// on a loopback port; data in memory (Store), seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints: EasyHttp ones at /app/NAME (form or multipart fields; reply {code, msg, data}, code 0 ok),
 * Retrofit ones at /PATH (JSON body or query; reply {code: 200, msg, data, success}); kept files at
 * /files/NAME. Handlers run one at a time, holding the store's lock.
 */
public class StubServer {
    /** The app's setting that names the backend. */
    public static final String BASE_PROPERTY = "telvanor.api.base";

    private static StubServer shared;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Store store;
    private final ImService im = new ImService();
    private final Map<String, Handler> forms = new HashMap<>();
    private final Map<String, Handler> jsons = new HashMap<>();
    private final Map<Class<?>, Api> apis = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer(Store store) {
        this.store = store;
        loadApis();
    }

    /**
     * Starts the shared server once and points the app at it (system property telvanor.api.base). It takes
     * the port that property already names (default 18080) when free, so an app that read the setting
     * before still finds it; else any free port.
     */
    public static synchronized StubServer startOnce() throws IOException {
        if (shared == null) {
            StubServer s = new StubServer(Store.fromSeedFile());
            int port = URI.create(System.getProperty(BASE_PROPERTY, "http://127.0.0.1:18080/")).getPort();
            try {
                s.start(port > 0 ? port : 18080);
            } catch (IOException busy) {
                s.start(0);
            }
            System.setProperty(BASE_PROPERTY, s.baseUrl());
            shared = s;
        }
        return shared;
    }

    /** Starts on a loopback port (0 = any free port). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/app/", ex -> serve(ex, true));
        http.createContext("/files/", this::serveFile);
        http.createContext("/", ex -> serve(ex, false));
        http.createContext("/im/", im);
        im.createGroup("administrator", store.setting("gfqun"), "AVChatRoom", "official");
        http.start();
        store.base = baseUrl();
        log("listening on " + baseUrl());
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (shared == this) {
            shared = null;
        }
    }

    /** The IM service; the backend sends its own IM events through it, and tests play other users. */
    public ImService im() {
        return im;
    }

    public Store store() {
        return store;
    }

    /** The endpoint group of this class (each group is made once per server). */
    public <T extends Api> T api(Class<T> type) {
        return type.cast(apis.get(type));
    }

    /** An EasyHttp endpoint, e.g. form("APP_login", ...) for BaseNetWorkAllApi.APP_login; the handler it replaces. */
    public Handler form(String name, Handler handler) {
        return forms.put(name, handler);
    }

    /**
     * A Retrofit endpoint, e.g. json("server-basedata/general@c/goods", ...); it also answers the paths
     * below it, handing the rest (a {id} part) to the handler as Req.rest. Gives the handler it replaces.
     */
    public Handler json(String path, Handler handler) {
        return jsons.put(path, handler);
    }

    public static void log(String msg) {
        System.out.println("[stub-server] " + msg);
    }

    /** Finds and registers every endpoint group (class named *Api implementing Api) of this package. */
    private void loadApis() {
        try {
            File dir = new File(StubServer.class.getResource("StubServer.class").toURI()).getParentFile();
            String[] names = dir.list((d, n) -> n.endsWith("Api.class") && !n.contains("$"));
            Arrays.sort(names);
            for (String n : names) {
                Class<?> c = Class.forName("stubserver." + n.substring(0, n.length() - 6), true, StubServer.class.getClassLoader());
                if (!c.isInterface() && Api.class.isAssignableFrom(c)) {
                    apis.put(c, (Api) c.getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the endpoint groups", e);
        }
        for (Api api : apis.values()) {
            api.register(this);
        }
    }

    private void serve(HttpExchange ex, boolean form) throws IOException {
        String path = ex.getRequestURI().getPath().substring(form ? "/app/".length() : 1);
        Handler handler = form ? forms.get(path) : null;
        String rest = "";
        if (!form) {
            for (String p = path; !p.isEmpty(); p = p.contains("/") ? p.substring(0, p.lastIndexOf('/')) : "") {
                if ((handler = jsons.get(p)) != null) {
                    rest = path.length() > p.length() ? path.substring(p.length() + 1) : "";
                    break;
                }
            }
        }
        if (handler == null) {
            log("no endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI());
            send(ex, 404, "{\"code\":404,\"msg\":\"no such endpoint\"}");
            return;
        }
        JsonObject out = new JsonObject();
        try {
            Req req = read(ex, rest);
            log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + req.params.keySet());
            Object result;
            synchronized (store) {
                result = handler.handle(req);
            }
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(form ? "操作成功" : "success", result);
            out.addProperty("code", form ? 0 : 200);
            out.addProperty("msg", reply.msg);
            out.add("data", GSON.toJsonTree(reply.data));
            reply.extra.forEach((k, v) -> out.add(k, GSON.toJsonTree(v)));
            if (!form) {
                out.addProperty("success", true);
            }
        } catch (ApiError e) {
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
            if (!form) {
                out.addProperty("success", false);
                out.addProperty("errorTips", e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
            return;
        }
        send(ex, 200, GSON.toJson(out));
    }

    private Req read(HttpExchange ex, String rest) throws IOException {
        Req req = new Req(rest, ex.getRequestHeaders(), store);
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                parseMultipart(body, m.group(1), req);
            }
        } else if (type.contains("json")) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            String name = headerAttr(head, "name");
            String fileName = headerAttr(head, "filename");
            if (fileName == null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                req.addFile(name, new Req.Upload(fileName, ct.find() ? ct.group(1) : "application/octet-stream",
                        content, store.keepFile(fileName, content)));
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        synchronized (store) {
            bytes = store.file(name);
        }
        if (bytes == null) {
            send(ex, 404, "not found");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
