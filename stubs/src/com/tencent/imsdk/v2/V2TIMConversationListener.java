// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


import java.util.List;

/** Conversation changes of the logged-in user, on the main thread. */
public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
