/*
 * Countdown timer whose ticks do nothing; only its end matters, when it hides iv_red_packge with
 * GONE, so it works as a delayed hide lasting millisInFuture.
 */
package com.telvanor.com.activity.liveshop;

import android.os.CountDownTimer;
import android.view.View;

class WatchLiveActivity$3$7 extends CountDownTimer {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$7(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
        return;
    }

    public void onFinish() { outer.this$0.iv_red_packge.setVisibility(View.GONE); }
    public void onTick(long millisUntilFinished) {  }
}
