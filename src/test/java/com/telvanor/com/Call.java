package com.telvanor.com;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import stubserver.StubServer;
import stubserver.User;

/** Calls a JSON endpoint of the backend stand-in as another user would (the other side of a job). */
public final class Call {

    private Call() {
    }

    public static JsonObject as(StubServer server, User user, String method, String path, String json) {
        try {
            // A null json sends "{}"; the token comes from the server's store, which logs the user
            // in on every call.
            HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                    .header("token", server.store().login(user)).header("Content-Type", "application/json")
                    .method(method, HttpRequest.BodyPublishers.ofString(json == null ? "{}" : json)).build();
            String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            // Any failure, including a reply that is not a JSON object, becomes an unchecked error
            // named by the path.
            throw new IllegalStateException(path, e);
        }
    }
}
