// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), small working part: starts a screen from anywhere.
package com.blankj.utilcode.util;

import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean startActivity(Intent intent) {
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
