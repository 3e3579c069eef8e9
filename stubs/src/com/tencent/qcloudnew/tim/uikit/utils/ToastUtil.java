// Stands in for the TUIKit library copy: toasts from any thread, without a Context at hand.
package com.tencent.qcloudnew.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloudnew.tim.uikit.TUIKit;

public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    private static void toast(String message, int duration) {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            return; // TUIKit.init not called yet
        }
        MAIN.post(() -> Toast.makeText(context, message, duration).show());
    }
}
