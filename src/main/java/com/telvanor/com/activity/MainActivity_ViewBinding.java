/*
 * Wires MainActivity to its tab bar. Eleven image and text views are assigned to the activity's
 * fields. Five tab containers get debouncing click listeners, each calling the matching
 * no-argument tab method on the activity. The clickable containers are kept in fields so unbind
 * can remove their listeners. unbind also clears the target, so a second call throws.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090640;

  private View view7f090641;

  private View view7f090644;

  private View view7f090642;

  private View view7f090643;

  /**
   * The window's decor view is the search root, so every id is looked up across the whole window.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from source, the error names the field or method
   * given in the quoted text.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv_tab1'", ImageView.class);
    target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv_tab2'", ImageView.class);
    target.iv_tab_center = Utils.findRequiredViewAsType(source, R.id.iv_tab_center, "field 'iv_tab_center'", ImageView.class);
    target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv_tab3'", ImageView.class);
    target.iv_tab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'iv_tab4'", ImageView.class);
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.tv_tab_four = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tv_tab_four'", TextView.class);
    target.tv_MessageNum = Utils.findRequiredViewAsType(source, R.id.tv_MessageNum, "field 'tv_MessageNum'", TextView.class);
    // Here the field name differs from the id: tv_tab_live is stored in tvLive.
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_tab_live, "field 'tvLive'", TextView.class);
    // The listener ignores the clicked view and calls ll_tab1 with no arguments; the other four
    // tabs follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'll_tab1'");
    view7f090640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'll_tab2'");
    view7f090641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab2();
      }
    });
    // Field order does not follow tab order: the centre container is kept in view7f090644, and
    // tabs 3 and 4 are kept in view7f090642 and view7f090643.
    view = Utils.findRequiredView(source, R.id.ll_tab_center, "method 'll_tab_center'");
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab_center();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'll_tab3'");
    view7f090642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab4, "method 'll_tab4'");
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab4();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before any field is touched, so the check below
    // catches every repeat call.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tab1 = null;
    target.iv_tab2 = null;
    target.iv_tab_center = null;
    target.iv_tab3 = null;
    target.iv_tab4 = null;
    target.tv_tab_one = null;
    target.tv_tab_two = null;
    target.tv_tab_three = null;
    target.tv_tab_four = null;
    target.tv_MessageNum = null;
    target.tvLive = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and nulling
    // each field releases the view.
    view7f090640.setOnClickListener(null);
    view7f090640 = null;
    view7f090641.setOnClickListener(null);
    view7f090641 = null;
    view7f090644.setOnClickListener(null);
    view7f090644 = null;
    view7f090642.setOnClickListener(null);
    view7f090642 = null;
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
  }
}
