// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request as a handler sees it: fields, files, JSON body and the session. */
public class Req {
    /** For a JSON endpoint, the path after the registered one (e.g. "12" for "goods/{id}"); else "". */
    public final String rest;
    /** Query, form and multipart text fields. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart files by field; each is already kept by the store. */
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    /** The JSON body, or null. */
    public JsonElement json;
    public final Store store;
    private final Headers headers;

    Req(String rest, Headers headers, Store store) {
        this.rest = rest;
        this.headers = headers;
        this.store = store;
    }

    public String param(String key) {
        return params.get(key);
    }

    public String param(String key, String def) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String key, int def) {
        try {
            return Integer.parseInt(params.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A field that must be there; a missing or empty one fails the request. */
    public String need(String key) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.fail("缺少参数 " + key);
        }
        return v.trim();
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The signed-in user, by header or field "token"; an unknown token answers code 1001 (session gone). */
    public User user() {
        User u = userOrNull();
        if (u == null) {
            throw new ApiError(ApiError.SESSION_GONE, "登录已失效，请重新登录");
        }
        return u;
    }

    public User userOrNull() {
        User u = store.session(header("token"));
        return u != null ? u : store.session(params.get("token"));
    }

    void addFile(String field, Upload upload) {
        files.computeIfAbsent(field, k -> new ArrayList<>()).add(upload);
    }

    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;
        /** Where the kept file is served. */
        public final String url;

        Upload(String fileName, String contentType, byte[] bytes, String url) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.url = url;
        }
    }
}
