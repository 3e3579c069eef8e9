// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.Util.body;
import static stubserver.Util.money;
import static stubserver.Util.row;
import static stubserver.Util.str;

/**
 * The live shop's orders and their payment: from the shop balance (the user's "mi", yuan) after the 6-digit
 * pay password, or through WeChat/Alipay, whose stand-ins never pay, so such an order stays unpaid. Also the
 * pay password, the balance and the delivery addresses.
 */
public class OrderApi implements Api {

    static class Order {
        String code, goodsId, type = "0", mixGroupId = "", dumplingId = "";
        String sourceObjectId = "-1", sourceObjectType = "-1", createTime = Store.now(), payTime = "", payTypeDesc = "";
        String consignee = "", phone = "", address = "", addressDetail = "";
        List<String> normIds = new ArrayList<>();
        int userId, num, anchorId, transport;
        /** 1 to pay, 2 paid (to ship), 3 shipped, 4 received, -1 cancelled. */
        int status = 1;
        /** Unit price, what the ladder took off each piece, and the whole amount (yuan). */
        double price, discount, ammout;
        boolean deleted;

        boolean paid() {
            return status >= 2;
        }

        /** The live room it was bought in, or null. */
        String liveId() {
            return "1".equals(sourceObjectType) ? sourceObjectId : null;
        }
    }

    static class Address {
        String id, name, phone, address, addressDetail = "";
        int userId;
        boolean isDefault;
    }

    /** A balance payment; the app polls it by outTradeNo. */
    static class Payment {
        String outTradeNo = "BP" + UUID.randomUUID().toString().replace("-", "").substring(0, 16), reason = "";
        int userId;
        boolean ok;
    }

    final List<Order> orders = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final Map<Integer, String> payPasswords = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        Util.seed(store, "orders").forEach(o -> orders.add(Util.GSON.fromJson(o, Order.class)));
        Util.seed(store, "addresses").forEach(o -> addresses.add(Util.GSON.fromJson(o, Address.class)));

        // orderType "0": a mix goods, in the group buy named (dumplingId) or a new one of goodsMixGroupId, at
        // the ladder price; "1": the flash sale of the goods where it is sold (sourceObjectId).
        s.json("server-serve/general@c/order/createSimpleInfo", r -> {
            User u = r.user();
            JsonObject b = body(r);
            ShopApi shop = s.api(ShopApi.class);
            ShopApi.Goods g = shop.goods(str(b, "goodsId"));
            Order o = new Order();
            o.code = "SO" + System.currentTimeMillis() + orders.size();
            o.userId = u.id;
            o.goodsId = g.id;
            o.normIds = Util.strs(b, "normIds");
            o.num = Util.num(b, "num", 0);
            o.type = "1".equals(str(b, "orderType")) ? "1" : "0";
            o.sourceObjectId = str(b, "sourceObjectId").isEmpty() ? "-1" : str(b, "sourceObjectId");
            o.sourceObjectType = "1".equals(str(b, "sourceObjectType")) ? "1" : "-1";
            o.anchorId = Util.num(b, "anchorId", 0);
            if (o.normIds.size() != g.normsGroup.size()) {
                throw ApiError.fail("请选择规格");
            }
            if (o.num < 1 || o.num > g.stock) {
                throw ApiError.fail(o.num < 1 ? "数量不可为0" : "库存不足");
            }
            double base = shop.base(g, o.normIds);
            if (o.type.equals("1")) {
                ShopApi.Spike k = shop.spike(g.id, o.sourceObjectId);
                if (k.status != 2 || k.reamingTime() == 0) {
                    throw ApiError.fail("秒杀未开始或已结束");
                }
                if (k.remaining() < o.num) {
                    throw ApiError.fail("秒杀库存不足");
                }
                o.price = k.price;
            } else {
                ShopApi.Dumpling d = shop.dumplings.get(str(b, "dumplingId"));
                o.mixGroupId = d != null ? d.mixGroupId : str(b, "goodsMixGroupId");
                ShopApi.MixGroup m = shop.mixGroups.get(o.mixGroupId);
                if (m == null || !m.goodsIds.contains(g.id)) {
                    o.mixGroupId = "";
                    o.price = base;
                } else {
                    o.dumplingId = d == null ? "" : d.id;
                    o.price = shop.mixPrice(base, (d == null ? 0 : shop.actual(d)) + o.num);
                }
                o.discount = base - o.price;
            }
            if (o.liveId() != null && o.anchorId == 0) {
                o.anchorId = s.api(LiveApi.class).live(o.liveId()).anchorId;
            }
            o.transport = g.priceTransport;
            o.ammout = Math.round((o.price * o.num + o.transport) * 100) / 100.0;
            orders.add(o);
            return o.code;
        });

