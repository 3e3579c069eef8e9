/*
 * Binds AgreementSetActivity's tv_version field and attaches debounced click listeners to the two
 * agreement rows. Each listener calls the matching no-argument method. unbind clears the field and
 * both listeners, and throws if it is called twice.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class AgreementSetActivity_ViewBinding implements Unbinder {
    private AgreementSetActivity target;

    /**
     * The two row views are kept only so unbind can detach their listeners.
     */
    private View view2;
    private View view3;

    public AgreementSetActivity_ViewBinding(AgreementSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreementSetActivity_ViewBinding(final AgreementSetActivity target, View source) {
        this.target = target;

        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version,
                "field 'tv_version'", TextView.class);
        View view;
        // These rows get no field; they are looked up only to attach a click handler, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi,
                "method 'll_yonghuxieyi'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no view, so each row has its own listener instead of a shared
                // switch.
                target.ll_yonghuxieyi();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yinsixieyi, "method 'll_yinsixieyi'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ll_yinsixieyi();
            }
        });
    }

    @Override
    public void unbind() {
        AgreementSetActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_version = null;

        // Detaching the listeners stops the rows from keeping the activity reachable after unbind.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
