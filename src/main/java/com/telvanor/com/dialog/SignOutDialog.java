/*
 * Builds and shows a centred confirmation: the confirm row closes it and calls exitApp, while
 * cancel or an outside touch only closes it.
 */
package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** Asks to confirm signing out. */
public class SignOutDialog {

    public interface OnItemListener {
        void exitApp();
    }

    public static Dialog createDialog(Context context, OnItemListener listener) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        box.addView(DialogViews.text(context, "确定要退出登录吗？", 16, DialogViews.TEXT));
        // exitApp runs after the dialog has been dismissed.
        DialogViews.button(dialog, box, "退出登录", DialogViews.MAIN, listener::exitApp);
        DialogViews.button(dialog, box, "取消", DialogViews.GREY, null);
        return DialogViews.show(dialog, box, false);
    }
}
