/*
 * Runnable that hides the activity's iv_red_packge view with GONE, so it also stops taking space
 * in the layout.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;

class WatchLiveActivity$3$16 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$16(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { outer.this$0.iv_red_packge.setVisibility(View.GONE); }
}
