// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
 * Live shop rooms: the anchor announces a live (its IM AVChatRoom, imRoomId, is made by the app), it is on
 * from its planned start until the anchor closes it; viewers join, like and browse; the goods bag (goods on
 * show, the one being explained, flash sales), virtual viewers, muting, blocking and admins, the anchor's
 * notice, and the live's orders and figures. What changes in a room reaches it through the IM: group texts
 * {cmd, params} for the anchor and group custom messages for the viewers.
 */
public class LiveApi implements Api {

    static class Live {
        String id, title = "", cover = "", announceCover = "", announceTitle = "", planStartTime = "", mixGroupId = "";
        String type = "", createTime = Store.now(), actualStartTime = "", actualEndTime = "", dumpingId = "";
        int anchorId, rebotNum, browses, newFocus;
        boolean flagIsOpenAnnounce, closed;
        Set<Integer> likes = new LinkedHashSet<>(), viewers = new LinkedHashSet<>();
        List<String> robots = new ArrayList<>();

        /** END once closed; INPROGRESS from the planned start (none: at once); AWAIT before. */
        String status() {
            if (closed) {
                return "END";
            }
            if (planStartTime.isEmpty() || planStartTime.compareTo(Store.now()) <= 0) {
                if (actualStartTime.isEmpty()) {
                    actualStartTime = Store.now();
                }
                return "INPROGRESS";
            }
            return "AWAIT";
        }

        String imRoomId() {
            return "@LIVE#" + id;
        }
    }

    /** A goods in a live's bag: as a mix goods (objectType 0) or a flash sale (1, objectId: the sale's id). */
    static class Bag {
        String id, liveId, goodsId, objectId = "";
        int objectType, statusShow = 1, statusExplain;
    }

    /** An anchor's room settings: the notice, the admins (IM id to nick) and the users kept out. */
    static class Setting {
        String notice = "";
        Map<String, String> adminList = new LinkedHashMap<>();
        Set<Integer> black = new LinkedHashSet<>();
    }

    final Map<String, Live> lives = new LinkedHashMap<>();
    private final List<Bag> bags = new ArrayList<>();
    private final Map<Integer, Setting> settings = new LinkedHashMap<>();
    /** The live each user last joined. */
    final Map<Integer, String> watching = new LinkedHashMap<>();
    private int robotSeq, bagSeq;
    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        for (JsonObject o : Util.seed(store, "lives")) {
            Live l = Util.GSON.fromJson(o, Live.class);
            s.im().createGroup(store.user(l.anchorId).imId(), l.imRoomId(), "AVChatRoom", l.title);
            robots(l, l.rebotNum);
            lives.put(l.id, l);
            for (String g : Util.strs(o, "goodsIds")) {
                bag(l, g);
            }
        }

        // status: the states wanted (INPROGRESS, AWAIT, END).
        s.json("server-activity/general@c/liveRoom/queryLiveRoomPageC", r -> {
            r.user();
            JsonObject b = body(r);
            List<String> wanted = Util.strs(b, "status");
            List<Live> list = new ArrayList<>(lives.values());
            list.removeIf(l -> !wanted.isEmpty() && !wanted.contains(l.status()));
            return row("result", Util.page(list, b).stream().map(l -> row("id", l.id, "title", l.title, "cover", l.cover,
                    "background", l.announceCover, "anchorName", store.user(l.anchorId).nick, "status", l.status()))
                    .collect(Collectors.toList()));
        });

        s.json("server-activity/general@c/liveRoom/getRoomInfo", r -> {
            Live l = live(r.rest);
            kept(r.user(), l);
            return roomRow(l);
        });

        // The anchor's latest live not closed yet, or none.
        s.json("server-activity/general@c/liveRoom/qureyliveroombyanchorid", r -> {
            User u = r.user();
            Live last = null;
            for (Live l : lives.values()) {
                if (l.anchorId == u.id && !l.closed) {
                    last = l;
                }
            }
            return last == null ? new Reply("success", null) : roomRow(last);
        });

