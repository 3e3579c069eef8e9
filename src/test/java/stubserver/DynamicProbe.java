package stubserver;

import java.util.Map;

/** Test helper: what the backend stand-in holds of the dynamics. */
public final class DynamicProbe {

    private DynamicProbe() {
    }

    private static DynamicApi api() {
        try {
            return StubServer.startOnce().api(DynamicApi.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dynamic with this text as "author/topic/place/pictures/likes", or null. */
    public static String dyn(String message) {
        for (DynamicApi.Dyn d : api().dyns) {
            if (d.message.equals(message)) {
                return d.userid + "/" + d.topicId + "/" + d.poiName + "/" + d.imageList.size() + "/" + d.likes;
            }
        }
        return null;
    }

    /** A dynamic of this user with one picture or video, as posted. */
    public static void add(int userId, String message, String media) {
        DynamicApi.Dyn d = new DynamicApi.Dyn();
        d.id = api().dyns.stream().mapToInt(x -> x.id).max().orElse(0) + 1000;
        d.userid = userId;
        d.message = message;
        d.imageList.add(media);
        api().dyns.add(d);
    }

    public static int id(String message) {
        return api().dyns.stream().filter(d -> d.message.equals(message)).findFirst().orElseThrow().id;
    }

    /** The comments of a dynamic as "user:text:likes", joined by " | ". */
    public static String comments(int dynId) {
        StringBuilder out = new StringBuilder();
        for (DynamicApi.Comment c : api().comments) {
            if (c.dynId == dynId) {
                out.append(out.length() == 0 ? "" : " | ").append(c.userId).append(':').append(c.message).append(':').append(c.likes.size());
            }
        }
        return out.toString();
    }

    public static String lastComment() {
        return "" + api().comments.get(api().comments.size() - 1).id;
    }

    public static Map<String, String> lastReport() {
        return api().reports.isEmpty() ? null : api().reports.get(api().reports.size() - 1);
    }
}
