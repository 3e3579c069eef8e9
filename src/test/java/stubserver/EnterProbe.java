package stubserver;

/** Test helper: what the IM side of the backend stand-in holds after entering the app. */
public final class EnterProbe {

    private EnterProbe() {
    }

    private static StubServer server() {
        try {
            return StubServer.startOnce();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the IM user is a member of the group. */
    public static boolean inGroup(String groupID, String userID) {
        return server().im().group(groupID).members.containsKey(userID);
    }

    /** The IM user's nick name as the IM service holds it. */
    public static String nick(String userID) {
        return server().im().profile(userID).nickName;
    }

    /** Sets the version code the backend offers; returns the one it offered before. */
    public static int latestVersion(int verint) {
        com.google.gson.JsonObject v = server().store().seed.getAsJsonObject("appVersion");
        int old = v.get("verint").getAsInt();
        v.addProperty("verint", verint);
        return old;
    }

    public static String setting(String key) {
        return server().store().setting(key);
    }
}
