/*
 * Wires CommentReplyActivity's layout to its fields and click handlers. The two-argument
 * constructor looks up eleven views by id under the given root and assigns them to the activity,
 * then attaches debouncing click listeners that forward taps on the like row and the send button
 * to the activity's methods. The one-argument constructor uses the activity window's decor view as
 * that root. unbind clears the fields and both listeners, and may run only once.
 */
package com.telvanor.com.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  private CommentReplyActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; one field per bound
   * click handler.
   */
  private View llPinglunDZView;
  private View tvSendCommitView;

  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    // The search root is the whole window, so setContentView must already have run, or the
    // findRequired lookups throw IllegalStateException for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    target.recy_gectcomm_view = Utils.findRequiredViewAsType(source, R.id.recy_gectcomm_view, "field 'recy_gectcomm_view'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh_layout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", SimpleDraweeView.class);
    target.comm_name = Utils.findRequiredViewAsType(source, R.id.comm_name, "field 'comm_name'", TextView.class);
    target.comm_count = Utils.findRequiredViewAsType(source, R.id.comm_count, "field 'comm_count'", TextView.class);
    target.iv_sexPL = Utils.findRequiredViewAsType(source, R.id.iv_sexPL, "field 'iv_sexPL'", ImageView.class);
    target.iv_pinglDZ = Utils.findRequiredViewAsType(source, R.id.iv_pinglDZ, "field 'iv_pinglDZ'", ImageView.class);
    target.tv_pinglunDZNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunDZNum, "field 'tv_pinglunDZNum'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_pinluntime = Utils.findRequiredViewAsType(source, R.id.tv_pinluntime, "field 'tv_pinluntime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_pinglunDZ, "method 'll_pinglunDZ'");
    llPinglunDZView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread re-enables it, so
    // a fast double tap calls ll_pinglunDZ once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_pinglunDZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_commit, "method 'tv_send_commit'");
    tvSendCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_send_commit();
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplyActivity target = this.target;
    // A second unbind throws instead of nulling again; target is cleared before the fields so the
    // check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_gectcomm_view = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.heard_image = null;
    target.comm_name = null;
    target.comm_count = null;
    target.iv_sexPL = null;
    target.iv_pinglDZ = null;
    target.tv_pinglunDZNum = null;
    target.edit_commit = null;
    target.tv_pinluntime = null;

    // The listener is removed, not just the reference dropped, so the view no longer holds the
    // anonymous class that captures the activity.
    llPinglunDZView.setOnClickListener(null);
    llPinglunDZView = null;
    tvSendCommitView.setOnClickListener(null);
    tvSendCommitView = null;
  }
}
