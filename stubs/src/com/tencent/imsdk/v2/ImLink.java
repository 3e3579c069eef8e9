// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The link to the IM service: requests go as JSON POSTs to {telvanor.api.base}im/{action} on one background
 * thread, in order; results, errors and incoming events reach the app on the main thread.
 */
final class ImLink {
    static final Gson GSON = new Gson();
    static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-io");
        t.setDaemon(true);
        return t;
    });

    static class ImException extends Exception {
        final int code;

        ImException(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    interface Task<T> {
        T run() throws ImException;
    }

    private ImLink() {
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs the task on the IO thread and hands its result or error to cb on the main thread. */
    static <T> void run(Task<T> task, V2TIMValueCallback<T> cb) {
        IO.execute(() -> {
            try {
                T value = task.run();
                if (cb != null) main(() -> cb.onSuccess(value));
            } catch (ImException e) {
                if (cb != null) main(() -> cb.onError(e.code, e.getMessage()));
            } catch (RuntimeException e) {
                if (cb != null) main(() -> cb.onError(6017, "invalid parameters: " + e));
            }
        });
    }

    /** Sends a request of the logged-in user; its data, read as type (null: none), go to cb. */
    static <T> void call(String action, JsonObject body, Type type, V2TIMValueCallback<T> cb) {
        run(() -> {
            JsonElement data = post(action, body, true);
            return type == null || data == null ? null : GSON.fromJson(data, type);
        }, cb);
    }

    static void call(String action, JsonObject body, V2TIMCallback cb) {
        call(action, body, null, plain(cb));
    }

    static V2TIMValueCallback<Object> plain(V2TIMCallback cb) {
        return cb == null ? null : new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                cb.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }
        };
    }

    /** Posts body (with the session token if withToken) and returns the reply's data; blocks. */
    static JsonElement post(String action, JsonObject body, boolean withToken) throws ImException {
        if (withToken) {
            String token = V2TIMManager.getInstance().token;
            if (token == null) throw new ImException(6014, "not logged in");
            body.addProperty("token", token);
        }
        try {
            String base = System.getProperty("telvanor.api.base", "http://127.0.0.1:18080/");
            HttpURLConnection c = (HttpURLConnection) new URL(base + "im/" + action).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(15000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply;
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                reply = JsonParser.parseReader(in).getAsJsonObject();
            }
            int code = reply.get("code").getAsInt();
            if (code != 0) throw new ImException(code, reply.get("desc").getAsString());
            return reply.get("data");
        } catch (IOException | RuntimeException e) {
            throw new ImException(6012, "IM service unreachable: " + e);
        }
    }

    static JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    /** Polls the session's events until the session ends. */
    static void startPolling(String token) {
        Thread t = new Thread(() -> {
            V2TIMManager im = V2TIMManager.getInstance();
            while (token.equals(im.token)) {
                try {
                    for (JsonElement e : post("poll", json("token", token), false).getAsJsonArray()) {
                        im.onEvent(token, e.getAsJsonObject());
                    }
                } catch (ImException e) {
                    if (e.code == 6014) im.end(token);
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "im-poll");
        t.setDaemon(true);
        t.start();
    }
}
