// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Util.row;

/**
 * Other users' profiles (each look is a visit), follows and fans, guards (the users whose gifts to someone
 * reach the guard price), hidden dynamics, friend applications and friends (the IM's friend list), the
 * blacklist (also the IM's), visitors, the QR card and the chat's intimacy.
 */
public class SocialApi implements Api {

    static class Apply {
        int from, to;
        String wording;
        long time = System.currentTimeMillis() / 1000;
        /** 0 waiting, 1 accepted, 2 refused. */
        int status;
    }

    /** Visits, newest first: {visitor id, visited id}. */
    private final List<int[]> visits = new ArrayList<>();
    private final List<Apply> applies = new ArrayList<>();
    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        for (JsonElement e : store.seed.has("follows") ? store.seed.getAsJsonArray("follows") : new JsonArray()) {
            store.user(e.getAsJsonArray().get(0).getAsInt()).follows.add(e.getAsJsonArray().get(1).getAsInt());
        }
        store.users.values().forEach(this::counts);

        // userid: an id, an IM id or a user code.
        s.form("APP_lookTinfo", r -> {
            User me = r.user();
            User u = store.need(r.param("userid"));
            if (u != me) {
                visits.removeIf(v -> v[0] == me.id && v[1] == u.id);
                visits.add(0, new int[]{me.id, u.id});
                u.visitorCount = String.valueOf(visitors(u).size());
            }
            return profile(me, u);
        });

        s.form("APP_getTgiftQiang", r -> {
            r.user();
            User u = store.need(r.param("userid"));
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (RoomApi.GiftSend g : s.api(RoomApi.class).received(u)) {
                JsonObject gift = s.api(RoomApi.class).gift(g.giftId);
                gifts.add(row("giftname", gift.get("giftname").getAsString(), "picture", gift.get("picture").getAsString(), "num", g.num));
            }
            return row("tizhong", u.tizhong, "address", u.address, "zhiye", u.zhiyename, "shengao", u.shengao,
                    "xueli", s.api(MineApi.class).authDone(u, "EDU_AUTH") ? "已认证" : "",
                    "biaoqian", u.biaoqianname.isEmpty() ? List.of() : List.of(u.biaoqianname.split(",")), "giftList", gifts);
        });

        // isHaveGuard 1: the user has guards (pic: the first one's); payMoney: the diamonds still needed to guard.
        s.form("APP_isGuardInfo", r -> {
            User me = r.user();
            User u = store.need(r.param("beiUserId"));
            List<User> guards = guards(u);
            int price = Util.seedInt(store, "guardPrice", 520);
            return row("isHaveGuard", guards.isEmpty() ? 2 : 1, "pic", guards.isEmpty() ? "" : guards.get(0).pic,
                    "payMoney", String.valueOf(Math.max(1, price - s.api(RoomApi.class).total(me, u))));
        });

        // type 1: the users I guard; 2: the guards of userId (default me). Hidden by the privacy settings for others.
        s.form("APP_GUARD_LIST", r -> {
            User me = r.user();
            User u = r.param("userId", "").isEmpty() ? me : store.need(r.param("userId"));
            boolean mine = "1".equals(r.param("type"));
            Map<String, String> privacy = s.api(MineApi.class).privacy(u);
            if (u != me && "1".equals(privacy.get(mine ? "hiddenMyGuard" : "hiddenGuardMe"))) {
                return List.of();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User x : store.users.values()) {
                if (mine ? guards(x).contains(u) : guards(u).contains(x)) {
                    rows.add(row("userid", x.id, "tengxuncode", x.tengxuncode, "nick", x.nick, "pic", x.pic, "sex", x.sex,
                            "money", mine ? s.api(RoomApi.class).total(u, x) : s.api(RoomApi.class).total(x, u)));
                }
            }
            return Util.page(rows, r, "pageno");
        });

        // leixing 1 follow, 2 unfollow.
        s.form("APP_appguanzhuandfensi", r -> {
            User me = r.user();
            User u = store.need(r.param("userid"));
            boolean follow = !"2".equals(r.param("leixing"));
            if (u == me) {
                throw ApiError.fail("不能关注自己");
            }
            if (follow && me.blocks(u)) {
                throw ApiError.fail("你们之间有拉黑关系，无法关注");
            }
            if (follow) {
                me.follows.add(u.id);
            } else {
                me.follows.remove(u.id);
            }
            counts(me);
            counts(u);
            return new Reply(follow ? "关注成功" : "已取消关注", null);
        });

