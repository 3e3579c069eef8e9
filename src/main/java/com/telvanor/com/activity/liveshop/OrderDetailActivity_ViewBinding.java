/*
 * Connects OrderDetailActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view by id under a root view and assigns it to the matching target field.
 * It then gives three clickable views debouncing listeners that forward to target.onClick, and
 * keeps those views so unbind can detach the listeners. unbind clears the target's view fields and
 * may run only once per binding.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings have already been
     * released.
     */
    private OrderDetailActivity target;

    private View view2131296504;
    private View view2131297560;
    private View view2131297567;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // The id comes from com.tencent.liteav.tuiroom's R class, matching the @BindView on the
        // activity's tv_address.
        target.tv_address = Utils.findRequiredViewAsType(source, com.tencent.liteav.tuiroom.R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_packTime = Utils.findRequiredViewAsType(source, R.id.tv_packTime, "field 'tv_packTime'", TextView.class);
        target.tv_conpany = Utils.findRequiredViewAsType(source, R.id.tv_conpany, "field 'tv_conpany'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.iv_good_image = Utils.findRequiredViewAsType(source, R.id.iv_good_image, "field 'iv_good_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
        // Kept so unbind can remove this listener later.
        view2131296504 = view;
        // The debouncing listener ignores clicks that arrive too soon after a previous one, then
        // calls the activity's shared onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
        view2131297560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_edit, "method 'onClick'");
        view2131297567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_shop_name = null;
        target.tv_good_name = null;
        target.tv_price = null;
        target.tv_amount = null;
        target.tv_create_time = null;
        target.tv_packTime = null;
        target.tv_conpany = null;
        target.tv_code = null;
        target.tv_type = null;
        target.tv_order = null;
        target.iv_good_image = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listener classes.
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131297560.setOnClickListener(null);
        view2131297560 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;
    }
}
