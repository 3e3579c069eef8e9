// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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
 * The live shop's goods: categories, goods with their norms, mix groups ("混拼": goods bought together,
 * cheaper by the ladder the more pieces the group buy has sold), the group buys of a mix group (dumplings, on
 * the platform or in a live room), flash sales (spikes), favourites and the goods searches and strips.
 */
public class ShopApi implements Api {

    static class Goods {
        String id, goodsName, goodsNameLess = "", classId = "", img = "", description = "";
        List<String> rotaImg = new ArrayList<>(), tagsEnsure = new ArrayList<>(), tagsSpecail = new ArrayList<>();
        List<Map<String, String>> normsLogos = new ArrayList<>(), titleLogo = new ArrayList<>();
        List<NormGroup> normsGroup = new ArrayList<>();
        double priceOut, originalPrice;
        int priceTransport, stock, virtualSaleCount, saleCount;
        /** The seller: name, avatar, phone. */
        Map<String, String> supplier = new LinkedHashMap<>();
    }

    static class NormGroup {
        String name;
        List<Norm> items = new ArrayList<>();
    }

    static class Norm {
        String id, name;
        /** What this choice adds to the price (yuan). */
        double add;
    }

    static class MixGroup {
        String id, mixGroupName;
        List<String> goodsIds = new ArrayList<>();
        /** The anchor who made it; 0 for the platform's. */
        int ownerId;
    }

    /** A group buy of a mix group; its members are the paid orders placed in it. */
    static class Dumpling {
        String id, mixGroupId, sourceObjectId = "-1", createTime = Store.now();
    }

    static class Spike {
        String id, goodsId, desc = "", sourceObjectId = "-1";
        double price;
        int num, sold, limitTime;
        /** 0 applied, 1 approved, 2 selling, 3 over. */
        int status = 2;
        long startAt = System.currentTimeMillis();

        int remaining() {
            return Math.max(0, num - sold);
        }

        /** Seconds left while selling; over when the time is up. */
        int reamingTime() {
            if (status == 2) {
                long left = (startAt + limitTime * 1000L - System.currentTimeMillis()) / 1000;
                if (left <= 0) {
                    status = 3;
                }
                return (int) Math.max(0, left);
            }
            return status < 2 ? limitTime : 0;
        }
    }

    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<String, MixGroup> mixGroups = new LinkedHashMap<>();
    final Map<String, Dumpling> dumplings = new LinkedHashMap<>();
    final List<Spike> spikes = new ArrayList<>();
    /** The ladder: {pieces, percent off}, by pieces. */
    private final List<int[]> ladder = new ArrayList<>();
    /** User id to favourite keys (goodsId/objectType/objectId). */
    final Map<Integer, Set<String>> favourites = new LinkedHashMap<>();
    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        for (JsonObject o : Util.seed(store, "goods")) {
            Goods g = Util.GSON.fromJson(o, Goods.class);
            goods.put(g.id, g);
        }
        for (JsonObject o : Util.seed(store, "mixGroups")) {
            MixGroup m = Util.GSON.fromJson(o, MixGroup.class);
            mixGroups.put(m.id, m);
        }
        for (JsonObject o : Util.seed(store, "dumplings")) {
            Dumpling d = Util.GSON.fromJson(o, Dumpling.class);
            dumplings.put(d.id, d);
        }
        Util.seed(store, "spikes").forEach(o -> spikes.add(Util.GSON.fromJson(o, Spike.class)));
        Util.seed(store, "mixLadder").forEach(o -> ladder.add(new int[]{o.get("num").getAsInt(), o.get("off").getAsInt()}));

        s.json("server-basedata/general@c/goods/class", r -> Util.seed(store, "goodsClasses"));

        // classId "" or none: all.
        s.json("server-basedata/general@c/goods/list", r -> {
            r.user();
            JsonObject b = body(r);
            String classId = str(b, "classId");
            List<Goods> list = goods.values().stream().filter(g -> classId.isEmpty() || classId.equals(g.classId))
                    .collect(Collectors.toList());
            sort(list, str(b, "sortType"));
            return row("result", Util.page(list, b).stream().map(this::goodsRow).collect(Collectors.toList()));
        });

