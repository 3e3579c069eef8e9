/*
 * Binds only SetingRemarkActivity's right-hand title text view, and clears it on unbind; there are
 * no click listeners to detach.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.tuiroom.R;

public class SetingRemarkActivity_ViewBinding implements Unbinder {
    private SetingRemarkActivity target;

    public SetingRemarkActivity_ViewBinding(SetingRemarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetingRemarkActivity_ViewBinding(SetingRemarkActivity target, View source) {
        this.target = target;

        target.tilt_right_tv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        SetingRemarkActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilt_right_tv = null;
    }
}
