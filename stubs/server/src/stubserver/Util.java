// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Small helpers the endpoint groups share: rows, pages, seed sections, JSON bodies. */
final class Util {
    static final Gson GSON = new Gson();

    private Util() {
    }

    /** A JSON row from key, value pairs. */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Page pageno (from 1) of the list, size rows a page. */
    static <T> List<T> page(List<T> all, int pageno, int size) {
        int from = Math.max(0, (pageno - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The page the request names by field "pageno" (or another key), 10 rows a page unless it sends "pagesize". */
    static <T> List<T> page(List<T> all, Req r, String key) {
        return page(all, r.intParam(key, 1), r.intParam("pagesize", 10));
    }

    /** The objects of a seed section (an array), or none. */
    static List<JsonObject> seed(Store store, String section) {
        List<JsonObject> out = new ArrayList<>();
        if (store.seed.has(section)) {
            for (JsonElement e : store.seed.getAsJsonArray(section)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static int seedInt(Store store, String key, int def) {
        try {
            return Integer.parseInt(store.setting(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A whole positive amount from a field like "12" or "12.00"; else the request fails. */
    static int amount(Req r, String key) {
        try {
            double d = Double.parseDouble(r.need(key));
            if (d >= 1 && d == Math.floor(d)) {
                return (int) d;
            }
        } catch (NumberFormatException ignored) {
        }
        throw ApiError.fail("请输入正确的金额");
    }

    /** The JSON object a Retrofit endpoint was sent, or an empty one. */
    static JsonObject body(Req r) {
        return r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
    }

    /** A body that is a bare value (e.g. the pay password's digits), or "". */
    static String raw(Req r) {
        return r.json != null && r.json.isJsonPrimitive() ? r.json.getAsString() : "";
    }

    /** A field as text ("" when missing or null). */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An array field as texts (none when missing). */
    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.isJsonNull() ? "" : e.getAsString());
            }
        }
        return out;
    }

    /** The page a Retrofit body names by pageIndex (from 1) and pageSize (10 unless sent). */
    static <T> List<T> page(List<T> all, JsonObject body) {
        return page(all, num(body, "pageIndex", 1), num(body, "pageSize", 10));
    }

    /** Yuan with two decimals, as the shop shows money. */
    static String money(double yuan) {
        return String.format("%.2f", yuan);
    }

    /** The {result} object of an UpdateBean reply. */
    static Map<String, Object> done(boolean result) {
        return row("result", result);
    }

    /** An IM message body {cmd, params} as the live and shop screens parse it. */
    static String cmd(String cmd, Object params) {
        return GSON.toJson(row("cmd", cmd, "params", params == null ? row() : params));
    }
}
