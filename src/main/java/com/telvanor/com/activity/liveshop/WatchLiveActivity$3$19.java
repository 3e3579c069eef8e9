/*
 * Runnable that stores the payload's rebotNum on the activity and calls getGeneralUserInfo; unlike
 * WatchLiveActivity$3$18 it adds no user ids, and a non-numeric rebotNum throws out of run.
 */
package com.telvanor.com.activity.liveshop;

import com.alibaba.fastjson.JSONObject;

class WatchLiveActivity$3$19 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;
    final JSONObject jsonObject1;

    WatchLiveActivity$3$19(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, com.alibaba.fastjson.JSONObject object) {
        super();
        this.outer = outer;
        jsonObject1 = object;
        return;
    }

    public void run() {
        outer.this$0.rebotNum = Integer.parseInt(jsonObject1.getString("rebotNum"));
        outer.this$0.getGeneralUserInfo();
    }
}
