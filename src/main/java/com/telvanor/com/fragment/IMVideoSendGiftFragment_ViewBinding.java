/*
 * Wires IMVideoSendGiftFragment's gift panel into the fragment in the same way as
 * IMRoomGiftFragment_ViewBinding, with the same ids except rl_AllWheat, iv_allwheat, tv_AllWheat
 * and recy_wheatView. Construction finds every required view, fills the fragment's fields and
 * attaches debounced click listeners that call the handler with the matching name. unbind clears
 * the fields and listeners and may be called once.
 */
package com.telvanor.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.viewpagerindicator.CirclePageIndicator;

public class IMVideoSendGiftFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, a second unbind throws.
   */
  private IMVideoSendGiftFragment target;

  /**
   * Held only so unbind can remove the listener; there are six clickable views in all.
   */
  private View tvGiftTypeOneView;

  private View tvGiftTypeTwoView;

  private View tvGiftTypeThreeView;

  private View llChongzhiView;

  private View llSendGiftNumView;

  private View tvSendFigtView;

  /**
   * If any id is absent from the layout, construction throws at the first lookup that misses, and
   * the message names the field or method.
   */
  public IMVideoSendGiftFragment_ViewBinding(final IMVideoSendGiftFragment target, View source) {
    this.target = target;

    View view;
    // Each of the three tab views is found once, cast to TextView for the fragment's field and
    // given a listener, so the field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    tvGiftTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo' and method 'tv_GiftTypeTwo'");
    target.tv_GiftTypeTwo = Utils.castView(view, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);
    tvGiftTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree' and method 'tv_GiftTypeThree'");
    target.tv_GiftTypeThree = Utils.castView(view, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree'", TextView.class);
    tvGiftTypeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeThree();
      }
    });
    // These six views are fields only, with no click handler; a layout widget of another type
    // fails the cast here.
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CirclePageIndicator.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    // These three views get a click handler but no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
    llSendGiftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendGiftNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendFigt, "method 'tv_sendFigt'");
    tvSendFigtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendFigt();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before any other step, so a repeated call
    // fails at the null check.
    IMVideoSendGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's view fields are null, so handlers or updates that use them must
    // not run past this point.
    target.tv_GiftTypeOne = null;
    target.tv_GiftTypeTwo = null;
    target.tv_GiftTypeThree = null;
    target.tv_SendGiftNum = null;
    target.mGiftPanelViewPager = null;
    target.circleIndicator = null;
    target.tv_UserYE = null;
    target.tv_jinbiNum = null;
    target.iv_imageKong = null;

    // Detaching each listener removes its reference to the fragment, so the views no longer keep
    // the fragment reachable.
    tvGiftTypeOneView.setOnClickListener(null);
    tvGiftTypeOneView = null;
    tvGiftTypeTwoView.setOnClickListener(null);
    tvGiftTypeTwoView = null;
    tvGiftTypeThreeView.setOnClickListener(null);
    tvGiftTypeThreeView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llSendGiftNumView.setOnClickListener(null);
    llSendGiftNumView = null;
    tvSendFigtView.setOnClickListener(null);
    tvSendFigtView = null;
  }
}
