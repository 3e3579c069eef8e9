// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The backend's data, in memory, seeded from seed.json. Endpoint groups keep their own data in their own
 * classes and may read their section of the seed through {@link #seed}.
 */
public class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The whole seed file. */
    public final JsonObject seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> thirdAccounts = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;
    /** The server's own address (trailing slash), set when it starts; kept files are served under it. */
    String base = "";

    public Store(JsonObject seed) {
        this.seed = seed;
        Gson gson = new Gson();
        if (seed.has("users")) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject o = e.getAsJsonObject();
                User u = gson.fromJson(o, User.class);
                u.password = md5(o.get("password").getAsString());
                add(u);
            }
        }
    }

    /** The seed file stubs/server/seed.json, looked for from the working folder and above the classes. */
    public static Store fromSeedFile() {
        try {
            File f = new File("stubs/server/seed.json");
            File dir = new File(Store.class.getResource("Store.class").toURI()).getParentFile();
            while (!f.isFile() && dir != null) {
                f = new File(dir, "stubs/server/seed.json");
                dir = dir.getParentFile();
            }
            return new Store(JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stubs/server/seed.json", e);
        }
    }

    private User add(User u) {
        if (u.id == 0) {
            u.id = nextId;
        }
        nextId = Math.max(nextId, u.id + 1);
        if (u.tengxuncode == 0) {
            u.tengxuncode = 100000 + u.id;
        }
        if (u.usercode.isEmpty()) {
            u.usercode = String.valueOf(10000000 + u.id);
        }
        if (u.minacode.isEmpty()) {
            u.minacode = u.usercode;
        }
        if (u.code.isEmpty()) {
            u.code = "YQ" + (1000 + u.id);
        }
        if (u.createtime.isEmpty()) {
            u.createtime = now();
        }
        users.put(u.id, u);
        return u;
    }

    /** A new user for a phone number, who still has to complete the profile (iswanshan 2). */
    public User newUser(String phone) {
        User u = new User();
        u.loginname = phone;
        u.nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.iswanshan = 2;
        return add(u);
    }

    public User user(int id) {
        return users.get(id);
    }

    /** The user named by an id, an IM id (tengxuncode) or a user code, as the app sends any of them; or null. */
    public User find(String key) {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        String k = key.trim();
        for (User u : users.values()) {
            if (k.equals(String.valueOf(u.id)) || k.equals(u.imId()) || k.equals(u.usercode)) {
                return u;
            }
        }
        return null;
    }

    /** As {@link #find}, failing the request when there is no such user. */
    public User need(String key) {
        User u = find(key);
        if (u == null) {
            throw ApiError.fail("用户不存在");
        }
        return u;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.loginname.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user with this IM id (tengxuncode). */
    public User userByImId(String imId) {
        for (User u : users.values()) {
            if (String.valueOf(u.tengxuncode).equals(imId)) {
                return u;
            }
        }
        return null;
    }

    public boolean passwordIs(User u, String md5) {
        return u.password.equalsIgnoreCase(md5 == null ? "" : md5);
    }

    public void setPassword(User u, String md5) {
        u.password = md5.toLowerCase();
    }

    /** Opens a session: the token the app sends back as header and field "token". */
    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        u.endonlinetime = now();
        return token;
    }

    public User session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Sends an SMS code: it is written to the server's log. */
    public String sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to this phone and not used yet (for tests), or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the one sent to this phone; a code works once. */
    public boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    public User thirdAccount(String type, String token) {
        return thirdAccounts.get(type + ":" + token);
    }

    public void bindThirdAccount(String type, String token, User u) {
        thirdAccounts.put(type + ":" + token, u);
    }

    /** Keeps an uploaded file; returns the URL it is served at. */
    public synchronized String keepFile(String fileName, byte[] bytes) {
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 12) + "_"
                + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        return base + "files/" + name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** A text of the seed's "texts" section (agreements and other HTML), or "". */
    public String text(String key) {
        JsonObject texts = seed.getAsJsonObject("texts");
        return texts != null && texts.has(key) ? texts.get(key).getAsString() : "";
    }

    /** A value of the seed's "settings" section, or "". */
    public String setting(String key) {
        JsonObject settings = seed.getAsJsonObject("settings");
        return settings != null && settings.has(key) ? settings.get(key).getAsString() : "";
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
