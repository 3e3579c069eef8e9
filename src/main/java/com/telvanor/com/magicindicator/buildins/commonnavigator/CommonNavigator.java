/*
 * notifyDataSetChanged rebuilds everything from the adapter: a LinearLayout of titles, placed
 * directly or inside a horizontal scroller, with the adapter's indicator stacked in the same
 * frame. After each layout of the titles, their bounds go to the indicator. Each selection tells
 * every title whether it is the chosen one and moves the indicator. The selected index survives
 * rebuilds while it is still in range.
 */
package com.telvanor.com.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.telvanor.com.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.telvanor.com.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.telvanor.com.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles from its adapter with the adapter's indicator drawn over it. In adjust mode
 * the titles share the width equally; otherwise they keep their size and the row scrolls. Tapping
 * a title selects it (and runs the title's own click listener).
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    /**
     * Read only by notifyDataSetChanged, so set it before setAdapter or rebuild after changing it.
     */
    private boolean adjustMode;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old titles, scroller and indicator are removed, so calling this again never stacks a
        // second row.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        titles = new LinearLayout(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            final int index = i;
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            // Returns false so the touch is not consumed and the title's own click handling still
            // runs; selection happens on finger-up.
            title.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
                    select(index);
                }
                return false;
            });
        }
        // The indicator joins whichever frame holds the titles at its origin, so the titles'
        // bounds, measured in their row, are also coordinates in the indicator's frame and scroll
        // with them.
        FrameLayout container = this;
        if (adjustMode) {
            addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            container = new FrameLayout(getContext());
            container.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            scroll.addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            container.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Bounds are known only after layout, so they are sent from here, and sent again whenever
        // the row is laid out anew.
        titles.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> providePositions());
        // Kept across rebuilds while still valid; with selected 4 and only 3 titles it falls back
        // to 0.
        if (selected >= count) {
            selected = 0;
        }
        select(selected);
    }

    private void providePositions() {
        if (indicator == null) {
            return;
        }
        List<Rect> positions = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View title = titles.getChildAt(i);
            positions.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        indicator.onPositionsProvided(positions);
    }

    private void select(int index) {
        selected = index;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every title view must implement IPagerTitleView or this cast fails.
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == index) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        // With no titles there is nothing to point at, so the indicator is not told.
        if (indicator != null && count > 0) {
            indicator.onPageSelected(index);
        }
    }
}
