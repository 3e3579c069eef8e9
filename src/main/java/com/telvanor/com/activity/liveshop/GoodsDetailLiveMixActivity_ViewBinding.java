/*
 * Wires GoodsDetailLiveMixActivity to its layout with ButterKnife. The constructor finds each
 * required view under source and stores it in the activity's fields. It also attaches debounced
 * click listeners, and every one of them forwards to the activity's onClick. The view fields here
 * keep the clickable views so that unbind can detach their listeners. unbind then nulls the
 * activity's fields and these references; it works once, and a second call throws.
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
import com.telvanor.com.utils.MyProgressBar;
import com.youth.banner.Banner;

/**
 * Holds the activity until unbind sets target to null.
 */
public class GoodsDetailLiveMixActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null afterwards marks the bindings as released.
   */
  private GoodsDetailLiveMixActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View viewLayoutZan;

  private View viewBackView;

  private View viewTvJoin;

  private View viewTvMixOther;

  private View viewLayoutPhone;

  private View viewLayoutNew;

  public GoodsDetailLiveMixActivity_ViewBinding(GoodsDetailLiveMixActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailLiveMixActivity_ViewBinding(final GoodsDetailLiveMixActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.pb_level = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pb_level'", MyProgressBar.class);
    target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_join_price = Utils.findRequiredViewAsType(source, R.id.tv_join_price, "field 'tv_join_price'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    // layout_zan is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layout_zan' and method 'onClick'");
    target.layout_zan = Utils.castView(view, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
    viewLayoutZan = view;
    // All six clickable views share the activity's single onClick, which receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick'");
    viewTvJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mix_other, "method 'onClick'");
    viewTvMixOther = view;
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
    view = Utils.findRequiredView(source, R.id.layout_new, "method 'onClick'");
    viewLayoutNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailLiveMixActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to views after unbind.
    target.pb_level = null;
    target.tv_sale_num = null;
    target.tv_stock = null;
    target.tv_transport = null;
    target.recyclerview = null;
    target.recyclerview_type = null;
    target.tv_detail = null;
    target.tv_good_name = null;
    target.tv_price = null;
    target.tv_good_price = null;
    target.tv_count = null;
    target.tv_num = null;
    target.tv_join_price = null;
    target.mContainer = null;
    target.banner1 = null;
    target.layout_zan = null;

    // Each listener is detached before its reference is dropped, since the listeners hold the
    // activity.
    viewLayoutZan.setOnClickListener(null);
    viewLayoutZan = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewTvMixOther.setOnClickListener(null);
    viewTvMixOther = null;
    viewLayoutPhone.setOnClickListener(null);
    viewLayoutPhone = null;
    viewLayoutNew.setOnClickListener(null);
    viewLayoutNew = null;
  }
}
