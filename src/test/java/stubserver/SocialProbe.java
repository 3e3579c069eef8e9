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
        u.usercode = String.valueOf(100000 + u.id);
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

    public static boolean hidesDynamicsOf(User a, User b) {
        return a.noLook.contains(b.id);
    }

    public static boolean friends(User a, User b) {
        return server().api(SocialApi.class).friends(a).contains(b);
    }

    /** The other side of a job: the user calls an IM action (e.g. addFriend with {userID}). */
    public static JsonObject im(User as, String action, String key, String value) {
        JsonObject b = new JsonObject();
        b.addProperty(key, value);
        return server().im().act(as.imId(), action, b).getAsJsonObject();
    }
}
