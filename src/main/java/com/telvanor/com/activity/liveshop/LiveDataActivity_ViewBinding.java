/*
 * Connects a LiveDataActivity to its layout. The constructor fills the activity's refresh, list
 * and empty-text fields by id and makes back_view forward its clicks to onClick(View). unbind()
 * clears all of these, and only once.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class LiveDataActivity_ViewBinding implements Unbinder {
  private LiveDataActivity target;

  /**
   * Kept only so unbind() can detach the back button's listener.
   */
  private View viewBackView;

  public LiveDataActivity_ViewBinding(LiveDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveDataActivity_ViewBinding(final LiveDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if refreshLayouts is absent or not a SmartRefreshLayout, and the message names the
    // field, refreshLayout, rather than the id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDataActivity target = this.target;
    // A second unbind() reaches this, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;

    // Clearing the listener releases the activity reference captured by the anonymous listener.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}
