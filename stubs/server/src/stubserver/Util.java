// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Small helpers the endpoint groups share: rows, pages, seed sections. */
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
}
