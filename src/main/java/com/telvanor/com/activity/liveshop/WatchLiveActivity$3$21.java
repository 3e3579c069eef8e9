/*
 * Runnable that puts one chat entity at the end of the activity's chat list and notifies the chat
 * adapter of the change.
 */
package com.telvanor.com.activity.liveshop;

import com.telvanor.com.entity.TCChatEntity;

class WatchLiveActivity$3$21 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;
    final TCChatEntity entityD1;

    WatchLiveActivity$3$21(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, com.telvanor.com.entity.TCChatEntity entity) {
        super();
        this.outer = outer;
        entityD1 = entity;
        return;
    }

    public void run() {
        // The list is cut back from the front only after passing 1000 entries, down to 900; so
        // 1005 entries drop 105 before this entity is added.
        if (outer.this$0.mArrayListChatEntity.size() > 1000) {
            while (outer.this$0.mArrayListChatEntity.size() > 900) {
                outer.this$0.mArrayListChatEntity.remove(0);
            }
        }

        outer.this$0.mArrayListChatEntity.add(entityD1);
        outer.this$0.mChatMsgListAdapter.notifyDataSetChanged();
        return;
    }
}
