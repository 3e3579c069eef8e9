/*
 * Fills the recycler, refresh layout and state layout fields of a ConversionRecordFragment from a
 * given view tree, and clears them again in unbind.
 */
package com.telvanor.com.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConversionRecordFragment_ViewBinding implements Unbinder {
  private ConversionRecordFragment target;

  public ConversionRecordFragment_ViewBinding(ConversionRecordFragment target, View source) {
    this.target = target;

    // Every lookup is required, so the fragment's layout must hold all three ids with matching
    // view types.
    target.recyview_Account = Utils.findRequiredViewAsType(source, R.id.recyview_Account, "field 'recyview_Account'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first one cleared the target. Afterwards the fragment's
    // fields are null, which its response callbacks check before touching the views.
    ConversionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_Account = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
