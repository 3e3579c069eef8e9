/*
 * Connects TransferPriceActivity to its layout. The constructor looks up five TextViews by
 * resource id, stores them in the activity's fields, and sends clicks on the back and confirm
 * views to the activity's onClick. It keeps those two clickable views in its own fields so that
 * unbind can later detach their listeners and clear every reference it set.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class TransferPriceActivity_ViewBinding implements Unbinder {
    private TransferPriceActivity target;

    private View view7f09047a;
    private View view7f090ac4;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set before this runs. Otherwise the required lookups fail.
     */
    public TransferPriceActivity_ViewBinding(TransferPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransferPriceActivity_ViewBinding(final TransferPriceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is not a TextView. The
        // quoted text only names the binding in that error message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
        target.tv_date2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09047a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f090ac4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferPriceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_date1 = null;
        target.tv_date2 = null;
        target.tv_money = null;
        target.tv_desc = null;

        // Removing the listeners drops the anonymous callbacks, each of which captures the
        // activity.
        view7f09047a.setOnClickListener(null);
        view7f09047a = null;
        view7f090ac4.setOnClickListener(null);
        view7f090ac4 = null;
    }
}
