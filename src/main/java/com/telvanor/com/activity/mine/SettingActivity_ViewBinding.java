/*
 * Connects SettingActivity's layout to its fields and click handlers. The constructor finds each
 * view by id, stores it in the activity's field where one exists, and attaches a debouncing click
 * listener that calls the matching activity method. unbind reverses this: it nulls the activity's
 * fields, detaches every listener, and may run only once. Several rows share target.onClick(View),
 * so that method has to tell them apart by the view's id.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

/**
 * Holds the target and each clickable view so unbind can clear their listeners later; a null
 * target means the bindings are already cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these fields holds a view that got a listener, whether or not the activity also keeps
   * a field for it.
   */
  private View viewLlAccount;

  private View viewLlClean;

  private View viewLlYonghuxieyi;

  private View viewLlYinsixieyi;

  private View viewLlSwitch;

  private View viewLlFujingongneng;

  private View viewLlHelpFeedback;

  private View viewLlAccountSafety;

  private View viewTvExitLogin;

  private View viewLlChargeSettings;

  private View viewLlAboutUs;

  private View viewLlAppVersionUpdata;

  private View viewLlPrivateSetting;

  private View viewLlBlack;

  private View viewLlUnfollow;

  /**
   * Binds against the activity's decor view, so the layout must already be set; a required view
   * that cannot be found makes the lookup throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws partway through, leaving the listeners attached before it in place.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field when the id is absent, instead of
    // leaving the field null.
    target.iv_FJswitchl = Utils.findRequiredViewAsType(source, R.id.iv_FJswitch, "field 'iv_FJswitchl'", ImageView.class);
    // ll_black is both stored and clickable, so the same view fills the field and feeds the
    // onClick dispatch.
    view = Utils.findRequiredView(source, R.id.ll_black, "field 'll_black' and method 'onClick'");
    target.ll_black = Utils.castView(view, R.id.ll_black, "field 'll_black'", LinearLayout.class);
    viewLlBlack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "field 'll_yonghuxieyi' and method 'll_yonghuxieyi'");
    target.ll_yonghuxieyi = Utils.castView(view, R.id.ll_yonghuxieyi, "field 'll_yonghuxieyi'", LinearLayout.class);
    viewLlYonghuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsixieyi, "field 'll_yinsixieyi' and method 'll_yinsixieyi'");
    target.ll_yinsixieyi = Utils.castView(view, R.id.ll_yinsixieyi, "field 'll_yinsixieyi'", LinearLayout.class);
    viewLlYinsixieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yinsixieyi();
      }
    });
    // These three views are only looked up; they get no click handling.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.iv_switch_view = Utils.findRequiredViewAsType(source, R.id.iv_switch_view, "field 'iv_switch_view'", ImageView.class);
    target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
    // From here on, rows are bound only for clicks; the activity keeps no field for them, so only
    // this class holds them.
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'll_account'");
    viewLlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_account();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean, "method 'll_clean'");
    viewLlClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'll_switch'");
    viewLlSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_switch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
    viewLlFujingongneng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fujingongneng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_feedback, "method 'll_help_feedback'");
    viewLlHelpFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_help_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountSafety, "method 'll_accountSafety'");
    viewLlAccountSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_accountSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exitLogin, "method 'tv_exitLogin'");
    viewTvExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exitLogin();
      }
    });
    // These rows all call the shared onClick(View) rather than a method of their own, passing the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.llChargeSettings, "method 'onClick'");
    viewLlChargeSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appVersionUpdata, "method 'onClick'");
    viewLlAppVersionUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivateSetting, "method 'onClick'");
    viewLlPrivateSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unfollow, "method 'onClick'");
    viewLlUnfollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer refer to the released layout.
    target.iv_FJswitchl = null;
    target.ll_black = null;
    target.ll_yonghuxieyi = null;
    target.ll_yinsixieyi = null;
    target.tv_version = null;
    target.iv_switch_view = null;
    target.tv_huancun = null;

    // Detaches each listener before dropping the reference; each listener captures the target, so
    // leaving it attached would keep the activity reachable from the view.
    viewLlAccount.setOnClickListener(null);
    viewLlAccount = null;
    viewLlClean.setOnClickListener(null);
    viewLlClean = null;
    viewLlYonghuxieyi.setOnClickListener(null);
    viewLlYonghuxieyi = null;
    viewLlYinsixieyi.setOnClickListener(null);
    viewLlYinsixieyi = null;
    viewLlSwitch.setOnClickListener(null);
    viewLlSwitch = null;
    viewLlFujingongneng.setOnClickListener(null);
    viewLlFujingongneng = null;
    viewLlHelpFeedback.setOnClickListener(null);
    viewLlHelpFeedback = null;
    viewLlAccountSafety.setOnClickListener(null);
    viewLlAccountSafety = null;
    viewTvExitLogin.setOnClickListener(null);
    viewTvExitLogin = null;
    viewLlChargeSettings.setOnClickListener(null);
    viewLlChargeSettings = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlAppVersionUpdata.setOnClickListener(null);
    viewLlAppVersionUpdata = null;
    viewLlPrivateSetting.setOnClickListener(null);
    viewLlPrivateSetting = null;
    // ll_black is cleared along with the others even though it was bound first; each view is
    // independent, so the clearing order does not matter.
    viewLlBlack.setOnClickListener(null);
    viewLlBlack = null;
    viewLlUnfollow.setOnClickListener(null);
    viewLlUnfollow = null;
  }
}
