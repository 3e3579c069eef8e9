// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Util.body;
import static stubserver.Util.money;
import static stubserver.Util.row;
import static stubserver.Util.str;

/**
 * A live's interactions, set up by its anchor: lucky draws (type 1: a prize of the anchor's, drawn among the
 * viewers who joined before the countdown ends; a winner gets an order of the prize), red packets (type 2:
 * paid from the anchor's balance, opened when the countdown ends, equal shares to the first comers) and lucky
 * bags (type 3: paid likewise; a viewer who joins and keeps watching for the set time collects one). The
 * virtual viewers an anchor adds with a packet or draw join the live and take their part of it. Money goes to
 * and from the users' shop balance.
 */
public class ActivityApi implements Api {

    static class Activity {
        String id, liveId, type, attendType = "0", createTime = Store.now(), prizeName = "", prizeImg = "", goodsId = "";
        /** 0 to pay, 1 counting down, 2 on (packets open, draw drawn, bag running), 3 over. */
        int status;
        /** count: packets, bags or prizes (virtual viewers' included); robots: the virtual viewers' part. */
        int countdown, count, robots, time;
        /** Red packet: the whole; bag: one bag's value; draw: the prize's value. pay: what the anchor paid. */
        double amount, pay, prizePay;
        long publishedAt;
        List<Integer> joined = new ArrayList<>();
        Map<Integer, Long> joinedAt = new LinkedHashMap<>();
        Set<Integer> claimed = new LinkedHashSet<>();
        List<Map<String, Object>> grabs = new ArrayList<>(), winners = new ArrayList<>();

        double share() {
            return type.equals("2") ? Math.floor(amount * 100 / count) / 100 : amount;
        }

        boolean counted() {
            return System.currentTimeMillis() >= publishedAt + countdown * 1000L - 3000;
        }
    }

    private final List<Activity> activities = new ArrayList<>();
    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        String base = "server-activity/general@c/liveActivity/";

        // activityType "1" draw (drawDetailDtoInsert), "2" red packet (redPackageDetailDtoInsert), "3" lucky bag
        // (liveActivityBagDetailDtoInsert); attendType "0" all, "1"/"2" followers, "3" buyers. A draw is on at
        // once; a packet or bag once paid. Answers the activity's id.
        s.json(base + "addLiveActivity", r -> {
            JsonObject b = body(r);
            LiveApi.Live l = s.api(LiveApi.class).own(r, str(b, "liveId"));
            Activity a = new Activity();
            a.id = String.valueOf(activities.size() + 1);
            a.liveId = l.id;
            a.type = str(b, "activityType");
            a.attendType = str(b, "attendType").isEmpty() ? "0" : str(b, "attendType");
            a.countdown = Util.num(b, "countdown", 0);
            if (l.closed || activities.stream().anyMatch(x -> x.liveId.equals(l.id) && x.type.equals(a.type) && x.status > 0 && x.status < 3)) {
                throw ApiError.fail(l.closed ? "直播已结束" : "已有进行中的同类活动");
            }
            if (a.type.equals("1")) {
                JsonObject d = detail(b, "drawDetailDtoInsert");
                JsonObject prize = Util.seed(store, "anchorPrizes").stream()
                        .filter(p -> p.get("id").getAsString().equals(str(d, "prizeId")) && p.get("anchorId").getAsInt() == l.anchorId)
                        .findFirst().orElseThrow(() -> ApiError.fail("请选择奖品"));
                a.count = Util.num(d, "count", 0);
                a.robots = Util.num(d, "rebotCount", 0);
                a.goodsId = str(prize, "goodsId");
                a.prizeName = str(prize, "title");
                a.prizeImg = str(prize, "cover");
                a.amount = Util.dbl(prize, "prizeAmount");
                a.prizePay = Util.dbl(prize, "prizePay");
            } else if (a.type.equals("2")) {
                JsonObject d = detail(b, "redPackageDetailDtoInsert");
                a.count = Util.num(d, "count", 0);
                a.robots = Util.num(d, "rebootCount", 0);
                a.amount = Util.dbl(d, "amount");
                a.pay = Math.round(a.share() * (a.count - a.robots) * 100) / 100.0;
            } else if (a.type.equals("3")) {
                JsonObject d = detail(b, "liveActivityBagDetailDtoInsert");
                a.count = Util.num(d, "count", 0);
                a.amount = Util.dbl(d, "ammout");
                a.time = Util.num(d, "time", 0);
                a.countdown = a.time;
                a.pay = Math.round(a.amount * a.count * 100) / 100.0;
            } else {
                throw ApiError.fail("活动类型不正确");
            }
            if (a.count < 1 || a.robots < 0 || a.robots >= a.count || a.countdown < 0 || (!a.type.equals("1") && a.amount < 0.01)) {
                throw ApiError.fail("请填写正确的数量、金额和时间");
            }
            activities.add(a);
            if (a.type.equals("1")) {
                publish(l, a);
            }
            return a.id;
        });

