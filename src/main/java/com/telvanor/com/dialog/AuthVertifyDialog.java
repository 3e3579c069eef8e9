/*
 * Builds and shows a centred prompt with two rows: the confirm row closes it and opens the
 * verification screen, and the other row only closes it.
 */
package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

/** Asks a user without real-person verification to verify first, and opens the verification screen. */
public class AuthVertifyDialog {

    public static Dialog createDialog(Context context) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        box.addView(DialogViews.text(context, "真人认证", 18, DialogViews.TEXT));
        box.addView(DialogViews.text(context, "完成真人认证后才能使用该功能，是否现在去认证？", 14, DialogViews.TEXT));
        // The screen is named by a class-name string, so renaming or moving that activity is not
        // caught at compile time.
        DialogViews.button(dialog, box, "去认证", DialogViews.MAIN, () -> context.startActivity(
                new Intent().setClassName(context, "com.telvanor.com.activity.mine.auth.MyAuthenticationActivity")));
        DialogViews.button(dialog, box, "取消", DialogViews.GREY, null);
        return DialogViews.show(dialog, box, false);
    }
}
