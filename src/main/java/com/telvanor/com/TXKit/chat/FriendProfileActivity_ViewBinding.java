/*
 * Butter Knife view binding for FriendProfileActivity. The constructor finds R.id.friend_profile
 * in the decor view, or in the given source view, and assigns it to layout. unbind clears that
 * field.
 */
package com.telvanor.com.TXKit.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.tencent.qcloudnew.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity_ViewBinding implements Unbinder {
  private FriendProfileActivity target;

  public FriendProfileActivity_ViewBinding(FriendProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendProfileActivity_ViewBinding(FriendProfileActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.friend_profile, "field 'layout'", FriendProfileLayout.class);
  }

  @Override
  public void unbind() {
    FriendProfileActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