        // The anchor pays a red packet (or a lucky bag) from the balance; the body is the pay password.
        s.json(base + "getRedPackagePayParams", r -> pay(r, "2"));
        s.json(base + "getLuckyRedPackagePayParams", r -> pay(r, "3"));

        // The live's interactions that are on, draws first.
        s.json(base + "selectLiveActivityliveNumber", r -> {
            LiveApi.Live l = s.api(LiveApi.class).live(r.rest);
            return activities.stream().filter(a -> a.liveId.equals(l.id) && (a.status == 1 || a.status == 2))
                    .sorted(Comparator.comparing((Activity a) -> a.type).thenComparing(a -> -Integer.parseInt(a.id)))
                    .map(this::activityRow).collect(Collectors.toList());
        });

        // Opens the packets once the countdown is over (the anchor's and the viewers' screens ask); the virtual
        // viewers take theirs at once.
        s.json(base + "startRedPack", r -> {
            Activity a = activity(r.rest, "2");
            if (a.status == 1) {
                if (!a.counted()) {
                    throw ApiError.fail("红包倒计时未结束");
                }
                a.status = 2;
                LiveApi.Live l = s.api(LiveApi.class).live(a.liveId);
                for (String id : s.api(LiveApi.class).robots(l, a.robots)) {
                    a.grabs.add(row("userId", id, "amount", money(a.share()), "userNickName", LiveApi.robotName(id),
                            "userAvatar", "", "createTime", Store.now()));
                }
                s.api(LiveApi.class).text(l, "EVNET_RED_PACK_ACTIVITY_START", row("activityId", a.id));
            }
            return a.status == 2;
        });

        // {activityId}/{anchorId}: one share to the balance; the last one ends the packets.
        s.json(base + "handleRedPackage", r -> {
            User u = r.user();
            Activity a = activity(r.rest.split("/")[0], "2");
            LiveApi.Live l = s.api(LiveApi.class).live(a.liveId);
            if (a.status != 2) {
                throw ApiError.fail("红包未开始或已结束");
            }
            allowed(a, l, u);
            if (a.grabs.stream().anyMatch(g -> g.get("userId").equals(String.valueOf(u.id)))) {
                throw ApiError.fail("你已经抢过这个红包了");
            }
            if (a.grabs.size() >= a.count) {
                throw ApiError.fail("红包已抢完");
            }
            u.mi = Math.round((u.mi + a.share()) * 100) / 100.0;
            a.grabs.add(row("userId", String.valueOf(u.id), "amount", money(a.share()), "userNickName", u.nick,
                    "userAvatar", u.pic, "createTime", Store.now()));
            if (a.grabs.size() == a.count) {
                s.api(LiveApi.class).text(l, "EVNET_RED_PACK_ACTIVITY_OVER", row("activityId", a.id));
            }
            return money(a.share());
        });

