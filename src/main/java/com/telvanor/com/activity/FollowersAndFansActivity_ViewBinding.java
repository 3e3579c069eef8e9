/*
 * Connects a FollowersAndFansActivity to its inflated layout for ButterKnife. The constructor
 * looks up each required view under a root view and stores three text views and the ViewPager into
 * the activity's fields. It also attaches click listeners that call the activity's methods of the
 * same names. The View fields keep the clicked views so that unbind can detach those listeners
 * later, and unbind must run at most once per binding.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class FollowersAndFansActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the binding as cleared.
   */
  private FollowersAndFansActivity target;

  /**
   * Each of these four fields keeps one view that received a listener, only so that unbind can
   * remove it.
   */
  private View view2131299336;

  private View view2131299338;

  private View view2131299337;

  private View view2131298395;

  public FollowersAndFansActivity_ViewBinding(FollowersAndFansActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public FollowersAndFansActivity_ViewBinding(final FollowersAndFansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left' and method 'tv_title_left'");
    target.tv_title_left = Utils.castView(view, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    view2131299336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_title_left();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'tv_title_right'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131299338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_title_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left_pinmi, "field 'tv_title_left_pinmi' and method 'tv_title_left_pinmi'");
    target.tv_title_left_pinmi = Utils.castView(view, R.id.tv_title_left_pinmi, "field 'tv_title_left_pinmi'", TextView.class);
    view2131299337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_title_left_pinmi();
      }
    });
    // The ViewPager is only stored as a field; it gets no click handler.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // rl_back gets only a click handler, and the activity has no field for it, which is why its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    view2131298395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    FollowersAndFansActivity target = this.target;
    // Clearing target before anything else makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_left = null;
    target.tv_title_right = null;
    target.tv_title_left_pinmi = null;
    target.mViewPager = null;

    view2131299336.setOnClickListener(null);
    view2131299336 = null;
    view2131299338.setOnClickListener(null);
    view2131299338 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
    view2131298395.setOnClickListener(null);
    view2131298395 = null;
  }
}
