/*
 * Connects ReleaseDynamicActivity's fields to views under a root view and routes taps on the
 * location row, topic row, back button and right-hand button to the activity's matching methods.
 * Click listeners are debounced, and the clicked views are kept in fields so unbind can detach the
 * listeners after clearing the activity's view fields. The one-argument constructor uses the
 * window decor view as root.
 */
package com.telvanor.com.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yang.flowlayoutlibrary.R;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
    private ReleaseDynamicActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131297578;
    private View view2131297595;
    private View view2131298395;
    private View view2131298427;

    public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recy_imageView = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.recy_imageView, "field 'recy_imageView'", RecyclerView.class);
        target.tv_textNum = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
        target.edit_commit = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.edit_commit, "field 'edit_commit'", EditText.class);
        // The view is fetched once and used both for the typed field and for the click listener,
        // so the error text names both the field and the method.
        view = Utils.findRequiredView(source, com.telvanor.com.R.id.layout_location, "field 'layout_location' and method 'layout_location'");
        target.layout_location = Utils.castView(view, com.telvanor.com.R.id.layout_location, "field 'layout_location'", LinearLayout.class);
        view2131297578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layout_location();
            }
        });
        target.tv_topic = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_topic, "field 'tv_topic'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_location, "field 'tv_location'", TextView.class);
        view = Utils.findRequiredView(source, com.telvanor.com.R.id.layout_topic, "field 'layout_topic' and method 'layout_topic'");
        target.layout_topic = Utils.castView(view, com.telvanor.com.R.id.layout_topic, "field 'layout_topic'", LinearLayout.class);
        view2131297595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layout_topic();
            }
        });
        // These two views get listeners but no fields on the activity, so only the stored
        // references keep them for unbind.
        view = Utils.findRequiredView(source, com.telvanor.com.R.id.rl_back, "method 'rl_back'");
        view2131298395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_back();
            }
        });
        view = Utils.findRequiredView(source, com.telvanor.com.R.id.rl_right, "method 'rl_right'");
        view2131298427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_right();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseDynamicActivity target = this.target;
        // A second unbind throws here because the target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recy_imageView = null;
        target.tv_textNum = null;
        target.edit_commit = null;
        target.layout_location = null;
        target.tv_topic = null;
        target.tv_location = null;
        target.layout_topic = null;

        // Detaches every listener before dropping the references, so a later tap cannot call
        // methods on the unbound activity.
        view2131297578.setOnClickListener(null);
        view2131297578 = null;
        view2131297595.setOnClickListener(null);
        view2131297595 = null;
        view2131298395.setOnClickListener(null);
        view2131298395 = null;
        view2131298427.setOnClickListener(null);
        view2131298427 = null;
    }
}
