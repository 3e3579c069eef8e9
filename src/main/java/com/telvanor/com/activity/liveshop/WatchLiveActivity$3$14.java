/*
 * Runnable that raises the activity's like count by one, logs the new value at error level, and
 * writes it into the like-count text view.
 */
package com.telvanor.com.activity.liveshop;

import android.util.Log;

class WatchLiveActivity$3$14 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$14(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() { outer.this$0.mLikeCount = (outer.this$0.mLikeCount + 1); Log.e("testuser",String.valueOf(outer.this$0.mLikeCount));  outer.this$0.mTvLikeCount.setText(String.valueOf(outer.this$0.mLikeCount)); }
}
