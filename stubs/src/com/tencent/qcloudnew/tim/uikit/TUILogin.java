// Stands in for the TUIKit library copy: whether a user is signed in to the IM.
package com.tencent.qcloudnew.tim.uikit;

import com.tencent.imsdk.v2.V2TIMManager;

public class TUILogin {
    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }
}
