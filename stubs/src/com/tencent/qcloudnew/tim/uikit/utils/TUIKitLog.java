// Stands in for the TUIKit library copy: the kit's log.
package com.tencent.qcloudnew.tim.uikit.utils;

import android.util.Log;

public class TUIKitLog {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
