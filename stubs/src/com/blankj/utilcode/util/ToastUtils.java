// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), small working part: toasts from any thread.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showLong(CharSequence text) {
        Utils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show());
    }
}
