/*
 * Binds TransferIsHasActivity's three text views and sends back and confirm clicks to its onClick,
 * which picks the action by view id; unbind reverses the binding.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class TransferIsHasActivity_ViewBinding implements Unbinder {
  private TransferIsHasActivity target;

  private View view7f09047a;

  private View view7f090ac4;

  public TransferIsHasActivity_ViewBinding(TransferIsHasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferIsHasActivity_ViewBinding(final TransferIsHasActivity target, View source) {
    this.target = target;

    View view;
    // All three text views must exist with these ids and be TextViews, or binding throws before
    // any click listener is set.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09047a = view;
    // Clicks pass the clicked view through, so onClick can compare its id with iv_back and
    // tv_confirm.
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
    TransferIsHasActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
    target.tv_desc = null;

    // Clearing the listeners stops the views from calling into the activity after unbind.
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
    view7f090ac4.setOnClickListener(null);
    view7f090ac4 = null;
  }
}
