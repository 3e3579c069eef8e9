/*
 * Runnable that adds one chat entity to the end of the activity's chat list and refreshes the chat
 * adapter so the new message appears.
 */
package com.telvanor.com.activity.liveshop;

import com.telvanor.com.entity.TCChatEntity;

class WatchLiveActivity$3$11 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;
    final TCChatEntity entityD;

    WatchLiveActivity$3$11(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, com.telvanor.com.entity.TCChatEntity entity) {
        super();
        this.outer = outer;
        entityD = entity;
        return;
    }

    public void run() {
        // Old messages go from the front only when the size exceeds 1000, and they go until 900
        // remain; at exactly 1000 nothing is removed and the add makes 1001.
        if (outer.this$0.mArrayListChatEntity.size() > 1000) {
            while (outer.this$0.mArrayListChatEntity.size() > 900) {
                outer.this$0.mArrayListChatEntity.remove(0);
            }
        }

        outer.this$0.mArrayListChatEntity.add(entityD);
        outer.this$0.mChatMsgListAdapter.notifyDataSetChanged();
        return;
    }
}
