/*
 * Runnable whose only action is calling prizeResult on the enclosing activity.
 */
package com.telvanor.com.activity.liveshop;

class WatchLiveActivity$3$5 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$5(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { outer.this$0.prizeResult(); }
}
