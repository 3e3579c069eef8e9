// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a handler returns when the success reply needs its own msg or fields beside data; any other
 * return value is sent as data with the default msg.
 */
public class Reply {
    final String msg;
    final Object data;
    final Map<String, Object> extra = new LinkedHashMap<>();

    public Reply(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }

    /** A top-level field next to code, msg and data (e.g. a total count). */
    public Reply with(String key, Object value) {
        extra.put(key, value);
        return this;
    }
}
