/*
 * Wires a LiveRuleActivity's title and rule text views and its back control into the activity, and
 * undoes that wiring in unbind. The constructor looks each view up under a root view and assigns
 * it to the activity's fields; unbind may run once, after which the fields are null and the back
 * control's listener is detached.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yang.flowlayoutlibrary.R;

/**
 * ViewBinding 生成代码
 *
 */
public class LiveRuleActivity_ViewBinding implements Unbinder {
  private LiveRuleActivity target;

  private View view2131298395;

  public LiveRuleActivity_ViewBinding(LiveRuleActivity target) {
    // Using the window's decor view as the root means the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRuleActivity_ViewBinding(final LiveRuleActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_rule, "field 'tvRule'", TextView.class);
    // The back control is not stored on the activity; it is kept here only so unbind can detach
    // its click listener.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.iv_back, "method 'onClick'");
    view2131298395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvRule = null;

    view2131298395.setOnClickListener(null);
    view2131298395 = null;
  }
}
