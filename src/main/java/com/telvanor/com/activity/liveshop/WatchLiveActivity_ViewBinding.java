/*
 * Wires a WatchLiveActivity to its layout with ButterKnife. The constructor looks up the
 * RecyclerView into the activity's field. It then gives eighteen views debounced click listeners
 * that all forward to the activity's single onClick method, and keeps each view in a field. unbind
 * later walks the same views to detach the listeners and drop every reference. The binding must be
 * created after the views exist and unbound at most once.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class WatchLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private WatchLiveActivity target;

  /**
   * This and the following View fields are kept only so unbind can remove the click listeners it
   * attached. The activity itself never sees them.
   */
  private View ivDelete;

  private View tvNum;

  private View ivMore;

  private View ivQuestion;

  private View PLVideoTextureView;

  private View ivAvatar;

  private View ivPrize;

  private View ivRedPackge;

  private View layoutLive;

  private View ivShare;

  private View ivGood;

  private View ivLiveClose;

  private View ivBack;

  private View btnMessageInput;

  private View ivLike;

  private View tvFollow;

  private View layoutAttention;

  private View ivLucky;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup below fails and throws.
   */
  public WatchLiveActivity_ViewBinding(WatchLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchLiveActivity_ViewBinding(final WatchLiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a RecyclerView. The quoted
    // description names the field in that error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A required lookup, so a layout without this id throws here instead of leaving a null
    // listener target. The local variable is reused for each view in turn.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDelete = view;
    // The debouncing listener ignores a click that arrives while ButterKnife's shared debounce
    // flag is still off. This drops rapid repeat taps across all these buttons until the main
    // thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every view routes to the same handler; the clicked view is passed through so onClick can
        // tell which control fired.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "method 'onClick'");
    tvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    ivQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field takes the id's name as it stands, so it shares a name with the id constant.
    view = Utils.findRequiredView(source, R.id.PLVideoTextureView, "method 'onClick'");
    PLVideoTextureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onClick'");
    ivAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prize, "method 'onClick'");
    ivPrize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_packge, "method 'onClick'");
    ivRedPackge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_live, "method 'onClick'");
    layoutLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good, "method 'onClick'");
    ivGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Registered like the others; any distinct close or back behaviour is decided in the
    // activity's onClick, not here.
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onClick'");
    ivLiveClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_input, "method 'onClick'");
    btnMessageInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onClick'");
    ivLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onClick'");
    tvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_attention, "method 'onClick'");
    layoutAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last listener; unbind must detach each view registered in this constructor, in any
    // order.
    view = Utils.findRequiredView(source, R.id.iv_lucky, "method 'onClick'");
    ivLucky = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared on the next lines but still needed to null
    // the activity's field.
    WatchLiveActivity target = this.target;
    // Makes unbind single-use; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's reference to the list so the view tree can be collected after
    // unbinding.
    target.recyclerview = null;

    // Removing the listener matters because each anonymous listener captures the activity through
    // target; nulling the field alone would leave the view still pointing at it.
    ivDelete.setOnClickListener(null);
    ivDelete = null;
    tvNum.setOnClickListener(null);
    tvNum = null;
    ivMore.setOnClickListener(null);
    ivMore = null;
    ivQuestion.setOnClickListener(null);
    ivQuestion = null;
    PLVideoTextureView.setOnClickListener(null);
    PLVideoTextureView = null;
    ivAvatar.setOnClickListener(null);
    ivAvatar = null;
    ivPrize.setOnClickListener(null);
    ivPrize = null;
    ivRedPackge.setOnClickListener(null);
    ivRedPackge = null;
    layoutLive.setOnClickListener(null);
    layoutLive = null;
    ivShare.setOnClickListener(null);
    ivShare = null;
    ivGood.setOnClickListener(null);
    ivGood = null;
    ivLiveClose.setOnClickListener(null);
    ivLiveClose = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    btnMessageInput.setOnClickListener(null);
    btnMessageInput = null;
    ivLike.setOnClickListener(null);
    ivLike = null;
    tvFollow.setOnClickListener(null);
    tvFollow = null;
    layoutAttention.setOnClickListener(null);
    layoutAttention = null;
    // The final view; after this line the binding holds no view or activity references.
    ivLucky.setOnClickListener(null);
    ivLucky = null;
  }
}
