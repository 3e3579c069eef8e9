/*
 * Binds InviteActivity's view fields from a root view and sends clicks on seven of those views to
 * the activity's onClick(View), implementing ButterKnife's Unbinder. The constructor looks up each
 * id under the source view through ButterKnife's Utils, which throws if a required view is missing
 * or has the wrong type. It stores each view on the target, and keeps the clickable ones in
 * private fields so their listeners can be detached later. unbind clears the target reference,
 * every bound field and the seven listeners, and it works only once.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.utils.StateLayout;
import com.tencent.liteav.tuiroom.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards, which is how unbind
   * detects a second call.
   */
  private InviteActivity target;

  /**
   * This and the six fields below keep the clickable views so unbind can remove their listeners
   * without another lookup.
   */
  private View view7f09085b;

  private View view7f0909fe;

  private View view7f0909fa;

  private View view7f0909ff;

  private View view7f090a1c;

  private View view7f0909fd;

  private View view7f090a1d;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity; the content
   * view must already be set or the required lookups throw.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; target is final because the anonymous click listeners below
   * capture it.
   */
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is both cast into a field and kept for
    // listener cleanup.
    View view;
    // Lookup and cast in one step; the quoted description only appears in the exception message
    // when the id is missing or the type does not match.
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    // Clickable views are found and cast in separate steps so the uncast View can be stored in its
    // cleanup field.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.telvanor.com.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09085b = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; all seven listeners
    // pass the clicked view to the same onClick, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id comes from another module's R class, so it must still match the id used in the
    // inflated layout or the required lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.yang.flowlayoutlibrary.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv1, "field 'tv1'", TextView.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount11 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tvAmount11, "field 'tvAmount11'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    target.tvAmount22 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tvAmount22, "field 'tvAmount22'", TextView.class);
    target.tvAmount3 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tvAmount3, "field 'tvAmount3'", TextView.class);
    target.tvAmount33 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tvAmount33, "field 'tvAmount33'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvInviteCode, "field 'tvInviteCode' and method 'onClick'");
    target.tvInviteCode = Utils.castView(view, com.telvanor.com.R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    view7f0909fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvIncome, "field 'tvIncome' and method 'onClick'");
    target.tvIncome = Utils.castView(view, com.telvanor.com.R.id.tvIncome, "field 'tvIncome'", TextView.class);
    view7f0909fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvInvitePeople, "field 'tvInvitePeople' and method 'onClick'");
    target.tvInvitePeople = Utils.castView(view, com.telvanor.com.R.id.tvInvitePeople, "field 'tvInvitePeople'", TextView.class);
    view7f0909ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvRewardRank, "field 'tvRewardRank' and method 'onClick'");
    target.tvRewardRank = Utils.castView(view, com.telvanor.com.R.id.tvRewardRank, "field 'tvRewardRank'", TextView.class);
    view7f090a1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llRecycler = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.llRecycler, "field 'llRecycler'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvInvite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, com.telvanor.com.R.id.tvInvite, "field 'tvInvite'", TextView.class);
    view7f0909fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, com.telvanor.com.R.id.tv_rule, "field 'tvRule'", TextView.class);
    view7f090a1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerRank = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.recyclerRank, "field 'recyclerRank'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind, or an unbind after clearing, fails fast instead of nulling fields on
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Dropping these references keeps the activity from holding the view tree after unbind.
    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ll1 = null;
    target.tv1 = null;
    target.tvAmount1 = null;
    target.tvAmount11 = null;
    target.tvAmount2 = null;
    target.tvAmount22 = null;
    target.tvAmount3 = null;
    target.tvAmount33 = null;
    target.tv3 = null;
    target.tvInviteCode = null;
    target.llContent = null;
    target.tvIncome = null;
    target.tvInvitePeople = null;
    target.tvRewardRank = null;
    target.llTab = null;
    target.recycler = null;
    target.llRecycler = null;
    target.tvInvite = null;
    target.tvRule = null;
    target.recyclerRank = null;
    target.stateLayout = null;

    // Each anonymous listener captures the activity, so detaching them removes the views'
    // reference back to it.
    view7f09085b.setOnClickListener(null);
    view7f09085b = null;
    view7f0909fe.setOnClickListener(null);
    view7f0909fe = null;
    view7f0909fa.setOnClickListener(null);
    view7f0909fa = null;
    view7f0909ff.setOnClickListener(null);
    view7f0909ff = null;
    view7f090a1c.setOnClickListener(null);
    view7f090a1c = null;
    view7f0909fd.setOnClickListener(null);
    view7f0909fd = null;
    view7f090a1d.setOnClickListener(null);
    view7f090a1d = null;
  }
}
