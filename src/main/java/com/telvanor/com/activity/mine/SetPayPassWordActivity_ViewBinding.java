/*
 * Binds a SetPayPassWordActivity: it looks up the password field and routes clicks on the back and
 * commit views to rl_back and tv_Commit. unbind clears the field and both listeners, and it throws
 * on a second call.
 */
package com.telvanor.com.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.view.PwdEditText;

public class SetPayPassWordActivity_ViewBinding implements Unbinder {
    private SetPayPassWordActivity target;

    /**
     * The back and commit views are held only so that unbind can detach their listeners.
     */
    private View view7f09085b;

    private View view7f090a57;

    public SetPayPassWordActivity_ViewBinding(SetPayPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPassWordActivity_ViewBinding(final SetPayPassWordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
        // PwdEditText, so a mismatch fails here at construction rather than later.
        target.et_PwdEditText = Utils.findRequiredViewAsType(source, R.id.et_PwdEditText, "field 'et_PwdEditText'", PwdEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
        view7f09085b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Commit, "method 'tv_Commit'");
        view7f090a57 = view;
        // The debouncing listener drops a click that arrives right after another debounced click,
        // so a double tap within the same frame reaches tv_Commit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_Commit();
            }
        });
    }

    @Override
    public void unbind() {
        SetPayPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_PwdEditText = null;

        view7f09085b.setOnClickListener(null);
        view7f09085b = null;
        view7f090a57.setOnClickListener(null);
        view7f090a57 = null;
    }
}
