/*
 * Builds and shows a bottom sheet with two prefilled, editable fields and one row per share
 * channel. Each channel row closes the sheet and passes the current texts of both fields to its
 * matching listener method, and the cancel row calls nothing.
 */
package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The invite share sheet: the title and description of the shared link (editable), and the
 * channel to share it through.
 */
public class ShareGirlDialog {

    public interface OnItemListener {
        void shareWxFriends(String title, String descripiton);

        void shareWxMoment(String title, String descripiton);

        void shareQq(String title, String descripiton);

        void shareWeibo(String title, String descripiton);
    }

    public static Dialog createDialog(Context context, OnItemListener listener) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        box.addView(DialogViews.text(context, "分享给好友", 16, DialogViews.TEXT));
        // The first field is the title and the second the description, matching the argument order
        // of the listener methods.
        EditText title = new EditText(context);
        title.setText("我在这里交到了好多新朋友，快来一起玩吧");
        box.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        EditText desc = new EditText(context);
        desc.setText("注册填写我的邀请码，一起聊天、交友、看直播");
        box.addView(desc, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The texts are read at tap time, after the dismiss that runs first, so edits made in the
        // sheet are what is passed.
        DialogViews.button(dialog, box, "微信好友", DialogViews.TEXT,
                () -> listener.shareWxFriends(title.getText().toString(), desc.getText().toString()));
        DialogViews.button(dialog, box, "朋友圈", DialogViews.TEXT,
                () -> listener.shareWxMoment(title.getText().toString(), desc.getText().toString()));
        DialogViews.button(dialog, box, "QQ", DialogViews.TEXT,
                () -> listener.shareQq(title.getText().toString(), desc.getText().toString()));
        DialogViews.button(dialog, box, "微博", DialogViews.TEXT,
                () -> listener.shareWeibo(title.getText().toString(), desc.getText().toString()));
        DialogViews.button(dialog, box, "取消", DialogViews.GREY, null);
        return DialogViews.show(dialog, box, true);
    }
}
