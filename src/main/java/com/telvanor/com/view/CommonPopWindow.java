/*
 * Builds a focusable PopupWindow from an inflated layout as soon as Builder.build runs, passes the
 * popup and its root view to the listener for setup, and shows it along the bottom. Dimming lowers
 * the activity window's alpha when the popup shows. The dismiss listener sets it back to 1, so
 * every dismissal undoes the dimming. Dimming works only when the context is an Activity.
 */
package com.telvanor.com.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout. The builder's listener gets the popup and its inflated view to set
 * up; with the background dark enabled, the screen behind dims to the given alpha while it shows.
 */
public class CommonPopWindow {

    /**
     * Called once, from the constructor and before the popup shows, with the layout id the popup
     * was built from.
     */
    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId);
    }

    private final PopupWindow popupWindow;
    private final Builder builder;
    private final Context context;

    private CommonPopWindow(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // The last argument makes the popup focusable, so it takes input focus, such as the back
        // key, while it shows.
        popupWindow = new PopupWindow(view, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(builder.background);
        popupWindow.setOutsideTouchable(true);
        // Restores full opacity on any dismissal; when dimming was off, setting 1 leaves the
        // window as it was.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        if (builder.listener != null) {
            // The listener runs inside the constructor, so build returns a popup that is set up
            // but not yet shown.
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Shows the popup along the bottom of the screen that holds the anchor. */
    public CommonPopWindow showAsBottom(View anchor) {
        if (builder.darkEnable) {
            setBackgroundAlpha(builder.alpha);
        }
        // The anchor only gives the window token; the popup sits at the bottom edge with no
        // offset.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return this;
    }

    private void setBackgroundAlpha(float alpha) {
        // Dimming needs an Activity's window; any other context leaves the screen as it is.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        /**
         * Must be set with setView before build, because the constructor inflates it.
         */
        private int layoutResId;
        private Drawable background;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean darkEnable;
        private float alpha = 0.5f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
