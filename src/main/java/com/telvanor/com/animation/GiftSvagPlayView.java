package com.telvanor.com.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvanor.com.base.BaseAppLication;

/**
 * Plays a downloaded gift or head-frame effect file over its container. Callers clear
 * BaseAppLication.isSvgaShow before starting; it is set again when the effect ends, so the next
 * effect may play. A frame effect ("true" as third argument) stays until stopShowView.
 */
public class GiftSvagPlayView extends FrameLayout {

    private static final long DURATION = 3000;

    private final ImageView effectView;
    private final Runnable end = this::stopShowView;

    public GiftSvagPlayView(Context context) {
        super(context);
        effectView = new ImageView(context);
        effectView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(effectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    public void starShowView(String url, String localFilePath) {
        starShowView(url, localFilePath, "false");
    }

    /** @param isBreakOff "true" keeps the effect on (a head frame); anything else plays it once */
    public void starShowView(String url, String localFilePath, String isBreakOff) {
        removeCallbacks(end);
        // The file shows when it is a picture; other effect formats only take their time on screen.
        Bitmap bitmap = BitmapFactory.decodeFile(localFilePath);
        effectView.setImageBitmap(bitmap);
        setVisibility(View.VISIBLE);
        bringToFront();
        if (!"true".equals(isBreakOff)) {
            postDelayed(end, DURATION);
        }
    }

    public void stopShowView() {
        removeCallbacks(end);
        effectView.setImageBitmap(null);
        setVisibility(View.GONE);
        BaseAppLication.isSvgaShow = true;
    }
}
