package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Connects AllOrderActivity's fields and its onClick method to views in the given root. Every id
 * here is required, and a missing one makes the constructor throw.
 */
public class AllOrderActivity_ViewBinding implements Unbinder {
    private AllOrderActivity target;

    private View view7f090513;
    private View view7f0900f8;
    private View view7f090518;
    private View view7f09051c;
    private View view7f09051e;
    private View view7f090520;
    private View view7f090522;

    public AllOrderActivity_ViewBinding(AllOrderActivity target) {
        // The decor view is used as the root, so views anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
        target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        // layout_a is looked up for its own field, for the click handler and again for viewList.
        // All three refer to the same view.
        view = Utils.findRequiredView(source, R.id.layout_a, "field 'layout_a' and method 'onClick'");
        target.layout_a = Utils.castView(view, R.id.layout_a, "field 'layout_a'", LinearLayout.class);
        view7f090513 = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap on a tab starts one reload, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
        view7f090518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_d, "method 'onClick'");
        view7f09051c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_e, "method 'onClick'");
        view7f09051e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_f, "method 'onClick'");
        view7f090520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_g, "method 'onClick'");
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This order sets the indices used by updataView and initView (0 = layout_a, 5 =
        // layout_g). Required lookups never return null, so the list always holds six views.
        target.viewList = Utils.listFilteringNull(
                Utils.findRequiredView(source,R.id.layout_a,"field 'viewList'"),
                Utils.findRequiredView(source,R.id.layout_b,"field 'viewList'"),
                Utils.findRequiredView(source,R.id.layout_d,"field 'viewList'"),
                Utils.findRequiredView(source,R.id.layout_e,"field 'viewList'"),
                Utils.findRequiredView(source,R.id.layout_f,"field 'viewList'"),
                Utils.findRequiredView(source,R.id.layout_g,"field 'viewList'"));
    }

    @Override
    public void unbind() {
        AllOrderActivity target = this.target;
        // A second unbind throws instead of failing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are null, so any later use of them throws
        // NullPointerException.
        target.refreshLayout = null;
        target.classicsHeader = null;
        target.classicsFooter = null;
        target.recyclerview = null;
        target.tv_no_data = null;
        target.layout_a = null;
        target.viewList = null;

        // Removing the listeners drops the views' references back to the activity.
        view7f090513.setOnClickListener(null);
        view7f090513 = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
        view7f090518.setOnClickListener(null);
        view7f090518 = null;
        view7f09051c.setOnClickListener(null);
        view7f09051c = null;
        view7f09051e.setOnClickListener(null);
        view7f09051e = null;
        view7f090520.setOnClickListener(null);
        view7f090520 = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
    }
}
