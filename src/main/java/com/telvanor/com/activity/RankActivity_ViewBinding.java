/*
 * Binds RankActivity's tab indicator and pager fields, and sends clicks on the back and help
 * buttons to its shared onClick(View), which branches on the id. Both clickable views are kept
 * only so unbind() can detach their listeners, and unbind() throws if it is called twice.
 */
package com.telvanor.com.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.magicindicator.MagicIndicator;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view7f0a03a9;

  private View view7f0a03a7;

  /**
   * Searches the whole decor view, so the content layout must already be set.
   */
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // The field magicIndicator is bound to id tabTask, and viewpager_home_tab to id viewpager. A
    // missing id throws during construction.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabTask, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager_home_tab = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager_home_tab'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'onClick'");
    view7f0a03a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_help, "method 'onClick'");
    view7f0a03a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager_home_tab = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f0a03a9.setOnClickListener(null);
    view7f0a03a9 = null;
    view7f0a03a7.setOnClickListener(null);
    view7f0a03a7 = null;
  }
}
