/*
 * IM SDK callback for a group member query: on success it appends each member's user ID, as a
 * string, to dataIMIdReal and then calls getGeneralUserInfo; onError does nothing, so that call is
 * not made.
 */
package com.telvanor.com.activity.liveshop;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

class WatchLiveActivity$3$20 implements V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$20(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void onSuccess(V2TIMGroupMemberInfoResult result) {
        for (int i = 0; i < result.getMemberInfoList().size(); i++) {
              outer.this$0.dataIMIdReal.add(String.valueOf(result.getMemberInfoList().get(i).getUserID()));

        }
                          outer.this$0.getGeneralUserInfo();

}
    public void onError(int code, String desc) {  }
}
