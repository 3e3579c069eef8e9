// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Creates and sends messages, reads history, marks conversations read. */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data, description, extension));
    }

    /** Sends to receiver (C2C) or groupID; offline push is not offered here, so offlinePushInfo goes unused. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, priority, onlineUserOnly, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                V2TIMValueCallback<V2TIMMessage> callback) {
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        message.sender = V2TIMManager.getInstance().getLoginUser();
        JsonObject body = ImLink.json("receiver", receiver, "groupID", groupID, "onlineUserOnly", onlineUserOnly);
        body.add("msg", ImLink.json("msgID", message.msgID, "elemType", message.elemType, "priority", priority,
                "textElem", message.textElem, "customElem", message.customElem));
        ImLink.run(() -> {
            try {
                message.sent(ImLink.GSON.fromJson(ImLink.post("sendMessage", body, true), V2TIMMessage.class));
                return message;
            } catch (ImLink.ImException e) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                throw e;
            }
        }, callback);
        return message.msgID;
    }

    /** Up to count messages with userID older than lastMsg (null: the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(ImLink.json("userID", userID), count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(ImLink.json("groupID", groupID), count, lastMsg, callback);
    }

    private void history(JsonObject body, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        body.addProperty("count", count);
        if (lastMsg != null) body.addProperty("lastMsgID", lastMsg.getMsgID());
        ImLink.call("getHistoryMessageList", body, new TypeToken<List<V2TIMMessage>>() {}.getType(), callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        ImLink.call("markMessageAsRead", ImLink.json("conversationID", "c2c_" + userID), callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        ImLink.call("markMessageAsRead", ImLink.json("conversationID", "group_" + groupID), callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        ImLink.call("clearHistoryMessage", ImLink.json("conversationID", "c2c_" + userID), callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        ImLink.call("clearHistoryMessage", ImLink.json("conversationID", "group_" + groupID), callback);
    }
}