        s.form("APP_guanzhulist", r -> {
            User me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : me.follows) {
                User u = store.user(id);
                rows.add(row("userid", u.id, "usernick", u.nick, "usericon", u.pic, "usersex", u.sex, "qianming", u.mysign,
                        "texcode", u.tengxuncode, "guanzhuState", 1));
            }
            return Util.page(rows, r, "pageno");
        });

        s.form("APP_fensilist", r -> {
            User me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : fans(me)) {
                rows.add(row("userid", u.id, "usernick", u.nick, "usericon", u.pic, "usersex", u.sex, "qianming", u.mysign,
                        "texcode", u.tengxuncode, "guanzhuState", me.follows.contains(u.id) ? 1 : 2));
            }
            return Util.page(rows, r, "pageno");
        });

        // I no longer see gbuserid's dynamics / I see them again.
        s.form("APP_noLookUdongtai", r -> {
            r.user().noLook.add(store.need(r.param("gbuserid")).id);
            return new Reply("已设置不看TA的动态", null);
        });
        s.form("APP_quxiaoNoLookUdongtai", r -> {
            r.user().noLook.remove(store.need(r.param("gbuserid")).id);
            return new Reply("已恢复查看TA的动态", null);
        });

        // userID: the IM id of the user asked; the app files the IM's application itself afterwards.
        s.form("APP_GET_USER_APPLY", r -> {
            User me = r.user();
            User u = store.need(r.param("userID"));
            if (u == me || me.blocks(u)) {
                throw ApiError.fail(u == me ? "不能添加自己为好友" : "你们之间有拉黑关系，无法添加");
            }
            if (friends(me).contains(u)) {
                throw ApiError.fail("你们已经是好友了");
            }
            applies.removeIf(a -> a.from == me.id && a.to == u.id && a.status == 0);
            Apply a = new Apply();
            a.from = me.id;
            a.to = u.id;
            a.wording = r.param("addWording", "");
            applies.add(0, a);
            return new Reply("好友申请已发送", null);
        });

        // The answered applications to me (the IM lists the waiting ones beside them).
        s.form("APP_APPLY_LIST", r -> {
            User me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Apply a : applies) {
                if (a.to == me.id && a.status != 0) {
                    User u = store.user(a.from);
                    rows.add(row("userID", u.imId(), "nickName", u.nick, "faceUrl", u.pic, "addWording", a.wording,
                            "applyTime", a.time, "type", 0, "applyStatus", String.valueOf(a.status)));
                }
            }
            return Util.page(rows, r, "pageno");
        });

        // userID: the applicant's IM id; the app answers the IM's application itself afterwards.
        s.form("APP_ACCEPT_APPLY", r -> {
            User me = r.user();
            User u = store.need(r.param("userID"));
            answer(me, u, 1);
            for (User[] pair : new User[][]{{me, u}, {u, me}}) {
                Set<User> f = friends(pair[0]);
                f.add(pair[1]);
                pair[0].firends = String.valueOf(f.size());
            }
            return new Reply("已同意", null);
        });
        s.form("APP_REFUSE_APPLY", r -> {
            answer(r.user(), store.need(r.param("userID")), 2);
            return new Reply("已拒绝", null);
        });
        s.form("APP_REMOVE_APPLY", r -> {
            User me = r.user();
            User u = store.need(r.param("userID"));
            applies.removeIf(a -> a.to == me.id && a.from == u.id);
            return new Reply("删除成功", null);
        });

        s.form("APP_FRIENDS_LIST", r -> {
            User me = r.user();
            Set<User> friends = friends(me);
            me.firends = String.valueOf(friends.size());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : friends) {
                rows.add(row("userid", u.id, "usericon", u.pic, "usernick", u.nick, "usersex", u.sex, "qianming", u.mysign, "isVip", u.vipMap.isVip));
            }
            return rows;
        });

        s.form("APP_FRIENDS_GETLIST", r -> {
            String key = r.param("keyword", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : friends(r.user())) {
                if (u.nick.contains(key) || u.usercode.equals(key)) {
                    rows.add(row("nick", u.nick, "pic", u.pic, "userFriendTengxuncode", u.imId()));
                }
            }
            return rows;
        });

        // lhuserid: an id or IM id. Blocking ends follows and friendship both ways (the IM's blacklist too).
        s.form("APP_applaheit_userlahei", r -> {
            User me = r.user();
            User u = store.need(r.param("lhuserid"));
            if (u == me) {
                throw ApiError.fail("不能拉黑自己");
            }
            me.blacklist.add(u.id);
            me.follows.remove(u.id);
            u.follows.remove(me.id);
            counts(me);
            counts(u);
            s.im().act(me.imId(), "addToBlackList", ids(u));
            return new Reply("拉黑成功", null);
        });

        s.form("APP_applaheit_userlist", r -> {
            User me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : me.blacklist) {
                User u = store.user(id);
                rows.add(row("userid", u.id, "nick", u.nick, "pic", u.pic, "sex", u.sex, "qianming", u.mysign, "txCode", u.imId()));
            }
            return Util.page(rows, r, "pageon");
        });

        s.form("APP_qxuserlahei", r -> {
            User me = r.user();
            User u = store.need(r.param("lhuserid"));
            me.blacklist.remove(u.id);
            return new Reply("移除成功", null);
        });

        s.form("APP_VISITOR_LIST", r -> {
            User me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : visitors(me)) {
                Map<String, Object> user = row("id", u.id, "nick", u.nick, "pic", u.pic, "sex", u.sex, "age", u.age,
                        "address", region(u), "shengao", u.shengao, "zhiyename", u.zhiyename, "tengxuncode", u.tengxuncode,
                        "vipMap", u.vipMap, "voiceSignature", u.signatureDto.voiceUrl.isEmpty() ? null : u.signatureDto.voiceUrl, "voiceSignatureSeconds", u.signatureDto.seconds);
                rows.add(row("userid", u.id, "user", user, "isFollow", me.follows.contains(u.id) ? "1" : "2",
                        "isBeckoning", me.beckoned.contains(u.id) ? 1 : 0, "sign", u.mysign, "medal", u.medal, "gustMedal", u.medal));
            }
            return row("list", Util.page(rows, r, "pageno"));
        });

        // The card's text: the invite link with the user's code (as the app's own share links).
        s.form("APP_QRCODE", r -> s.baseUrl() + "h5/register?code=" + r.user().code);

        // The chat's intimacy with tengxuncode (gifts both ways, in diamonds); fails when one has blocked the other.
        s.form("APP_ISBLACK", r -> {
            User me = r.user();
            User u = store.need(r.param("tengxuncode"));
            if (me.blacklist.contains(u.id)) {
                throw ApiError.fail("你已将对方拉黑");
            }
            if (u.blacklist.contains(me.id)) {
                throw ApiError.fail("对方已将你拉黑");
            }
            RoomApi rooms = s.api(RoomApi.class);
            double intimacy = (rooms.total(me, u) + rooms.total(u, me)) / 10.0;
            return row("intimacy", String.valueOf(intimacy), "intimacyZuanshi", intimacy,
                    "intimacyvoice", store.setting("intimacyVoice"), "free", me.diamonds > 0 ? "1" : "0", "pic", u.pic);
        });
    }

    /** The profile of u as the viewer sees it (GetOtherUserDataBean's data; the chat's card). */
    public JsonObject profile(User viewer, User u) {
        JsonObject o = Util.GSON.toJsonTree(u).getAsJsonObject();
        if (viewer != u) {
            for (String own : new String[]{"loginname", "lat", "lon", "diamonds", "jinbi", "mi", "code", "invitationcode"}) {
                o.remove(own);
            }
        }
        MineApi mine = server.api(MineApi.class);
        if (u.goodusercode.isEmpty()) {
            o.remove("goodusercode");
        }
        o.addProperty("guanzhuState", viewer.follows.contains(u.id) ? 1 : 2);
        o.addProperty("notDongtaiState", viewer.noLook.contains(u.id) ? 2 : 1);
        o.addProperty("region", region(u));
        o.addProperty("toushi", u.headWear);
        o.add("userSetting", Util.GSON.toJsonTree(row("hiddenGuardMe", mine.privacy(u).get("hiddenGuardMe"))));
        o.getAsJsonObject("signatureDto").addProperty("status", u.signatureDto.voiceUrl.isEmpty() ? "0" : "2");
        o.add("userAuthDtoList", Util.GSON.toJsonTree(mine.authDtos(u)));
        return o;
    }

    /** Where the user is, as precise as the user allows (privacy hiddenArea 1 city, 2 province, 3 nothing). */
    public String region(User u) {
        switch (server.api(MineApi.class).privacy(u).get("hiddenArea")) {
            case "3":
                return "";
            case "2":
                return u.address.replaceFirst("(省|自治区).*$", "$1");
            default:
                return u.city();
        }
    }

    /** The users whose gifts to u reach the guard price, the biggest giver first. */
    public List<User> guards(User u) {
        RoomApi rooms = server.api(RoomApi.class);
        int price = Util.seedInt(store, "guardPrice", 520);
        return store.users.values().stream().filter(x -> x != u && rooms.total(x, u) >= price)
                .sorted((a, b) -> rooms.total(b, u) - rooms.total(a, u)).collect(Collectors.toList());
    }

    public List<User> fans(User u) {
        return store.users.values().stream().filter(x -> x.follows.contains(u.id)).collect(Collectors.toList());
    }

    /** The user's friends: the IM's friend list. */
    public Set<User> friends(User u) {
        Set<User> out = new LinkedHashSet<>();
        for (JsonElement e : server.im().act(u.imId(), "getFriendList", new JsonObject()).getAsJsonArray()) {
            User f = store.find(e.getAsJsonObject().get("userID").getAsString());
            if (f != null) {
                out.add(f);
            }
        }
        return out;
    }

    private List<User> visitors(User u) {
        List<User> out = new ArrayList<>();
        for (int[] v : visits) {
            if (v[1] == u.id) {
                out.add(store.user(v[0]));
            }
        }
        return out;
    }

    /** Marks the application from u to me answered (one made through the IM alone is recorded now). */
    private void answer(User me, User u, int status) {
        Apply a = applies.stream().filter(x -> x.from == u.id && x.to == me.id && x.status == 0).findFirst().orElse(null);
        if (a == null) {
            a = new Apply();
            a.from = u.id;
            a.to = me.id;
            a.wording = "";
            applies.add(0, a);
        }
        a.status = status;
    }

    void counts(User u) {
        u.guanzhu = u.follows.size();
        u.fansnum = u.fansnumall = fans(u).size();
    }

    private static JsonObject ids(User u) {
        JsonObject o = new JsonObject();
        o.add("userIDList", Util.GSON.toJsonTree(List.of(u.imId())));
        return o;
    }
}
