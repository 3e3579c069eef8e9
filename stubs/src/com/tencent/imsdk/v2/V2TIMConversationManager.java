// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Conversations, newest last message first, with unread counts. */
public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    protected V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** count conversations from nextSeq (0: the first). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        ImLink.call("getConversationList", ImLink.json("nextSeq", nextSeq, "count", count),
                V2TIMConversationResult.class, callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        ImLink.call("deleteConversation", ImLink.json("conversationID", conversationID), callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        ImLink.call("getTotalUnreadMessageCount", new JsonObject(), Long.class, callback);
    }

    /** A "conversation" event from the poll thread. */
    void onEvent(JsonObject data) {
        List<V2TIMConversation> list = Collections.singletonList(
                ImLink.GSON.fromJson(data.get("conversation"), V2TIMConversation.class));
        boolean added = data.get("added").getAsBoolean();
        long total = data.get("totalUnread").getAsLong();
        ImLink.main(() -> {
            for (V2TIMConversationListener l : listeners) {
                if (added) l.onNewConversation(list);
                else l.onConversationChanged(list);
                // This stub calls onTotalUnreadMessageCountChanged after every conversation event,
                // so a listener can get the same total again, whereas the SDK calls it when the
                // total changes.
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }
}
