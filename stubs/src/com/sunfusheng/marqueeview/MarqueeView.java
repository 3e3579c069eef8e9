// Stand-in for MarqueeView (com.sunfusheng:marqueeview, not served): a ViewFlipper that shows its
// notices one line at a time, turning to the next every few seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private List<CharSequence> notices = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No in or out animations are set, so lines swap at once; MarqueeView slides each new
        // notice up into place.
        setFlipInterval(3000);
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    @SuppressWarnings("unchecked")
    public void startWithList(List<? extends CharSequence> notices) {
        this.notices = (List<CharSequence>) notices;
        stopFlipping();
        removeAllViews();
        for (CharSequence notice : notices) {
            TextView tv = new TextView(getContext());
            tv.setText(notice);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) startFlipping();
    }
}
