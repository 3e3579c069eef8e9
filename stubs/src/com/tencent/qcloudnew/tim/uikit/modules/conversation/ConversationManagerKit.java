// Stands in for the TUIKit library copy: the conversation list and its total unread count, with watchers.
package com.tencent.qcloudnew.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            updateUnreadTotal((int) totalUnreadCount);
        }
    };
    private int unreadTotal;

    protected ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Loads the conversations (the data of onSuccess: List of V2TIMConversation) and from then on follows the unread total. */
    public void loadConversation(IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                int total = 0;
                for (V2TIMConversation conversation : result.getConversationList()) {
                    total += conversation.getUnreadCount();
                }
                updateUnreadTotal(total);
                if (callBack != null) {
                    callBack.onSuccess(result.getConversationList());
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("ConversationManagerKit", code, desc);
                }
            }
        });
    }

    /** The watcher hears the current total at once and each change after. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
            watcher.updateUnread(unreadTotal);
        }
    }

    public int getUnreadTotal() {
        return unreadTotal;
    }

    private void updateUnreadTotal(int total) {
        unreadTotal = total;
        for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
            watcher.updateUnread(total);
        }
    }

    /** Stops following the signed-out user's conversations. */
    public void destroyConversation() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        unreadWatchers.clear();
        unreadTotal = 0;
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