        // A new live (announced when it is planned later): its goods go into the bag; answers its id.
        s.json("server-activity/general@c/liveRoom/createLive", r -> {
            User u = r.user();
            JsonObject b = body(r);
            Live l = new Live();
            l.id = String.valueOf(lives.size() + 1);
            l.anchorId = u.id;
            l.title = str(b, "title").trim();
            l.cover = str(b, "cover");
            l.announceCover = str(b, "announceCover");
            l.announceTitle = str(b, "announceTitle");
            l.flagIsOpenAnnounce = "true".equals(str(b, "flagIsOpenAnnounce")) || "1".equals(str(b, "flagIsOpenAnnounce"));
            l.planStartTime = str(b, "planStartTime");
            l.type = str(b, "type");
            l.mixGroupId = str(b, "mixGroupId");
            if (l.title.isEmpty()) {
                throw ApiError.fail("请输入直播标题");
            }
            if (!l.mixGroupId.isEmpty()) {
                s.api(ShopApi.class).mixGroup(l.mixGroupId);
            }
            lives.put(l.id, l);
            for (String g : Util.strs(b, "goodsIds")) {
                bag(l, s.api(ShopApi.class).goods(g).id);
            }
            return l.id;
        });

        // Ends the live: its flash sales and interactions end too (what was not handed out goes back).
        s.json("server-activity/general@c/liveRoom/closureliveroom", r -> {
            Live l = own(r, r.rest);
            l.closed = true;
            l.actualEndTime = Store.now();
            s.api(ShopApi.class).spikes.stream().filter(k -> k.sourceObjectId.equals(l.id)).forEach(k -> k.status = 3);
            s.api(ActivityApi.class).closeAll(l);
            custom(l, "CLOSE_LIVE", row("value", l.id));
            return l.id;
        });

        s.json("server-activity/general@c/joinliveRoom", r -> {
            User u = r.user();
            Live l = live(r.rest);
            kept(u, l);
            if (l.closed) {
                throw ApiError.fail("直播已结束");
            }
            l.viewers.add(u.id);
            watching.put(u.id, l.id);
            return Util.done(true);
        });

        s.json("server-activity/general@c/liveRoom/recordBrowse", r -> {
            r.user();
            live(r.rest).browses++;
            return Util.done(true);
        });

        s.json("server-activity/general@c/liveRoom/givelike", r -> Util.done(live(r.rest).likes.add(r.user().id)));
        s.json("server-activity/general@c/liveRoom/giveLikeCancle", r -> Util.done(live(r.rest).likes.remove(r.user().id)));
        s.json("server-activity/general@c/liveRoom/givelike/exist", r -> live(r.rest).likes.contains(r.user().id));

        // Virtual viewers: {liveId}/{num}.
        s.json("server-activity/general@c/liveRoom/addLiveRoomRebotPeople", r -> {
            String[] p = r.rest.split("/");
            Live l = own(r, p[0]);
            int num = p.length > 1 && p[1].matches("\\d{1,3}") ? Integer.parseInt(p[1]) : 0;
            if (num < 1 || num > 500) {
                throw ApiError.fail("新增人数为1到500人");
            }
            robots(l, num);
            return new Reply("添加成功", null);
        });

        // {liveId}/{IM id}: the anchor or an admin mutes a viewer in the live's group.
        s.json("server-activity/general@c/liveRoom/stopChat", r -> mute(r, true));
        s.json("server-activity/general@c/liveRoom/cancleStopChat", r -> mute(r, false));

        s.json("server-activity/general@c/liveRoomAnchorSetting/selectByidLiveRoomAnchorSetting", r -> {
            Setting st = setting(store.need(r.rest));
            return row("notice", st.notice, "adminList", st.adminList);
        });

        s.json("server-activity/general@c/liveRoomAnchorSetting/addOrUpdateLiveRoomAnchorSetting", r -> {
            setting(r.user()).notice = str(body(r), "notice");
            return Util.done(true);
        });

