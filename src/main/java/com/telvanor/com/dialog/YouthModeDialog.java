package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * The youth-mode notice shown on the home screen: enter the mode, or dismiss it ("我知道了", or
 * closing the dialog any other way).
 */
public class YouthModeDialog {

    public interface OnItemListener {
        void closeDialog();

        void cancelDialog();

        void enterMode();
    }

    public static Dialog createDialog(Context context, OnItemListener listener) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        box.addView(DialogViews.text(context, "青少年模式", 18, DialogViews.TEXT));
        box.addView(DialogViews.text(context, "为呵护未成年人健康成长，平台推出青少年模式。开启后，部分功能将无法使用，"
                + "使用时长也会受到限制。", 14, DialogViews.TEXT));
        DialogViews.button(dialog, box, "进入青少年模式 >", DialogViews.MAIN, listener::enterMode);
        DialogViews.button(dialog, box, "我知道了", DialogViews.TEXT, listener::cancelDialog);
        dialog.setOnCancelListener(d -> listener.closeDialog());
        return DialogViews.show(dialog, box, false);
    }
}
