/*
 * Runnable that makes the activity's live_close view visible, reaching the activity through the
 * enclosing WatchLiveActivity$3 held in outer.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;

class WatchLiveActivity$3$1 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$1(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { outer.this$0.live_close.setVisibility(View.VISIBLE); }
}
