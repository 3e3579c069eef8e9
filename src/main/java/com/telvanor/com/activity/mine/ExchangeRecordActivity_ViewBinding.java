/*
 * Binds the views of ExchangeRecordActivity to its fields and sends debounced clicks on the back
 * view to its no-argument onClick(). The imported R is the flowlayout library's, so only tv_title
 * uses it, and every other id is written as com.telvanor.com.R. unbind() nulls all ten fields and
 * detaches the one listener, and it fails if called a second time.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yang.flowlayoutlibrary.R;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  /**
   * Holds the back view so unbind() can remove its listener.
   */
  private View view7f0a083a;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be inflated.
   */
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
    this.target = target;

    View view;
    // The imported R here is the flowlayout library's R, so app ids are written with the fully
    // qualified com.telvanor.com.R.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.telvanor.com.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0a083a = view;
    // The target's handler takes no view, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // tv_title is the only id taken from the library R; the activity's own @BindView uses the same
    // reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.no_data, "field 'noData'", TextView.class);
    target.noDataContainer = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.no_data_container, "field 'noDataContainer'", FrameLayout.class);
    target.btnReload = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.btn_reload, "field 'btnReload'", TextView.class);
    target.loadFailure = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.load_failure, "field 'loadFailure'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.recyclerView = null;
    target.noData = null;
    target.noDataContainer = null;
    target.btnReload = null;
    target.loadFailure = null;
    target.refreshLayout = null;
    target.rl_root = null;

    // The listener is removed after the fields are cleared; the view itself stays valid because it
    // is held here, not in the target.
    view7f0a083a.setOnClickListener(null);
    view7f0a083a = null;
  }
}