        s.json("server-basedata/general@c/goods", r -> {
            Goods g = goods(r.rest);
            return row("goodsName", g.goodsName, "priceOut", money(g.priceOut), "priceTransport", g.priceTransport,
                    "saleCount", String.valueOf(g.saleCount), "virtualSaleCount", String.valueOf(g.virtualSaleCount + g.saleCount),
                    "stock", String.valueOf(g.stock), "img", g.img, "className", className(g));
        });

        s.json("server-basedata/general@c/goodsEntityLongInfo", r -> {
            Goods g = goods(r.rest);
            return row("rotaImg", g.rotaImg, "description", g.description);
        });

        s.json("server-basedata/general@c/goodAllNorms", r -> row("normsGroup", goods(r.rest).normsGroup));

        s.json("server-basedata/general@c/showAllMixGroupByGoodsId", r -> mixGroups.values().stream()
                .filter(m -> m.goodsIds.contains(r.rest)).map(m -> row("id", m.id, "mixGroupName", m.mixGroupName))
                .collect(Collectors.toList()));

        // The platform's group buy with this goods that has sold the most, or none.
        s.json("server-basedata/general@c/queryBestMatchDumping", r -> {
            JsonObject b = body(r);
            Goods g = goods(str(b, "goodsId"));
            Dumpling best = null;
            for (Dumpling d : dumplings.values()) {
                MixGroup m = mixGroups.get(d.mixGroupId);
                if ("-1".equals(d.sourceObjectId) && m != null && m.goodsIds.contains(g.id)
                        && (best == null || actual(d) > actual(best))) {
                    best = d;
                }
            }
            return best == null ? new Reply("success", null) : dumplingRow(best, g, b);
        });

        // {goodsId, num}: the platform's group buys of the mix groups holding this goods, most sold first.
        s.json("server-basedata/general@c/queryMatchingGroupList", r -> {
            JsonObject b = body(r);
            Goods g = goods(str(b, "goodsId"));
            return dumplings.values().stream().filter(d -> "-1".equals(d.sourceObjectId) && mixGroups.containsKey(d.mixGroupId)
                    && mixGroups.get(d.mixGroupId).goodsIds.contains(g.id)).sorted(Comparator.comparingInt(this::actual).reversed())
                    .map(d -> dumplingRow(d, g, b)).collect(Collectors.toList());
        });

        s.json("server-basedata/general@c/dumpingInfo", r -> {
            JsonObject b = body(r);
            Dumpling d = dumplings.get(r.rest);
            return d == null ? new Reply("success", null) : dumplingRow(d, goods(str(b, "goodsId")), b);
        });

        s.json("server-basedata/general@c/goods/getGoodsCurrentLadderMap", r -> {
            JsonObject b = body(r);
            Goods g = goods(str(b, "goodsId"));
            Dumpling d = mine(r.user(), str(b, "mixGroupId"));
            return row("ladderInfo", ladder(base(g, new ArrayList<>()), d == null ? 0 : actual(d)));
        });

        // The unit price of this choice (norms, quantity) in the group buy named (or the user's own in that
        // mix group), the stock, and the ladder.
        s.json("server-basedata/general@c/goods/getGoodsCurrentExampleInfoInDumpingOrMixGroup", r -> {
            JsonObject b = body(r);
            Goods g = goods(str(b, "goodsId"));
            List<String> norms = Util.strs(b, "normIds");
            String id = str(b, "dumplingId").isEmpty() ? str(b, "dumpingId") : str(b, "dumplingId");
            Dumpling d = dumplings.containsKey(id) ? dumplings.get(id) : mine(r.user(), str(b, "mixGroupId"));
            MixGroup m = mixGroups.get(d != null ? d.mixGroupId : str(b, "mixGroupId"));
            int actual = d == null ? 0 : actual(d);
            double base = base(g, norms);
            double price = m != null && m.goodsIds.contains(g.id) ? mixPrice(base, actual + Math.max(1, Util.num(b, "num", 1))) : base;
            return row("price", money(price),
                    "exampleInfo", row("goodsExampleVO", row("count", String.valueOf(g.stock)),
                            "goodsVO", row("goodsName", (g.goodsName + " " + normNames(g, norms)).trim())),
                    "ladderInfo", ladder(base, actual));
        });

