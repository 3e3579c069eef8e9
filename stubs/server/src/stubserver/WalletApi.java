// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.Util.row;

/**
 * Wallet: each user's diamonds (zuanshi), gold coins (jinbi) and charm (meili) with their records; recharge
 * orders (unpaid until the app reports status 1), the exchange mall, payout accounts, the pay password, the
 * backpack, red packets and transfers. Other groups move money through {@link #pay} and {@link #add}.
 */
public class WalletApi implements Api {

    /** One line of a user's money records; kind zuanshi, jinbi, meili or invite (coins from an invitee). */
    static class Record {
        int userId, leixing, amount, from;
        String kind, neirong, time = Store.now();
    }

    static class Order {
        String paymentNum;
        int userId, money, diamonds;
        /** 0 unpaid, 1 paid, 2 failed. */
        int status;
    }

    /** A red packet (operType 1) or a transfer (2) from one user to another, in diamonds. */
    static class Payment {
        String paymentNum, remark, createTime = Store.now(), receivedTime = "";
        int from, to, operType;
        double money;
        boolean paid, received;
    }

    private final List<Record> records = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final List<Map<String, Object>> exchanges = new ArrayList<>();
    final Map<Integer, Map<String, String>> accounts = new LinkedHashMap<>();
    final Map<Integer, String> payPasswords = new LinkedHashMap<>();
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();

        s.form("APP_wallet_list", r -> {
            User u = r.user();
            int perYuan = Util.seedInt(store, "coinsPerYuan", 10);
            return row("zuanshi", String.valueOf(u.diamonds), "jinbi", String.valueOf(u.jinbi),
                    "meili", String.valueOf(u.charmvalue), "xianjin", String.format("%.2f", u.jinbi / (double) perYuan),
                    "freetime", "0", "duihuan", String.valueOf(u.jinbi));
        });

        s.form("APP_getRechargeAmountList", r -> row("jinbi", String.valueOf(r.user().diamonds),
                "list", Util.seed(store, "rechargeAmounts")));

        // An order to pay; the diamonds come only when the app reports it paid (APP_RECHARGE_CALLBACK status 1).
        s.form("APP_RECHARGE", r -> {
            User u = r.user();
            Order o = new Order();
            o.paymentNum = "CZ" + System.currentTimeMillis() + orders.size();
            o.userId = u.id;
            o.money = Util.amount(r, "money");
            o.diamonds = o.money * Util.seedInt(store, "diamondsPerYuan", 10);
            orders.put(o.paymentNum, o);
            return row("appPayRequest", payRequest(o.paymentNum, o.money), "paymentNum", o.paymentNum);
        });

        s.form("APP_RECHARGE_CALLBACK", r -> {
            User u = r.user();
            Order o = orders.get(r.need("paymentNum"));
            if (o == null || o.userId != u.id) {
                throw ApiError.fail("订单不存在");
            }
            if (o.status == 0) {
                o.status = "1".equals(r.param("status")) ? 1 : 2;
                if (o.status == 1) {
                    add(u, "zuanshi", o.diamonds, "充值" + o.money + "元", 0);
                    User inviter = inviter(u);
                    int reward = o.money * Util.seedInt(store, "coinsPerYuan", 10) * Util.seedInt(store, "rechargeInvite", 10) / 100;
                    if (inviter != null && reward > 0) {
                        add(inviter, "invite", reward, "邀请好友" + u.nick + "充值奖励", u.id);
                    }
                }
            }
            return new Reply(o.status == 1 ? "充值成功" : "支付失败", null);
        });

