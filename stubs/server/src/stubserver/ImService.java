// Stands in for the Tencent IM cloud service: the service side of the IM SDK stand-in (stubs/src/com/tencent/imsdk/v2).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * IM service mounted at "/im/": every request is a POST of a JSON object to /im/{action} and is answered
 * {code, desc, data}, code 0 on success, else the IM error code. "login" takes {userID, userSig} and gives a
 * token that every other request carries as "token". A client polls "poll" for its events (messages,
 * conversation changes, friend and blacklist changes, kicked, userSig expired). All state is in memory.
 * The backend sends its own IM events with {@link #sendText}/{@link #sendCustom}, sets up groups with
 * {@link #createGroup}/{@link #addGroupMember}, and a test plays any user with {@link #act}.
 */
public class ImService implements HttpHandler {
    private static final Gson GSON = new Gson();
    /**
     * The key is drawn at random for each run and never stored, so a userSig made by genUserSig
     * fails checkSig after a restart; the Tencent IM service instead checks userSigs against the
     * app's fixed secret key.
     */
    private static final byte[] KEY = new byte[32];
    static {
        new SecureRandom().nextBytes(KEY);
    }
    private static final int ALLOW_ANY = 0, DENY_ANY = 2;
    private static final int ROLE_MEMBER = 200, ROLE_ADMIN = 300, ROLE_OWNER = 400;
    private static final String AVCHATROOM = "AVChatRoom";

    static class ImError extends RuntimeException {
        final int code;

        ImError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static class Session {
        final String token = UUID.randomUUID().toString(), userID;
        final long sigExpire;
        final List<JsonObject> events = new ArrayList<>();

        Session(String userID, long sigExpire) {
            this.userID = userID;
            this.sigExpire = sigExpire;
        }
    }

    static class Profile {
        String userID, nickName = "", faceUrl = "", selfSignature = "";
        int allowType = 1;
    }

    static class Group {
        String groupID, groupType, groupName = "", notification = "", faceUrl = "", owner;
        long createTime;
        int memberCount;
        Integer groupAddOpt = 2;
        transient Map<String, Member> members = new LinkedHashMap<>();
        transient Set<String> muted = new LinkedHashSet<>();
    }

    static class Member {
        int role;
        long joinTime = now();
    }

    static class Conv {
        String conversationID, userID, groupID;
        int type, unreadCount;
        JsonObject lastMessage;
        transient long clearedSeq;
    }

    static class Friend {
        String friendRemark;
        long addTime = now();
    }

    static class Application {
        String from, to, addWording, addSource, friendRemark;
        int addType;
        long addTime;
        boolean read;
    }

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> online = new HashMap<>();
    private final Map<String, Profile> profiles = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, Conv>> convs = new HashMap<>();
    private final Map<String, Map<String, Friend>> friends = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final List<Application> applications = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private long seq, groupSeq;

    /** A userSig for userID, valid for expireSeconds; the backend hands it out with the user's IM id. */
    public static String genUserSig(String userID, long expireSeconds) {
        String body = userID + ":" + (now() + expireSeconds);
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString((body + ":" + hmac(body)).getBytes(StandardCharsets.UTF_8));
    }

    /** The backend sends a text message as sender to a user (receiver) or to a group (groupID); returns its msgID. */
    public synchronized String sendText(String sender, String receiver, String groupID, String text) {
        JsonObject msg = new JsonObject(), elem = new JsonObject();
        elem.addProperty("text", text);
        msg.addProperty("elemType", 1);
        msg.add("textElem", elem);
        return send(sender, msg, receiver, groupID, false, true).get("msgID").getAsString();
    }

    /** As {@link #sendText} with a custom message whose data are the given bytes. */
    public synchronized String sendCustom(String sender, String receiver, String groupID, byte[] data) {
        JsonObject msg = new JsonObject(), elem = new JsonObject();
        elem.add("data", GSON.toJsonTree(data));
        msg.addProperty("elemType", 2);
        msg.add("customElem", elem);
        return send(sender, msg, receiver, groupID, false, true).get("msgID").getAsString();
    }

    /** The backend creates a group (groupID null: one is made) owned by owner, with these members; returns its ID. */
    public synchronized String createGroup(String owner, String groupID, String groupType, String groupName, String... members) {
        Group g = new Group();
        g.groupID = groupID;
        g.groupType = groupType;
        g.groupName = groupName;
        Map<String, Integer> roles = new LinkedHashMap<>();
        for (String m : members) roles.put(m, ROLE_MEMBER);
        return createGroup(owner, g, roles);
    }

    /** The backend puts a user into a group (e.g. an accepted family member). */
    public synchronized void addGroupMember(String groupID, String userID) {
        Group g = group(groupID);
        if (!g.members.containsKey(userID)) join(g, userID, ROLE_MEMBER);
    }

    /** The backend mutes a group member (a live room's anchor mutes a viewer) or lets them speak again. */
    public synchronized void mute(String groupID, String userID, boolean on) {
        // A mute here has no length and lasts until mute is called again with on false; the
        // Tencent IM service's mute takes a time in seconds and lifts itself when that runs out.
        Group g = group(groupID);
        if (on) g.muted.add(userID);
        else g.muted.remove(userID);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonElement data = request(path.substring(path.indexOf("/im/") + 4), body);
            reply.addProperty("code", 0);
            reply.addProperty("desc", "");
            if (data != null) reply.add("data", data);
        } catch (ImError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("desc", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 6017);
            reply.addProperty("desc", "invalid request: " + e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private synchronized JsonElement request(String action, JsonObject body) {
        if (action.equals("login")) {
            String userID = str(body, "userID");
            Session s = new Session(userID, checkSig(userID, str(body, "userSig")));
            Session old = online.put(userID, s);
            if (old != null) old.events.add(event("kicked", null));
            sessions.put(s.token, s);
            profile(userID);
            JsonObject r = new JsonObject();
            r.addProperty("token", s.token);
            return r;
        }
        Session s = sessions.get(str(body, "token"));
        if (s == null) throw new ImError(6014, "not logged in");
        if (action.equals("logout")) {
            sessions.remove(s.token);
            online.remove(s.userID, s);
            return null;
        }
        if (action.equals("poll")) {
            if (now() > s.sigExpire && online.get(s.userID) == s) {
                online.remove(s.userID);
                s.events.add(event("sigExpired", null));
            }
            JsonArray events = new JsonArray();
            for (JsonObject e : s.events) events.add(e);
            s.events.clear();
            if (online.get(s.userID) != s) sessions.remove(s.token);
            return events;
        }
        return act(s.userID, action, body);
    }

    /** Runs a client request as userID, without a session: how a test plays another user. */
    public synchronized JsonElement act(String user, String action, JsonObject b) {
        switch (action) {
            case "getUsersInfo": {
                JsonArray out = new JsonArray();
                for (String id : list(b, "userIDList")) out.add(GSON.toJsonTree(profile(id)));
                return out;
            }
            case "setSelfInfo": {
                Profile p = profile(user);
                if (b.has("nickName")) p.nickName = str(b, "nickName");
                if (b.has("faceUrl")) p.faceUrl = str(b, "faceUrl");
                if (b.has("selfSignature")) p.selfSignature = str(b, "selfSignature");
                if (b.has("allowType")) p.allowType = b.get("allowType").getAsInt();
                return null;
            }
            case "sendMessage":
                return send(user, b.getAsJsonObject("msg"), str(b, "receiver"), str(b, "groupID"),
                        b.has("onlineUserOnly") && b.get("onlineUserOnly").getAsBoolean(), false);
            case "getHistoryMessageList":
                return history(user, str(b, "userID"), str(b, "groupID"), b.get("count").getAsInt(), str(b, "lastMsgID"));
            case "markMessageAsRead": {
                Conv c = convs(user).get(str(b, "conversationID"));
                if (c != null && c.unreadCount > 0) {
                    c.unreadCount = 0;
                    pushConv(user, c, false);
                }
                return null;
            }
            case "clearHistoryMessage": {
                Conv c = convs(user).get(str(b, "conversationID"));
                if (c != null) {
                    c.clearedSeq = seq;
                    c.unreadCount = 0;
                    c.lastMessage = null;
                    pushConv(user, c, false);
                }
                return null;
            }
            case "getConversationList": {
                List<Conv> all = new ArrayList<>(convs(user).values());
                all.sort((x, y) -> Long.compare(seqOf(y.lastMessage), seqOf(x.lastMessage)));
                int from = (int) Math.min(b.get("nextSeq").getAsLong(), all.size());
                int to = Math.min(all.size(), from + b.get("count").getAsInt());
                JsonArray list = new JsonArray();
                for (Conv c : all.subList(from, to)) list.add(convJson(user, c));
                JsonObject r = new JsonObject();
                r.addProperty("nextSeq", to);
                r.addProperty("finished", to == all.size());
                r.add("conversationList", list);
                return r;
            }
            case "deleteConversation":
                convs(user).remove(str(b, "conversationID"));
                return null;
            case "getTotalUnreadMessageCount":
                return GSON.toJsonTree(totalUnread(user));
            case "createGroup": {
                Map<String, Integer> roles = new LinkedHashMap<>();
                if (b.has("memberList")) {
                    for (JsonElement e : b.getAsJsonArray("memberList")) {
                        JsonObject m = e.getAsJsonObject();
                        int role = m.has("role") ? m.get("role").getAsInt() : 0;
                        roles.put(str(m, "userID"), role == ROLE_ADMIN ? ROLE_ADMIN : ROLE_MEMBER);
                    }
                }
                return GSON.toJsonTree(createGroup(user, GSON.fromJson(b.get("info"), Group.class), roles));
            }
            case "joinGroup": {
                Group g = group(str(b, "groupID"));
                if (g.members.containsKey(user)) {
                    if (AVCHATROOM.equals(g.groupType)) return null;
                    throw new ImError(10013, "already a group member");
                }
                if ("Work".equals(g.groupType)) throw new ImError(10007, "a Work group is joined by invitation");
                if (g.groupAddOpt != null && g.groupAddOpt == 0) throw new ImError(10007, "the group forbids joining");
                join(g, user, ROLE_MEMBER);
                return null;
            }
            case "quitGroup": {
                Group g = member(str(b, "groupID"), user);
                if (user.equals(g.owner) && !AVCHATROOM.equals(g.groupType)) throw new ImError(10009, "the owner can't quit the group");
                g.members.remove(user);
                g.memberCount = g.members.size();
                return null;
            }
            case "dismissGroup": {
                Group g = group(str(b, "groupID"));
                if (!user.equals(g.owner)) throw new ImError(10007, "only the owner can dismiss the group");
                groups.remove(g.groupID);
                for (Map<String, Conv> m : convs.values()) m.remove("group_" + g.groupID);
                return null;
            }
            case "getGroupsInfo": {
                JsonArray out = new JsonArray();
                for (String id : list(b, "groupIDList")) {
                    JsonObject r = new JsonObject();
                    Group g = groups.get(id);
                    r.addProperty("resultCode", g == null ? 10010 : 0);
                    r.addProperty("resultMessage", g == null ? "the group doesn't exist" : "");
                    if (g != null) r.add("groupInfo", GSON.toJsonTree(g));
                    out.add(r);
                }
                return out;
            }
            case "setGroupInfo": {
                JsonObject info = b.getAsJsonObject("info");
                Group g = member(str(info, "groupID"), user);
                if (g.members.get(user).role < ROLE_ADMIN && !"Work".equals(g.groupType)) {
                    throw new ImError(10007, "only the owner or an admin can change the group");
                }
                if (info.has("groupName")) g.groupName = str(info, "groupName");
                if (info.has("notification")) g.notification = str(info, "notification");
                if (info.has("faceUrl")) g.faceUrl = str(info, "faceUrl");
                if (info.has("groupAddOpt")) g.groupAddOpt = info.get("groupAddOpt").getAsInt();
                return null;
            }
            case "getJoinedGroupList": {
                JsonArray out = new JsonArray();
                for (Group g : groups.values()) {
                    if (g.members.containsKey(user) && !AVCHATROOM.equals(g.groupType)) out.add(GSON.toJsonTree(g));
                }
                return out;
            }
            case "getGroupMemberList": {
                Group g = member(str(b, "groupID"), user);
                int filter = b.get("filter").getAsInt();
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Member> e : g.members.entrySet()) {
                    int role = e.getValue().role;
                    boolean wanted = filter == 0 || (filter & 1) != 0 && role == ROLE_OWNER
                            || (filter & 2) != 0 && role == ROLE_ADMIN || (filter & 4) != 0 && role == ROLE_MEMBER;
                    if (!wanted) continue;
                    Profile p = profile(e.getKey());
                    Friend f = friends(user).get(p.userID);
                    JsonObject m = new JsonObject();
                    m.addProperty("userID", p.userID);
                    m.addProperty("nickName", p.nickName);
                    m.addProperty("faceUrl", p.faceUrl);
                    m.addProperty("friendRemark", f == null ? "" : f.friendRemark);
                    m.addProperty("role", role);
                    m.addProperty("joinTime", e.getValue().joinTime);
                    list.add(m);
                }
                JsonObject r = new JsonObject();
                // Every matching member comes in this one reply with nextSeq 0, so the list never
                // pages; the Tencent IM service gives members a page at a time, with a nonzero
                // nextSeq while more remain.
                r.addProperty("nextSeq", 0);
                r.add("memberInfoList", list);
                return r;
            }
            case "kickGroupMember": {
                Group g = member(str(b, "groupID"), user);
                if (g.members.get(user).role < ROLE_ADMIN) throw new ImError(10007, "only the owner or an admin can kick");
                JsonArray out = new JsonArray();
                for (String id : list(b, "memberList")) {
                    Member m = g.members.get(id);
                    JsonObject r = new JsonObject();
                    r.addProperty("memberID", id);
                    r.addProperty("result", m == null ? 2 : m.role == ROLE_OWNER ? 0 : 1);
                    if (m != null && m.role != ROLE_OWNER) g.members.remove(id);
                    out.add(r);
                }
                g.memberCount = g.members.size();
                return out;
            }
            case "addFriend":
                return addFriend(user, b);
            case "deleteFromFriendList": {
                JsonArray out = new JsonArray();
                for (String id : list(b, "userIDList")) {
                    boolean had = unfriend(user, id);
                    if (b.get("deleteType").getAsInt() == 2) unfriend(id, user);
                    out.add(result(id, had ? 0 : 31704, had ? "" : "not a friend"));
                }
                return out;
            }
            case "getFriendList": {
                JsonArray out = new JsonArray();
                for (String id : friends(user).keySet()) out.add(friendJson(user, id));
                return out;
            }
            case "getFriendApplicationList": {
                JsonArray list = new JsonArray();
                int unread = 0;
                for (Application a : applications) {
                    if (a.to.equals(user) && !a.read) unread++;
                    if (a.to.equals(user) || a.from.equals(user)) list.add(applicationJson(user, a));
                }
                JsonObject r = new JsonObject();
                r.addProperty("unreadCount", unread);
                r.add("friendApplicationList", list);
                return r;
            }
            case "acceptFriendApplication": {
                Application a = takeApplication(str(b, "userID"), user, true);
                befriend(a.from, user, a.friendRemark);
                if (b.get("responseType").getAsInt() == 1) befriend(user, a.from, "");
                return result(a.from, 0, "");
            }
            case "refuseFriendApplication":
                return result(takeApplication(str(b, "userID"), user, true).from, 0, "");
            case "deleteFriendApplication":
                if (b.get("type").getAsInt() == 2) takeApplication(user, str(b, "userID"), false);
                else takeApplication(str(b, "userID"), user, false);
                push(user, "friendApplicationDeleted", one(b.get("userID")));
                return null;
            case "setFriendApplicationRead":
                for (Application a : applications) if (a.to.equals(user)) a.read = true;
                push(user, "friendApplicationRead", null);
                return null;
            case "addToBlackList": {
                JsonArray out = new JsonArray();
                for (String id : list(b, "userIDList")) {
                    unfriend(user, id);
                    unfriend(id, user);
                    if (blacklist(user).add(id)) push(user, "blackListAdded", one(friendJson(user, id)));
                    out.add(result(id, 0, ""));
                }
                return out;
            }
            case "deleteFromBlackList": {
                JsonArray out = new JsonArray();
                for (String id : list(b, "userIDList")) {
                    if (blacklist(user).remove(id)) push(user, "blackListDeleted", one(GSON.toJsonTree(id)));
                    out.add(result(id, 0, ""));
                }
                return out;
            }
            case "getBlackList": {
                JsonArray out = new JsonArray();
                for (String id : blacklist(user)) out.add(friendJson(user, id));
                return out;
            }
            default:
                throw new ImError(6017, "unknown request " + action);
        }
    }

    private JsonObject send(String from, JsonObject in, String to, String groupID, boolean onlineOnly, boolean backend) {
        Group g = null;
        if (groupID != null && !groupID.isEmpty()) {
            g = group(groupID);
            if (!backend && !g.members.containsKey(from)) throw new ImError(10007, "not a group member");
            if (!backend && g.muted.contains(from)) throw new ImError(10017, "the sender is muted in this group");
        } else if (to == null || to.isEmpty()) {
            throw new ImError(6017, "no receiver");
        } else if (!backend && blacklist(to).contains(from)) {
            throw new ImError(20007, "the receiver has blacklisted the sender");
        }
        Profile p = profile(from);
        JsonObject msg = new JsonObject();
        msg.addProperty("msgID", in.has("msgID") ? str(in, "msgID") : UUID.randomUUID().toString());
        msg.addProperty("seq", ++seq);
        msg.addProperty("timestamp", now());
        msg.addProperty("sender", from);
        msg.addProperty("nickName", p.nickName);
        msg.addProperty("faceUrl", p.faceUrl);
        if (g == null) msg.addProperty("receiver", to);
        else msg.addProperty("groupID", groupID);
        for (String k : new String[] {"elemType", "textElem", "customElem", "priority"}) {
            if (in.has(k)) msg.add(k, in.get(k));
        }
        if (!onlineOnly) messages.add(msg);
        if (g == null) {
            push(to, "message", msg);
            if (!onlineOnly) {
                touch(from, "c2c_" + to, msg, false);
                touch(to, "c2c_" + from, msg, true);
            }
        } else {
            for (String m : g.members.keySet()) {
                if (!m.equals(from)) push(m, "message", msg);
                if (!onlineOnly && !AVCHATROOM.equals(g.groupType)) touch(m, "group_" + groupID, msg, !m.equals(from));
            }
        }
        return msg;
    }

    private JsonArray history(String user, String peer, String groupID, int count, String lastMsgID) {
        String convID = groupID != null ? "group_" + groupID : "c2c_" + peer;
        Conv c = convs(user).get(convID);
        long cleared = c == null ? 0 : c.clearedSeq, before = Long.MAX_VALUE;
        for (JsonObject m : messages) if (m.get("msgID").getAsString().equals(lastMsgID)) before = seqOf(m);
        JsonArray out = new JsonArray();
        for (int i = messages.size() - 1; i >= 0 && out.size() < count; i--) {
            JsonObject m = messages.get(i);
            long s = seqOf(m);
            if (s >= before || s <= cleared) continue;
            String from = str(m, "sender"), to = str(m, "receiver");
            boolean match = groupID != null ? groupID.equals(str(m, "groupID"))
                    : to != null && (from.equals(user) && to.equals(peer) || from.equals(peer) && to.equals(user));
            if (match) out.add(m);
        }
        return out;
    }

    private void touch(String owner, String convID, JsonObject msg, boolean unread) {
        Conv c = convs(owner).get(convID);
        boolean added = c == null;
        if (added) {
            c = new Conv();
            c.conversationID = convID;
            c.type = convID.startsWith("c2c_") ? 1 : 2;
            if (c.type == 1) c.userID = convID.substring(4);
            else c.groupID = convID.substring(6);
            convs(owner).put(convID, c);
        }
        c.lastMessage = msg;
        if (unread) c.unreadCount++;
        pushConv(owner, c, added);
    }

    private void pushConv(String owner, Conv c, boolean added) {
        JsonObject e = new JsonObject();
        e.addProperty("added", added);
        e.add("conversation", convJson(owner, c));
        e.addProperty("totalUnread", totalUnread(owner));
        push(owner, "conversation", e);
    }

    private JsonObject convJson(String owner, Conv c) {
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        if (c.type == 1) {
            Profile p = profile(c.userID);
            Friend f = friends(owner).get(c.userID);
            String name = f != null && !f.friendRemark.isEmpty() ? f.friendRemark : p.nickName;
            o.addProperty("showName", name.isEmpty() ? c.userID : name);
            o.addProperty("faceUrl", p.faceUrl);
        } else {
            Group g = groups.get(c.groupID);
            o.addProperty("showName", g == null || g.groupName.isEmpty() ? c.groupID : g.groupName);
            if (g != null) {
                o.addProperty("faceUrl", g.faceUrl);
                o.addProperty("groupType", g.groupType);
            }
        }
        return o;
    }

    private long totalUnread(String user) {
        long n = 0;
        for (Conv c : convs(user).values()) n += c.unreadCount;
        return n;
    }

    private String createGroup(String owner, Group g, Map<String, Integer> roles) {
        if (g.groupID == null || g.groupID.isEmpty()) g.groupID = "@TGS#" + (++groupSeq);
        else if (groups.containsKey(g.groupID)) throw new ImError(10021, "the group ID is in use");
        if (g.groupType == null) g.groupType = "Work";
        if (g.groupName == null) g.groupName = "";
        if (g.notification == null) g.notification = "";
        if (g.faceUrl == null) g.faceUrl = "";
        g.members = new LinkedHashMap<>();
        g.owner = owner;
        g.createTime = now();
        groups.put(g.groupID, g);
        join(g, owner, ROLE_OWNER);
        if (!AVCHATROOM.equals(g.groupType)) for (Map.Entry<String, Integer> e : roles.entrySet()) join(g, e.getKey(), e.getValue());
        return g.groupID;
    }

    private void join(Group g, String user, int role) {
        Member m = new Member();
        m.role = role;
        g.members.put(user, m);
        g.memberCount = g.members.size();
        profile(user);
    }

    Group group(String id) {
        Group g = groups.get(id);
        if (g == null) throw new ImError(10010, "the group doesn't exist");
        return g;
    }

    private Group member(String groupID, String user) {
        Group g = group(groupID);
        if (!g.members.containsKey(user)) throw new ImError(10007, "not a group member");
        return g;
    }

    private JsonObject addFriend(String user, JsonObject b) {
        String to = str(b, "userID");
        if (to.equals(user)) return result(to, 30524, "can't add yourself");
        if (blacklist(user).contains(to)) return result(to, 30515, "the user is in your blacklist");
        if (blacklist(to).contains(user)) return result(to, 30525, "the user has blacklisted you");
        Profile p = profile(to);
        String remark = b.has("friendRemark") ? str(b, "friendRemark") : "";
        if (friends(user).containsKey(to) || p.allowType == ALLOW_ANY) {
            befriend(user, to, remark);
            if (b.get("addType").getAsInt() == 2) befriend(to, user, "");
            return result(to, 0, "");
        }
        if (p.allowType == DENY_ANY) return result(to, 30516, "the user refuses friend requests");
        Application a = null;
        for (Application x : applications) if (x.from.equals(user) && x.to.equals(to)) a = x;
        if (a == null) {
            a = new Application();
            applications.add(a);
        }
        a.from = user;
        a.to = to;
        a.addWording = b.has("addWording") ? str(b, "addWording") : "";
        a.addSource = b.has("addSource") ? str(b, "addSource") : "";
        a.friendRemark = remark;
        a.addType = b.get("addType").getAsInt();
        a.addTime = now();
        a.read = false;
        push(to, "friendApplicationAdded", one(applicationJson(to, a)));
        push(user, "friendApplicationAdded", one(applicationJson(user, a)));
        return result(to, 30539, "waiting for the user to accept");
    }

    /** Removes the application from -> to; tells both sides if it was answered. */
    private Application takeApplication(String from, String to, boolean answered) {
        for (Iterator<Application> it = applications.iterator(); it.hasNext(); ) {
            Application a = it.next();
            if (a.from.equals(from) && a.to.equals(to)) {
                it.remove();
                if (answered) {
                    push(to, "friendApplicationDeleted", one(GSON.toJsonTree(from)));
                    push(from, "friendApplicationDeleted", one(GSON.toJsonTree(to)));
                }
                return a;
            }
        }
        throw new ImError(30001, "no such friend application");
    }

    private void befriend(String owner, String id, String remark) {
        if (friends(owner).containsKey(id)) return;
        Friend f = new Friend();
        f.friendRemark = remark;
        friends(owner).put(id, f);
        push(owner, "friendListAdded", one(friendJson(owner, id)));
    }

    private boolean unfriend(String owner, String id) {
        if (friends(owner).remove(id) == null) return false;
        push(owner, "friendListDeleted", one(GSON.toJsonTree(id)));
        return true;
    }

    private JsonObject friendJson(String owner, String id) {
        Friend f = friends(owner).get(id);
        JsonObject o = new JsonObject();
        o.addProperty("userID", id);
        o.addProperty("friendRemark", f == null ? "" : f.friendRemark);
        o.add("userProfile", GSON.toJsonTree(profile(id)));
        return o;
    }

    private JsonObject applicationJson(String viewer, Application a) {
        boolean in = a.to.equals(viewer);
        Profile p = profile(in ? a.from : a.to);
        JsonObject o = new JsonObject();
        o.addProperty("userID", p.userID);
        o.addProperty("nickname", p.nickName);
        o.addProperty("faceUrl", p.faceUrl);
        o.addProperty("addTime", a.addTime);
        o.addProperty("addSource", a.addSource);
        o.addProperty("addWording", a.addWording);
        o.addProperty("type", in ? 1 : 2);
        return o;
    }

    private static JsonObject result(String userID, int code, String info) {
        JsonObject r = new JsonObject();
        r.addProperty("userID", userID);
        r.addProperty("resultCode", code);
        r.addProperty("resultInfo", info);
        return r;
    }

    private void push(String user, String type, JsonElement data) {
        Session s = online.get(user);
        if (s != null) s.events.add(event(type, data));
    }

    private static JsonObject event(String type, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        if (data != null) e.add("data", data);
        return e;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    Profile profile(String id) {
        return profiles.computeIfAbsent(id, k -> {
            Profile p = new Profile();
            p.userID = k;
            return p;
        });
    }

    private Map<String, Conv> convs(String user) {
        return convs.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private Map<String, Friend> friends(String user) {
        return friends.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private Set<String> blacklist(String user) {
        return blacklists.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    private static long seqOf(JsonObject msg) {
        return msg == null ? 0 : msg.get("seq").getAsLong();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks a userSig made by {@link #genUserSig} for userID; returns its expiry in seconds. */
    private static long checkSig(String userID, String sig) {
        String text;
        try {
            text = new String(Base64.getUrlDecoder().decode(sig), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw new ImError(70003, "invalid userSig");
        }
        int i = text.lastIndexOf(':');
        if (i < 0 || !hmac(text.substring(0, i)).equals(text.substring(i + 1))) throw new ImError(70003, "invalid userSig");
        String body = text.substring(0, i);
        int j = body.lastIndexOf(':');
        if (!body.substring(0, j).equals(userID)) throw new ImError(70013, "the userSig belongs to another userID");
        long expire = Long.parseLong(body.substring(j + 1));
        if (expire < now()) throw new ImError(70001, "userSig expired");
        return expire;
    }
}
