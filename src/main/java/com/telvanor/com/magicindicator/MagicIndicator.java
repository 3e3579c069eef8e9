/*
 * Frames a tab strip: setNavigator swaps out whatever child it held for the given navigator,
 * stretched to fill the frame.
 */
package com.telvanor.com.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telvanor.com.magicindicator.buildins.commonnavigator.CommonNavigator;

/** The tab strip's frame: it shows the navigator set on it. */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Cleared first so calling setNavigator again replaces the navigator instead of stacking
        // another.
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
