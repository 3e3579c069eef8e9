package com.telvanor.com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvanor.com.R;

public class DialogUtils {

    /** Shows the view in a dialog along the bottom of the screen, full width. */
    public static Dialog showDialog(Activity activity, View view) {
        return show(new Dialog(activity, R.style.BottomDialogStyle), view, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /** Shows the view in a dialog in the middle of the screen, 4/5 of its width. */
    public static Dialog showDialogCenter(Activity activity, View view) {
        int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        return show(new Dialog(activity, R.style.CenterDialogStyle), view, Gravity.CENTER, width);
    }

    private static Dialog show(Dialog dialog, View view, int gravity, int width) {
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}
