// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Util.row;

/**
 * Home: daily sign-in, youth mode, the app version, recommended and nearby people, the reported location,
 * beckoning, the diamond check before a match, same-city speed dating (IM messages to the matched users),
 * system notices, user search and rankings.
 */
public class HomeApi implements Api {

    static class Sign {
        LocalDate last;
        int onDay;
        boolean alert = true;
    }

    private final Map<Integer, Sign> signs = new LinkedHashMap<>();
    private Store store;
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();

        s.form("APP_SIGN_RECORD", r -> {
            Sign sign = sign(r.user());
            int[] rewards = rewards();
            List<Map<String, Object>> days = new ArrayList<>();
            for (int i = 0; i < rewards.length; i++) {
                days.add(row("day", i + 1, "giveDiamonds", rewards[i]));
            }
            int streak = streak(sign);
            return row("todaySigned", LocalDate.now().equals(sign.last) ? "1" : "0", "onDay", String.valueOf(streak),
                    "alert", sign.alert ? "1" : "0", "node", String.valueOf(streak % rewards.length), "list", days);
        });

        s.form("APP_qiandao", r -> {
            User u = r.user();
            Sign sign = sign(u);
            if (LocalDate.now().equals(sign.last)) {
                throw ApiError.fail("今天已经签到过了");
            }
            sign.onDay = streak(sign) + 1;
            sign.last = LocalDate.now();
            int[] rewards = rewards();
            int reward = rewards[(sign.onDay - 1) % rewards.length];
            s.api(WalletApi.class).add(u, "zuanshi", reward, "签到奖励", 0);
            return new Reply("签到成功", row("message", "签到成功，获得" + reward + "钻石",
                    "messageNext", "明天签到可获得" + rewards[sign.onDay % rewards.length] + "钻石"));
        });

        s.form("APP_changeAlertStatus", r -> {
            Sign sign = sign(r.user());
            sign.alert = !sign.alert;
            return new Reply(sign.alert ? "已开启签到提醒" : "已关闭签到提醒", null);
        });

        s.form("APP_YOUTH_MODE_STATUS", r -> row("youngMode", String.valueOf(r.user().teenagers)));

        // verint: the app's version code; a newer one in the seed is offered.
        s.form("APP_appversion", r -> {
            JsonObject v = store.seed.getAsJsonObject("appVersion");
            if (r.intParam("verint", 0) >= v.get("verint").getAsInt()) {
                throw ApiError.fail("已是最新版本");
            }
            return v;
        });

