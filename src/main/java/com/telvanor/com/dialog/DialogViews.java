/*
 * Static helpers that the dialog classes call in order: create a dialog with the app style, build
 * a padded column, add text rows and button rows, then show, which sets the content, sizes the
 * window and shows it. Buttons hold the dialog, so a tap closes it before running the caller's
 * action. The colour constants are shared so all dialogs use the same text colours.
 */
package com.telvanor.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvanor.com.R;

/**
 * Builds the plain views of the app's small dialogs in code: a white rounded column of texts and
 * buttons, shown centred or at the bottom of the screen.
 */
public final class DialogViews {

    public static final int MAIN = 0xFFE62163;
    public static final int TEXT = 0xFF333333;
    public static final int GREY = 0xFF999999;

    /**
     * Only static members are used; there is nothing to instantiate.
     */
    private DialogViews() {
    }

    /**
     * Rounds to whole pixels, e.g. 16dp at density 2.75 is 44px.
     */
    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Dialog create(Context context) {
        return new Dialog(context, R.style.ReleaseDialog);
    }

    public static LinearLayout column(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 16);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 10));
        box.setBackground(background);
        return box;
    }

    public static TextView text(Context context, CharSequence text, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = dp(context, 6);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A full-width tappable row that closes the dialog and then runs the action (null: only closes). */
    public static TextView button(Dialog dialog, ViewGroup parent, String label, int color, Runnable action) {
        Context context = parent.getContext();
        // Starts from a 16sp centred text row; the 12dp padding below replaces its 6dp padding to
        // make a taller tap target.
        TextView view = text(context, label, 16, color);
        int pad = dp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(v -> {
            // The dialog closes before the action runs, so the action runs with this dialog
            // already gone.
            dialog.dismiss();
            if (action != null) {
                action.run();
            }
        });
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Shows the content centred (80% of the screen wide) or at the bottom (full width). */
    public static Dialog show(Dialog dialog, View content, boolean bottom) {
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // Transparent, so only the rounded column background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = content.getResources().getDisplayMetrics().widthPixels;
        // Centred width is four fifths of the screen in pixels, e.g. 1080 gives 864; a bottom
        // sheet uses the full width.
        window.setLayout(bottom ? ViewGroup.LayoutParams.MATCH_PARENT : width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        // Returns the same dialog, already shown, so callers can keep it and dismiss it later.
        dialog.show();
        return dialog;
    }
}
