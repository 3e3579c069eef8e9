/*
 * Draws a centred percentage over a horizontal progress bar, working the text out from progress
 * and max on each draw.
 */
package com.telvanor.com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A horizontal progress bar with its percentage written in the middle. */
public class MyProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        // Passes the horizontal style attribute as the default style, so the bar is horizontal
        // without a style in the layout.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setColor(Color.WHITE);
        // 10 sp in pixels, following the user's font scale.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the given progress (e.g. 0 when nothing is sold yet). */
    public synchronized void setText(int progress) {
        setProgress(progress);
        invalidate();
    }

    private String percent() {
        int max = getMax();
        // An integer percent rounded down: progress 37 of max 200 gives "18%", and a max of 0 or
        // less gives "0%" instead of dividing by zero.
        return (max <= 0 ? 0 : getProgress() * 100 / max) + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = percent();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Centres the text's bounds, with equal space left and right and the baseline half the
        // text height below the middle.
        canvas.drawText(text, (getWidth() - bounds.width()) / 2f, (getHeight() + bounds.height()) / 2f, paint);
    }
}
