/*
 * Runnable that hides the activity's layout_leave view with GONE; WatchLiveActivity$3$3 makes the
 * same view visible again.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;

class WatchLiveActivity$3$2 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$2(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { outer.this$0.layout_leave.setVisibility(View.GONE); }
}
