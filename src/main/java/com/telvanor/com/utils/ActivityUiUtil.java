package com.telvanor.com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivityUiUtil {

    private static long lastClickTime;

    /** A VIP flag or medal counts when it is set and not "0". */
    private static boolean isVip(String isVip) {
        return !TextUtils.isEmpty(isVip) && !"0".equals(isVip) && !"null".equals(isVip);
    }

    /** VIP nicknames are red, others the normal dark text. */
    public static void setVipName(String isVip, TextView textView) {
        textView.setTextColor(isVip(isVip) ? Color.parseColor("#FF3B30") : Color.parseColor("#333333"));
    }

    /** On the ranking podium VIP nicknames are gold; others keep the podium's colour. */
    public static void setVipName1(String isVip, TextView textView) {
        if (isVip(isVip)) {
            textView.setTextColor(Color.parseColor("#FFC83E"));
        }
    }

    public static void setVipLogo(String isVip, ImageView imageView) {
        imageView.setVisibility(isVip(isVip) ? View.VISIBLE : View.GONE);
    }

    /** True when the click may go on: at least 1 s since the last one (callers act only then). */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= 1000;
        lastClickTime = now;
        return allowed;
    }

    public static void closeKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
