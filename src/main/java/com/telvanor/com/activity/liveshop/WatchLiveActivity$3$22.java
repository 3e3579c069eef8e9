/*
 * Runnable that appends a chat entity to mArrayListChatEntity and calls notifyDataSetChanged so
 * the chat view shows it.
 */
package com.telvanor.com.activity.liveshop;

import com.telvanor.com.entity.TCChatEntity;

class WatchLiveActivity$3$22 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;
    final TCChatEntity entity1;

    WatchLiveActivity$3$22(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, com.telvanor.com.entity.TCChatEntity entity) {
        super();
        this.outer = outer;
        entity1 = entity;
        return;
    }

    public void run() {
        // Above 1000 entries the oldest are removed until 900 remain; with 1002 entries, 102 go
        // and the add brings the size to 901.
        if (outer.this$0.mArrayListChatEntity.size() > 1000) {
            while (outer.this$0.mArrayListChatEntity.size() > 900) {
                outer.this$0.mArrayListChatEntity.remove(0);
            }
        }

        outer.this$0.mArrayListChatEntity.add(entity1);
        outer.this$0.mChatMsgListAdapter.notifyDataSetChanged();
        return;
    }
}
