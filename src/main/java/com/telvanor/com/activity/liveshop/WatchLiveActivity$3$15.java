/*
 * Runnable that lowers the activity's like count by one and shows the new value in mTvLikeCount,
 * the counterpart of WatchLiveActivity$3$14.
 */
package com.telvanor.com.activity.liveshop;

class WatchLiveActivity$3$15 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$15(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { outer.this$0.mLikeCount = (outer.this$0.mLikeCount - 1); outer.this$0.mTvLikeCount.setText(String.valueOf(outer.this$0.mLikeCount)); }
}
