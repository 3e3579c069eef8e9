/*
 * Routes taps on nine views of MoreSetActivity, the back icon and eight row layouts, to one shared
 * target.onClick(View). It passes the tapped view so that method can tell the rows apart by id.
 * Views are found under the decor view unless a source view is given, and every reference is
 * stored so unbind can clear its listener. Each handler is wrapped in DebouncingOnClickListener,
 * so a tap that arrives before the library re-enables clicks is ignored. unbind may be called only
 * once.
 */
package com.telvanor.com.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class MoreSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also the marker of whether this binding is still
   * live.
   */
  private MoreSetActivity target;

  private View ivBackView;

  private View llSignInView;

  private View llYaoqingView;

  private View llShouhuView;

  private View llStoreView;

  private View llZuoqiView;

  private View llLookmeView;

  private View llMyteamView;

  private View llSettingView;

  @UiThread
  public MoreSetActivity_ViewBinding(MoreSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSetActivity_ViewBinding(final MoreSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onClick receives, for example, the iv_back view and
        // can branch on its id; the same call serves all nine views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signIn, "method 'onClick'");
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'onClick'");
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouhu, "method 'onClick'");
    llShouhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuoqi, "method 'onClick'");
    llZuoqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lookme, "method 'onClick'");
    llLookmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myteam, "method 'onClick'");
    llMyteamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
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
    // A repeated call throws here because target was nulled the first time and the view fields
    // below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is dropped, so the views no longer hold anonymous
    // listeners that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSignInView.setOnClickListener(null);
    llSignInView = null;
    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;
    llShouhuView.setOnClickListener(null);
    llShouhuView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llZuoqiView.setOnClickListener(null);
    llZuoqiView = null;
    llLookmeView.setOnClickListener(null);
    llLookmeView = null;
    llMyteamView.setOnClickListener(null);
    llMyteamView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