        s.json("server-serve/general@c/order/updateSimpleInfo", r -> {
            Order o = mine(r, str(body(r), "code"));
            JsonObject b = body(r);
            if (o.status > 2 || o.status < 0) {
                throw ApiError.fail("订单已发货，不能修改收货地址");
            }
            o.consignee = str(b, "consignee");
            o.phone = str(b, "phone");
            o.address = str(b, "address");
            o.addressDetail = str(b, "addressDetail");
            return o.code;
        });

        s.json("server-serve/general@c/order/myorder.info", r -> {
            Order o = mine(r, r.rest);
            ShopApi.Goods g = s.api(ShopApi.class).goods(o.goodsId);
            List<Map<String, Object>> downs = new ArrayList<>();
            if (o.discount > 0) {
                downs.add(row("desc", "混拼阶梯优惠", "ammout", "-" + money(o.discount * o.num)));
            }
            return row("code", o.code, "type", o.type, "status", String.valueOf(o.status), "goodsId", o.goodsId,
                    "goodsName", g.goodsName, "goodsImg", g.img, "goodsPriceOut", money(o.price),
                    "goodsPriceTransport", o.transport, "num", String.valueOf(o.num), "ammout", money(o.ammout),
                    "goodsMixGroupId", o.mixGroupId, "goodsNormsIds", o.normIds, "dumplingId", o.dumplingId,
                    "downPriceDetail", downs, "consignee", o.consignee, "phone", o.phone,
                    "address", (o.address + " " + o.addressDetail).trim(), "createTime", o.createTime,
                    "payTypeDesc", o.payTypeDesc, "packTime", "", "logisticsType", "", "logisticsCode", "",
                    "sourceObjectId", o.sourceObjectId, "sourceObjectType", o.sourceObjectType);
        });