        s.json(base + "existLiveActivityRedPackageHandleUserIsHandleByActivityId/isHandler", r -> {
            String me = String.valueOf(r.user().id);
            return activity(r.rest, "2").grabs.stream().anyMatch(g -> g.get("userId").equals(me));
        });

        s.json(base + "selectLiveActivityRedPackageHandleUserByActivityId", r -> {
            Activity a = activity(r.rest, "2");
            return row("count", String.valueOf(a.count), "allAmmout", money(a.amount), "result", a.grabs);
        });

        s.json(base + "handleLuckydraw", r -> {
            User u = r.user();
            Activity a = activity(r.rest.split("/")[0], "1");
            if (a.status != 1) {
                throw ApiError.fail("抽奖未开始或已结束");
            }
            allowed(a, s.api(LiveApi.class).live(a.liveId), u);
            if (a.joined.contains(u.id)) {
                throw ApiError.fail("你已参与抽奖");
            }
            a.joined.add(u.id);
            return new Reply("参与成功", "");
        });

        s.json(base + "existLiveActivityLuckdrawHandleUserIsHandleByActivityId/isHandler",
                r -> activity(r.rest, "1").joined.contains(r.user().id));

        s.json(base + "selectLiveActivityLuckdrawHandleUserByActivityId", r -> activity(r.rest, "1").joined.stream()
                .map(store::user).map(u -> row("userNickName", u.nick, "userAvatar", u.pic)).collect(Collectors.toList()));

        // The anchor draws once the countdown is over: winners among those who joined, and the virtual viewers'
        // part; each winner gets an order of the prize. The room hears the winners (EVNET_LUCKY_ACTIVITY_RESULT).
        s.json(base + "startLuckDraw", r -> {
            Activity a = activity(r.rest, "1");
            LiveApi.Live l = s.api(LiveApi.class).own(r, a.liveId);
            if (a.status != 1 || !a.counted()) {
                throw ApiError.fail(a.status == 1 ? "抽奖倒计时未结束" : "抽奖已结束");
            }
            List<Integer> pool = new ArrayList<>(a.joined);
            Collections.shuffle(pool);
            ShopApi.Goods g = s.api(ShopApi.class).goods(a.goodsId);
            for (int id : pool.subList(0, Math.min(pool.size(), a.count - a.robots))) {
                OrderApi.Order o = s.api(OrderApi.class).prize(store.user(id), g, a.prizePay, l.id, l.anchorId);
                a.winners.add(row("userId", String.valueOf(id), "orderCode", o.code));
            }
            for (String id : s.api(LiveApi.class).robots(l, a.robots)) {
                a.winners.add(row("userId", id, "orderCode", ""));
            }
            a.status = 2;
            s.api(LiveApi.class).text(l, "EVNET_LUCKY_ACTIVITY_RESULT", row("activityId", a.id, "peopleIds", a.winners));
            return true;
        });

        // A viewer joins a lucky bag: it is theirs after watching for its time.
        s.json(base + "handleDrawActivity", r -> {
            User u = r.user();
            Activity a = activity(r.rest, "3");
            if (a.status != 2) {
                throw ApiError.fail("福袋活动已结束");
            }
            allowed(a, s.api(LiveApi.class).live(a.liveId), u);
            if (a.claimed.size() >= a.count) {
                throw ApiError.fail("福袋已领完");
            }
            a.joinedAt.putIfAbsent(u.id, System.currentTimeMillis());
            return new Reply("参与成功", "");
        });

        // The viewer's bag still to collect: seconds left and its value; none when not joined or collected.
        s.json(base + "queryUserBag", r -> {
            User u = r.user();
            Activity a = activity(r.rest, "3");
            if (!a.joinedAt.containsKey(u.id) || a.claimed.contains(u.id)) {
                return new Reply("success", null);
            }
            return row("reamingTime", String.valueOf(left(a, u)), "amount", money(a.amount));
        });

