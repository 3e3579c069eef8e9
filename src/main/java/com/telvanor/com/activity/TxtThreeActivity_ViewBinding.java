/*
 * Binds TxtThreeActivity's tv_txt field and sends clicks on the back view to the activity's
 * onClick. It keeps that view in a field so unbind can remove its listener.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class TxtThreeActivity_ViewBinding implements Unbinder {
    private TxtThreeActivity target;

    private View view7f0900f8;

    public TxtThreeActivity_ViewBinding(TxtThreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups are required. A missing id, or a view that is not a TextView, throws at bind
     * time instead of leaving a null field.
     */
    public TxtThreeActivity_ViewBinding(final TxtThreeActivity target, View source) {
        this.target = target;

        View view;
        target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TxtThreeActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_txt = null;

        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
    }
}
