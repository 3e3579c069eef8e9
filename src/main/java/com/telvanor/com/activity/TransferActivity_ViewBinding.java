/*
 * Binds TransferActivity's amount and remark fields and routes both the back and confirm clicks to
 * its single onClick, which tells them apart by view id; unbind clears it all.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View view7f09047a;

  private View view7f090ac4;

  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are required: a missing id or a view that is not an EditText throws while
    // binding.
    target.edt_desc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edt_desc'", EditText.class);
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09047a = view;
    // Each click listener is debouncing, so a rapid second tap on confirm does not reach onClick
    // twice.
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
    TransferActivity target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_desc = null;
    target.edt_num = null;

    // The listeners are detached so the views no longer call back into the released activity.
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
    view7f090ac4.setOnClickListener(null);
    view7f090ac4 = null;
  }
}
