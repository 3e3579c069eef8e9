/*
 * Gives tests a view of the wallet state held by the stub server, and lets them act as another
 * user. Every helper reaches the shared server through StubServer.startOnce. The readers look up
 * WalletApi's orders, accounts and pay passwords by user id. The post helper sends a form-encoded
 * request carrying the user's login token and returns the reply's numeric code.
 */
package stubserver;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Test helper: what the backend stand-in holds of the wallet, and the other user's side of wallet jobs. */
public final class WalletProbe {

    private WalletProbe() {
    }

    /**
     * The IOException is rethrown unchecked so the static helpers need no throws clause.
     */
    private static StubServer server() {
        try {
            return StubServer.startOnce();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static WalletApi wallet() {
        return server().api(WalletApi.class);
    }

    /** A new user with these diamonds and gold coins. */
    public static User newUser(int diamonds, int jinbi) {
        // The login name is "139" plus nanoTime modulo 100,000,000; for example, nanoTime
        // 123456789012 gives "13956789012".
        User u = server().store().newUser("139" + (System.nanoTime() % 100_000_000));
        u.diamonds = diamonds;
        u.jinbi = jinbi;
        return u;
    }

    /** "money/status" of the user's orders (status 0 unpaid, 1 paid, 2 failed), oldest first. */
    public static String orders(User u) {
        StringBuilder out = new StringBuilder();
        for (WalletApi.Order o : wallet().orders.values()) {
            if (o.userId == u.id) {
                // A space goes only before the second and later entries, so one order yields just
                // "money/status".
                out.append(out.length() == 0 ? "" : " ").append(o.money).append('/').append(o.status);
            }
        }
        return out.toString();
    }

    public static Map<String, String> account(User u) {
        return wallet().accounts.get(u.id);
    }

    public static String payPassword(User u) {
        return wallet().payPasswords.get(u.id);
    }

    public static void addCoins(User u, int coins, String what) {
        wallet().add(u, "jinbi", coins, what, 0);
    }

    /** Posts an EasyHttp endpoint as the user; the reply's code. */
    public static int post(User as, String endpoint, String... keyValues) {
        StringBuilder form = new StringBuilder("token=" + server().store().login(as));
        // keyValues must hold keys and values in alternating pairs; only the values are
        // URL-encoded, and keys go in as written.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(server().baseUrl() + "app/" + endpoint))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
            String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            // The reply body must be a JSON object with a numeric "code" field.
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt();
        } catch (Exception e) {
            // Any failure is wrapped with the endpoint as its message.
            throw new IllegalStateException(endpoint, e);
        }
    }
}
