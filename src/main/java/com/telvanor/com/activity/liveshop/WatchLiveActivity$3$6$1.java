/*
 * Countdown timer for the iv_red_packge view: each tick shows the remaining time, formatted by
 * DateUtils.FormatMiss, in tv_red_time; on finish it hides tv_red_time and calls startRedPackge on
 * the activity.
 */
package com.telvanor.com.activity.liveshop;

import android.os.CountDownTimer;
import android.view.View;

class WatchLiveActivity$3$6$1 extends CountDownTimer {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3$6 outer;

    WatchLiveActivity$3$6$1(com.telvanor.com.activity.liveshop.WatchLiveActivity$3$6 outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
        return;
    }

    public void onFinish() {
        outer.outer.this$0.tv_red_time.setVisibility(View.GONE);
        outer.outer.this$0.startRedPackge();
    }

    public void onTick(long millisUntilFinished) { outer.outer.this$0.tv_red_time.setText(com.telvanor.com.utils.DateUtils.FormatMiss(millisUntilFinished)); }
}
