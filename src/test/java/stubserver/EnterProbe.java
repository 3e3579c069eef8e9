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

    public static String setting(String key) {
        return server().store().setting(key);
    }
}
