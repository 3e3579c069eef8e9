/*
 * Wires MyWalletActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each view by id and stores it in the activity field where one is declared.
 * Where a click method exists, it attaches a debouncing listener that forwards the tap to that
 * method. It keeps every view that got a listener so unbind can detach them; unbind also clears
 * the activity's fields and may run only once.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.tuiroom.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyWalletActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View tiltRightTvView;

  private View tvExchangeView;

  private View tvChongzhiView;

  private View tvTixianView;

  private View tvDuihuanView;

  private View llZuanshimingXView;

  private View llJinbiXQView;

  private View llItemMeLZView;

  private View llTimeMXView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's content.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is not found under source, and castView throws if the view is
   * not the declared type. A layout change that drops or retypes one of these views therefore
   * fails at bind time rather than on first use.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    tiltRightTvView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later pass
    // of the main thread, so a quick double tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tilt_right_tv();
      }
    });
    // These five views only display values and have no click method, so no listener is attached
    // and no view reference is kept for unbind.
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.tv_meilizhi = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_meilizhi, "field 'tv_meilizhi'", TextView.class);
    target.tv_ketixianMoney = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_ketixianMoney, "field 'tv_ketixianMoney'", TextView.class);
    target.tv_mianfeiTime = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_mianfeiTime, "field 'tv_mianfeiTime'", TextView.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvExchange, "field 'tvExchange' and method 'exchange'");
    target.tvExchange = Utils.castView(view, com.telvanor.com.R.id.tvExchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange();
      }
    });
    // From here on, the views have click methods but no field in the activity, so only the local
    // view reference is stored.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tv_chongzhi, "method 'tv_chongzhi'");
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tv_tixian, "method 'tv_tixian'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tixian();
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tv_duihuan, "method 'tv_duihuan'");
    tvDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_duihuan();
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ll_zuanshimingX, "method 'll_zuanshimingX'");
    llZuanshimingXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuanshimingX();
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ll_jinbiXQ, "method 'll_jinbiXQ'");
    llJinbiXQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_jinbiXQ();
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ll_itemMeLZ, "method 'll_itemMeLZ'");
    llItemMeLZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_itemMeLZ();
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ll_TimeMX, "method 'll_TimeMX'");
    llTimeMXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_TimeMX();
      }
    });
  }

  /**
   * Reads and clears target first, and throws if it was already null, so a second call fails
   * instead of touching views that were already released.
   */
  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity sees null.
    target.tilt_right_tv = null;
    target.tv_zhuanshi = null;
    target.tv_jinbi = null;
    target.tv_meilizhi = null;
    target.tv_ketixianMoney = null;
    target.tv_mianfeiTime = null;
    target.tvExchange = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer reach the activity through it.
    tiltRightTvView.setOnClickListener(null);
    tiltRightTvView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvDuihuanView.setOnClickListener(null);
    tvDuihuanView = null;
    llZuanshimingXView.setOnClickListener(null);
    llZuanshimingXView = null;
    llJinbiXQView.setOnClickListener(null);
    llJinbiXQView = null;
    llItemMeLZView.setOnClickListener(null);
    llItemMeLZView = null;
    llTimeMXView.setOnClickListener(null);
    llTimeMXView = null;
  }
}