        s.json(base + "downBag", r -> {
            User u = r.user();
            collectable(activity(r.rest, "3"), u);
            return left(activity(r.rest, "3"), u) == 0;
        });

        // {activityId}/{liveId}: the bag's value goes to the balance.
        s.json(base + "complteBag", r -> {
            User u = r.user();
            Activity a = activity(r.rest.split("/")[0], "3");
            collectable(a, u);
            if (left(a, u) > 0) {
                throw ApiError.fail("观看时长未达到");
            }
            a.claimed.add(u.id);
            u.mi = Math.round((u.mi + a.amount) * 100) / 100.0;
            return money(a.amount);
        });

        // status "3": the anchor ends it; what was not handed out goes back to the anchor.
        s.json(base + "updateActivitylive", r -> {
            Activity a = activity(r.rest, null);
            LiveApi.Live l = s.api(LiveApi.class).own(r, a.liveId);
            if ("3".equals(str(body(r), "status"))) {
                close(l, a);
            }
            return Util.done(true);
        });

        s.json(base + "queryLiveRoomAllRedPackageDetail", r -> records(r, "2"));
        s.json(base + "queryLiveRoomAllLuckyDrawDetail", r -> records(r, "1"));

        s.json("server-activity/general@c/anchorprize/selectAnchorPrizeByType", r -> {
            JsonObject b = body(r);
            List<JsonObject> list = Util.seed(store, "anchorPrizes").stream()
                    .filter(p -> str(p, "anchorId").equals(str(b, "anchorId")) && str(p, "type").equals(str(b, "type")))
                    .collect(Collectors.toList());
            return row("result", Util.page(list, b));
        });
    }

    /** Ends every interaction of a closed live. */
    void closeAll(LiveApi.Live l) {
        activities.stream().filter(a -> a.liveId.equals(l.id)).forEach(a -> close(l, a));
    }

    private Object pay(Req r, String type) {
        User u = r.user();
        Activity a = activity(r.rest, type);
        LiveApi.Live l = server.api(LiveApi.class).own(r, a.liveId);
        if (a.status != 0) {
            throw ApiError.fail("活动已支付");
        }
        OrderApi.Payment p = server.api(OrderApi.class).balance(u, Util.raw(r), a.pay, (type.equals("2") ? "red packet " : "lucky bag ") + a.id);
        if (p.ok) {
            publish(l, a);
        } else {
            server.api(LiveApi.class).text(l, "EVENT_BLANCE_FAIL", row("reason", p.reason));
        }
        return p.outTradeNo;
    }

    /** The interaction is on: the room hears it (texts for the anchor, custom messages for the viewers). */
    private void publish(LiveApi.Live l, Activity a) {
        LiveApi live = server.api(LiveApi.class);
        a.publishedAt = System.currentTimeMillis();
        a.status = a.type.equals("3") ? 2 : 1;
        if (a.type.equals("1")) {
            live.text(l, "EVNET_LUCKY_ACTIVITY_CREATE", row("activityId", a.id, "countDown", String.valueOf(a.countdown)));
            live.custom(l, "LUCKYDRAW", row("value", "0"));
        } else if (a.type.equals("2")) {
            live.text(l, "EVNET_RED_PACK_ACTIVITY_CREATE", row("activityId", a.id, "countDown", String.valueOf(a.countdown)));
            live.custom(l, "REDPACKAGE", row("value", "0"));
        } else {
            live.text(l, "EVNET_LUCKY_BAG_ACTIVITY_CREATE", row("activityId", a.id, "countDown", String.valueOf(a.time),
                    "amount", money(a.amount), "count", String.valueOf(a.count)));
            live.custom(l, "EVNET_BAG_STATUS", row("value", "0"));
        }
    }

    private void close(LiveApi.Live l, Activity a) {
        if (a.status == 3) {
            return;
        }
        double back = 0;
        if (a.status > 0 && a.type.equals("2")) {
            back = a.pay - a.share() * a.grabs.stream().filter(g -> !String.valueOf(g.get("userId")).startsWith("robot_")).count();
        } else if (a.status > 0 && a.type.equals("3")) {
            back = a.amount * (a.count - a.claimed.size());
            server.api(LiveApi.class).custom(l, "EVNET_BAG_STATUS", row("value", "1"));
        }
        User anchor = store.user(l.anchorId);
        anchor.mi = Math.round((anchor.mi + Math.max(0, back)) * 100) / 100.0;
        a.status = 3;
    }

    private Activity activity(String id, String type) {
        return activities.stream().filter(a -> a.id.equals(id) && (type == null || a.type.equals(type))).findFirst()
                .orElseThrow(() -> ApiError.fail("活动不存在"));
    }

    /** attendType: "1"/"2" only the anchor's followers, "3" only those who bought from the anchor. */
    private void allowed(Activity a, LiveApi.Live l, User u) {
        if (u.id == l.anchorId) {
            throw ApiError.fail("主播不能参与");
        }
        if ((a.attendType.equals("1") || a.attendType.equals("2")) && !u.follows.contains(l.anchorId)) {
            throw ApiError.fail("仅限关注主播的用户参与");
        }
        if (a.attendType.equals("3") && server.api(OrderApi.class).orders.stream()
                .noneMatch(o -> o.userId == u.id && o.anchorId == l.anchorId && o.paid())) {
            throw ApiError.fail("仅限购买过主播商品的用户参与");
        }
    }

    private void collectable(Activity a, User u) {
        if (!a.joinedAt.containsKey(u.id)) {
            throw ApiError.fail("请先参与福袋");
        }
        if (a.claimed.contains(u.id) || a.status != 2 || a.claimed.size() >= a.count) {
            throw ApiError.fail(a.claimed.contains(u.id) ? "福袋奖励已领取" : a.status != 2 ? "福袋活动已结束" : "福袋已领完");
        }
    }

    /** Seconds the viewer still has to watch. */
    private static long left(Activity a, User u) {
        return Math.max(0, (a.joinedAt.get(u.id) + a.time * 1000L - System.currentTimeMillis() + 999) / 1000);
    }

    private List<Map<String, Object>> records(Req r, String type) {
        LiveApi.Live l = server.api(LiveApi.class).own(r, r.rest);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Activity a : activities) {
            if (a.liveId.equals(l.id) && a.type.equals(type) && a.status > 0) {
                Map<String, Object> row = row("id", a.id, "createTime", a.createTime, "status", String.valueOf(a.status));
                row.putAll(detailRow(a));
                rows.add(0, row);
            }
        }
        return rows;
    }

    private Map<String, Object> activityRow(Activity a) {
        Map<String, Object> row = row("id", a.id, "activityType", a.type);
        row.putAll(detailRow(a));
        return row;
    }

    /** The one detail object of its type, as the live screens read it. */
    private Map<String, Object> detailRow(Activity a) {
        if (a.type.equals("1")) {
            return row("liveActivityLuckyDrawDetailVO", row("count", String.valueOf(a.count), "haveCount", String.valueOf(a.winners.size()),
                    "prizeAmount", money(a.amount), "prizeImg", a.prizeImg, "prizeName", a.prizeName));
        }
        if (a.type.equals("2")) {
            return row("liveActivityRedPackageDetailVO", row("count", String.valueOf(a.count), "amount", money(a.amount),
                    "reamingCount", String.valueOf(a.count - a.grabs.size())));
        }
        return row("liveActivityLuckyBagDetailVO", row("activityId", a.id, "ammout", money(a.amount),
                "count", String.valueOf(a.count), "time", String.valueOf(a.time)));
    }

    private static JsonObject detail(JsonObject b, String key) {
        return b.has(key) && b.get(key).isJsonObject() ? b.getAsJsonObject(key) : new JsonObject();
    }
}
