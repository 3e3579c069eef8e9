/*
 * Connects a GoodsOrderActivity to its inflated layout. The constructor looks up each required
 * view by id, stores typed references in the activity's fields, and attaches debouncing click
 * listeners. All of those listeners forward to the activity's single onClick(View). Six clicked
 * views are also kept in this object's own fields so unbind() can remove their listeners later.
 * The constructor must run before any of the activity's view fields are used, and unbind() may run
 * only once; after it, those fields are null.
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

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets this to null and uses that to detect a second
   * call.
   */
  private GoodsOrderActivity target;

  /**
   * Kept only so unbind() can clear the listeners set below. iv_wechat, iv_alipay and iv_coin are
   * also stored in the activity, while back, tv_pay and layout_a are held only here.
   */
  private View viewWechat;

  private View viewAlipay;

  private View viewCoin;

  private View viewBack;

  private View viewPay;

  private View viewLayoutA;

  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    // Uses the window's decor view as root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type,
    // and the message names the field. A layout change therefore fails at bind time instead of
    // leaving a null to surface later.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_rel_price = Utils.findRequiredViewAsType(source, R.id.tv_rel_price, "field 'tv_rel_price'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    // Looked up once as a plain View and then cast for the field, so the same instance receives
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onClick'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    viewWechat = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. Passing the View to onClick lets the activity tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay' and method 'onClick'");
    target.iv_alipay = Utils.castView(view, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coin, "field 'iv_coin' and method 'onClick'");
    target.iv_coin = Utils.castView(view, R.id.iv_coin, "field 'iv_coin'", ImageView.class);
    viewCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the com.tencent.liteav.tuiroom R class rather than the app's R, but the
    // lookup still runs in the same source view.
    target.tv_address = Utils.findRequiredViewAsType(source, com.tencent.liteav.tuiroom.R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    // Bound for its click only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'onClick'");
    viewLayoutA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it makes a second unbind() throw IllegalStateException
    // instead of repeating the work.
    GoodsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_good_name = null;
    target.tv_rel_price = null;
    target.recyclerview = null;
    target.tv_month = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_send = null;
    target.iv_wechat = null;
    target.iv_alipay = null;
    target.iv_coin = null;
    target.tv_address = null;
    target.tv_no_data = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.layout_address = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewCoin.setOnClickListener(null);
    viewCoin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewLayoutA.setOnClickListener(null);
    viewLayoutA = null;
  }
}
