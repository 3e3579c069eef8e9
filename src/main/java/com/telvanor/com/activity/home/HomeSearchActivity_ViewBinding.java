/*
 * Binds a HomeSearchActivity's views from a root view into its fields, routes clicks on nine of
 * those views to the activity's single onClick method, and undoes both on unbind. The constructor
 * looks up each view by id and fails fast if one is missing. Where the activity has a field, it
 * casts the view to the field's type. For every clickable view it also keeps a private reference
 * so unbind can detach the listener later. unbind belongs after construction and works once: it
 * clears the stored target first, so a second call throws.
 */
package com.telvanor.com.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yang.flowlayoutlibrary.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private HomeSearchActivity target;

  /**
   * Each of these private view fields keeps one clicked view so unbind can remove its listener,
   * since four of the clickable views (clear, tvSearch, tvReset, tvComplete) have no field on the
   * activity.
   */
  private View view7f090a23;

  private View view7f0909d9;

  private View view7f0909cd;

  private View view7f0909ce;

  private View view7f0909eb;

  private View view7f09085b;

  private View view7f090a20;

  private View view7f090a1a;

  private View view7f0909e3;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the lookup root, so this is only usable after the activity's
    // content view is set; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the hierarchy or the view has another
    // type, and the quoted text names the field in that error; ids come from three R classes, and
    // each must resolve in the inflated layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, com.tencent.liteav.tuiroom.R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.etSearch, "field 'etSearch'", EditText.class);
    // Lookup and cast are split so the same untyped View can be both assigned to the typed field
    // and given the click listener below.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvSex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, com.telvanor.com.R.id.tvSex, "field 'tvSex'", TextView.class);
    view7f090a23 = view;
    // The debouncing listener suppresses rapid repeated clicks instead of letting each one reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this one onClick, so the activity must tell them apart
        // by the clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvAuthStatus, "field 'tvAuthStatus' and method 'onClick'");
    target.tvAuthStatus = Utils.castView(view, com.telvanor.com.R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
    view7f0909d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, com.telvanor.com.R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view7f0909cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvAge, "field 'tvAge' and method 'onClick'");
    target.tvAge = Utils.castView(view, com.telvanor.com.R.id.tvAge, "field 'tvAge'", TextView.class);
    view7f0909ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvEducation, "field 'tvEducation' and method 'onClick'");
    target.tvEducation = Utils.castView(view, com.telvanor.com.R.id.tvEducation, "field 'tvEducation'", TextView.class);
    view7f0909eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener, so unbind only nulls this field and keeps no private reference.
    target.tilt_left_img = Utils.findRequiredViewAsType(source, com.tencent.liteav.tuiroom.R.id.tilt_left_img, "field 'tilt_left_img'", ImageView.class);
    // Click-only views are never stored on the activity; this private field is the only handle
    // unbind has to them.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.clear, "method 'onClick'");
    view7f09085b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvSearch, "method 'onClick'");
    view7f090a20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvReset, "method 'onClick'");
    view7f090a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvComplete, "method 'onClick'");
    view7f0909e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields a second time and call
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    target.tvTitle = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.etSearch = null;
    target.tvSex = null;
    target.tvAuthStatus = null;
    target.tvAddress = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.tilt_left_img = null;

    // Detaching listeners stops these views from calling into a torn-down activity; each field is
    // non-null here because the constructor either assigned all nine or threw.
    view7f090a23.setOnClickListener(null);
    view7f090a23 = null;
    view7f0909d9.setOnClickListener(null);
    view7f0909d9 = null;
    view7f0909cd.setOnClickListener(null);
    view7f0909cd = null;
    view7f0909ce.setOnClickListener(null);
    view7f0909ce = null;
    view7f0909eb.setOnClickListener(null);
    view7f0909eb = null;
    view7f09085b.setOnClickListener(null);
    view7f09085b = null;
    view7f090a20.setOnClickListener(null);
    view7f090a20 = null;
    view7f090a1a.setOnClickListener(null);
    view7f090a1a = null;
    view7f0909e3.setOnClickListener(null);
    view7f0909e3 = null;
  }
}
