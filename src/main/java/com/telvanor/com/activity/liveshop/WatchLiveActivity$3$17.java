/*
 * Runnable that hides the activity's iv_prize view with GONE, removing it from layout rather than
 * only making it invisible.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;

class WatchLiveActivity$3$17 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$17(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { outer.this$0.iv_prize.setVisibility(View.GONE); }
}
