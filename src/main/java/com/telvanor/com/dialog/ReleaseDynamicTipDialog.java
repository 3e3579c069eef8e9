package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * The posting rules shown when a dynamic is written. "不再提示" stores "isShowDynamicTip", which
 * keeps the tip away from then on.
 */
public class ReleaseDynamicTipDialog {

    public static Dialog createDialog(Context context) {
        Dialog dialog = DialogViews.create(context);
        LinearLayout box = DialogViews.column(context);
        box.addView(DialogViews.text(context, "发布须知", 18, DialogViews.TEXT));
        box.addView(DialogViews.text(context, "请发布真实、健康的内容。含有色情、暴力、广告、联系方式等违规内容的动态将被删除，"
                + "情节严重的账号将被封禁。", 14, DialogViews.TEXT));
        DialogViews.button(dialog, box, "我知道了", DialogViews.MAIN, null);
        DialogViews.button(dialog, box, "不再提示", DialogViews.GREY,
                () -> SharedPreferencesUtils.saveString(context, "isShowDynamicTip", "true"));
        return DialogViews.show(dialog, box, false);
    }
}
