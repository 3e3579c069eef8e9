/*
 * Binds the views of ExchangeMallActivity to its fields and sends debounced clicks from the back,
 * record and exchange views to its onClick(View). That method switches on the view id. unbind()
 * nulls every field and detaches the three listeners, and it may run only once.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;

public class ExchangeMallActivity_ViewBinding implements Unbinder {
  private ExchangeMallActivity target;

  /**
   * The three clickable views are held here so unbind() can remove their listeners.
   */
  private View view7f0a0803;

  private View view7f0a0b58;

  private View view7f0a0b90;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ExchangeMallActivity_ViewBinding(ExchangeMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeMallActivity_ViewBinding(final ExchangeMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the message names the field
    // and the method it was bound for.
    view = Utils.findRequiredView(source, R.id.rl_back_white, "field 'rlBackWhite' and method 'onClick'");
    target.rlBackWhite = Utils.castView(view, R.id.rl_back_white, "field 'rlBackWhite'", RelativeLayout.class);
    view7f0a0803 = view;
    // Each listener passes the clicked view itself, so the target's switch can tell the three
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tvmoney, "field 'tvmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecord, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    view7f0a0b58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange' and method 'onClick'");
    target.tv_exchange = Utils.castView(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    view7f0a0b90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeMallActivity target = this.target;
    // The target is cleared first, so a repeated unbind() fails at this check instead of working
    // on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackWhite = null;
    target.tvAmount = null;
    target.tvmoney = null;
    target.tvRecord = null;
    target.tv_exchange = null;
    target.recycler = null;
    target.state_layout = null;

    view7f0a0803.setOnClickListener(null);
    view7f0a0803 = null;
    view7f0a0b58.setOnClickListener(null);
    view7f0a0b58 = null;
    view7f0a0b90.setOnClickListener(null);
    view7f0a0b90 = null;
  }
}
