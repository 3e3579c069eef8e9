/*
 * Connects a MineGuardActivity's six view fields to views found under a root view, routes taps on
 * three of them to the activity's onClick, and reverses all of that in unbind. A view that both
 * fills a field and takes a click is found once, cast for the field, and also kept here so unbind
 * can remove its listener. unbind may run only once: it nulls the target first, so a second call
 * throws.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.tuiroom.R;

/**
 * ViewBinding 生成代码
 *
 */
public class MineGuardActivity_ViewBinding implements Unbinder {
  private MineGuardActivity target;

  private View view2131298703;

  private View view2131299337;

  private View view2131299338;

  public MineGuardActivity_ViewBinding(MineGuardActivity target) {
    // Using the decor view as the root means the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MineGuardActivity_ViewBinding(final MineGuardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tilt_left_img, "field 'tiltLeftImg' and method 'onClick'");
    target.tiltLeftImg = Utils.castView(view, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    view2131298703 = view;
    // The debouncing listener drops a tap that arrives right after another one, before it can
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBack gets no listener, which matches the activity's OnClick list, since that list omits
    // iv_back.
    target.rlBack = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.iv_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tv_title_left_pinmi, "field 'tvTitleLeftPinmi' and method 'onClick'");
    target.tvTitleLeftPinmi = Utils.castView(view, com.telvanor.com.R.id.tv_title_left_pinmi, "field 'tvTitleLeftPinmi'", TextView.class);
    view2131299337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.telvanor.com.R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131299338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are required lookups, so a view that is missing or of the wrong type under the root
    // makes construction throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.ivGuardBg = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.ivGuardBg, "field 'ivGuardBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineGuardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitleLeftPinmi = null;
    target.tvTitleRight = null;
    target.mViewPager = null;
    target.ivGuardBg = null;

    // Listeners are removed through the views held here, because the activity's fields were
    // already nulled above.
    view2131298703.setOnClickListener(null);
    view2131298703 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
    view2131299338.setOnClickListener(null);
    view2131299338 = null;
  }
}
