/*
 * Connects the transfer sheet's confirm and back views to tv_confirm and iv_back when constructed.
 * Each click goes through a DebouncingOnClickListener, which ignores repeat taps that arrive in
 * quick succession. unbind removes both listeners and throws if it is called a second time.
 */
package com.telvanor.com.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class IM1V1TransferFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private IM1V1TransferFragment target;

  private View tvConfirmView;

  private View ivBackView;

  public IM1V1TransferFragment_ViewBinding(final IM1V1TransferFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tv_confirm, and the exception message names the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'tv_confirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
