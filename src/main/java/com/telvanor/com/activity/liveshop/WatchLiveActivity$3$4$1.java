/*
 * Countdown timer for the prize icon: each tick writes the remaining time, formatted by
 * DateUtils.FormatMiss, into tv_prize_time; on finish it hides tv_prize_time and iv_prize and
 * calls prizeDetail with the activity's activityId.
 */
package com.telvanor.com.activity.liveshop;

import android.os.CountDownTimer;
import android.view.View;

class WatchLiveActivity$3$4$1 extends CountDownTimer {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3$4 outer;

    WatchLiveActivity$3$4$1(com.telvanor.com.activity.liveshop.WatchLiveActivity$3$4 outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
        return;
    }

    public void onFinish() {
        outer.outer.this$0.tv_prize_time.setVisibility(View.GONE);
        outer.outer.this$0.iv_prize.setVisibility(View.GONE);
        outer.outer.this$0.prizeDetail(outer.outer.this$0.activityId);
    }

    public void onTick(long millisUntilFinished) { outer.outer.this$0.tv_prize_time.setText(com.telvanor.com.utils.DateUtils.FormatMiss(millisUntilFinished)); }
}
