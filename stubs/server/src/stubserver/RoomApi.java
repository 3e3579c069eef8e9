// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Util.row;

/**
 * Voice/video rooms (each with its IM group: the owner's IM id), meeting rooms (each with its IM group: its number), the gifts and gift sending
 * (diamonds from the sender, charm and gold coins to the receiver; big gifts make a banner in the official
 * group).
 */
public class RoomApi implements Api {

    static class Room {
        int id, ownerId, catid, xingzhi;
        String roomname, roomimg;
    }

    static class Meeting {
        int number, ownerId;
        String topic, pic, password;
    }

    static class GiftSend {
        int from, to, num, value;
        String giftId, time = Store.now();
    }

    private final List<Room> rooms = new ArrayList<>();
    private final Map<Integer, Meeting> meetings = new LinkedHashMap<>();
    private final List<GiftSend> sends = new ArrayList<>();
    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        for (JsonObject o : Util.seed(store, "rooms")) {
            Room room = Util.GSON.fromJson(o, Room.class);
            openRoom(room);
        }

        // value (VideoRoomLiveFragment) or catid (RoomLiveTypeFragment) picks the category, "0" or none all; type 2 = video;
        // sousuo (SearchRoomFragment): part of the room name, or its id.
        s.form("APP_getRoomByCat", r -> {
            r.user();
            String cat = r.param("catid", r.param("value", "0"));
            String type = r.param("type", "");
            String key = r.param("sousuo", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Room room : rooms) {
                if (("0".equals(cat) || cat.equals(String.valueOf(room.catid))) && (type.isEmpty() || type.equals(String.valueOf(room.xingzhi)))
                        && (key.isEmpty() || room.roomname.contains(key) || key.equals(String.valueOf(room.id)))) {
                    rows.add(roomRow(room));
                }
            }
            return Util.page(rows, r.intParam("pageno", 1), r.intParam("pagesize", 20));
        });

        // The user's own room (made once): roomname, roomimg, catid and type (1 voice, 2 video) may be sent.
        s.form("APP_tencentCreateRoom", r -> {
            User u = r.user();
            for (Room room : rooms) {
                if (room.ownerId == u.id) {
                    return new Reply("房间已存在", roomRow(room));
                }
            }
            Room room = new Room();
            room.id = rooms.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            room.ownerId = u.id;
            room.roomname = r.param("roomname", u.nick + "的房间");
            room.roomimg = r.param("roomimg", u.pic);
            room.catid = r.intParam("catid", 1);
            room.xingzhi = r.intParam("type", 1);
            openRoom(room);
            return new Reply("创建成功", roomRow(room));
        });

