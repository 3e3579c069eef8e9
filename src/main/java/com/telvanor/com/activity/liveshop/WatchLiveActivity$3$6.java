/*
 * Runnable that shows iv_red_packge and tv_red_time, then starts a WatchLiveActivity$3$6$1
 * countdown and stores it in timer2.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;

class WatchLiveActivity$3$6 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;
    final long count2;

    WatchLiveActivity$3$6(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, long count) {
        super();
        this.outer = outer;
        count2 = count;
        return;
    }

    public void run() {
        outer.this$0.iv_red_packge.setVisibility(View.VISIBLE);
        outer.this$0.tv_red_time.setVisibility(View.VISIBLE);
        // count2 counts seconds; multiplying by 1000 gives milliseconds, so count2 = 10 makes a
        // 10000 ms countdown ticking once per second.
        outer.this$0.timer2 = new com.telvanor.com.activity.liveshop.WatchLiveActivity$3$6$1(this,(1000 * count2), 1000).start();
    }
}
