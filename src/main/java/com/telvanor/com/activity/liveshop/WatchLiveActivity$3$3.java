/*
 * Runnable that makes the activity's layout_leave view visible, the reverse of
 * WatchLiveActivity$3$2, which hides it.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;

class WatchLiveActivity$3$3 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$3(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { outer.this$0.layout_leave.setVisibility(View.VISIBLE); }
}
