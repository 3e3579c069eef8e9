/*
 * Runnable that shows a short toast with a fixed text, using the enclosing activity as the
 * context.
 */
package com.telvanor.com.activity.liveshop;

class WatchLiveActivity$3$13 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$13(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { com.telvanor.com.utils.ToastUtil.showShortToast(outer.this$0, "显示"); }
}
