package stubserver;

import com.google.gson.JsonObject;

/** Test helper: new users and what the backend stand-in holds of follows, friends, blacklists and dynamics hidden. */
public final class SocialProbe {

    private SocialProbe() {
    }

    private static StubServer server() {
        try {
            return StubServer.startOnce();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static User newUser(String nick) {
        User u = server().store().newUser("137" + (System.nanoTime() % 100_000_000));
        u.nick = nick;
        u.iswanshan = 1;
        server().im().profile(u.imId()).nickName = nick;
        return u;
    }

    public static boolean follows(User a, User b) {
        return a.follows.contains(b.id);
    }

    public static void follow(User a, User b) {
        a.follows.add(b.id);
        server().api(SocialApi.class).counts(a);
        server().api(SocialApi.class).counts(b);
    }

    public static boolean blocked(User a, User b) {
        return a.blacklist.contains(b.id);
    }

    /** u's C2C messages with peer, as the IM's history JSON. */
    public static String chat(User u, User peer) {
        JsonObject b = new JsonObject();
        b.addProperty("userID", peer.imId());
        b.addProperty("count", 20);
        return server().im().act(u.imId(), "getHistoryMessageList", b).toString();
    }

    public static void privacy(User u, String key, String value) {
        server().api(MineApi.class).privacy(u).put(key, value);
    }

    /** a blocks b as APP_applaheit_userlahei does (the IM's blacklist too). */
    public static void block(User a, User b) {
        a.blacklist.add(b.id);
        im(a, "addToBlackList", "userIDList", b);
    }

    public static boolean imBlocked(User a, User b) {
        return server().im().act(a.imId(), "getBlackList", new JsonObject()).toString().contains("\"" + b.imId() + "\"");
    }

    public static boolean hidesDynamicsOf(User a, User b) {
        return a.noLook.contains(b.id);
    }

    public static boolean friends(User a, User b) {
        return server().api(SocialApi.class).friends(a).contains(b);
    }

    /** a asks b to be friends through the IM, as the app does after APP_GET_USER_APPLY; b still has to answer. */
    public static void apply(User a, User b) {
        JsonObject add = new JsonObject();
        add.addProperty("userID", b.imId());
        add.addProperty("addType", 1);
        add.addProperty("addWording", "我是" + a.nick);
        server().im().act(a.imId(), "addFriend", add);
    }

    /** a and b become friends, as when b accepts a's request. */
    public static void befriend(User a, User b) {
        apply(a, b);
        JsonObject ok = new JsonObject();
        ok.addProperty("userID", a.imId());
        ok.addProperty("responseType", 1);
        server().im().act(b.imId(), "acceptFriendApplication", ok);
    }

    /** The IM's friend applications that u has received and not answered, as "from:wording". */
    public static String applicationsTo(User u) {
        StringBuilder out = new StringBuilder();
        for (com.google.gson.JsonElement e : server().im().act(u.imId(), "getFriendApplicationList", new JsonObject())
                .getAsJsonObject().getAsJsonArray("friendApplicationList")) {
            out.append(e).append(' ');
        }
        return out.toString();
    }

    private static void im(User as, String action, String key, User other) {
        JsonObject b = new JsonObject();
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add(other.imId());
        b.add(key, ids);
        server().im().act(as.imId(), action, b);
    }
}
