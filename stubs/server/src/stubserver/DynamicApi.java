// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Util.row;

/**
 * Dynamics (posts): topics, the feeds, likes, details, comments and replies with their likes, deleting,
 * posting with pictures, the notices of likes and comments on one's posts, and reports.
 */
public class DynamicApi implements Api {

    static class Dyn {
        int id, userid;
        String message = "", topicId = "", poiName = "", city = "", createtime = Store.now();
        List<String> imageList = new ArrayList<>();
        transient Set<Integer> likes = new LinkedHashSet<>();
    }

    static class Comment {
        int id, dynId, userId;
        String message, createtime = Store.now();
        Set<Integer> likes = new LinkedHashSet<>();
    }

    /** A notice to a post's owner: type 1 like, 2 comment; 4 a reply to one's comment (DynamicNotificationActivity). */
    static class Alert {
        int toUser, fromUser, type, dynamicId;
        String content, createTime = Store.now();
    }

    final List<Dyn> dyns = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    private final List<Alert> alerts = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    private int nextId = 1;
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        for (JsonObject o : Util.seed(store, "dynamics")) {
            Dyn d = Util.GSON.fromJson(o, Dyn.class);
            add(d);
        }

        // The all-topics entry comes first: the feed sends no topicId for its empty id.
        s.form("APP_TOPIC_LIST", r -> {
            r.user();
            List<Object> topics = new ArrayList<>(List.of(row("id", "", "name", "全部")));
            topics.addAll(Util.seed(store, "topics"));
            return topics;
        });

        // Newest first; topicId and keyword (in the text or the author's nickname) filter.
        s.form("APP_dynamic_list", r -> {
            User me = r.user();
            String topic = r.param("topicId", ""), key = r.param("keyword", "");
            return Util.page(feed(me, d -> (topic.isEmpty() || topic.equals(d.topicId))
                    && (key.isEmpty() || d.message.contains(key) || store.user(d.userid).nick.contains(key))), r, "pageno");
        });

        s.form("APP_DYNAMIC_FOCUS_LIST", r -> {
            User me = r.user();
            return Util.page(feed(me, d -> me.follows.contains(d.userid)), r, "pageno");
        });

        // One user's dynamics (a profile's list).
        s.form("APP_getTdongtai", r -> {
            User me = r.user();
            User u = store.need(r.param("userid"));
            if (me.blocks(u)) {
                return List.of();
            }
            return Util.page(dyns.stream().filter(d -> d.userid == u.id).map(d -> dynRow(me, d)).collect(Collectors.toList()), r, "pageno");
        });

        // type 1 like, 2 unlike.
        s.form("APP_updateDongtaiLike", r -> {
            User me = r.user();
            Dyn d = dyn(r.param("dongtaiId"));
            if ("2".equals(r.param("type"))) {
                d.likes.remove(me.id);
            } else if (d.likes.add(me.id)) {
                alert(d.userid, me, 1, d.id, "赞了你的动态");
            }
            return new Reply("操作成功", row("givenum", d.likes.size()));
        });

        s.form("APP_getDongtaiDetail", r -> dynRow(r.user(), dyn(r.param("dongtaiId"))));

        s.form("APP_getDpinglunList", r -> {
            User me = r.user();
            Dyn d = dyn(r.param("dongtaiId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment c : comments) {
                if (c.dynId == d.id && !me.blocks(store.user(c.userId))) {
                    User u = store.user(c.userId);
                    rows.add(row("id", c.id, "userId", u.id, "nick", u.nick, "pic", u.pic, "message", c.message,
                            "createtime", c.createtime, "num", c.likes.size(), "dzstate", c.likes.contains(me.id) ? 1 : 2));
                }
            }
            return Util.page(rows, r, "pageNo");
        });

        s.form("APP_dynamicallyComment", r -> {
            User me = r.user();
            Dyn d = dyn(r.param("dongtaiId"));
            comment(d, me, r.need("message"));
            alert(d.userid, me, 2, d.id, "评论了你的动态：" + r.need("message"));
            return new Reply("评论成功", null);
        });

        // A reply is a comment of the same dynamic that names the one answered.
        s.form("APP_replyToComments", r -> {
            User me = r.user();
            Comment c = comments.stream().filter(x -> String.valueOf(x.id).equals(r.param("commentid"))).findFirst()
                    .orElseThrow(() -> ApiError.fail("评论不存在"));
            Dyn d = dyn(String.valueOf(c.dynId));
            User to = store.user(c.userId);
            comment(d, me, "回复" + to.nick + "：" + r.need("message"));
            alert(to.id, me, 4, d.id, r.need("message"));
            return new Reply("回复成功", null);
        });

        s.form("APP_updatePinglunLike", r -> {
            User me = r.user();
            Comment c = comments.stream().filter(x -> String.valueOf(x.id).equals(r.param("commentid"))).findFirst()
                    .orElseThrow(() -> ApiError.fail("评论不存在"));
            if ("2".equals(r.param("type"))) {
                c.likes.remove(me.id);
            } else {
                c.likes.add(me.id);
            }
            return new Reply("操作成功", row("num", c.likes.size()));
        });

        s.form("APP_delDongtai", r -> {
            User me = r.user();
            Dyn d = dyn(r.param("id"));
            if (d.userid != me.id) {
                throw ApiError.fail("只能删除自己的动态");
            }
            dyns.remove(d);
            comments.removeIf(c -> c.dynId == d.id);
            alerts.removeIf(a -> a.dynamicId == d.id);
            count(me);
            return new Reply("删除成功", null);
        });

        // Multipart: message, image files, topicId ("null" when none), poiName, city, lon, lat.
        s.form("APP_addDongtai", r -> {
            User me = r.user();
            Dyn d = new Dyn();
            d.userid = me.id;
            d.message = r.param("message", "").trim();
            for (Req.Upload f : r.files.getOrDefault("image", List.of())) {
                d.imageList.add(f.url);
            }
            if (d.message.isEmpty() && d.imageList.isEmpty()) {
                throw ApiError.fail("请输入动态内容");
            }
            d.topicId = "null".equals(r.param("topicId")) ? "" : r.param("topicId", "");
            d.poiName = r.param("poiName", "");
            d.city = r.param("city", me.city());
            add(d);
            return new Reply("发布成功", null);
        });

        s.form("APP_DYNAMICALERT", r -> {
            User me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Alert a : alerts) {
                if (a.toUser == me.id) {
                    User from = store.user(a.fromUser);
                    Dyn d = dyns.stream().filter(x -> x.id == a.dynamicId).findFirst().orElse(null);
                    rows.add(row("type", a.type, "content", a.content, "createTime", a.createTime, "dynamicId", a.dynamicId,
                            "dynamicImage", d == null || d.imageList.isEmpty() ? "" : d.imageList.get(0),
                            "fromUserNick", from.nick, "fromUserPic", from.pic, "nick", me.nick));
                }
            }
            return Util.page(rows, r, "pageno");
        });

