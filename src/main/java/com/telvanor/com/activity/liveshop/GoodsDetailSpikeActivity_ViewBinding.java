/*
 * Binds GoodsDetailSpikeActivity's layout into its fields through ButterKnife and routes clicks on
 * layout_zan, back, layout_phone and tv_buy to the activity's onClick with the tapped view. The
 * constructor does all lookups and listener setup in one pass. unbind clears the target first,
 * then the fields, then the listeners, and may run only once.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.youth.banner.Banner;

public class GoodsDetailSpikeActivity_ViewBinding implements Unbinder {
  private GoodsDetailSpikeActivity target;

  /**
   * Handles for the four click targets. back, layout_phone and tv_buy have no activity field, so
   * these are the only references unbind can use to detach them.
   */
  private View viewLayoutZan;

  private View viewBack;

  private View viewLayoutPhone;

  private View viewTvBuy;

  /**
   * Uses the window's decor view as the search root, which needs the content view to be in place
   * before this runs.
   */
  public GoodsDetailSpikeActivity_ViewBinding(GoodsDetailSpikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailSpikeActivity_ViewBinding(final GoodsDetailSpikeActivity target, View source) {
    this.target = target;

    View view;
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    // layout_zan is found once, cast to LinearLayout for the field and given the listener, so the
    // field and the click handle are the same view.
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layout_zan' and method 'onClick'");
    target.layout_zan = Utils.castView(view, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
    viewLayoutZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id, or a view of another class, makes these required lookups throw with a message
    // that names the field.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    viewLayoutPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailSpikeActivity target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it before
    // doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner1 = null;
    target.tv_old_price = null;
    target.tv_price = null;
    target.recyclerview_type = null;
    target.tv_detail = null;
    target.tv_good_name = null;
    target.tv_sale_num = null;
    target.tv_stock = null;
    target.tv_transport = null;
    target.layout_zan = null;
    target.tv_time = null;

    // The anonymous listeners hold target, so they are removed to let the activity be released
    // along with the binding.
    viewLayoutZan.setOnClickListener(null);
    viewLayoutZan = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLayoutPhone.setOnClickListener(null);
    viewLayoutPhone = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
