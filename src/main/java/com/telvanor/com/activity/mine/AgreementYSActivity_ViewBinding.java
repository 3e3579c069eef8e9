/*
 * Binds AgreementYSActivity's tv_text and tv_title fields to views under a root view. No listeners
 * are attached, so unbind only clears the two fields, after checking that the binding has not
 * already been cleared.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class AgreementYSActivity_ViewBinding implements Unbinder {
    private AgreementYSActivity target;


    public AgreementYSActivity_ViewBinding(AgreementYSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreementYSActivity_ViewBinding(final AgreementYSActivity target, View source) {
        this.target = target;

        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text,
                "field 'tv_text'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementYSActivity target = this.target;
        // Calling unbind a second time throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text = null;
        target.tv_title = null;
    }
}
