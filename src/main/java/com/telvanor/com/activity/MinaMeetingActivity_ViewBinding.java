/*
 * Wires the three clickable views of MinaMeetingActivity to its iv_back, layout_1 and layout_2
 * methods, and undoes that wiring in unbind. The one-argument constructor searches the activity
 * window's decor view, and both constructors must run on the UI thread. Each view reference is
 * kept so that unbind can detach its listener, and unbind may run only once.
 */
package com.telvanor.com.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class MinaMeetingActivity_ViewBinding implements Unbinder {
  private MinaMeetingActivity target;

  private View ivBackView;

  private View layout1View;

  private View layout2View;

  @UiThread
  public MinaMeetingActivity_ViewBinding(MinaMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinaMeetingActivity_ViewBinding(final MinaMeetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'layout_1'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'layout_2'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
  }
}
