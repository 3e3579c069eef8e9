// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Util.body;
import static stubserver.Util.row;
import static stubserver.Util.str;

/**
 * The live shop's side of the users: profiles with the platform level and the fan level with an anchor (both
 * grow by watching: an experience job of a minute at a time), follows (the same as the social side's), the
 * avatars of a room's viewers, an anchor's stock phrases and binding the phone.
 */
public class ShopUserApi implements Api {
    /** Seconds of watching one experience job takes, and what it gives. */
    private static final int JOB_SECONDS = 60, JOB_EXP = 10;

    static class Phrase {
        String id, content;
        int anchorId, type;
    }

    private final Map<Integer, Integer> exp = new LinkedHashMap<>();
    /** "user:anchor" to the user's fan experience with that anchor. */
    private final Map<String, Integer> fanExp = new LinkedHashMap<>();
    /** User id to the running job: {anchor id, end time in ms}. */
    private final Map<Integer, long[]> jobs = new LinkedHashMap<>();
    private final List<Phrase> phrases = new ArrayList<>();
    private int phraseSeq;
    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();

        // anchordId: also the fan level with that anchor.
        s.json("server-user/general@c/generalUserInfo", r -> {
            User u = r.user();
            User anchor = store.find(r.param("anchordId"));
            Map<String, Object> row = head(u, anchor);
            row.put("phone", u.loginname);
            return row;
        });

        // {userId}[/{anchorId}]: someone's card with their follows and fans (a virtual viewer has none).
        s.json("server-user/general@c/generalUserInfo/otherLook", r -> {
            r.user();
            String id = r.rest.split("/")[0];
            if (LiveApi.robotName(id) != null) {
                return row("id", id, "nickName", LiveApi.robotName(id), "avatar", "", "focus", "0", "beFocus", "0");
            }
            User u = store.need(id);
            Map<String, Object> row = head(u, null);
            row.put("focus", String.valueOf(u.follows.size()));
            row.put("beFocus", String.valueOf(s.api(SocialApi.class).fans(u).size()));
            return row;
        });

        s.json("server-user/general@c/general/focus/whetherfocus",
                r -> LiveApi.robotName(r.rest) == null && r.user().follows.contains(store.need(r.rest).id));

        // {targetUserId, userId}: the signed-in user follows; a live's anchor counts the new fan.
        s.json("server-user/general@c/general/focus/focusUser", r -> {
            User me = r.user();
            User u = store.need(str(body(r), "targetUserId"));
            if (u == me || me.blocks(u)) {
                throw ApiError.fail(u == me ? "不能关注自己" : "你们之间有拉黑关系，无法关注");
            }
            if (me.follows.add(u.id)) {
                s.api(LiveApi.class).lives.values().stream().filter(l -> l.anchorId == u.id && "INPROGRESS".equals(l.status()))
                        .forEach(l -> l.newFocus++);
            }
            s.api(SocialApi.class).counts(me);
            s.api(SocialApi.class).counts(u);
            return new Reply("关注成功", "");
        });

        s.json("server-user/general@c/general/focus/deletefocus", r -> {
            User me = r.user();
            User u = store.need(str(body(r), "targetUserId"));
            boolean had = me.follows.remove(u.id);
            s.api(SocialApi.class).counts(me);
            s.api(SocialApi.class).counts(u);
            return Util.done(had);
        });

