// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), small working part: logs its arguments in one line.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void i(Object... contents) {
        Log.i("LogUtils", TextUtils.join(" ", contents));
    }
}
