// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Util.row;

/**
 * The user's own settings: switches, privacy, call prices; invites; verifications (reviewed by staff, so a
 * submission stays "reviewing"); uploads; rules texts; and the family the user leads, with its IM group.
 */
public class MineApi implements Api {

    static class Family {
        int id, familyid, leaderId;
        String familyname, familynotice, pic;
        /** Member id to identity id, the leader included. */
        transient Map<Integer, Integer> members = new LinkedHashMap<>();
    }

    private final Map<Integer, Map<String, String>> privacy = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> prices = new LinkedHashMap<>();
    /** User id to verification (authNameEn) to status: 1 reviewing, 2 done. */
    private final Map<Integer, Map<String, Integer>> auths = new LinkedHashMap<>();
    /** "userId:authNameEn" to the fields submitted, for the reviewers. */
    final Map<String, Map<String, String>> authForms = new LinkedHashMap<>();
    final List<Family> families = new ArrayList<>();
    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        for (JsonObject o : Util.seed(store, "families")) {
            Family f = Util.GSON.fromJson(o, Family.class);
            List<String> ims = new ArrayList<>();
            for (JsonElement m : o.getAsJsonArray("members")) {
                JsonArray pair = m.getAsJsonArray();
                f.members.put(pair.get(0).getAsInt(), pair.get(1).getAsInt());
                if (pair.get(0).getAsInt() != f.leaderId) {
                    ims.add(store.user(pair.get(0).getAsInt()).imId());
                }
            }
            s.im().createGroup(store.user(f.leaderId).imId(), String.valueOf(f.familyid), "Public", f.familyname, ims.toArray(new String[0]));
            families.add(f);
        }

        // leixing 1 on, 2 off.
        s.form("APP_appshezhi_liwu", r -> {
            User u = r.user();
            u.giftfunction = "2".equals(r.param("leixing")) ? 2 : 1;
            return new Reply(u.giftfunction == 1 ? "已开启礼物提醒" : "已关闭礼物提醒", String.valueOf(u.giftfunction));
        });
        s.form("APP_appshezhi_fujin", r -> {
            User u = r.user();
            u.nearfunction = "2".equals(r.param("leixing")) ? 2 : 1;
            return new Reply(u.nearfunction == 1 ? "已开启附近的人" : "已关闭附近的人", String.valueOf(u.nearfunction));
        });

        s.form("APP_USERSETTING_GET", r -> privacy(r.user()));

        // type 1 hiddenGuardMe, 2 hiddenMyGuard, 5 hiddenRank: each call turns one switch over.
        s.form("APP_USERSETTING", r -> {
            Map<String, String> p = privacy(r.user());
            String key = Map.of("1", "hiddenGuardMe", "2", "hiddenMyGuard", "5", "hiddenRank").get(r.param("type", ""));
            if (key == null) {
                throw ApiError.fail("设置项不存在");
            }
            p.put(key, "1".equals(p.get(key)) ? "0" : "1");
            return new Reply("设置成功", null);
        });

        // value 1 precise, 2 vague, 3 hidden.
        s.form("APP_AREA_UPDATE", r -> {
            String v = r.param("value", "");
            if (!v.matches("[123]")) {
                throw ApiError.fail("设置项不存在");
            }
            privacy(r.user()).put("hiddenArea", v);
            return new Reply("设置成功", privacy(r.user()));
        });

        s.form("APP_priceSetting", r -> row("explain", store.text("chargeExplain"), "user", prices(r.user()),
                "priceList", store.seed.get("priceList")));

        // type 1 message, 2 voice, 3 video; the price must be one of the list's.
        s.form("APP_saveMessagePrice", r -> {
            String kind = Map.of("1", "message", "2", "voice", "3", "video").get(r.param("type", ""));
            String price = r.param("price", "");
            boolean listed = false;
            for (JsonElement e : kind == null ? new JsonArray() : store.seed.getAsJsonObject("priceList").getAsJsonArray(kind)) {
                listed |= Double.parseDouble(e.getAsJsonObject().get("price").getAsString()) == parse(price);
            }
            if (!listed) {
                throw ApiError.fail("价格不可用");
            }
            prices(r.user()).put(kind + "Price", price);
            return new Reply("设置成功", null);
        });

        // type 1 voice, 2 video: turns the call switch over.
        s.form("App_updateMessageStatus", r -> {
            String key = "1".equals(r.param("type")) ? "voiceStatus" : "videoStatus";
            Map<String, Object> p = prices(r.user());
            p.put(key, (Integer) p.get(key) == 1 ? 0 : 1);
            return new Reply("设置成功", null);
        });

