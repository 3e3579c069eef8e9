/*
 * Binds InviteFriendsActivity's five text view fields and wires two clicks: tv_copy calls
 * tv_copy() and iv_ljyaoqing calls iv_ljyaoqing(). unbind clears the fields and both listeners and
 * may run only once.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

/**
 * 邀请好友
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value makes a second unbind throw.
   */
  private InviteFriendsActivity target;

  /**
   * This and the next field keep the two clickable views so unbind can detach their listeners.
   */
  private View view7f090aca;

  private View view7f0904c3;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
    target.tv_PeoleNum = Utils.findRequiredViewAsType(source, R.id.tv_PeoleNum, "field 'tv_PeoleNum'", TextView.class);
    target.tv_JIangliMoney = Utils.findRequiredViewAsType(source, R.id.tv_JIangliMoney, "field 'tv_JIangliMoney'", TextView.class);
    target.tv_yaoqingGZ = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingGZ, "field 'tv_yaoqingGZ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'tv_copy'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    view7f090aca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_copy();
      }
    });
    // iv_ljyaoqing has no field on the activity; it is bound only for its click, so the view is
    // kept here alone.
    view = Utils.findRequiredView(source, R.id.iv_ljyaoqing, "method 'iv_ljyaoqing'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_ljyaoqing();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Guards against clearing twice; target is nulled right after so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yaoqingma = null;
    target.tv_PeoleNum = null;
    target.tv_JIangliMoney = null;
    target.tv_yaoqingGZ = null;
    target.tv_copy = null;

    view7f090aca.setOnClickListener(null);
    view7f090aca = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