        s.json("server-basedata/general@c/goodsSpike/queryGoodsSpikePriceById", r -> {
            Spike k = spike(r.rest);
            return row("price", money(k.price), "reamingTime", k.reamingTime(), "goodsName", goods(k.goodsId).goodsName,
                    "remainingNum", String.valueOf(k.remaining()));
        });

        // The goods of a mix group, searched by name and sorted like the goods list.
        s.json("server-basedata/general@c/queryMixGroupGoodsList", r -> {
            r.user();
            JsonObject b = body(r);
            MixGroup m = mixGroup(str(b, "mixGroupId"));
            String name = str(b, "goodsName");
            List<Goods> list = m.goodsIds.stream().map(goods::get).filter(g -> g != null && g.goodsName.contains(name))
                    .collect(Collectors.toList());
            sort(list, str(b, "sortType"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Goods g : Util.page(list, b)) {
                Map<String, Object> row = goodsRow(g);
                row.put("goodsId", g.id);
                row.put("mixGroupId", m.id);
                row.put("mixGroupName", m.mixGroupName);
                rows.add(row);
            }
            return row("result", rows);
        });

        // An anchor's own mix group.
        s.json("server-basedata/general@c/goods/mixgroup/addGoodsMixGroup", r -> {
            User u = r.user();
            JsonObject b = body(r);
            MixGroup m = new MixGroup();
            m.id = String.valueOf(mixGroups.size() + 1);
            m.mixGroupName = str(b, "mixGroupName");
            m.ownerId = u.id;
            for (String id : Util.strs(b, "goodsId")) {
                m.goodsIds.add(goods(id).id);
            }
            if (m.mixGroupName.trim().isEmpty() || m.goodsIds.size() < 2) {
                throw ApiError.fail(m.goodsIds.size() < 2 ? "请至少选择两件商品" : "请输入混拼组名称");
            }
            mixGroups.put(m.id, m);
            return m.id;
        });

        s.json("server-basedata/general@c/goods/selectFixMixGroupBySelf", r -> {
            User u = r.user();
            return mixGroups.values().stream().filter(m -> m.ownerId == u.id)
                    .map(m -> row("id", m.id, "mixGroupName", m.mixGroupName)).collect(Collectors.toList());
        });

        s.json("server-basedata/general@c/recommend/queryAllMixGroupGoods", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (MixGroup m : mixGroups.values()) {
                if (m.ownerId == 0) {
                    for (String id : m.goodsIds) {
                        Goods g = goods(id);
                        rows.add(strip(g, m.id, "0", mixPrice(g.priceOut, ladder.isEmpty() ? 0 : ladder.get(ladder.size() - 1)[0]), "-1"));
                    }
                }
            }
            return rows;
        });

        s.json("server-basedata/general@c/recommend/queryAllSpikeGoods", r -> spikes.stream()
                .filter(k -> "-1".equals(k.sourceObjectId) && k.reamingTime() > 0)
                .map(k -> strip(goods(k.goodsId), k.id, "1", k.price, "-1")).collect(Collectors.toList()));

        s.json("server-user/general@c/GeneralUserGoodsCollect/checkGeneralUserGoodsCollect",
                r -> favourites(r.user()).contains(favouriteKey(r)));
        s.json("server-user/general@c/GeneralUserGoodsCollect/addGeneralUserGoodsCollect", r -> {
            favourites(r.user()).add(favouriteKey(r));
            return new Reply("收藏成功", "");
        });
        s.json("server-user/general@c/GeneralUserGoodsCollect/deleteGeneralUserGoodsCollect",
                r -> Util.done(favourites(r.user()).remove(favouriteKey(r))));

        s.json("server-basedata/general@c/systemtxt/querySystemTxtByUserAndPrivacy",
                r -> row("documentContent", store.text(r.need("documentKey"))));

