/*
 * Binds InviteRuleActivity's title and rule text views and sends rl_back clicks to the activity's
 * onClick(); unbind clears both fields and the listener, and may run only once.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yang.flowlayoutlibrary.R;

public class InviteRuleActivity_ViewBinding implements Unbinder {
  private InviteRuleActivity target;

  /**
   * Keeps the rl_back view, which has no field on the activity, so unbind can detach its listener.
   */
  private View view7f09085b;

  public InviteRuleActivity_ViewBinding(InviteRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRuleActivity_ViewBinding(final InviteRuleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_rule, "field 'tvRule'", TextView.class);
    // Found only for its click handler, so no cast is needed and nothing is assigned to the
    // activity.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.rl_back, "method 'onClick'");
    view7f09085b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteRuleActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRule = null;

    view7f09085b.setOnClickListener(null);
    view7f09085b = null;
  }
}
