/*
 * Draws one rounded bar that moves between title bounds it receives from the navigator.
 * onPositionsProvided stores the bounds and snaps the bar to the current title. onPageSelected
 * either snaps, the first time, or animates both edges over 250 ms from where they are now. edge
 * turns a title's bounds into bar edges according to the mode, and onDraw paints the bar between
 * left and right.
 */
package com.telvanor.com.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.telvanor.com.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line under the selected title, yOffset above the bottom. MODE_MATCH_EDGE spans the title,
 * MODE_EXACTLY is lineWidth wide, centred. Moving to another title, its left edge follows the start
 * interpolator and its right edge the end interpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    /**
     * Empty until the first layout; a selection made before then is stored and placed once bounds
     * arrive.
     */
    private List<Rect> positions = new ArrayList<>();
    private List<Integer> colors;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private ValueAnimator animator;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private int mode;
    /**
     * -1 until the first selection, which is placed without animation.
     */
    private int position = -1;
    /**
     * left and right are where the bar is drawn now; fromLeft and fromRight are where the running
     * animation began.
     */
    private float fromLeft, fromRight, left, right;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults are 3dp tall and 10dp wide, the width used only in MODE_EXACTLY.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionsProvided(List<Rect> positions) {
        this.positions = positions;
        // Snaps without animation, so a relayout keeps the bar under the current title.
        if (position >= 0 && position < positions.size()) {
            left = edge(position, true);
            right = edge(position, false);
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        boolean first = this.position < 0;
        this.position = position;
        if (position >= positions.size()) {
            return;
        }
        if (animator != null) {
            // A new selection during an animation stops the old one, and the new one starts from
            // the bar's current, partly moved edges.
            animator.cancel();
        }
        float toLeft = edge(position, true), toRight = edge(position, false);
        if (first) {
            left = toLeft;
            right = toRight;
            invalidate();
            return;
        }
        fromLeft = left;
        fromRight = right;
        animator = ValueAnimator.ofFloat(0, 1).setDuration(250);
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            // With linear interpolators, f = 0.5 moving left from 0 to 200 gives 100; a different
            // end interpolator lets the right edge lead or lag, stretching the bar on the way.
            left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(f);
            right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(f);
            invalidate();
        });
        animator.start();
    }

    private float edge(int index, boolean leftEdge) {
        Rect title = positions.get(index);
        if (mode == MODE_EXACTLY) {
            // Centred on the title: centerX 150 with lineWidth 30 gives edges 135 and 165.
            return title.centerX() + (leftEdge ? -lineWidth / 2 : lineWidth / 2);
        }
        return leftEdge ? title.left : title.right;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only as tall as the line itself unless its parent sets the size: it overlays the titles.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize((int) (lineHeight + yOffset), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before a selection, or while the edges coincide or cross.
        if (position < 0 || right <= left) {
            return;
        }
        // Colours cycle by index: with 3 colours, title 4 uses colors[1]; with none set the bar is
        // opaque white.
        paint.setColor(colors == null || colors.isEmpty() ? 0xFFFFFFFF : colors.get(position % colors.size()));
        line.set(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset);
        // A corner radius of half the height rounds the ends fully.
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
