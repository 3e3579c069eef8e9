/*
 * Wires a RulesActivity to its views: the constructor looks up the title and rule text views and
 * routes the back view's clicks to the activity's onClick. unbind undoes all of it and can run
 * only once.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yang.flowlayoutlibrary.R;

public class RulesActivity_ViewBinding implements Unbinder {
    private RulesActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the back view.
     */
    private View view7f09085b;

    public RulesActivity_ViewBinding(RulesActivity target) {
        // With no explicit root, views are searched in the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RulesActivity_ViewBinding(final RulesActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view7f09085b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tvRule = null;

        view7f09085b.setOnClickListener(null);
        view7f09085b = null;
    }
}
