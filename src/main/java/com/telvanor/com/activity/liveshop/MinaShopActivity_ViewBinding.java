/*
 * Binds MinaShopActivity's view fields to views found by id, and routes clicks on six of those
 * views to the activity's single onClick(View), which tells them apart by id. Each lookup is
 * required, so a layout missing any of these ids, or holding a view of the wrong type, fails while
 * the binding is being built. The six clickable views are also kept in private fields, so that
 * unbind() can detach their listeners later. unbind() clears everything the constructor set and
 * may run only once per instance.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.view.StickyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MinaShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null and uses that null to detect a
   * second call.
   */
  private MinaShopActivity target;

  /**
   * Each view7f... field keeps one view that received a click listener, so unbind() can remove
   * that listener. Views that are bound only as fields are not kept here.
   */
  private View view7f090535;

  private View view7f090bde;

  private View view7f090bdf;

  private View view7f0900f6;

  private View view7f090513;

  private View view7f0902dd;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered. The window
   * must already hold the inflated layout.
   */
  public MinaShopActivity_ViewBinding(MinaShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source, assigning typed fields and attaching listeners in one pass.
   * The description strings appear in the exception raised when an id is absent or a view has the
   * wrong type.
   */
  public MinaShopActivity_ViewBinding(final MinaShopActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    // A view that is both a field and a click target is found untyped first and then cast. This
    // keeps the one untyped reference so it can also be stored for unbind().
    view = Utils.findRequiredView(source, R.id.layout_serch, "field 'layout_serch' and method 'onClick'");
    target.layout_serch = Utils.castView(view, R.id.layout_serch, "field 'layout_serch'", LinearLayout.class);
    view7f090535 = view;
    // Every listener forwards to the same target.onClick. The debouncing listener filters rapid
    // repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.recyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'recyclerview4'", RecyclerView.class);
    target.recyclerview5 = Utils.findRequiredViewAsType(source, R.id.recyclerview5, "field 'recyclerview5'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", StickyScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tv_sort_price' and method 'onClick'");
    target.tv_sort_price = Utils.castView(view, R.id.tv_sort_price, "field 'tv_sort_price'", LinearLayout.class);
    view7f090bde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sale, "field 'tv_sort_sale' and method 'onClick'");
    target.tv_sort_sale = Utils.castView(view, R.id.tv_sort_sale, "field 'tv_sort_sale'", LinearLayout.class);
    view7f090bdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_live_status = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tv_live_status'", TextView.class);
    target.layout_mix = Utils.findRequiredViewAsType(source, R.id.layout_mix, "field 'layout_mix'", LinearLayout.class);
    target.layout_spike = Utils.findRequiredViewAsType(source, R.id.layout_spike, "field 'layout_spike'", LinearLayout.class);
    target.order_menu_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_menu, "field 'order_menu_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_mina, "field 'backMina' and method 'onClick'");
    target.backMina = Utils.castView(view, R.id.back_mina, "field 'backMina'", ImageView.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_a and fab have no activity field. They are bound only for their click handling.
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClick'");
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice. It clears the activity's view fields first, then removes each click
   * listener, so the views no longer hold the anonymous listeners that capture the activity.
   */
  @Override
  public void unbind() {
    MinaShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.layout_serch = null;
    target.layout_head = null;
    target.recyclerview = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.recyclerview4 = null;
    target.recyclerview5 = null;
    target.tv_no_data = null;
    target.sc = null;
    target.tv_sort_price = null;
    target.tv_sort_sale = null;
    target.tv_live_status = null;
    target.layout_mix = null;
    target.layout_spike = null;
    target.order_menu_recyclerView = null;
    target.backMina = null;

    // Each listener is removed before its saved reference is dropped. After this, all six view
    // fields are null, and binding again needs a new instance.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090bde.setOnClickListener(null);
    view7f090bde = null;
    view7f090bdf.setOnClickListener(null);
    view7f090bdf = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
  }
}