        // searchType 1 all, 2 one city: the city the filters picked (cityId, by name) or else mine (a located
        // city's code); gender, realAuthStatus 1 (isReal 2 = verified, as the home screen reads it), eduStatus 1,
        // ageMin, ageMax filter.
        s.form("APP_RECOMMENTLIST", r -> {
            User me = r.user();
            String cityId = r.param("cityId", "");
            String city = cityId.isEmpty() || cityId.matches("\\d+") ? me.city() : cityId;
            String gender = r.param("gender", "0");
            boolean sameCity = "2".equals(r.param("searchType"));
            boolean real = "1".equals(r.param("realAuthStatus"));
            boolean edu = "1".equals(r.param("eduStatus"));
            int min = r.intParam("ageMin", 0), max = r.intParam("ageMax", 200);
            MineApi mine = s.api(MineApi.class);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : others(me)) {
                if (("0".equals(gender) || gender.equals(String.valueOf(u.sex))) && (!sameCity || u.city().equals(city))
                        && (!real || u.isReal == 2 || mine.authDone(u, "REAL_AUTH")) && (!edu || mine.authDone(u, "EDU_AUTH"))
                        && u.age >= min && u.age <= max) {
                    rows.add(person(me, u, distance(me.lat, me.lon, u)));
                }
            }
            return Util.page(rows, r, "pageno");
        });

        // The users who show themselves nearby (nearfunction 1) and have a location, nearest first, 20 a page.
        s.form("APP_appfujinren_list", r -> {
            User me = r.user();
            String lat = r.param("lat", me.lat), lon = r.param("lon", me.lon);
            List<User> near = others(me).stream().filter(u -> u.nearfunction == 1 && !u.lat.isEmpty())
                    .sorted(Comparator.comparingDouble(u -> km(lat, lon, u))).collect(Collectors.toList());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : near) {
                rows.add(person(me, u, distance(lat, lon, u)));
            }
            return Util.page(rows, r.intParam("pageno", 1), 20);
        });

        s.form("APP_updateWeiZhi", r -> {
            User u = r.user();
            u.lon = r.need("lon");
            u.lat = r.need("lat");
            u.city = r.param("shi", u.city);
            return new Reply("位置已更新", null);
        });

        s.form("APP_beckoningGift", r -> {
            User me = r.user();
            User u = store.need(r.param("userid"));
            if (u == me || me.blocks(u)) {
                throw ApiError.fail("无法对TA心动");
            }
            if (!me.beckoned.add(u.id)) {
                throw ApiError.fail("你已经对TA心动过了");
            }
            return row("svgaaddress", store.setting("beckonSvga"));
        });

        // type 1 video, 2 voice: code 0 when the diamonds cover a match.
        s.form("APP_DIAMONDENOUGH", r -> {
            int price = Util.seedInt(store, "1".equals(r.param("type")) ? "matchVideoPrice" : "matchVoicePrice", 10);
            if (r.user().diamonds < price) {
                throw ApiError.fail("余额不足,请充值!");
            }
            return null;
        });

        s.form("APP_GETSAMECITYSETTING", r -> {
            r.user();
            return row("list", Util.seed(store, "sameCityMatch"));
        });

        // Pays the option's price and sends textContent through the IM to up to num users of the other sex in my city.
        s.form("APP_SAMECITYMATCH", r -> {
            User me = r.user();
            JsonObject option = Util.seed(store, "sameCityMatch").stream()
                    .filter(o -> o.get("id").getAsString().equals(r.param("matchNumId"))).findFirst()
                    .orElseThrow(() -> ApiError.fail("请选择匹配人数"));
            String text = r.need("textContent");
            List<User> matched = others(me).stream().filter(u -> u.sex != me.sex && u.city().equals(me.city()))
                    .limit(option.get("num").getAsInt()).collect(Collectors.toList());
            if (matched.isEmpty()) {
                throw ApiError.fail("暂无同城用户，请稍后再试");
            }
            s.api(WalletApi.class).pay(me, option.get("price").getAsInt(), "同城速配");
            for (User u : matched) {
                s.im().sendText(me.imId(), u.imId(), null, text);
            }
            return new Reply("已为你匹配" + matched.size() + "位同城用户", null);
        });

        s.form("APP_appsystem", r -> {
            r.user();
            return Util.page(Util.seed(store, "notices"), r, "pageno");
        });

        // sousuo: part of a nickname, or a user code.
        s.form("APP_searchUser", r -> {
            User me = r.user();
            String key = r.need("sousuo");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : others(me)) {
                if (u.nick.contains(key) || key.equals(u.usercode) || key.equals(u.minacode)) {
                    rows.add(row("id", u.id, "nick", u.nick, "pic", u.pic, "sex", u.sex, "usercode", u.usercode, "onlinestatus", u.onlinestatus));
                }
            }
            return Util.page(rows, r, "pageno");
        });

        // rankingType 2: the biggest gift senders; else the most charm. Users who hide from rankings are left out.
        s.form("APP_RAKING_LIST", r -> {
            r.user();
            boolean wealth = "2".equals(r.param("rankingType"));
            RoomApi rooms = s.api(RoomApi.class);
            MineApi mine = s.api(MineApi.class);
            Map<User, Integer> score = new LinkedHashMap<>();
            for (User u : store.users.values()) {
                int v = wealth ? rooms.sent(u).stream().mapToInt(g -> g.value).sum() : u.charmvalue;
                if (v > 0 && !"1".equals(mine.privacy(u).get("hiddenRank"))) {
                    score.put(u, v);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            score.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(50).forEach(e -> {
                User u = e.getKey();
                rows.add(row("userId", u.id, "nick", u.nick, "pic", u.pic, "sex", u.sex, "yearOld", String.valueOf(u.age),
                        "mySign", u.mysign, "medal", u.medal, "isVip", u.vipMap.isVip, "totalMeiLi", String.valueOf(e.getValue()),
                        "voiceSignature", u.signatureDto.voiceUrl, "voiceSignatureSeconds", u.signatureDto.seconds));
            });
            return rows;
        });
    }

    /** The other users, less those blocked either way and those who haven't completed their profile. */
    private List<User> others(User me) {
        return store.users.values().stream().filter(u -> u != me && !me.blocks(u) && u.iswanshan == 1).collect(Collectors.toList());
    }

    /** A row of NearbyPeopleBean. */
    private Map<String, Object> person(User me, User u, String juli) {
        return row("userid", u.id, "texcode", u.tengxuncode, "usercode", u.usercode, "usernick", u.nick, "usericon", u.pic,
                "usersex", u.sex, "age", u.age, "juli", juli, "address", server.api(SocialApi.class).region(u),
                "isBeckoning", me.beckoned.contains(u.id) ? 1 : 0, "isReal", u.isReal, "onlinestatus", u.onlinestatus,
                "status", u.status, "qianming", u.mysign, "shengao", u.shengao, "tizhong", u.tizhong, "zhiyename", u.zhiyename,
                "nianshouru", u.nianshouru, "medal", u.medal, "vipMap", u.vipMap,
                "voiceSignature", u.signatureDto.voiceUrl, "voiceSignatureSeconds", u.signatureDto.seconds);
    }

    private static String distance(String lat, String lon, User u) {
        double km = km(lat, lon, u);
        return km == Double.MAX_VALUE ? "" : String.format("%.2fkm", km);
    }

    /** Great-circle distance in km from (lat, lon) to the user's location; MAX_VALUE when either is unknown. */
    private static double km(String lat, String lon, User u) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(Double.parseDouble(u.lat));
            double dLon = Math.toRadians(Double.parseDouble(u.lon) - Double.parseDouble(lon));
            double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(a));
        } catch (RuntimeException unknown) {
            return Double.MAX_VALUE;
        }
    }

    private Sign sign(User u) {
        return signs.computeIfAbsent(u.id, k -> new Sign());
    }

    /** The days signed in a row up to today or yesterday; 0 when the row is broken. */
    private static int streak(Sign sign) {
        LocalDate today = LocalDate.now();
        return today.equals(sign.last) || today.minusDays(1).equals(sign.last) ? sign.onDay : 0;
    }

    private int[] rewards() {
        return Util.GSON.fromJson(store.seed.get("signRewards"), int[].class);
    }
}
