/*
 * Connects CreateMeetActivity's annotated fields and click methods to views found under a source
 * view, and undoes this in unbind. The one-argument constructor uses the activity's window decor
 * view as the source. Each click goes through DebouncingOnClickListener, which ignores repeat
 * clicks in quick succession, and the view7f fields keep the clicked views so unbind can remove
 * their listeners.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreateMeetActivity_ViewBinding implements Unbinder {
  private CreateMeetActivity target;

  private View view7f080060;

  private View view7f08026d;

  private View view7f08032a;

  private View view7f080240;

  @UiThread
  public CreateMeetActivity_ViewBinding(CreateMeetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMeetActivity_ViewBinding(final CreateMeetActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_user = Utils.findRequiredViewAsType(source, R.id.et_search_user, "field 'et_search_user'", EditText.class);
    // One lookup serves both the iv_delete field and its click method; a required view that is
    // absent makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'iv_delete'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", LinearLayout.class);
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131298577, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'tv_search'");
    view7f08032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_search();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'll_create'");
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_create();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMeetActivity target = this.target;
    // A second unbind throws because the first one clears target; the fields and listeners are
    // nulled so this binding no longer holds the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_user = null;
    target.iv_delete = null;
    target.mRefreshLayout = null;

    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
    view7f080240.setOnClickListener(null);
    view7f080240 = null;
  }
}