        // The anchor keeps a user out of all their lives: out of the open ones' groups now.
        s.json("server-activity/general@c/liveRoomAnchorSetting/addBlack", r -> {
            User me = r.user();
            User u = store.need(r.rest);
            if (u == me) {
                throw ApiError.fail("不能拉黑自己");
            }
            Setting st = setting(me);
            st.black.add(u.id);
            st.adminList.remove(u.imId());
            for (Live l : lives.values()) {
                if (l.anchorId == me.id && !l.closed) {
                    JsonObject kick = new JsonObject();
                    kick.addProperty("groupID", l.imRoomId());
                    kick.add("memberList", Util.GSON.toJsonTree(List.of(u.imId())));
                    try {
                        s.im().act(me.imId(), "kickGroupMember", kick);
                    } catch (RuntimeException e) {
                        StubServer.log("no group to kick from: " + l.imRoomId());
                    }
                }
            }
            return Util.done(true);
        });

        s.json("server-activity/general@c/liveRoomAnchorSetting/addAdmin", r -> {
            User me = r.user();
            User u = store.need(r.rest);
            if (u == me || setting(me).black.contains(u.id)) {
                throw ApiError.fail(u == me ? "不能设置自己" : "该用户已被拉黑");
            }
            setting(me).adminList.put(u.imId(), u.nick);
            return Util.done(true);
        });

        s.json("server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid", r -> {
            Live l = live(r.rest);
            return bags.stream().filter(x -> x.liveId.equals(l.id)).map(this::bagRow).collect(Collectors.toList());
        });

        s.json("server-activity/general@c/liveRoomGoodsBag/addLiveRoomGoodsBagWithNewGoods", r -> {
            Live l = own(r, r.rest);
            for (String g : Util.strs(body(r), "goodsIds")) {
                bag(l, s.api(ShopApi.class).goods(g).id);
            }
            custom(l, "UPDATE_SHELF_STATUS", row("value", "0"));
            return new Reply("添加成功", null);
        });

        // statusShow 1 on show, 0 off; statusExplain 1: the anchor explains this goods now (the one explained
        // before becomes 2).
        s.json("server-activity/general@c/liveRoomGoodsBag/updatestatusShowLiveRoomGoodsBagEntity", r -> {
            Bag x = bag(r.rest);
            Live l = own(r, x.liveId);
            JsonObject b = body(r);
            int show = Util.num(b, "statusShow", x.statusShow);
            int explain = Util.num(b, "statusExplain", x.statusExplain);
            if (explain == 1 && x.statusExplain != 1) {
                bags.stream().filter(y -> y.liveId.equals(l.id) && y.statusExplain == 1).forEach(y -> y.statusExplain = 2);
                text(l, "EVNET_GOODS_BAG_EXPALING", row("goodsId", x.goodsId));
            }
            x.statusExplain = explain;
            if (show != x.statusShow) {
                x.statusShow = show;
                custom(l, "UPDATE_SHELF_STATUS", row("value", show == 1 ? "0" : "1"));
            }
            return Util.done(true);
        });

        // A flash sale of a bag goods in this live: {desc, limitTime (s), liveId, num, price}. The platform's
        // check passes it at once (GOODS_SPIKE_PASS); the anchor starts it.
        s.json("server-activity/general@c/liveRoomGoodsBag/applySpike", r -> {
            JsonObject b = body(r);
            Live l = own(r, str(b, "liveId"));
            ShopApi shop = s.api(ShopApi.class);
            ShopApi.Goods g = shop.goods(r.rest);
            if (bags.stream().noneMatch(x -> x.liveId.equals(l.id) && x.goodsId.equals(g.id))) {
                throw ApiError.fail("请先把商品加入直播间");
            }
            if (shop.spikes.stream().anyMatch(k -> k.goodsId.equals(g.id) && k.sourceObjectId.equals(l.id) && k.status < 3)) {
                throw ApiError.fail("该商品已有秒杀");
            }
            ShopApi.Spike k = new ShopApi.Spike();
            k.id = String.valueOf(shop.spikes.size() + 1);
            k.goodsId = g.id;
            k.sourceObjectId = l.id;
            k.desc = str(b, "desc");
            k.price = Util.dbl(b, "price");
            k.num = Util.num(b, "num", 0);
            k.limitTime = Util.num(b, "limitTime", 0);
            if (!(k.price > 0 && k.price < g.priceOut) || k.num < 1 || k.num > g.stock || k.limitTime < 1) {
                throw ApiError.fail("请填写正确的秒杀价格、数量和时长");
            }
            k.status = 1;
            shop.spikes.add(k);
            Bag x = add(l, g.id);
            x.objectType = 1;
            x.objectId = k.id;
            text(l, "GOODS_SPIKE_PASS", row("goodsId", g.id));
            return true;
        });

