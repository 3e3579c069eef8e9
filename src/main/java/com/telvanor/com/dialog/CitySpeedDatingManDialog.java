package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;

import com.telvanor.com.bean.CityMatchBean;

/** Same-city speed dating for women (it reaches men): as {@link CitySpeedDatingDialog}. */
public class CitySpeedDatingManDialog {

    public interface OnMatchClickListener {
        void match(String matchNumId, String textContent);
    }

    public static Dialog createDialog(Context context, CityMatchBean bean, OnMatchClickListener listener) {
        return CitySpeedDatingDialog.build(context, bean, "同城速配", "向同城的男士发送你的招呼", listener::match);
    }
}
