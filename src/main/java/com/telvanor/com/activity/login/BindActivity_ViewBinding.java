/*
 * Attaches BindActivity's fields to views under the window decor view and routes clicks on the
 * back and get-code views to the activity's single onClick. onClick tells the two apart by view
 * id. Ids come from com.tencent.liteav.tuiroom.R unless written fully qualified, in which case
 * they come from com.telvanor.com.R or com.yang.flowlayoutlibrary.R as shown. Every lookup is
 * required, so a missing id fails at construction. unbind clears all eleven fields and both
 * listeners once.
 */
package com.telvanor.com.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.tuiroom.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  /**
   * Back view, retained so unbind can detach its listener.
   */
  private View view2131298395;

  /**
   * Get-code view, retained for the same reason.
   */
  private View view2131298802;

  /**
   * Delegates with the decor view as root, so the activity's content must already be attached.
   */
  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    // One lookup serves two purposes: castView fills the rlBack field and the same view gets the
    // click listener.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.telvanor.com.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131298395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.yang.flowlayoutlibrary.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.etAccount, "field 'etAccount'", EditText.class);
    // Same pattern as the back view: tvGetCode becomes both a typed field and a click source.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, com.telvanor.com.R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131298802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.etAccount = null;
    target.tvGetCode = null;

    // Listeners are detached before the references are nulled; reversing the order would leave the
    // listeners attached.
    view2131298395.setOnClickListener(null);
    view2131298395 = null;
    view2131298802.setOnClickListener(null);
    view2131298802 = null;
  }
}
