// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Login state, profiles, simple messages and group membership; the other parts are its managers. */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    volatile String user, token;
    private volatile int status = V2TIM_STATUS_LOGOUT;
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    /**
     * Only registers the listener, ignores context, sdkAppID and config, and always returns true,
     * and no other call here needs it to have run. The Tencent SDK sets itself up from sdkAppID
     * and config, returns false when that fails, and must be initialized before login.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        addIMSDKListener(listener);
        return true;
    }

    public void unInitSDK() {
        logout(null);
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Logs in; a second login of the logged-in user succeeds at once, another user's ends the current one. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        ImLink.run(() -> {
            if (userID.equals(user) && token != null) return null;
            leave();
            status = V2TIM_STATUS_LOGINING;
            try {
                JsonElement data = ImLink.post("login", ImLink.json("userID", userID, "userSig", userSig), false);
                user = userID;
                token = data.getAsJsonObject().get("token").getAsString();
                status = V2TIM_STATUS_LOGINED;
                ImLink.startPolling(token);
                return null;
            } catch (ImLink.ImException e) {
                status = V2TIM_STATUS_LOGOUT;
                throw e;
            }
        }, ImLink.plain(callback));
    }

    public void logout(V2TIMCallback callback) {
        ImLink.run(() -> {
            leave();
            return null;
        }, ImLink.plain(callback));
    }

    private void leave() {
        String t = token;
        if (t == null) return;
        try {
            ImLink.post("logout", new JsonObject(), true);
        } catch (ImLink.ImException ignored) {
            // the session ends here either way
        }
        end(t);
    }

    /** Ends the session t locally if it is the current one. */
    synchronized boolean end(String t) {
        if (!t.equals(token)) return false;
        token = null;
        user = null;
        status = V2TIM_STATUS_LOGOUT;
        return true;
    }

    public int getLoginStatus() {
        return status;
    }

    public String getLoginUser() {
        return user;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        ImLink.call("getUsersInfo", ImLink.json("userIDList", userIDList),
                new TypeToken<List<V2TIMUserFullInfo>>() {}.getType(), callback);
    }

    /** Changes the fields of info that were set. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        ImLink.call("setSelfInfo", ImLink.GSON.toJsonTree(info).getAsJsonObject(), callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().send(getMessageManager().createTextMessage(text), userID, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().send(getMessageManager().createCustomMessage(customData), userID, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().send(getMessageManager().createTextMessage(text), null, groupID, priority, false, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().send(getMessageManager().createCustomMessage(customData), null, groupID, priority, false, callback);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(groupType);
        info.setGroupID(groupID);
        info.setGroupName(groupName);
        getGroupManager().createGroup(info, null, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        ImLink.call("joinGroup", ImLink.json("groupID", groupID, "message", message), callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        ImLink.call("quitGroup", ImLink.json("groupID", groupID), callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        ImLink.call("dismissGroup", ImLink.json("groupID", groupID), callback);
    }

    /** An event of session t from the poll thread. */
    void onEvent(String t, JsonObject event) {
        String type = event.get("type").getAsString();
        JsonElement data = event.get("data");
        switch (type) {
            case "kicked":
            case "sigExpired":
                if (!end(t)) return;
                ImLink.main(() -> {
                    // SDK listeners here only ever receive onKickedOffline or onUserSigExpired.
                    // The Tencent SDK also reports connection state to them, such as connecting,
                    // connected and failed to connect.
                    for (V2TIMSDKListener l : sdkListeners) {
                        if (type.equals("kicked")) l.onKickedOffline();
                        else l.onUserSigExpired();
                    }
                });
                break;
            case "message":
                V2TIMMessage msg = ImLink.GSON.fromJson(data, V2TIMMessage.class);
                ImLink.main(() -> deliver(msg));
                break;
            case "conversation":
                getConversationManager().onEvent(data.getAsJsonObject());
                break;
            default:
                getFriendshipManager().onEvent(type, data);
        }
    }

    private void deliver(V2TIMMessage m) {
        for (V2TIMAdvancedMsgListener l : getMessageManager().listeners) l.onRecvNewMessage(m);
        boolean group = m.getGroupID() != null;
        V2TIMUserInfo sender = new V2TIMUserInfo(m.getSender(), m.getNickName(), m.getFaceUrl());
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo(m.getSender(), m.getNickName(), m.getFaceUrl());
        for (V2TIMSimpleMsgListener l : simpleMsgListeners) {
            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                String text = m.getTextElem().getText();
                if (group) l.onRecvGroupTextMessage(m.getMsgID(), m.getGroupID(), member, text);
                else l.onRecvC2CTextMessage(m.getMsgID(), sender, text);
            } else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                byte[] data = m.getCustomElem().getData();
                if (group) l.onRecvGroupCustomMessage(m.getMsgID(), m.getGroupID(), member, data);
                else l.onRecvC2CCustomMessage(m.getMsgID(), sender, data);
            }
        }
    }
}
