/*
 * Builds a guard-offer dialog in code with DialogViews: a Glide-loaded avatar, a title with the
 * nickname, the price line and two buttons. Then it shows the dialog and returns it.
 */
package com.telvanor.com.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telvanor.com.dialog.DialogViews;

/** Offers to become someone's guardian for the given price; "立即守护" goes on to the payment. */
public class GuardDialog {

    public interface GuardListener {
        void clickSure();
    }

    public static Dialog createDialog(Context context, String pic, String nick, String payMoney, GuardListener listener) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        ImageView avatar = new ImageView(context);
        int size = DialogViews.dp(context, 60);
        box.addView(avatar, new LinearLayout.LayoutParams(size, size));
        // A null or empty picture URL skips the load and leaves a blank 60 dp avatar.
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(context).load(pic).into(avatar);
        }
        box.addView(DialogViews.text(context, "守护 " + nick, 18, DialogViews.TEXT));
        box.addView(DialogViews.text(context, "成为TA的守护需要赠送价值 " + payMoney + " 钻石的守护礼物", 14, DialogViews.TEXT));
        // The listener must not be null, because the method reference is bound at this call.
        DialogViews.button(dialog, box, "立即守护", DialogViews.MAIN, listener::clickSure);
        DialogViews.button(dialog, box, "取消", DialogViews.GREY, null);
        return DialogViews.show(dialog, box, false);
    }
}
