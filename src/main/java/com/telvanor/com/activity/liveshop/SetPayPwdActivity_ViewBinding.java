/*
 * Connects a SetPayPwdActivity to its title view and code-entry box, and routes taps on the back
 * view to the activity's onClick. The constructor finds these views under a root view; unbind,
 * allowed only once, nulls the fields and detaches the back listener.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.yang.flowlayoutlibrary.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View backView;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Binds against the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vcet1 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.vcet_1, "field 'vcet1'", VerifyCodeEditText.class);
    View view;
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.back_view, "method 'onClick'");
    // Kept only for unbind, since the activity has no field for the back view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vcet1 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