        s.form("APP_yaoqing", r -> {
            User u = r.user();
            int reward = s.api(WalletApi.class).records(u, "invite").stream().mapToInt(x -> x.amount).sum();
            return row("yaoqingma", u.code, "huodongguize", store.text("inviteRule"),
                    "rechargeInvite", Util.seedInt(store, "rechargeInvite", 10) / 100.0,
                    "giftInvite", Util.seedInt(store, "giftInvite", 0) / 100.0, "subordinatereward", store.setting("subordinatereward"),
                    "count", invitees(u).size(), "jiangjin", String.valueOf(reward));
        });

        // 1: the invitees who brought rewards; 2: all invitees; each with the reward they brought.
        s.form("APP_INVITE1", r -> inviteRows(r.user(), true));
        s.form("APP_INVITE2", r -> inviteRows(r.user(), false));

        // The inviters by reward.
        s.form("APP_INVITE3", r -> {
            r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : store.users.values()) {
                int reward = s.api(WalletApi.class).records(u, "invite").stream().mapToInt(x -> x.amount).sum();
                if (reward > 0) {
                    rows.add(row("appUser", row("nick", u.nick, "pic", u.pic), "money", String.valueOf(reward)));
                }
            }
            rows.sort((a, b) -> Integer.parseInt((String) b.get("money")) - Integer.parseInt((String) a.get("money")));
            return rows;
        });

        s.form("APP_INVITEGREEMENT", r -> Map.of("invitegreement", store.text("inviteRule")));
        s.form("APP_CHARMGREEMENT", r -> Map.of("charmgreement", store.text("chargeExplain")));
        for (String rule : new String[]{"APP_PLATFORMCONDUCTSTANDARD", "APP_LIVESERVICEAGREEMENT", "APP_LIVEMANAGEMENTSTANDARD", "APP_WMAGREEMENT"}) {
            s.form(rule, r -> Map.of("text", store.text(rule)));
        }

        s.form("APP_AUTH_LIST", r -> {
            User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject a : Util.seed(store, "authTypes")) {
                String en = a.get("authNameEn").getAsString();
                rows.add(row("logo", a.get("logo").getAsString(), "authName", a.get("authName").getAsString(), "authNameEn", en,
                        "give", a.get("give").getAsString(), "status", status(u, en)));
            }
            return row("list", rows);
        });

        // Multipart "files": where each is kept.
        s.form("APP_UPLOAD", r -> {
            r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Req.Upload f : r.files.getOrDefault("files", List.of())) {
                rows.add(row("name", f.url));
            }
            if (rows.isEmpty()) {
                throw ApiError.fail("请选择文件");
            }
            return rows;
        });

        // Verifications: what the screen sends goes to review; these fields must be there.
        submit(s, "APP_houseAuth", "HOUSE_AUTH", "image", "image2");
        submit(s, "APP_eduAuth", "EDU_AUTH", "image");
        submit(s, "APP_carAuth", "CAR_AUTH", "image");
        submit(s, "APP_realNameAuth", "REAL_NAME_AUTH", "image", "image2");
        submit(s, "APP_realPersonAuth", "REAL_AUTH", "image");
        submit(s, "APP_voiceAuth", "VOICE", "voiceUrl");

        s.form("APP_saveFamilyName", r -> {
            ledFamily(r.user()).familyname = r.need("familyName");
            return new Reply("修改成功", null);
        });
        s.form("APP_saveFamilyNotice", r -> {
            ledFamily(r.user()).familynotice = r.need("familyNotice");
            return new Reply("修改成功", null);
        });
        s.form("APP_SAVE_FAMILYPIC", r -> {
            ledFamily(r.user()).pic = r.need("pic");
            return new Reply("修改成功", null);
        });

        // id: the family's id.
        s.form("APP_getFamilyMembers", r -> {
            r.user();
            Family f = families.stream().filter(x -> String.valueOf(x.id).equals(r.param("id"))).findFirst()
                    .orElseThrow(() -> ApiError.fail("家族不存在"));
            String today = LocalDate.now().toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            f.members.forEach((id, identity) -> {
                User u = store.user(id);
                int prestige = s.api(RoomApi.class).received(u).stream().filter(g -> g.time.startsWith(today)).mapToInt(g -> g.value).sum();
                rows.add(row("userid", u.id, "logincode", u.imId(), "nick", u.nick, "pic", u.pic, "sex", u.sex,
                        "yearOld", String.valueOf(u.age), "isVip", u.vipMap.isVip, "medal", u.medal,
                        "levelname", identityName(identity), "dayPrestige", String.valueOf(prestige)));
            });
            return rows;
        });

        s.form("APP_getIdentityList", r -> Util.seed(store, "identities"));

        s.form("APP_appointMemberIdentity", r -> {
            Family f = ledFamily(r.user());
            int member = store.need(r.param("MemberId")).id;
            int identity = r.intParam("identityId", 0);
            if (!f.members.containsKey(member) || member == f.leaderId || identityName(identity).isEmpty()) {
                throw ApiError.fail("无法任命该成员");
            }
            f.members.put(member, identity);
            return new Reply("任命成功", null);
        });

        // The app removes the member from the IM group itself.
        s.form("APP_kickOutMember", r -> {
            Family f = ledFamily(r.user());
            int member = store.need(r.param("memberId")).id;
            if (member == f.leaderId || f.members.remove(member) == null) {
                throw ApiError.fail("无法移出该成员");
            }
            return new Reply("已移出家族", null);
        });

        // familyid: the family's IM group; for its members, with idZuzhang true for the leader.
        s.form("APP_FAMILY_INFO", r -> {
            User u = r.user();
            Family f = families.stream().filter(x -> String.valueOf(x.familyid).equals(r.param("familyid"))).findFirst()
                    .orElseThrow(() -> ApiError.fail("该群不是家族群"));
            if (!f.members.containsKey(u.id)) {
                throw ApiError.fail("你不是该家族成员");
            }
            return row("id", f.id, "familyid", f.familyid, "familyname", f.familyname, "familynotice", f.familynotice,
                    "pic", f.pic, "idZuzhang", f.leaderId == u.id);
        });
    }

    /** The user's privacy switches (APP_USERSETTING_GET's data), "0"/"1"; hiddenArea 1 precise, 2 vague, 3 hidden. */
    public Map<String, String> privacy(User u) {
        return privacy.computeIfAbsent(u.id, k -> new LinkedHashMap<>(
                Map.of("hiddenGuardMe", "0", "hiddenMyGuard", "0", "hiddenArea", "1", "hiddenRank", "0")));
    }

    public boolean authDone(User u, String en) {
        return status(u, en) == 2;
    }

    /** The verifications as the chat card reads them (status 1 = verified). */
    public List<Map<String, Object>> authDtos(User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject a : Util.seed(store, "authTypes")) {
            String en = a.get("authNameEn").getAsString();
            rows.add(row("authNameEn", en, "authName", a.get("authName").getAsString(), "status", authDone(u, en) ? 1 : 0));
        }
        return rows;
    }

    /** 0 not submitted, 1 reviewing, 2 done; the phone is verified by signing in. */
    int status(User u, String en) {
        if ("MOBILE_AUTH".equals(en) && !u.loginname.isEmpty()) {
            return 2;
        }
        return auths.getOrDefault(u.id, Map.of()).getOrDefault(en, 0);
    }

    private void submit(StubServer s, String endpoint, String en, String... fields) {
        s.form(endpoint, r -> {
            User u = r.user();
            if (status(u, en) != 0) {
                throw ApiError.fail(status(u, en) == 2 ? "已认证" : "认证审核中，请耐心等待");
            }
            if ("REAL_AUTH".equals(en) && !authDone(u, "REAL_NAME_AUTH")) {
                throw ApiError.fail("请先完成实名认证");
            }
            for (String f : fields) {
                r.need(f);
            }
            Map<String, String> form = new LinkedHashMap<>(r.params);
            form.remove("token");
            form.remove("timeStamp");
            authForms.put(u.id + ":" + en, form);
            auths.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(en, 1);
            return new Reply("提交成功，请等待审核", null);
        });
    }

    /** The user's call prices and switches (APP_priceSetting's user). */
    public Map<String, Object> prices(User u) {
        return prices.computeIfAbsent(u.id, k -> new LinkedHashMap<>(row("messagePrice", "0", "voicePrice", "0",
                "videoPrice", "0", "voiceStatus", 1, "videoStatus", 1)));
    }

    private List<User> invitees(User u) {
        List<User> out = new ArrayList<>();
        for (User x : store.users.values()) {
            if (server.api(WalletApi.class).inviter(x) == u) {
                out.add(x);
            }
        }
        return out;
    }

    private List<Map<String, Object>> inviteRows(User u, boolean rewardedOnly) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User x : invitees(u)) {
            int reward = server.api(WalletApi.class).records(u, "invite").stream().filter(rec -> rec.from == x.id).mapToInt(rec -> rec.amount).sum();
            if (reward > 0 || !rewardedOnly) {
                rows.add(row("nick", x.nick, "pic", x.pic, "supermoney", String.valueOf(reward)));
            }
        }
        return rows;
    }

    private Family ledFamily(User u) {
        return families.stream().filter(f -> f.leaderId == u.id).findFirst().orElseThrow(() -> ApiError.fail("只有族长可以操作"));
    }

    private String identityName(int id) {
        return Util.seed(store, "identities").stream().filter(i -> i.get("id").getAsInt() == id)
                .map(i -> i.get("name").getAsString()).findFirst().orElse("");
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