        // enumSpikeStatus "2" starts, "3" ends the flash sale named by goodsSpikeUniqe {goodsId, sourceObjectId}.
        s.json("server-activity/general@c/liveRoomGoodsBag/goodsSpike/operGoodsLiveSpikeStatus", r -> {
            JsonObject b = body(r);
            JsonObject key = b.has("goodsSpikeUniqe") && b.get("goodsSpikeUniqe").isJsonObject() ? b.getAsJsonObject("goodsSpikeUniqe") : new JsonObject();
            Live l = own(r, str(key, "sourceObjectId"));
            ShopApi.Spike k = s.api(ShopApi.class).spike(str(key, "goodsId"), l.id);
            k.reamingTime();
            if ("2".equals(str(b, "enumSpikeStatus"))) {
                if (k.status != 1) {
                    throw ApiError.fail(k.status == 2 ? "秒杀已开始" : "秒杀已结束");
                }
                k.status = 2;
                k.startAt = System.currentTimeMillis();
                text(l, "EVENT_SPIKE_START", row("goodsId", k.goodsId));
                custom(l, "UPDATE_SHELF_STATUS", row("value", "0"));
            } else if (k.status != 3) {
                k.status = 3;
                text(l, "EVENT_SPIKE_END", row("goodsId", k.goodsId));
            }
            return Util.done(true);
        });

        // A flash sale leaves the bag only once it is over.
        s.json("server-activity/general@c/liveRoomGoodsBag/deleteLiveRoomGoodsBag", r -> {
            Bag x = bag(r.rest);
            Live l = own(r, x.liveId);
            if (x.objectType == 1 && s.api(ShopApi.class).spike(x.objectId).status < 3) {
                throw ApiError.fail("秒杀未结束，不能删除");
            }
            bags.remove(x);
            custom(l, "UPDATE_SHELF_STATUS", row("value", "1"));
            return Util.done(true);
        });

        // type "0": the paid orders of the live, "1": those still to pay.
        s.json("server-activity/general@c/liveRoom/queryLiveOrder", r -> {
            Live l = own(r, r.rest);
            JsonObject b = body(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (OrderApi.Order o : orders(l, str(b, "type"))) {
                User u = store.user(o.userId);
                ShopApi.Goods g = s.api(ShopApi.class).goods(o.goodsId);
                rows.add(row("userNickname", u.nick, "userAvatar", u.pic, "goodsName", g.goodsName, "goodsImg", g.img,
                        "num", String.valueOf(o.num), "ammout", money(o.ammout), "createTime", o.createTime));
            }
            return row("result", Util.page(rows, b));
        });

        s.json("server-activity/general@c/liveRoom/statisticsLiveOrderMain", r -> {
            JsonObject b = body(r);
            List<OrderApi.Order> list = orders(own(r, str(b, "pamra1")), str(b, "pamra2"));
            return row("count", String.valueOf(list.size()), "amount", money(list.stream().mapToDouble(o -> o.ammout).sum()));
        });

        // The anchor's past lives, the latest first.
        s.json("server-activity/general@c/liveRoom/showStatisticsLiveData", r -> {
            User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Live l : lives.values()) {
                if (l.anchorId == u.id && l.closed) {
                    rows.add(0, figures(l));
                }
            }
            return row("agoLiveInfo", Util.page(rows, body(r)));
        });