        s.form("APP_jinbilist", r -> {
            User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Record x : records(u, "jinbi", "invite")) {
                rows.add(row("leixing", x.leixing, "neirong", x.neirong, "qianshu", String.valueOf(x.amount), "time", x.time));
            }
            return Util.page(rows, r, "pageno");
        });

        s.form("APP_EXCHANGELIST", r -> {
            User u = r.user();
            return row("diamonds", String.valueOf(u.diamonds), "goldCoin", String.valueOf(u.jinbi),
                    "list", Util.seed(store, "exchangeItems"));
        });

        // Spends an item's gold coins for its diamonds.
        s.form("APP_EXCHANGE", r -> {
            User u = r.user();
            JsonObject item = Util.seed(store, "exchangeItems").stream()
                    .filter(o -> o.get("id").getAsString().equals(r.param("id"))).findFirst()
                    .orElseThrow(() -> ApiError.fail("兑换项不存在"));
            int coins = item.get("goldCoin").getAsInt();
            int diamonds = item.get("diamonds").getAsInt();
            if (u.jinbi < coins) {
                throw ApiError.fail("金币不足");
            }
            u.jinbi -= coins;
            record(u, "jinbi", 2, coins, "兑换" + diamonds + "钻石", 0);
            add(u, "zuanshi", diamonds, "金币兑换", 0);
            exchanges.add(0, row("userId", u.id, "diamonds", diamonds, "goldCoin", String.valueOf(coins), "time", Store.now()));
            return new Reply("兑换成功", null);
        });

        s.form("APP_EXCHANGELOG", r -> Util.page(exchanges(r.user()), r, "pageno"));

        // leixing 1: the diamond records, 2: the charm records, 3: the conversions (gold coins to diamonds), none: every record.
        s.form("APP_chongzhi_caifulist", r -> {
            User u = r.user();
            String leixing = r.param("leixing", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("3".equals(leixing)) {
                for (Map<String, Object> x : exchanges(u)) {
                    rows.add(row("neirong", x.get("goldCoin") + "金币兑换钻石", "qianshu", String.valueOf(x.get("diamonds")), "time", x.get("time")));
                }
                return Util.page(rows, r, "pageno");
            }
            String[] kinds = "1".equals(leixing) ? new String[]{"zuanshi"} : "2".equals(leixing) ? new String[]{"meili"}
                    : new String[]{"zuanshi", "jinbi", "meili", "invite"};
            for (Record x : records(u, kinds)) {
                rows.add(row("neirong", x.neirong, "qianshu", (x.leixing == 1 ? "+" : "-") + x.amount, "time", x.time));
            }
            return Util.page(rows, r, "pageno");
        });

        s.form("APP_COLLECTION_GET", r -> accounts.computeIfAbsent(r.user().id,
                k -> new LinkedHashMap<>(Map.of("aliname", "", "aliphonenum", "", "bankcardname", "", "bankcard", ""))));

        s.form("APP_COLLECTION_UPDATE", r -> {
            Map<String, String> a = accounts.computeIfAbsent(r.user().id, k -> new LinkedHashMap<>());
            for (String k : new String[]{"aliname", "aliphonenum", "bankcardname", "bankcard"}) {
                a.put(k, r.param(k, a.getOrDefault(k, "")));
            }
            return new Reply("保存成功", null);
        });

        s.form("APP_savezhifu", r -> {
            String pwd = r.need("password");
            if (!pwd.matches("\\d{6}")) {
                throw ApiError.fail("支付密码为6位数字");
            }
            payPasswords.put(r.user().id, Store.md5(pwd));
            return new Reply("支付密码设置成功", "");
        });

        // The gifts received, by gift.
        s.form("APP_getMeKnapsack", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (RoomApi.GiftSend g : s.api(RoomApi.class).received(r.user())) {
                counts.merge(g.giftId, g.num, Integer::sum);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            counts.forEach((id, n) -> {
                JsonObject gift = s.api(RoomApi.class).gift(id);
                rows.add(row("giftname", gift.get("giftname").getAsString(), "liwushuliang", n, "picture", gift.get("picture").getAsString()));
            });
            return rows;
        });

        // paymentType 1 pays from the diamonds at once; any other way (e.g. 3, Alipay) makes an unpaid order.
        s.form("APP_RED", r -> {
            User u = r.user();
            User to = store.need(r.param("tengxuncode"));
            if (to == u || u.blocks(to)) {
                throw ApiError.fail(to == u ? "不能发给自己" : "对方不接收你的消息");
            }
            Payment p = new Payment();
            p.paymentNum = "HB" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            p.from = u.id;
            p.to = to.id;
            p.operType = "2".equals(r.param("operType")) ? 2 : 1;
            p.remark = r.param("remark", "");
            String what = (p.operType == 1 ? "红包" : "转账") + "给" + to.nick;
            if ("1".equals(r.param("paymentType"))) {
                p.money = Util.amount(r, "money");
                pay(u, (int) p.money, what);
                p.paid = true;
            } else {
                try {
                    p.money = Double.parseDouble(r.need("money"));
                } catch (NumberFormatException e) {
                    p.money = 0;
                }
                if (!(p.money > 0)) {
                    throw ApiError.fail("请输入正确的金额");
                }
            }
            payments.put(p.paymentNum, p);
            return row("paymentNum", p.paymentNum, "receiveUserNick", to.nick, "receiveUserPic", to.pic,
                    "appPayRequest", p.paid ? "" : payRequest(p.paymentNum, p.money));
        });

        // The receiver takes a paid packet or transfer once; the sender sees its state.
        s.form("APP_RECEIVE", r -> {
            User u = r.user();
            Payment p = payments.get(r.need("paymentNum"));
            if (p == null || (p.from != u.id && p.to != u.id)) {
                throw ApiError.fail("记录不存在");
            }
            if (p.to == u.id && !p.received) {
                if (!p.paid) {
                    throw ApiError.fail("对方尚未支付");
                }
                p.received = true;
                p.receivedTime = Store.now();
                add(u, "zuanshi", (int) p.money, (p.operType == 1 ? "收到红包" : "收到转账") + "：" + store.user(p.from).nick, p.from);
            }
            User from = store.user(p.from), to = store.user(p.to);
            return row("paymentId", 0, "paymentNum", p.paymentNum, "operType", p.operType,
                    "money", p.money == Math.floor(p.money) ? String.valueOf((long) p.money) : String.valueOf(p.money),
                    "remark", p.remark, "createTime", p.createTime, "receivedTime", p.receivedTime,
                    "receivedStatus", p.received ? 1 : 0, "receiveUserNick", to.nick, "receiveUserPic", to.pic,
                    "sendUserNick", from.nick, "sendUserPic", from.pic);
        });
    }

    /** Takes diamonds from the user for something bought; fails when there are not enough. */
    public void pay(User u, int diamonds, String what) {
        if (u.diamonds < diamonds) {
            throw ApiError.fail("钻石余额不足，请充值");
        }
        u.diamonds -= diamonds;
        record(u, "zuanshi", 2, diamonds, what, 0);
    }

    /** Gives the user diamonds (zuanshi), gold coins (jinbi or invite) or charm (meili); from: the user it came from, or 0. */
    public void add(User u, String kind, int amount, String what, int from) {
        switch (kind) {
            case "zuanshi":
                u.diamonds += amount;
                break;
            case "meili":
                u.charmvalue += amount;
                break;
            default:
                u.jinbi += amount;
        }
        record(u, kind, 1, amount, what, from);
    }

    /** The user's records of these kinds, newest first. */
    public List<Record> records(User u, String... kinds) {
        List<String> k = List.of(kinds);
        return records.stream().filter(x -> x.userId == u.id && k.contains(x.kind)).collect(Collectors.toList());
    }

    /** The user whose invite code this user signed up with, or null. */
    public User inviter(User u) {
        for (User x : store.users.values()) {
            if (!u.invitationcode.isEmpty() && u.invitationcode.equals(x.code) && x != u) {
                return x;
            }
        }
        return null;
    }

    private void record(User u, String kind, int leixing, int amount, String what, int from) {
        Record x = new Record();
        x.userId = u.id;
        x.kind = kind;
        x.leixing = leixing;
        x.amount = amount;
        x.neirong = what;
        x.from = from;
        records.add(0, x);
    }

    private List<Map<String, Object>> exchanges(User u) {
        return exchanges.stream().filter(x -> x.get("userId").equals(u.id)).collect(Collectors.toList());
    }

    /** What the app hands to the payment SDK for an order (the SDK stand-in answers unpaid). */
    private String payRequest(String paymentNum, double yuan) {
        return Util.GSON.toJson(row("orderNo", paymentNum, "amount", Math.round(yuan * 100)));
    }
}
