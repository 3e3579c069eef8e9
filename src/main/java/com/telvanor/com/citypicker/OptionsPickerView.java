/*
 * All views are built once in the constructor. A horizontal bar of two weight-1 labels is added to
 * the column before the wheel, so the bar sits above it. setPicker, setSelectOptions and
 * setTextSize only forward to the wheel. show passes the dialog and the column to DialogViews.show
 * unless the dialog is already showing.
 */
package com.telvanor.com.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvanor.com.dialog.DialogViews;

import java.util.ArrayList;

/**
 * A bottom picker over one list of options: a wheel with "取消" and "确定" above it. Confirming
 * reports the option under the wheel's centre (the second and third levels are unused: 0).
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final LinearLayout box;
    private final TextView submit;
    private final WheelView wheel;
    /**
     * The listener is read when the button is clicked, not captured in the constructor. A listener
     * set or replaced after construction is therefore the one called, and with null, confirming
     * only dismisses the dialog.
     */
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        dialog = DialogViews.create(context);
        box = DialogViews.column(context);
        wheel = new WheelView(context);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(DialogViews.text(context, "取消", 16, DialogViews.GREY), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Index 0 is the cancel label because it was the first child added to the bar. It only
        // dismisses the dialog and never calls the listener.
        bar.getChildAt(0).setOnClickListener(v -> dialog.dismiss());
        submit = DialogViews.text(context, "确定", 16, DialogViews.MAIN);
        submit.setOnClickListener(v -> {
            // dialog.dismiss() runs before the listener is called, in both the confirm and the
            // cancel paths.
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0);
            }
        });
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPicker(ArrayList<String> options1) {
        wheel.setAdapter(WheelView.adapter(options1));
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    public void setTextSize(float size) {
        wheel.setTextSize(size);
    }

    public void setSubmitTextColor(int color) {
        submit.setTextColor(color);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Calling show again while the dialog is already open does nothing.
     */
    public void show() {
        if (!dialog.isShowing()) {
            DialogViews.show(dialog, box, true);
        }
    }
}
