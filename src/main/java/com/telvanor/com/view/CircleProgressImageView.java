/*
 * Draws a faint full ring and a coloured arc over the image, and a progress fraction from 0 to 1
 * sets the arc's sweep. A linear ValueAnimator advances that fraction. Every control method first
 * cancels the running animator, so only one runs at a time. Progress survives a pause, so the next
 * play resumes. Only stop, which clearDuration also calls, resets progress to zero.
 */
package com.telvanor.com.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The play button of a voice signature: a ring around the image fills as the voice plays.
 * setDuration gives the voice length; play runs the ring from where it stands, pause holds it,
 * stop and clearDuration empty it.
 */
public class CircleProgressImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    /**
     * The full voice length, passed to ValueAnimator in milliseconds; a value of zero or less
     * makes play do nothing.
     */
    private int duration;
    private float progress;

    public CircleProgressImageView(Context context) {
        this(context, null);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        cancel();
        if (duration <= 0) {
            return;
        }
        animator = ValueAnimator.ofFloat(progress, 1f);
        animator.setInterpolator(new LinearInterpolator());
        // Only the remaining part is animated, which keeps the fill rate steady: with 10000 ms and
        // progress 0.3 the animator runs for 7000 ms.
        animator.setDuration((long) (duration * (1f - progress)));
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void pause() {
        cancel();
    }

    public void stop() {
        cancel();
        progress = 0;
        invalidate();
    }

    public void clearDuration() {
        stop();
        duration = 0;
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width, because the stroke is centred on the path and
        // would otherwise be clipped at the view's edges.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(0x33000000);
        canvas.drawOval(oval, paint);
        if (progress > 0) {
            paint.setColor(0xFFE62163);
            // Starts at -90 degrees, the top, and sweeps clockwise; at progress 0.25 the arc
            // covers 90 degrees.
            canvas.drawArc(oval, -90, 360 * progress, false, paint);
        }
    }
}
