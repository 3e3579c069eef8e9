package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** Bottom sheet offered on a long press of a picture: save it, or cancel. */
public class SavePictureDialog {

    public interface OnItemListener {
        void save();
    }

    public static Dialog createDialog(Context context, OnItemListener listener) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        DialogViews.button(dialog, box, "保存图片", DialogViews.TEXT, listener::save);
        DialogViews.button(dialog, box, "取消", DialogViews.GREY, null);
        return DialogViews.show(dialog, box, true);
    }
}
