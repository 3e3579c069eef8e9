package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * The platform notice shown on the home screen. Closing it stores "announceShow" = "true", so it
 * stays away until the app is left (which resets the flag to "false").
 */
public class AnnouncementDialog {

    public static Dialog createDialog(Context context) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        box.addView(DialogViews.text(context, "平台公告", 18, DialogViews.TEXT));
        box.addView(DialogViews.text(context, "欢迎来到这里，请文明交友。平台严禁发布色情、暴力、诈骗等违法信息；"
                + "请勿轻信陌生人的转账、借款、投资等要求，谨防上当受骗。", 14, DialogViews.TEXT));
        DialogViews.button(dialog, box, "我知道了", DialogViews.MAIN,
                () -> SharedPreferencesUtils.saveString(context, "announceShow", "true"));
        dialog.setOnCancelListener(d -> SharedPreferencesUtils.saveString(context, "announceShow", "true"));
        return DialogViews.show(dialog, box, false);
    }
}
