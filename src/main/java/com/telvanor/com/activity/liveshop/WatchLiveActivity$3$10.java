/*
 * Runnable that appends one chat entity to the activity's chat list and tells the list adapter to
 * redraw, trimming the oldest entries first once the list grows large.
 */
package com.telvanor.com.activity.liveshop;

import com.telvanor.com.entity.TCChatEntity;

class WatchLiveActivity$3$10 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;
    final TCChatEntity entityS;

    WatchLiveActivity$3$10(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, com.telvanor.com.entity.TCChatEntity entity) {
        super();
        this.outer = outer;
        entityS = entity;
        return;
    }

    public void run() {
        // Trimming starts only above 1000 entries and removes from index 0 down to 900; for
        // example 1001 entries lose 101, and the add then leaves 901.
        if (outer.this$0.mArrayListChatEntity.size() > 1000) {
            while (outer.this$0.mArrayListChatEntity.size() > 900) {
                outer.this$0.mArrayListChatEntity.remove(0);
            }
        }

        outer.this$0.mArrayListChatEntity.add(entityS);
        outer.this$0.mChatMsgListAdapter.notifyDataSetChanged();
        return;
    }
}