        s.json("server-activity/general@c/liveRoom/statisticsLiveData", r -> row("agoLiveInfo", List.of(figures(own(r, r.rest)))));

        // Short videos are only made by the video upload, which no screen offers: the list is the user's (none).
        s.json("server-activity/general@c/showMyVideoShort/list", r -> {
            r.user();
            return row("result", new ArrayList<>());
        });

        s.json("server-basedata/oss/upload", r -> {
            r.user();
            List<Req.Upload> files = r.files.get("file");
            if (files == null || files.isEmpty()) {
                throw ApiError.fail("请选择文件");
            }
            return files.get(0).url;
        });
    }

    Live live(String id) {
        Live l = lives.get(id);
        if (l == null) {
            throw ApiError.fail("直播间不存在");
        }
        return l;
    }

    /** The live named, which must be the signed-in user's. */
    Live own(Req r, String id) {
        Live l = live(id);
        if (l.anchorId != r.user().id) {
            throw ApiError.fail("只有主播可以操作");
        }
        return l;
    }

    /** A live on now that shows this goods as a mix goods, or null. */
    Live showing(String goodsId) {
        for (Bag x : bags) {
            Live l = lives.get(x.liveId);
            if (x.goodsId.equals(goodsId) && x.objectType == 0 && x.statusShow == 1 && "INPROGRESS".equals(l.status())) {
                return l;
            }
        }
        return null;
    }

    /** The live's group buy of its mix group (opened the first time it is asked for), or "". */
    String dumpling(Live l) {
        ShopApi shop = server.api(ShopApi.class);
        if (l.dumpingId.isEmpty() && !l.mixGroupId.isEmpty()) {
            l.dumpingId = shop.newDumpling(shop.mixGroup(l.mixGroupId), l.id).id;
        }
        return l.dumpingId;
    }

    Setting setting(User anchor) {
        return settings.computeIfAbsent(anchor.id, k -> new Setting());
    }

    /** A group text {cmd, params} to the live's room, as the anchor's screen reads it. */
    void text(Live l, String cmd, Object params) {
        try {
            server.im().sendText("administrator", null, l.imRoomId(), Util.cmd(cmd, params));
        } catch (RuntimeException e) {
            StubServer.log("no IM group for live " + l.id + ": " + cmd);
        }
    }

    /** A group custom message {cmd, params} to the live's room, as the viewers' screen reads it. */
    void custom(Live l, String cmd, Object params) {
        try {
            server.im().sendCustom("administrator", null, l.imRoomId(), Util.cmd(cmd, params).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            StubServer.log("no IM group for live " + l.id + ": " + cmd);
        }
    }

    /** The virtual viewer's name, or null for another id. */
    static String robotName(String id) {
        return id.startsWith("robot_") ? "观众" + id.substring(6) : null;
    }

    /** Adds virtual viewers to the live; the anchor's screen hears of them (EVENT_JOIN_REBOT). */
    List<String> robots(Live l, int num) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            ids.add("robot_" + (++robotSeq));
        }
        l.robots.addAll(ids);
        l.rebotNum = l.robots.size();
        text(l, "EVENT_JOIN_REBOT", row("userIds", ids, "rebotNum", String.valueOf(l.rebotNum)));
        return ids;
    }

    /** Puts a goods in the live's bag as a mix goods, unless it is there already. */
    private void bag(Live l, String goodsId) {
        if (bags.stream().noneMatch(x -> x.liveId.equals(l.id) && x.goodsId.equals(goodsId) && x.objectType == 0)) {
            add(l, goodsId);
        }
    }

    private Bag add(Live l, String goodsId) {
        Bag x = new Bag();
        x.id = String.valueOf(++bagSeq);
        x.liveId = l.id;
        x.goodsId = goodsId;
        bags.add(x);
        return x;
    }

    private Bag bag(String id) {
        return bags.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> ApiError.fail("商品不存在"));
    }

    private void kept(User u, Live l) {
        if (setting(store.user(l.anchorId)).black.contains(u.id)) {
            throw ApiError.fail("你已被主播拉黑");
        }
    }

    private Object mute(Req r, boolean on) {
        User me = r.user();
        String[] p = r.rest.split("/");
        Live l = live(p[0]);
        User anchor = store.user(l.anchorId);
        if (me != anchor && !setting(anchor).adminList.containsKey(me.imId())) {
            throw ApiError.fail("只有主播和管理员可以禁言");
        }
        User u = store.need(p.length > 1 ? p[1] : "");
        try {
            server.im().mute(l.imRoomId(), u.imId(), on);
        } catch (RuntimeException e) {
            throw ApiError.fail("直播间未开启");
        }
        return Util.done(true);
    }

    private List<OrderApi.Order> orders(Live l, String type) {
        return server.api(OrderApi.class).orders.stream()
                .filter(o -> l.id.equals(o.liveId()) && !o.type.equals("2") && o.paid() == !"1".equals(type) && o.status >= 1)
                .collect(Collectors.toList());
    }

    private Map<String, Object> figures(Live l) {
        List<OrderApi.Order> paid = orders(l, "0");
        return row("startTime", l.actualStartTime.isEmpty() ? l.createTime : l.actualStartTime, "endTime", l.actualEndTime,
                "totalPeopleCount", String.valueOf(l.viewers.size()), "newFoucsCount", String.valueOf(l.newFocus),
                "orderCount", String.valueOf(paid.size()), "orderAmount", money(paid.stream().mapToDouble(o -> o.ammout).sum()));
    }

    private Map<String, Object> roomRow(Live l) {
        User a = store.user(l.anchorId);
        return row("id", l.id, "title", l.title, "cover", l.cover, "status", l.status(), "imRoomId", l.imRoomId(),
                "anchorId", String.valueOf(a.id), "anchorName", a.nick, "avatar", a.pic, "dumpingId", dumpling(l),
                "rebotNum", String.valueOf(l.rebotNum), "rebotImUserIds", l.robots, "dataGiveUpCount", String.valueOf(l.likes.size()),
                "dataBrowserCount", String.valueOf(l.browses), "txStream", "live_" + l.id, "rtcId", String.valueOf(1000 + Integer.parseInt(l.id)),
                "createTime", l.createTime, "planStartTime", l.planStartTime, "announceTitle", l.announceTitle,
                "announceCover", l.announceCover, "flagIsOpenAnnounce", l.flagIsOpenAnnounce);
    }

    private Map<String, Object> bagRow(Bag x) {
        ShopApi shop = server.api(ShopApi.class);
        ShopApi.Goods g = shop.goods(x.goodsId);
        ShopApi.MixGroup m = shop.mixGroups.get(lives.get(x.liveId).mixGroupId);
        if (x.objectType == 0) {
            x.objectId = m != null && m.goodsIds.contains(g.id) ? m.id : "";
        }
        Map<String, Object> row = row("id", x.id, "goodsId", g.id, "goodsName", g.goodsName, "goodsCover", g.img,
                "goodsDesc", g.goodsNameLess, "goodsMetaPrice", g.originalPrice, "goodsOutPrice", money(g.priceOut),
                "objectId", x.objectId, "objectType", x.objectType, "statusShow", x.statusShow, "statusExplain", x.statusExplain,
                "sourceObjectId", x.liveId, "sourceObjectType", "1");
        if (x.objectType == 1) {
            ShopApi.Spike k = shop.spike(x.objectId);
            int left = k.reamingTime();
            row.put("goodsOutPrice", money(k.price));
            row.put("goodsSpikeVO", row("num", k.num, "remainingNum", k.remaining(), "reamingTime", left, "status", String.valueOf(k.status)));
        }
        return row;
    }
}
