/*
 * A single-line centred tab label with 10 dp side padding; the navigator calls onSelected and
 * onDeselected, and the label switches text colour and scale at once, with no in-between steps.
 */
package com.telvanor.com.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvanor.com.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A tab title that is drawn full size in the selected colour when selected, smaller in the normal colour when not. */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private static final float MIN_SCALE = 0.8f;
    /**
     * Both colours start at 0, fully transparent, so set them before the label is first selected
     * or deselected.
     */
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        // Scaling is about the view's centre pivot; a 20 sp label looks 16 sp when not selected.
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
