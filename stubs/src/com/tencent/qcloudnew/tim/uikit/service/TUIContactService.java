// Stands in for the TUIKit library copy: the contact module's service, here only its app context.
package com.tencent.qcloudnew.tim.uikit.service;

import android.content.Context;

import com.tencent.qcloudnew.tim.uikit.TUIKit;

public class TUIContactService {
    public static Context getAppContext() {
        return TUIKit.getAppContext();
    }
}
