/*
 * Turns an EditText into a six-digit number entry seen only as boxes: the constructor hides the
 * real text, cursor and background, the selection is pinned to the end, and onDraw paints one box
 * per digit, coloured and dotted for each typed digit. The colour, corner and gap setters store
 * the value and invalidate so the next draw uses it.
 */
package com.telvanor.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit PIN field drawn as six boxes: a filled box shows a dot and takes the checked colour,
 * an empty one the default colour. setRound sets the box corner radius and setSpace the gap, in px.
 */
public class PwdEditText extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int round;
    private int space;
    private int checkedColor = 0xFFE62163;
    private int defaultColor = 0xFFDDDDDD;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        // With transparent text and no background, only what onDraw paints is seen; onDraw also
        // skips super, so the digits themselves are never drawn.
        setTextColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        setMinHeight((int) (48 * density));
        // The minimum size gives each box 48 dp, e.g. 96 px tall and 576 px wide at density 2.
        setMinWidth((int) (LENGTH * 48 * density));
    }

    public void setRound(int round) {
        this.round = round;
        invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
        invalidate();
    }

    public void setcheckedColorColor(int color) {
        checkedColor = color;
        invalidate();
    }

    public void setdefaultColorColor(int color) {
        defaultColor = color;
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any cursor move or selection away from the end is put back at the end, so digits are
        // only added or removed at the last one.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // Box side is the smaller of the width share and the height less 2 dp of stroke room; e.g.
        // width 300 px, space 12, height 96 px, density 2: min((300 - 60) / 6, 92) = 40.
        float size = Math.min((getWidth() - space * (LENGTH - 1f)) / LENGTH, getHeight() - 2 * density);
        // Centres the row: with the numbers above, left = (300 - 240 - 60) / 2 = 0.
        float left = (getWidth() - size * LENGTH - space * (LENGTH - 1f)) / 2;
        float top = (getHeight() - size) / 2;
        int filled = getText() == null ? 0 : getText().length();
        paint.setStrokeWidth(density);
        for (int i = 0; i < LENGTH; i++) {
            box.set(left, top, left + size, top + size);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(i < filled ? checkedColor : defaultColor);
            canvas.drawRoundRect(box, round, round, paint);
            if (i < filled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF333333);
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8, paint);
            }
            left += size + space;
        }
    }
}
