/*
 * Keeps a list of views tagged "sticky" inside the scroll content, rebuilt on each layout, and on
 * each layout and scroll picks the one to pin. The pinned view is not moved: after the children
 * are drawn, dispatchDraw draws it a second time at the visible top, so touches still go to the
 * views laid out there.
 */
package com.telvanor.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view whose children tagged "sticky" stay pinned at its top once scrolled past, the
 * last one passed replacing the one before.
 */
public class StickyScrollView extends ScrollView {

    private static final String STICKY_TAG = "sticky";
    private final List<View> stickies = new ArrayList<>();
    private View current;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilt from scratch each layout so added, removed or moved sticky views are seen.
        stickies.clear();
        if (getChildCount() > 0) {
            collect(getChildAt(0));
        }
        pick();
    }

    private void collect(View view) {
        // A tagged view is taken whole and its children are not searched, so a sticky inside a
        // sticky is never found.
        if (STICKY_TAG.equals(view.getTag())) {
            stickies.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Offset of the view from the top (or left) of this scroll view's content. */
    private int offset(View view, boolean top) {
        int offset = 0;
        while (view != null && view != this) {
            offset += top ? view.getTop() : view.getLeft();
            view = (View) view.getParent();
        }
        return offset;
    }

    private void pick() {
        View found = null;
        for (View view : stickies) {
            // Stickies are in tree order, so the last visible one whose top is at or above the
            // scroll position wins; e.g. tops 100 and 400 pick the second at scrollY 450 and the
            // first at scrollY 300.
            if (view.getVisibility() == VISIBLE && offset(view, true) <= getScrollY()) {
                found = view;
            }
        }
        if (found != current) {
            current = found;
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pick();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (current != null) {
            canvas.save();
            // Translating by getScrollY puts the copy at the visible top; at scrollY 450 it is
            // drawn at content y 450.
            canvas.translate(offset(current, false), getScrollY());
            current.draw(canvas);
            canvas.restore();
        }
    }
}
