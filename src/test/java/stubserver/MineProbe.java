package stubserver;

import java.util.Map;

/** Test helper: what the backend stand-in holds of the user's settings, verifications and family. */
public final class MineProbe {

    private MineProbe() {
    }

    private static StubServer server() {
        try {
            return StubServer.startOnce();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MineApi mine() {
        return server().api(MineApi.class);
    }

    public static Map<String, String> privacy(User u) {
        return mine().privacy(u);
    }

    public static Map<String, Object> prices(User u) {
        return mine().prices(u);
    }

    /** The price of an entry of the seeded price list ("message", "voice" or "video"). */
    public static String listedPrice(String kind, int index) {
        return server().store().seed.getAsJsonObject("priceList").getAsJsonArray(kind)
                .get(index).getAsJsonObject().get("price").getAsString();
    }

    /** 0 not submitted, 1 reviewing, 2 done. */
    public static int authStatus(User u, String authNameEn) {
        return mine().status(u, authNameEn);
    }

    /** The fields the user submitted for a verification, or null. */
    public static Map<String, String> authForm(User u, String authNameEn) {
        return mine().authForms.get(u.id + ":" + authNameEn);
    }

    private static MineApi.Family family(String groupId) {
        return mine().families.stream().filter(f -> String.valueOf(f.familyid).equals(groupId)).findFirst().orElseThrow();
    }

    public static String familyName(String groupId) {
        return family(groupId).familyname;
    }

    public static String familyNotice(String groupId) {
        return family(groupId).familynotice;
    }

    public static String familyPic(String groupId) {
        return family(groupId).pic;
    }

    /** The member's identity id in the family, or 0. */
    public static int familyIdentity(String groupId, int userId) {
        return family(groupId).members.getOrDefault(userId, 0);
    }

    /** The group's name as the IM service holds it. */
    public static String groupName(String groupId) {
        return server().im().group(groupId).groupName;
    }

    public static boolean inGroup(String groupId, String imId) {
        return server().im().group(groupId).members.containsKey(imId);
    }
}
