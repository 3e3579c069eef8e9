package com.telvanor.com.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yang.flowlayoutlibrary.R;

/**
 * Copies DynamicNotificationActivity's title, list, refresh layout and state layout into its
 * fields, and sends back_img taps to its onClick together with the tapped view. The title id is
 * looked up through the imported library R class, and the other ids through the app's R class.
 * unbind clears the fields and the listener, and throws if called a second time.
 */
public class DynamicNotificationActivity_ViewBinding implements Unbinder {
  private DynamicNotificationActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View backImgView;

  public DynamicNotificationActivity_ViewBinding(DynamicNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicNotificationActivity_ViewBinding(final DynamicNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyHotView = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.recy_hotView, "field 'recyHotView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the activity's switch on getId reaches the back branch.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyHotView = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
