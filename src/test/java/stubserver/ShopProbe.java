package stubserver;

import java.util.List;
import java.util.stream.Collectors;

/** Test helper: reads what the backend stand-in holds of the shop (orders, favourites, pay passwords, addresses). */
public final class ShopProbe {

    private ShopProbe() {
    }

    private static StubServer server() {
        try {
            return StubServer.startOnce();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static OrderApi orders() {
        return server().api(OrderApi.class);
    }

    /** "goodsId/type/status/dumplingId/consignee" of the user's orders, oldest first. */
    public static List<String> orders(int userId) {
        return orders().orders.stream().filter(o -> o.userId == userId && !o.deleted)
                .map(o -> o.goodsId + "/" + o.type + "/" + o.status + "/" + o.dumplingId + "/" + o.consignee)
                .collect(Collectors.toList());
    }

    /** The code of the user's last order. */
    public static String lastOrder(int userId) {
        return orders().orders.stream().filter(o -> o.userId == userId).reduce((a, b) -> b).map(o -> o.code).orElse(null);
    }

    public static String status(String code) {
        return orders().orders.stream().filter(o -> o.code.equals(code)).map(o -> o.deleted ? "deleted" : String.valueOf(o.status))
                .findFirst().orElse(null);
    }

    public static String address(String code) {
        return orders().orders.stream().filter(o -> o.code.equals(code)).map(o -> o.consignee + " " + o.address)
                .findFirst().orElse(null);
    }

    public static boolean hasPayPassword(int userId) {
        return orders().payPasswords.containsKey(userId);
    }

    public static String addressName(String id) {
        return orders().addresses.stream().filter(a -> a.id.equals(id)).map(a -> a.name).findFirst().orElse(null);
    }

    /** A new mix order of the user, to pay, without an address: goods 101 (norm 1011) in mix group 1. */
    public static String newOrder(int userId) {
        OrderApi.Order o = new OrderApi.Order();
        o.code = "SOT" + System.nanoTime();
        o.userId = userId;
        o.goodsId = "101";
        o.mixGroupId = "1";
        o.normIds.add("1011");
        o.num = 1;
        o.ammout = o.price = 88;
        orders().orders.add(o);
        return o.code;
    }

    /** As newOrder, in the given status, with the user's name and phone as its address. */
    public static String newOrder(int userId, int status) {
        String code = newOrder(userId);
        OrderApi.Order o = orders().orders.get(orders().orders.size() - 1);
        o.status = status;
        o.consignee = server().store().user(userId).nick;
        o.phone = server().store().user(userId).loginname;
        o.address = "广东省中山市";
        return code;
    }

    /** A platform group buy of the mix group with one paid order (小美's) of num pieces of 102; the Runnable takes the order back. */
    public static Runnable platformGroupBuy(String mixGroupId, int num) {
        ShopApi shop = server().api(ShopApi.class);
        ShopApi.Dumpling d = shop.newDumpling(shop.mixGroups.get(mixGroupId), "-1");
        OrderApi.Order o = new OrderApi.Order();
        o.code = "SOT" + System.nanoTime();
        o.userId = 2;
        o.goodsId = "102";
        o.mixGroupId = mixGroupId;
        o.dumplingId = d.id;
        o.num = num;
        o.status = 2;
        orders().orders.add(o);
        return () -> orders().orders.remove(o);
    }

    public static void setPayPassword(int userId, String digits) {
        orders().payPasswords.put(userId, Store.md5(digits));
    }

    public static double balance(int userId) {
        return server().store().user(userId).mi;
    }

    public static boolean favourite(int userId, String key) {
        return server().api(ShopApi.class).favourites.getOrDefault(userId, java.util.Collections.emptySet()).contains(key);
    }
}
