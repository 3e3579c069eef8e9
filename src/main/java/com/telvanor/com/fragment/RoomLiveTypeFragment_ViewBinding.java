/*
 * Binds the refresh layout, the room grid and the state layout of RoomLiveTypeFragment to its
 * fields by view id, and sets those fields back to null on unbind.
 */
package com.telvanor.com.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomLiveTypeFragment_ViewBinding implements Unbinder {
  private RoomLiveTypeFragment target;

  @UiThread
  public RoomLiveTypeFragment_ViewBinding(RoomLiveTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout has no view with this id or the view
    // has another type, so the fragment's layout must keep all three.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recy_videolive = Utils.findRequiredViewAsType(source, R.id.recy_videolive, "field 'recy_videolive'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomLiveTypeFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so those fields are nulled only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recy_videolive = null;
    target.stateLayout = null;
  }
}
