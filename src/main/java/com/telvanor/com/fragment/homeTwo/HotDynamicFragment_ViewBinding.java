/*
 * Binds HotDynamicFragment's view fields to views of the given layout by id for ButterKnife, and
 * clears them again on unbind. The constructor does all the lookups at once, so the fragment's
 * fields are usable as soon as it returns.
 */
package com.telvanor.com.fragment.homeTwo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotDynamicFragment_ViewBinding implements Unbinder {
  private HotDynamicFragment target;

  public HotDynamicFragment_ViewBinding(HotDynamicFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given type.
    // The quoted field name goes into that error.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotDynamicFragment target = this.target;
    // A second unbind throws, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old views alive.
    target.edt_search = null;
    target.iv_filter = null;
    target.stateLayout = null;
    target.mRefreshLayout = null;
    target.recy_hotView = null;
    target.recyclerView = null;
    target.rlSvgaLayout = null;
  }
}
