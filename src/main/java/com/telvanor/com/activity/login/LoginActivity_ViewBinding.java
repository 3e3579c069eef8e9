/*
 * Binds LoginActivity to a view tree. The constructor finds each required view by id, casts it,
 * assigns it to the activity's field, and attaches debouncing click listeners that call the
 * matching handler method. unbind reverses this by clearing the fields and removing every
 * listener. It keeps a reference to each clickable view so that those listeners can be detached
 * later.
 */
package com.telvanor.com.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The view7f... fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0902c6;

  private View view7f090403;

  private View view7f090402;

  private View view7f0905d5;

  private View view7f0905cf;

  private View view7f0905d6;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required-view lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the exception thrown when a view is missing or has
    // the wrong type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    // tv_login is looked up once as a plain View and then cast, because the same view backs both a
    // field and a click method.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'tv_login'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f0905cf = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a fast double tap starts only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'tv_yonghu'");
    target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yonghu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'tv_yinsi'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    view7f0905d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yinsi();
      }
    });
    // rl_back, tv_forgetPass and tv_pwd_login have no activity field and only get a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPass, "method 'tv_forgetPass'");
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_forgetPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'tv_pwd_login'");
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pwd_login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.et_phone = null;
    target.et_password = null;
    target.chckBox = null;
    target.tv_login = null;
    target.tv_yonghu = null;
    target.tv_yinsi = null;

    // Each listener is removed before its reference is cleared, so no clicks reach the unbound
    // activity.
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
  }
}
