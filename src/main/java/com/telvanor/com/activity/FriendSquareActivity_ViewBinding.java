/*
 * Binds a FriendSquareActivity to its layout. The constructor finds each required view under a
 * root view, assigns fifteen views to the activity's fields, and attaches debounced click
 * listeners to twelve views that forward to the activity's handlers. Three of those views,
 * ivRealVideo, ivVoiceMatch and rl_locdataing, share the activity's onClick(View), which receives
 * the clicked view so it can tell them apart; the others call their own no-argument methods.
 * unbind reverses this once: it nulls the fifteen fields, then removes each listener through the
 * twelve stored views.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.magicindicator.MagicIndicator;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class FriendSquareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private FriendSquareActivity target;

  /**
   * These twelve fields keep the views that got listeners; only unbind reads them, to detach those
   * listeners.
   */
  private View view2131297351;

  private View view2131297370;

  private View view2131297555;

  private View view2131297560;

  private View view2131297402;

  private View view2131297418;

  private View view2131298387;

  private View view2131298048;

  private View view2131298434;

  private View view2131297831;

  private View view2131296636;

  private View view2131298422;

  public FriendSquareActivity_ViewBinding(FriendSquareActivity target) {
    // Looks views up from the window's decor view, so this form needs the activity's content view
    // to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  public FriendSquareActivity_ViewBinding(final FriendSquareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup here throws from ButterKnife's Utils if the id is absent under source or the
    // view is not of the given class, and puts the quoted description in the message. Binding
    // stops at the first such failure, and any fields assigned before it stay set.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager_home_tab = Utils.findRequiredViewAsType(source, R.id.viewpager_home_tab, "field 'viewpager_home_tab'", ViewPager.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.recy_viewFans = Utils.findRequiredViewAsType(source, R.id.recy_viewFans, "field 'recy_viewFans'", RecyclerView.class);
    target.recy_near = Utils.findRequiredViewAsType(source, R.id.recy_near, "field 'recy_near'", RecyclerView.class);
    // ivRealVideo is both stored as a field and given a listener, so it is found once with
    // findRequiredView and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.ivRealVideo, "field 'ivRealVideo' and method 'onClick'");
    target.ivRealVideo = Utils.castView(view, R.id.ivRealVideo, "field 'ivRealVideo'", ImageView.class);
    view2131297351 = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap normally
    // reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onClick is shared with ivVoiceMatch and
        // rl_locdataing and must branch on which view it gets.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVoiceMatch, "field 'ivVoiceMatch' and method 'onClick'");
    target.ivVoiceMatch = Utils.castView(view, R.id.ivVoiceMatch, "field 'ivVoiceMatch'", ImageView.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.tv_a = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tv_a'", TextView.class);
    target.tv_a_index = Utils.findRequiredViewAsType(source, R.id.tv_a_index, "field 'tv_a_index'", TextView.class);
    target.tv_b = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tv_b'", TextView.class);
    target.tv_b_index = Utils.findRequiredViewAsType(source, R.id.tv_b_index, "field 'tv_b_index'", TextView.class);
    // layout_a and layout_b get click handlers but no fields in the activity, unlike tv_a,
    // tv_a_index, tv_b and tv_b_index, which are fields with no handlers.
    view = Utils.findRequiredView(source, R.id.layout_a, "method 'layout_a'");
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_a();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'layout_b'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_b();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_creationRoom, "method 'iv_creationRoom'");
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_creationRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_OnlineVideo, "method 'rl_OnlineVideo'");
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_OnlineVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.near_more, "method 'near_more'");
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.near_more();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signin, "method 'rl_signin'");
    view2131298434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_signin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchUser, "method 'll_searchUser'");
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_searchUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_syatemGG, "method 'btn_syatemGG'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_syatemGG();
      }
    });
    // rl_locdataing reuses the shared onClick like ivRealVideo and ivVoiceMatch, but it has no
    // field, so onClick can identify it only through the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_locdataing, "method 'onClick'");
    view2131298422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendSquareActivity target = this.target;
    // Throws on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views. The listeners are removed
    // separately below, so the views no longer hold handlers that capture the activity.
    target.smartrefreshlayout = null;
    target.xBanner = null;
    target.magicIndicator = null;
    target.viewpager_home_tab = null;
    target.stateLayout = null;
    target.marqueeView = null;
    target.recy_viewFans = null;
    target.recy_near = null;
    target.ivRealVideo = null;
    target.ivVoiceMatch = null;
    target.rlSvgaLayout = null;
    target.tv_a = null;
    target.tv_a_index = null;
    target.tv_b = null;
    target.tv_b_index = null;

    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131298434.setOnClickListener(null);
    view2131298434 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131298422.setOnClickListener(null);
    view2131298422 = null;
  }
}