        // The body is an array of user ids or IM ids (virtual viewers' too): their avatars and levels, with
        // the fan level towards the anchor of the live each last joined.
        s.json("server-user/general@c/generalUser/queryGeneralUserAvatarByUserIds", r -> {
            r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            if (r.json != null && r.json.isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray()) {
                    String id = e.getAsString();
                    User u = store.find(id);
                    if (LiveApi.robotName(id) != null) {
                        rows.add(row("id", id, "imUserId", id, "nickName", LiveApi.robotName(id), "avatar", "",
                                "generalUserExperince", row("value", "0"), "terraceExperince", row("level", "1")));
                    } else if (u != null) {
                        LiveApi.Live l = s.api(LiveApi.class).lives.get(s.api(LiveApi.class).watching.get(u.id));
                        rows.add(head(u, l == null ? null : store.user(l.anchorId)));
                    }
                }
            }
            return rows;
        });

        // method "1", objectType "2": a minute of watching the anchor objectId; answers its seconds.
        s.json("server-user/general@c/createExperienceJob", r -> {
            User u = r.user();
            User anchor = store.need(str(body(r), "objectId"));
            jobs.put(u.id, new long[]{anchor.id, System.currentTimeMillis() + JOB_SECONDS * 1000L});
            return String.valueOf(JOB_SECONDS);
        });

        // result true while the job runs; a job done gives its experience and answers false (the app starts
        // the next one).
        s.json("server-user/general@c/checkExperienceJob", r -> {
            User u = r.user();
            long[] job = jobs.get(u.id);
            if (job != null && System.currentTimeMillis() < job[1]) {
                return Util.done(true);
            }
            if (job != null) {
                jobs.remove(u.id);
                exp.merge(u.id, JOB_EXP, Integer::sum);
                fanExp.merge(u.id + ":" + job[0], JOB_EXP, Integer::sum);
            }
            return Util.done(false);
        });

        // type 0: the anchor's own phrases, 1: the answers viewers see.
        s.json("server-user/anchor@c/queryAnchorUsefulExpressionsByType", r -> {
            r.user();
            JsonObject b = body(r);
            return phrases.stream().filter(p -> String.valueOf(p.anchorId).equals(str(b, "anchorId")) && p.type == Util.num(b, "type", 0))
                    .map(p -> row("id", p.id, "content", p.content)).collect(Collectors.toList());
        });

        s.json("server-user/anchor@c/addAnchorUsefulExpressions", r -> {
            User u = r.user();
            JsonObject b = body(r);
            Phrase p = new Phrase();
            p.id = String.valueOf(++phraseSeq);
            p.anchorId = u.id;
            p.type = Util.num(b, "type", 0);
            p.content = str(b, "content").trim();
            if (p.content.isEmpty()) {
                throw ApiError.fail("请输入内容");
            }
            phrases.add(p);
            return p.id;
        });

        s.json("server-user/anchor@c/deleteAnchorUsefulExpressionsById", r -> {
            User u = r.user();
            return Util.done(phrases.removeIf(p -> p.id.equals(r.rest) && p.anchorId == u.id));
        });

        // The code for binding a phone is an SMS code (written to the server's log).
        s.json("server-user/generalUser/sendLoginMsg", r -> {
            if (!r.rest.matches("1\\d{10}")) {
                throw ApiError.fail("请输入正确的手机号");
            }
            store.sendCode(r.rest);
            return new Reply("验证码已发送", "");
        });

        s.json("server-user/general@c/generalUser/updateGeneralUserPhone", r -> {
            User u = r.user();
            JsonObject b = body(r);
            String phone = str(b, "phone");
            User other = store.userByPhone(phone);
            if (other != null && other != u) {
                throw ApiError.fail("该手机号已被使用");
            }
            if (!store.useCode(phone, str(b, "code"))) {
                throw ApiError.fail("验证码错误");
            }
            u.loginname = phone;
            return Util.done(true);
        });
    }

    /** A user's id, IM id, name, avatar and levels (the fan level towards anchor, when one is named). */
    private Map<String, Object> head(User u, User anchor) {
        int v = exp.getOrDefault(u.id, 0);
        int level = v / 100 + 1;
        int fan = anchor == null ? 0 : fanExp.getOrDefault(u.id + ":" + anchor.id, 0);
        return row("id", String.valueOf(u.id), "imUserId", u.imId(), "nickName", u.nick, "avatar", u.pic,
                "terraceExperince", row("icon", "", "level", String.valueOf(level), "value", v, "max", level * 100),
                "generalUserExperince", row("icon", "", "value", String.valueOf(fan)));
    }
}