        // orderStatus "1" to pay, "2" to ship, "3" shipped, "4" received, "-1" cancelled, none all; createTime:
        // the oldest order shown so far (the next page is older).
        s.json("server-serve/general@c/order/myorder.scroll.list", r -> {
            User u = r.user();
            JsonObject b = body(r);
            String status = str(b, "orderStatus");
            String before = str(b, "createTime");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0 && rows.size() < 10; i--) {
                Order o = orders.get(i);
                if (o.userId == u.id && !o.deleted && (status.isEmpty() || status.equals(String.valueOf(o.status)))
                        && (before.isEmpty() || o.createTime.compareTo(before) < 0)) {
                    rows.add(listRow(o));
                }
            }
            return rows;
        });

        s.json("server-serve/general@c/updateOrderMainStatus", r -> {
            Order o = mine(r, r.rest);
            if (o.status != 2 && o.status != 3) {
                throw ApiError.fail("订单当前不能确认收货");
            }
            o.status = 4;
            return Util.done(true);
        });

        s.json("server-serve/general@c/deleteOrderByCode", r -> {
            Order o = mine(r, r.rest);
            if (o.status != 4 && o.status != -1) {
                throw ApiError.fail("订单未完成，不能删除");
            }
            o.deleted = true;
            return Util.done(true);
        });

        // payType "2": the balance, at once, after the pay password; "0" WeChat, "1" Alipay: a payment that
        // their stand-ins never complete. An order no longer to pay answers 5003.
        s.json("server-serve/general@c/order/pay", r -> {
            User u = r.user();
            JsonObject b = body(r);
            Order o = mine(r, str(b, "code"));
            if (o.status != 1) {
                throw new ApiError(5003, "订单已支付或已取消");
            }
            if (o.consignee.isEmpty()) {
                throw ApiError.fail("请添加收货地址");
            }
            String payType = str(b, "payType");
            if (!payType.equals("2")) {
                // For Alipay, and any payType other than "0" and "2", the answer is only "WX" plus
                // the order code. Alipay's app SDK needs a signed order string, which a working
                // backend would have to return, so with this answer the order stays at status 1.
                String no = "WX" + o.code;
                // The WeChat answer has an empty appid, partnerid and sign, and its prepayid is
                // only "WX" plus the order code, so the WeChat SDK cannot start a payment with it.
                // WeChat's app pay requires these fields filled and signed for the merchant
                // account.
                return payType.equals("0") ? Util.GSON.toJson(row("appid", "", "partnerid", "", "prepayid", no,
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "packageValue", "Sign=WXPay", "sign", "")) : no;
            }
            Payment p = balance(u, str(b, "password"), o.ammout, "order " + o.code);
            if (p.ok) {
                paid(o);
            } else {
                s.im().sendText("administrator", u.imId(), null, Util.cmd("EVENT_BLANCE_FAIL", row("reason", p.reason)));
            }
            return p.outTradeNo;
        });

        s.json("server-serve/balancePaymentIsSuccess", r -> {
            Payment p = payments.get(r.need("outTradeNo"));
            if (p == null || p.userId != r.user().id) {
                throw ApiError.fail("支付记录不存在");
            }
            if (!p.ok) {
                throw ApiError.fail(p.reason);
            }
            return true;
        });

        s.json("server-user/general@c/wallet/selectBalance", r -> money(r.user().mi));
        s.json("server-user/general@c/wallet/existPayPassword", r -> payPasswords.containsKey(r.user().id));
        s.json("server-user/general@c/wallet/checkPayPassword",
                r -> Store.md5(Util.raw(r)).equals(payPasswords.get(r.user().id)));
        // The body is the new password's six digits.
        s.json("server-user/general@c/wallet/updatePayPassword", r -> {
            String pwd = Util.raw(r);
            if (!pwd.matches("\\d{6}")) {
                throw ApiError.fail("支付密码为6位数字");
            }
            payPasswords.put(r.user().id, Store.md5(pwd));
            return Util.done(true);
        });

        // isDefault "1": only the default address.
        s.json("server-user/general@c/generalUserAddress/list", r -> {
            User u = r.user();
            JsonObject b = body(r);
            List<Address> list = addresses.stream().filter(a -> a.userId == u.id && (!"1".equals(str(b, "isDefault")) || a.isDefault))
                    .collect(Collectors.toList());
            return row("result", Util.page(list, b).stream().map(a -> row("id", a.id, "name", a.name, "phone", a.phone,
                    "address", a.address, "addressDetail", a.addressDetail)).collect(Collectors.toList()));
        });

        s.json("server-user/general@c/generalUserAddress", r -> {
            Address a = address(r, r.rest);
            return row("id", a.id, "name", a.name, "phone", a.phone, "address", (a.address + " " + a.addressDetail).trim());
        });

        s.json("server-user/general@c/saveGeneralUserAddress", r -> {
            JsonObject b = body(r);
            fill(address(r, str(b, "id")), b);
            return Util.done(true);
        });

        // The user's first address is the default.
        s.json("server-user/general@c/addGeneralUserAddress", r -> {
            User u = r.user();
            Address a = new Address();
            a.id = String.valueOf(addresses.size() + 1);
            a.userId = u.id;
            a.isDefault = addresses.stream().noneMatch(x -> x.userId == u.id);
            fill(a, body(r));
            addresses.add(a);
            return a.id;
        });
    }

    /** The paid orders of a group buy, oldest first. */
    List<Order> members(String dumplingId) {
        return orders.stream().filter(o -> o.paid() && dumplingId.equals(o.dumplingId)).collect(Collectors.toList());
    }

    /**
     * Pays from the user's balance after checking the pay password; a short balance makes a failed payment
     * (the app learns it by polling and through the IM).
     */
    Payment balance(User u, String password, double yuan, String what) {
        if (!payPasswords.containsKey(u.id)) {
            throw ApiError.fail("请先设置支付密码");
        }
        if (!Store.md5(password == null ? "" : password).equals(payPasswords.get(u.id))) {
            throw ApiError.fail("支付密码错误");
        }
        Payment p = new Payment();
        p.userId = u.id;
        if (u.mi + 1e-9 < yuan) {
            p.reason = "余额不足";
        } else {
            u.mi = Math.round((u.mi - yuan) * 100) / 100.0;
            p.ok = true;
            StubServer.log(u.nick + " paid " + money(yuan) + " from the balance: " + what);
        }
        payments.put(p.outTradeNo, p);
        return p;
    }

    /** A prize of a live draw: an order of its goods, to pay only its postage (prizePay). */
    Order prize(User u, ShopApi.Goods g, double postage, String liveId, int anchorId) {
        Order o = new Order();
        o.code = "SO" + System.currentTimeMillis() + orders.size();
        o.userId = u.id;
        o.goodsId = g.id;
        o.type = "2";
        o.num = 1;
        o.sourceObjectId = liveId;
        o.sourceObjectType = "1";
        o.anchorId = anchorId;
        o.ammout = postage;
        o.status = postage > 0 ? 1 : 2;
        orders.add(o);
        return o;
    }

    /**
     * An order is paid: stock and sales move, a mix order joins its group buy (opening one when none was
     * named), the group's members hear EVENT_PAY_SUCCESS, and a live room hears who bought.
     */
    private void paid(Order o) {
        ShopApi shop = server.api(ShopApi.class);
        LiveApi live = server.api(LiveApi.class);
        LiveApi.Live l = o.liveId() == null ? null : live.live(o.liveId());
        ShopApi.Goods g = shop.goods(o.goodsId);
        User u = store.user(o.userId);
        o.status = 2;
        o.payTime = Store.now();
        o.payTypeDesc = "余额支付";
        if (o.type.equals("2")) {
            return;
        }
        g.stock -= o.num;
        g.saleCount += o.num;
        if (o.type.equals("1")) {
            ShopApi.Spike k = shop.spike(o.goodsId, o.sourceObjectId);
            k.sold += o.num;
            if (k.remaining() == 0 && l != null) {
                live.text(l, "EVENT_SPIKE_END", row("goodsId", o.goodsId));
            }
            if (k.remaining() == 0) {
                k.status = 3;
            }
        }
        if (!o.mixGroupId.isEmpty() && o.dumplingId.isEmpty()) {
            o.dumplingId = shop.newDumpling(shop.mixGroup(o.mixGroupId), o.sourceObjectId).id;
        }
        if (!o.dumplingId.isEmpty()) {
            Set<Integer> members = new LinkedHashSet<>();
            members(o.dumplingId).forEach(x -> members.add(x.userId));
            for (int id : members) {
                server.im().sendText("administrator", store.user(id).imId(), null,
                        Util.cmd("EVENT_PAY_SUCCESS", row("dumplingId", o.dumplingId, "goodsId", o.goodsId)));
            }
        }
        if (l != null) {
            live.text(l, o.type.equals("1") ? "EVENT_SPIKE_HANDLER" : "EVENT_DUMPLING_HANDLER",
                    row("userName", u.nick, "userId", String.valueOf(u.id), "generalUserExperince", "", "terraceExperince", ""));
        }
    }

    private Map<String, Object> listRow(Order o) {
        ShopApi.Goods g = server.api(ShopApi.class).goods(o.goodsId);
        List<Map<String, Object>> heads = null;
        if (!o.dumplingId.isEmpty()) {
            heads = members(o.dumplingId).stream().map(x -> row("avatar", store.user(x.userId).pic)).collect(Collectors.toList());
        }
        return row("code", o.code, "type", o.type, "status", String.valueOf(o.status), "ammout", money(o.ammout),
                "createTime", o.createTime, "goodsImg", g.img, "goodsName", g.goodsName, "goodsNameLess", g.goodsNameLess,
                "num", String.valueOf(o.num), "goodsSupplyBussinessName", g.supplier.getOrDefault("name", ""),
                "goodsSupplyBussinessAvatar", g.supplier.getOrDefault("avatar", ""),
                "goodsSupplyBussinessPhone", g.supplier.getOrDefault("phone", ""), "memberMixInfo", row("infos", heads));
    }

    private Order mine(Req r, String code) {
        User u = r.user();
        return orders.stream().filter(o -> o.code.equals(code) && o.userId == u.id && !o.deleted).findFirst()
                .orElseThrow(() -> ApiError.fail("订单不存在"));
    }

    private Address address(Req r, String id) {
        User u = r.user();
        return addresses.stream().filter(a -> a.id.equals(id) && a.userId == u.id).findFirst()
                .orElseThrow(() -> ApiError.fail("地址不存在"));
    }

    private static void fill(Address a, JsonObject b) {
        a.name = str(b, "name");
        a.phone = str(b, "phone");
        a.address = str(b, "address");
        a.addressDetail = str(b, "addressDetail");
        if (a.name.isEmpty() || !a.phone.matches("1\\d{10}") || a.address.isEmpty()) {
            throw ApiError.fail("请填写正确的收货人、手机号和地址");
        }
    }
}
