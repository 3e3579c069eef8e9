package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/** Test helper: what the backend stand-in holds of a user's follows and blacklist, and the other side of chat jobs. */
public final class ChatProbe {

    private ChatProbe() {
    }

    public static boolean follows(User u, User other) {
        return u.follows.contains(other.id);
    }

    public static boolean blocked(User u, User other) {
        return u.blacklist.contains(other.id);
    }

    /** Posts an EasyHttp endpoint as the user; the reply's data. */
    public static JsonObject data(User as, String endpoint, String... keyValues) throws Exception {
        StubServer server = StubServer.startOnce();
        StringBuilder form = new StringBuilder("token=" + server.store().login(as));
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "app/" + endpoint))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }
}
