package com.telvanor.com.view;

import android.content.Context;
import android.util.AttributeSet;

/** An image with 5 dp round corners: the TUIKit copy's Round5ImageView, so either type takes it. */
public class Round5ImageView extends com.tencent.qcloudnew.tim.uikit.utils.Round5ImageView {

    public Round5ImageView(Context context) {
        super(context);
    }

    public Round5ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
