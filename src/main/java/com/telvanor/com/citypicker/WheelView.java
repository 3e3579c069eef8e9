/*
 * Draws a vertical picker of strings from a WheelAdapter and keeps one index as the current item,
 * drawn at the vertical centre between two divider lines with its neighbours above and below. A
 * drag adds to a pixel offset, and each time the offset passes half a row the index steps and the
 * offset moves back by one row. Release or cancel sets the offset to zero and reports the index to
 * the listener. Row height comes from the text size, so setTextSize drives both measuring and
 * drawing.
 */
package com.telvanor.com.citypicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telvanor.com.interfaceimplements.OnItemSelectedListener;
import com.telvanor.com.interfaceimplements.WheelAdapter;

import java.util.List;

/**
 * A wheel of texts: five rows show, the middle one is the current item. Dragging turns the wheel;
 * on release it settles on the nearest row and tells the listener.
 */
public class WheelView extends View {

    /**
     * Rows that the measured height holds; drawing paints one extra row above and one below these.
     */
    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<String> adapter;
    private OnItemSelectedListener listener;
    private int current;
    /**
     * Pixel shift of all rows from their resting place, positive moving them down; touch handling
     * keeps it between minus and plus half a row.
     */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only the distance since then.
     */
    private float lastY;
    private float textSize;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Default size, so itemHeight is non-zero before any caller sets one.
        setTextSize(16);
    }

    /** An adapter over a list of texts. */
    public static WheelAdapter<String> adapter(final List<String> items) {
        // Reads the list on every call, so later changes to the list show once the view redraws.
        return new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public String getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(String o) {
                return items.indexOf(o);
            }
        };
    }

    public void setAdapter(WheelAdapter<String> adapter) {
        this.adapter = adapter;
        // A new adapter starts at the first row with no drag shift.
        current = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        // An out-of-range index or a missing adapter is ignored, and the listener is not told of
        // the change.
        if (adapter != null && index >= 0 && index < adapter.getItemsCount()) {
            current = index;
            offset = 0;
            invalidate();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setTextSize(float sp) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Row height, e.g. 16sp at density 2 is 32px, giving 76.8px rows.
        return textSize * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus padding, e.g. 384px for 76.8px rows; resolveSize lets an exact or smaller
        // parent spec win.
        int height = (int) (itemHeight() * VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(0x1A000000);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        // i runs from -3 to 3; the extra row at each end fills the gap while the offset slides
        // rows into view.
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = current + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            float y = centerY + i * h + offset;
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // Subtracting half of descent plus ascent puts the text's vertical middle on y.
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there is nothing to pick lets the touch go to other views.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return false;
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Example with 76.8px rows: a 50px drag down gives offset 50, which passes 38.4,
                // so current drops by one and offset becomes -26.8.
                while (offset > h / 2 && current > 0) {
                    current--;
                    offset -= h;
                }
                while (offset < -h / 2 && current < adapter.getItemsCount() - 1) {
                    current++;
                    offset += h;
                }
                // At either end there is no row to step to, so drag past that end is dropped
                // instead of building up.
                if ((current == 0 && offset > 0) || (current == adapter.getItemsCount() - 1 && offset < 0)) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The loops above already kept the offset within half a row, so zeroing it lands
                // on the nearest row.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return true;
        }
    }
}
