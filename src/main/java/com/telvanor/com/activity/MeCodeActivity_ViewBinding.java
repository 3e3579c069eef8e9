/*
 * Attaches MeCodeActivity's QR container, number text and logo image to its fields. Clicks on the
 * back and share views go to iv_back and tv_share through debouncing listeners. unbind clears the
 * target first, so a second call throws, then nulls the fields and removes both listeners.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class MeCodeActivity_ViewBinding implements Unbinder {
  private MeCodeActivity target;

  /**
   * The back view is kept so unbind can remove its listener.
   */
  private View view7f09047a;

  /**
   * The share view is kept for the same reason.
   */
  private View view7f090bd6;

  /**
   * The window's decor view is the root for every lookup.
   */
  public MeCodeActivity_ViewBinding(MeCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeCodeActivity_ViewBinding(final MeCodeActivity target, View source) {
    this.target = target;

    View view;
    // The view with id iv_code must be a RelativeLayout, or this typed lookup fails.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", RelativeLayout.class);
    target.tv_mina = Utils.findRequiredViewAsType(source, R.id.tv_mina, "field 'tv_mina'", TextView.class);
    target.ewmLogo = Utils.findRequiredViewAsType(source, R.id.ewm_logo, "field 'ewmLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view7f09047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'tv_share'");
    view7f090bd6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_share();
      }
    });
  }

  @Override
  public void unbind() {
    MeCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_code = null;
    target.tv_mina = null;
    target.ewmLogo = null;

    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
    view7f090bd6.setOnClickListener(null);
    view7f090bd6 = null;
  }
}
