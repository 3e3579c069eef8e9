/*
 * Keeps one lazily built dialog per instance: showLoadingDialog builds it on first use and reuses
 * it afterwards, and dismissLoadingDialog hides it. The title is kept in a field, so setTitle
 * works before or after the dialog exists.
 */
package com.telvanor.com.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "loading" dialog with a spinner and a title, kept by its screen and shown again on each
 * request.
 */
public class LoadingUtils {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private String title = "加载中~";

    public LoadingUtils(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showLoadingDialog() {
        // A finishing or destroyed activity can no longer show a window, so the call is skipped.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (dialog == null) {
            // 16dp in pixels, truncated; half of it is the corner radius.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(pad / 2f);
            box.setBackground(background);
            box.addView(new ProgressBar(context));
            titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            box.addView(titleView);
            dialog = new Dialog(context);
            dialog.setContentView(box);
            // Back presses and outside taps cannot close it; only dismissLoadingDialog does.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        }
        // Applies a title set before the dialog was first built.
        titleView.setText(title);
        // Avoids calling show on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
