/*
 * Runnable that shows the prize icon and its countdown label, then starts a
 * WatchLiveActivity$3$4$1 timer and keeps it in timer1.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;

class WatchLiveActivity$3$4 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;
    final long count1;

    WatchLiveActivity$3$4(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, long count) {
        super();
        this.outer = outer;
        count1 = count;
        return;
    }

    public void run() {
        outer.this$0.iv_prize.setVisibility(View.VISIBLE);
        outer.this$0.tv_prize_time.setVisibility(View.VISIBLE);
        // count1 is taken as seconds and turned into milliseconds with one tick per second, so
        // count1 = 30 gives a 30000 ms countdown.
        outer.this$0.timer1 = new com.telvanor.com.activity.liveshop.WatchLiveActivity$3$4$1(this,(1000 * count1), 1000).start();
    }
}
