package com.telvanor.com.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvanor.com.base.BaseAppLication;

/**
 * Toast that may be asked for from any thread; it is shown on the main thread.
 */
public class ToastshowUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToastSafe(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable show = () -> Toast.makeText(BaseAppLication.getInstanceKit(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            handler.post(show);
        }
    }
}