        // The user's share code is the invite code.
        s.json("server-user/general@c/distributionUser/queryDistributionUserByUserId", r -> row("shareCode", r.user().code));
    }

    Goods goods(String id) {
        Goods g = goods.get(id);
        if (g == null) {
            throw ApiError.fail("商品不存在");
        }
        return g;
    }

    MixGroup mixGroup(String id) {
        MixGroup m = mixGroups.get(id);
        if (m == null) {
            throw ApiError.fail("混拼组不存在");
        }
        return m;
    }

    Spike spike(String id) {
        return spikes.stream().filter(k -> k.id.equals(id)).findFirst().orElseThrow(() -> ApiError.fail("秒杀不存在"));
    }

    /** The flash sale of this goods on the platform ("-1") or in a live room (its id). */
    Spike spike(String goodsId, String sourceObjectId) {
        return spikes.stream().filter(k -> k.goodsId.equals(goodsId) && k.sourceObjectId.equals(sourceObjectId))
                .reduce((a, b) -> b).orElseThrow(() -> ApiError.fail("秒杀不存在"));
    }

    /** The goods price with the chosen norms. */
    double base(Goods g, List<String> normIds) {
        double p = g.priceOut;
        for (NormGroup n : g.normsGroup) {
            for (Norm x : n.items) {
                if (normIds.contains(x.id)) {
                    p += x.add;
                }
            }
        }
        return p;
    }

    /** The unit price once a group buy has sold this many pieces. */
    double mixPrice(double base, int pieces) {
        int off = 0;
        for (int[] step : ladder) {
            if (pieces >= step[0]) {
                off = step[1];
            }
        }
        return Math.round(base * (100 - off)) / 100.0;
    }

    /** The pieces the group buy has sold (its paid orders). */
    int actual(Dumpling d) {
        return server.api(OrderApi.class).members(d.id).stream().mapToInt(o -> o.num).sum();
    }

    Dumpling newDumpling(MixGroup m, String sourceObjectId) {
        Dumpling d = new Dumpling();
        d.id = String.valueOf(dumplings.size() + 1);
        d.mixGroupId = m.id;
        d.sourceObjectId = sourceObjectId;
        dumplings.put(d.id, d);
        return d;
    }

    /** The latest group buy of this mix group the user paid into, or null. */
    Dumpling mine(User u, String mixGroupId) {
        return server.api(OrderApi.class).orders.stream()
                .filter(o -> o.userId == u.id && o.paid() && dumplings.containsKey(o.dumplingId))
                .map(o -> dumplings.get(o.dumplingId)).filter(d -> d.mixGroupId.equals(mixGroupId))
                .reduce((a, b) -> b).orElse(null);
    }

    String normNames(Goods g, List<String> normIds) {
        List<String> names = new ArrayList<>();
        g.normsGroup.forEach(n -> n.items.stream().filter(x -> normIds.contains(x.id)).forEach(x -> names.add(x.name)));
        return String.join(" ", names);
    }

    /** A goods row of the lists; a goods on show in a live room now carries that room. */
    Map<String, Object> goodsRow(Goods g) {
        LiveApi.Live live = server.api(LiveApi.class).showing(g.id);
        String names = mixGroups.values().stream().filter(m -> m.goodsIds.contains(g.id)).map(m -> m.mixGroupName)
                .collect(Collectors.joining(" "));
        Map<String, Object> row = row("id", g.id, "goodsName", g.goodsName, "goodsNameLess", g.goodsNameLess, "img", g.img,
                "priceOut", money(g.priceOut), "virtualSaleCount", String.valueOf(g.virtualSaleCount + g.saleCount),
                "tagsEnsure", g.tagsEnsure, "tagsSpecail", g.tagsSpecail, "normsLogos", g.normsLogos, "titleLogo", g.titleLogo,
                "mixGroupNames", names, "sourceObjectId", live == null ? "-1" : live.id, "sourceObjectType", live == null ? "-1" : "1");
        if (live != null) {
            User a = store.user(live.anchorId);
            row.put("roomvo", row("anchorId", String.valueOf(a.id), "anchorName", a.nick, "avatar", a.pic,
                    "dumpingId", server.api(LiveApi.class).dumpling(live)));
        }
        return row;
    }

    /** The ladder of a goods (from its base price) for a group buy that has sold actual pieces. */
    Map<String, Object> ladder(double base, int actual) {
        List<Map<String, Object>> regions = new ArrayList<>();
        int prev = 0, max = 0;
        int[] next = null;
        for (int[] step : ladder) {
            regions.add(row("regionPeopleNum", String.valueOf(step[0]), "price", money(mixPrice(base, step[0])),
                    "regionPeopleRange", step[0] - prev));
            prev = max = step[0];
            if (next == null && step[0] > actual) {
                next = step;
            }
        }
        return row("actualNumStretch", Math.min(actual, max), "maxRightValueStretch", max,
                "nextReginDiffer", String.valueOf(next == null ? 0 : next[0] - actual),
                "nextReginDownPrice", money(next == null ? 0 : mixPrice(base, actual) - mixPrice(base, next[0])),
                "allDumplingRegionDetail", regions);
    }

    /** A group buy as the goods detail shows it, with its members (the first is the leader). */
    private Map<String, Object> dumplingRow(Dumpling d, Goods g, JsonObject b) {
        MixGroup m = mixGroup(d.mixGroupId);
        int actual = actual(d);
        List<Map<String, Object>> members = new ArrayList<>();
        for (OrderApi.Order o : server.api(OrderApi.class).members(d.id)) {
            User u = store.user(o.userId);
            Goods x = goods(o.goodsId);
            members.add(row("userNickName", u.nick, "userAvatar", u.pic, "goodsName", x.goodsName, "goodsImg", x.img,
                    "goodsNum", String.valueOf(o.num), "orderPaymentAmount", money(o.ammout), "isLeader", members.isEmpty()));
        }
        Map<String, Object> row = ladder(base(g, Util.strs(b, "normIds")), actual);
        row.putAll(row("id", d.id, "mixGroupId", m.id, "name", m.mixGroupName, "actualNum", actual, "maxRightValue",
                row.get("maxRightValueStretch"), "memberList", members,
                "yourHandlePrice", money(mixPrice(base(g, Util.strs(b, "normIds")), actual + Math.max(1, Util.num(b, "num", 1))))));
        return row;
    }

    private Map<String, Object> strip(Goods g, String objectId, String objectType, double price, String sourceObjectId) {
        return row("goodsId", g.id, "objectId", objectId, "objectType", objectType, "img", g.img, "goodsName", g.goodsName,
                "goodsLessName", g.goodsNameLess, "priceOut", money(price), "originalPrice", money(g.originalPrice),
                "discount", String.format("%.1f折", price * 10 / g.originalPrice),
                "argsMap", row("sourceObjectId", sourceObjectId, "sourceObjectType", sourceObjectId.equals("-1") ? "-1" : "1"));
    }

    /** sortType PRICE_ASC, PRICE_DESC, SALE_ASC or SALE_DESC; none keeps the order. */
    private static void sort(List<Goods> list, String sort) {
        Comparator<Goods> by = sort.startsWith("PRICE") ? Comparator.comparingDouble(g -> g.priceOut)
                : Comparator.comparingInt(g -> g.virtualSaleCount + g.saleCount);
        if (!sort.isEmpty()) {
            list.sort(sort.endsWith("DESC") ? by.reversed() : by);
        }
    }

    private List<String> className(Goods g) {
        List<String> out = new ArrayList<>();
        Util.seed(store, "goodsClasses").stream().filter(c -> c.get("id").getAsString().equals(g.classId))
                .forEach(c -> out.add(c.get("name").getAsString()));
        return out;
    }

    private Set<String> favourites(User u) {
        return favourites.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    /** A favourite is a goods as a mix ("0", object "-10") or as one flash sale ("1", its id). */
    private String favouriteKey(Req r) {
        JsonObject b = body(r);
        return goods(str(b, "goodsId")).id + "/" + str(b, "objectType") + "/" + str(b, "objectId");
    }
}
