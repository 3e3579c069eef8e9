/*
 * Binds and releases the three view fields of VideoRoomLiveFragment. The constructor looks up each
 * id in the source view and casts it to the field's type, failing if the view is missing; unbind
 * sets those fields back to null.
 */
package com.telvanor.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoRoomLiveFragment_ViewBinding implements Unbinder {
  private VideoRoomLiveFragment target;

  public VideoRoomLiveFragment_ViewBinding(VideoRoomLiveFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recy_videolive_view = Utils.findRequiredViewAsType(source, R.id.recy_videolive_view, "field 'recy_videolive_view'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    VideoRoomLiveFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recy_videolive_view = null;
    target.stateLayout = null;
  }
}
