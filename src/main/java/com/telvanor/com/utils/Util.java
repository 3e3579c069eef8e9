package com.telvanor.com.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/** Feedback of the QQ share callbacks. */
public class Util {

    private static final String TAG = "Util";

    public static void toastMessage(final Activity activity, final String message) {
        toastMessage(activity, message, null);
    }

    /** Shows the message on the activity's UI thread; type "e" also logs it as an error. */
    public static void toastMessage(final Activity activity, final String message, String type) {
        if ("e".equals(type)) {
            Log.e(TAG, message);
        } else {
            Log.d(TAG, message);
        }
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
