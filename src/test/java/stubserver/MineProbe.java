package stubserver;

import java.util.Map;

/** Test helper: what the backend stand-in holds of the user's settings, verifications and family. */
public final class MineProbe {

    private MineProbe() {
    }

    private static MineApi mine() {
        try {
            return StubServer.startOnce().api(MineApi.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> privacy(User u) {
        return mine().privacy(u);
    }

    public static Map<String, Object> prices(User u) {
        return mine().prices(u);
    }

    /** The price of an entry of the seeded price list ("message", "voice" or "video"). */
    public static String listedPrice(String kind, int index) throws java.io.IOException {
        return StubServer.startOnce().store().seed.getAsJsonObject("priceList").getAsJsonArray(kind)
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
}