        s.form("APP_ROOM_LIST", r -> {
            r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Meeting m : meetings.values()) {
                rows.add(row("number", m.number, "topic", m.topic, "pic", m.pic, "tencentCode", store.user(m.ownerId).tengxuncode));
            }
            return rows;
        });

        s.form("APP_ROOM_ONE", r -> {
            r.user();
            Meeting m = meeting(r);
            return row("number", m.number, "topic", m.topic, "password", m.password);
        });

        s.form("APP_ROOM_CREATE", r -> {
            User u = r.user();
            Meeting m = new Meeting();
            m.number = r.intParam("number", 0);
            if (m.number <= 0 || meetings.containsKey(m.number)) {
                throw ApiError.fail("会议号不可用");
            }
            m.ownerId = u.id;
            m.topic = r.param("topic", u.nick + "的会议");
            m.pic = r.param("pic", "");
            m.password = r.param("password", "");
            meetings.put(m.number, m);
            server.im().createGroup(u.imId(), String.valueOf(m.number), "AVChatRoom", m.topic);
            return new Reply("创建成功", null);
        });

        s.form("APP_ROOM_REMOVE", r -> {
            User u = r.user();
            Meeting m = meeting(r);
            if (m.ownerId != u.id) {
                throw ApiError.fail("只有主持人可以删除会议");
            }
            meetings.remove(m.number);
            server.im().act(u.imId(), "dismissGroup", Util.GSON.toJsonTree(row("groupID", String.valueOf(m.number))).getAsJsonObject());
            return new Reply("删除成功", null);
        });

        // The gifts of one tab (type 1, 2, 3) of the gift panel.
        s.form("APP_GIFT_LIST", r -> {
            r.user();
            String type = r.param("type", "1");
            return Util.seed(store, "gifts").stream().filter(g -> type.equals(g.get("type").getAsString())).collect(Collectors.toList());
        });

        // userid: the receiver's id or IM id.
        s.form("APP_SONGLINUM", r -> {
            User u = r.user();
            User to = store.need(r.param("userid"));
            JsonObject gift = gift(r.need("giftid"));
            int num = Math.max(1, r.intParam("giftnum", 1));
            if (to == u) {
                throw ApiError.fail("不能给自己送礼物");
            }
            if (u.blocks(to)) {
                throw ApiError.fail("对方不接收你的礼物");
            }
            GiftSend g = new GiftSend();
            g.from = u.id;
            g.to = to.id;
            g.giftId = gift.get("id").getAsString();
            g.num = num;
            g.value = gift.get("price").getAsInt() * num;
            String name = gift.get("giftname").getAsString();
            WalletApi wallet = s.api(WalletApi.class);
            wallet.pay(u, g.value, "送给" + to.nick + name + "x" + num);
            wallet.add(to, "meili", g.value, "收到" + u.nick + "的" + name, u.id);
            wallet.add(to, "jinbi", g.value * Util.seedInt(store, "giftIncomePercent", 50) / 100, "收到" + u.nick + "的" + name, u.id);
            User inviter = wallet.inviter(u);
            int reward = g.value * Util.seedInt(store, "giftInvite", 0) / 100;
            if (inviter != null && reward > 0) {
                wallet.add(inviter, "invite", reward, "邀请好友" + u.nick + "送礼奖励", u.id);
            }
            sends.add(0, g);
            if (g.value >= Util.seedInt(store, "bannerGiftValue", 100)) {
                JsonObject banner = new JsonObject(), one = new JsonObject();
                one.addProperty("giftName", name);
                one.addProperty("giftNum", String.valueOf(num));
                one.addProperty("giftTexiao", gift.get("texiao").getAsString());
                one.addProperty("songliUserNiCheng", u.nick);
                one.addProperty("songliUserPic", u.pic);
                one.addProperty("shouliUserNiCheng", to.nick);
                JsonArray data = new JsonArray();
                data.add(one);
                banner.addProperty("code", 23);
                banner.add("data", data);
                s.im().sendCustom("administrator", null, store.setting("gfqun"), banner.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new Reply("赠送成功", row("diamonds", u.diamonds));
        });
    }

    public JsonObject gift(String id) {
        return Util.seed(store, "gifts").stream().filter(g -> g.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> ApiError.fail("礼物不存在"));
    }

    /** The gifts the user received, newest first. */
    public List<GiftSend> received(User u) {
        return sends.stream().filter(g -> g.to == u.id).collect(Collectors.toList());
    }

    /** The gifts the user sent, newest first. */
    public List<GiftSend> sent(User u) {
        return sends.stream().filter(g -> g.from == u.id).collect(Collectors.toList());
    }

    /** The value (diamonds) of all gifts from one user to another. */
    public int total(User from, User to) {
        return sends.stream().filter(g -> g.from == from.id && g.to == to.id).mapToInt(g -> g.value).sum();
    }

    private void openRoom(Room room) {
        User owner = store.user(room.ownerId);
        if (groupInfo(owner.imId()) == null) {
            server.im().createGroup(owner.imId(), owner.imId(), "AVChatRoom", room.roomname);
        }
        rooms.add(room);
    }

    /** The IM group's info, or null when there is no such group. */
    private JsonObject groupInfo(String groupID) {
        JsonObject ask = new JsonObject();
        ask.add("groupIDList", Util.GSON.toJsonTree(List.of(groupID)));
        JsonObject g = server.im().act(groupID, "getGroupsInfo", ask).getAsJsonArray().get(0).getAsJsonObject();
        return g.has("groupInfo") ? g.getAsJsonObject("groupInfo") : null;
    }

    private Meeting meeting(Req r) {
        Meeting m = meetings.get(r.intParam("roomNumber", 0));
        if (m == null) {
            throw ApiError.fail("会议不存在");
        }
        return m;
    }

    private Map<String, Object> roomRow(Room room) {
        User owner = store.user(room.ownerId);
        JsonObject g = groupInfo(owner.imId());
        int online = g == null ? 0 : g.get("memberCount").getAsInt();
        String type = Util.seed(store, "roomCategories").stream().filter(c -> c.get("id").getAsInt() == room.catid)
                .map(c -> c.get("name").getAsString()).findFirst().orElse("");
        return row("id", room.id, "roomname", room.roomname, "roomimg", room.roomimg, "roomtypename", type,
                "nick", owner.nick, "pic", owner.pic, "onlinenum", online, "shi", owner.city(),
                "tengxuncode", owner.tengxuncode, "xingzhi", room.xingzhi);
    }
}
