package com.telvanor.com.utils;

import android.app.ProgressDialog;
import android.content.Context;

import retrofit2.Call;

/** One progress dialog at a time, for the shop's requests and payments. */
public class ProgressDialogUtils {

    private static ProgressDialog dialog;

    /** Shows the message while a payment runs; it can't be cancelled. */
    public static void showPay(Context context, String msg) {
        show(context, msg, null);
    }

    /** Shows "加载中..." while the call runs; cancelling the dialog cancels the call. */
    public static void showDialog(Context context, final Call<?> call) {
        show(context, "加载中...", call);
    }

    public static void clear() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void show(Context context, String msg, final Call<?> call) {
        clear();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(call != null);
        if (call != null) {
            dialog.setOnCancelListener(d -> call.cancel());
        }
        dialog.show();
    }
}
