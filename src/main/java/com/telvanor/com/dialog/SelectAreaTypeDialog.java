/*
 * Builds and shows a bottom sheet with a grey heading and three option rows, each of which closes
 * the sheet and calls one listener method, plus a cancel row.
 */
package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** Bottom sheet choosing how the user's area is shown to others: exact, vague, or not at all. */
public class SelectAreaTypeDialog {

    public interface OnItemListener {
        void select1();

        void select2();

        void selectClose();
    }

    public static Dialog createDialog(Context context, OnItemListener listener) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        box.addView(DialogViews.text(context, "地区显示", 14, DialogViews.GREY));
        // Rows map in order to select1, select2 and selectClose.
        DialogViews.button(dialog, box, "精确", DialogViews.TEXT, listener::select1);
        DialogViews.button(dialog, box, "模糊", DialogViews.TEXT, listener::select2);
        DialogViews.button(dialog, box, "关闭", DialogViews.TEXT, listener::selectClose);
        // Cancel and outside touches call no listener method.
        DialogViews.button(dialog, box, "取消", DialogViews.GREY, null);
        return DialogViews.show(dialog, box, true);
    }
}
