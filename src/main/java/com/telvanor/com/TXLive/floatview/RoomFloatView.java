/*
 * Builds a small window in code: a root frame holding the round picture, with the close mark
 * pinned to its top-right corner, and each tap forwarded to the FloatViewCb. sethead only loads
 * the picture. show and hide add and remove the root through the WindowManager, and the shown flag
 * keeps those calls paired, so repeated show or hide calls do nothing.
 */
package com.telvanor.com.TXLive.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The bubble of a minimised voice/video room: the room's picture (tap: back into the room) and a
 * close mark (tap: leave the room). It floats over other apps when the overlay permission is
 * granted, else over the screen that shows it.
 */
public class RoomFloatView {

    public interface FloatViewCb {
        void enter();

        void close();
    }

    private final Context context;
    private final WindowManager windowManager;
    private final FrameLayout root;
    private final ImageView head;
    /**
     * True while root is attached to the WindowManager. It stops the same view from being added
     * twice, or removed while it is not attached.
     */
    private boolean shown;

    public RoomFloatView(Context context, final FloatViewCb cb) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The sizes are dp turned into pixels. At density 3.0 the picture is 64*3 = 192 px and the
        // close mark 20*3 = 60 px; the cast drops any fraction.
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (64 * density);
        int closeSize = (int) (20 * density);
        root = new FrameLayout(context);
        head = new ImageView(context);
        head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        head.setOnClickListener(v -> cb.enter());
        root.addView(head, new FrameLayout.LayoutParams(size, size));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> cb.close());
        root.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
    }

    /**
     * Glide gets the application context, so the load is not bound to one screen's lifecycle; the
     * picture is cropped to a circle.
     */
    public void sethead(String url) {
        Glide.with(context.getApplicationContext()).load(url).apply(RequestOptions.circleCropTransform()).into(head);
    }

    public void sethead(int resId) {
        Glide.with(context.getApplicationContext()).load(resId).apply(RequestOptions.circleCropTransform()).into(head);
    }

    public void show() {
        if (shown) {
            return;
        }
        // The permission is checked on each show, so a permission granted while the bubble was
        // hidden takes effect the next time it is shown. FLAG_NOT_FOCUSABLE leaves key input and
        // the back button with the screen beneath.
        boolean overlay = Settings.canDrawOverlays(context);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                overlay ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(root, lp);
        shown = true;
    }

    public void hide() {
        if (shown) {
            windowManager.removeView(root);
            shown = false;
        }
    }

    /**
     * Only detaches the view; the views and callbacks are kept, so show can attach the same bubble
     * again.
     */
    public void destory() {
        hide();
    }
}