        // leixing dongtai, user or jiazu; jubaoid: what is reported; the rest (reason, pictures) is kept for staff.
        s.form("APP_jubao", r -> {
            User me = r.user();
            r.need("leixing");
            r.need("jubaoid");
            Map<String, String> report = new LinkedHashMap<>(r.params);
            report.remove("token");
            report.put("from", String.valueOf(me.id));
            report.put("time", Store.now());
            for (Req.Upload f : r.files.getOrDefault("image", List.of())) {
                report.merge("images", f.url, (a, b) -> a + "," + b);
            }
            reports.add(report);
            return new Reply("举报成功，我们会尽快处理", null);
        });
    }

    /** The dynamics the viewer may see that pass the filter, newest first. */
    private List<Map<String, Object>> feed(User me, Predicate<Dyn> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = dyns.size() - 1; i >= 0; i--) {
            Dyn d = dyns.get(i);
            User u = store.user(d.userid);
            if (!me.blocks(u) && !me.noLook.contains(u.id) && filter.test(d)) {
                rows.add(dynRow(me, d));
            }
        }
        return rows;
    }

    /** A dynamic as the feeds and the detail read it (HotDynamicBean, DynamicDetailXQBean, DyNamicListDataBean). */
    private Map<String, Object> dynRow(User me, Dyn d) {
        User u = store.user(d.userid);
        return row("id", d.id, "userid", u.id, "tengxuncode", u.tengxuncode, "nick", u.nick, "pic", u.pic, "sex", u.sex,
                "toushi", u.headWear, "medal", u.medal, "isVip", u.vipMap.isVip, "message", d.message, "imageList", d.imageList,
                "fabuTime", d.createtime, "createtime", d.createtime, "poiName", d.poiName, "position", d.poiName.isEmpty() ? d.city : d.poiName,
                "givenum", d.likes.size(), "commentnum", comments.stream().filter(c -> c.dynId == d.id).count(),
                "dzstate", d.likes.contains(me.id) ? 1 : 2, "guanzhuState", me.follows.contains(u.id) ? 1 : 2,
                "isBeckoning", me.beckoned.contains(u.id) ? 1 : 0, "zhuanfa", 0);
    }

    private Dyn dyn(String id) {
        return dyns.stream().filter(d -> String.valueOf(d.id).equals(id)).findFirst().orElseThrow(() -> ApiError.fail("动态不存在"));
    }

    private void add(Dyn d) {
        d.id = nextId++;
        dyns.add(d);
        count(store.user(d.userid));
    }

    private void comment(Dyn d, User me, String text) {
        Comment c = new Comment();
        c.id = nextId++;
        c.dynId = d.id;
        c.userId = me.id;
        c.message = text;
        comments.add(c);
    }

    private void alert(int toUser, User from, int type, int dynId, String content) {
        if (toUser != from.id) {
            Alert a = new Alert();
            a.toUser = toUser;
            a.fromUser = from.id;
            a.type = type;
            a.dynamicId = dynId;
            a.content = content;
            alerts.add(0, a);
        }
    }

    private void count(User u) {
        u.dongtai = u.dongtaiall = (int) dyns.stream().filter(d -> d.userid == u.id).count();
    }
}
