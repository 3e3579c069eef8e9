/*
 * Butter Knife binding for the voice-room master screen. It looks up required views in the
 * activity's view tree, assigns sixteen view fields on the activity, and routes eleven clickable
 * views to the activity methods with the same names through debounced listeners. Three views,
 * btn_sound, btn_mic and rl_wheatView, are both stored and clickable; every other view is either
 * only stored or only clicked. Each clickable view is kept in a field here so that unbind can
 * remove its listener. unbind clears everything and can run only once.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanor.com.R;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;

public class VoiceRoomMasterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which marks the binding as spent.
   */
  private VoiceRoomMasterActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the ten view fields below serve the
   * same purpose.
   */
  private View view7f090177;

  private View view7f090169;

  private View view7f09088c;

  private View view7f090622;

  private View view7f090623;

  private View view7f090481;

  private View view7f0905ab;

  private View view7f090161;

  private View view7f090163;

  private View view7f090162;

  private View view7f09087c;

  /**
   * Uses the decor view as the search root, so setContentView must already have run or the
   * required lookups throw.
   */
  public VoiceRoomMasterActivity_ViewBinding(VoiceRoomMasterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws here, and the message names the field or
   * method involved.
   */
  public VoiceRoomMasterActivity_ViewBinding(final VoiceRoomMasterActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and clicked is fetched once untyped, then cast for the field and
    // reused as the click source.
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btn_sound' and method 'btn_sound'");
    target.btn_sound = Utils.castView(view, R.id.btn_sound, "field 'btn_sound'", ImageView.class);
    view7f090177 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sound();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mic, "field 'btn_mic' and method 'btn_mic'");
    target.btn_mic = Utils.castView(view, R.id.btn_mic, "field 'btn_mic'", ImageView.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_mic();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wheatView, "field 'rl_wheatView' and method 'rl_wheatView'");
    target.rl_wheatView = Utils.castView(view, R.id.rl_wheatView, "field 'rl_wheatView'", RelativeLayout.class);
    view7f09088c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wheatView();
      }
    });
    // Views that take no clicks are looked up and cast in one step and are not kept by the
    // binding.
    target.tv_textPMNum = Utils.findRequiredViewAsType(source, R.id.tv_textPMNum, "field 'tv_textPMNum'", TextView.class);
    target.recy_SeatView = Utils.findRequiredViewAsType(source, R.id.recy_SeatView, "field 'recy_SeatView'", RecyclerView.class);
    target.iv_roonBeijing = Utils.findRequiredViewAsType(source, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
    target.room_heard_imageview = Utils.findRequiredViewAsType(source, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
    target.tv_room_Name = Utils.findRequiredViewAsType(source, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
    target.tv_RoomID = Utils.findRequiredViewAsType(source, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
    target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
    target.recy_IM_View = Utils.findRequiredViewAsType(source, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
    target.tv_RoomSC = Utils.findRequiredViewAsType(source, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
    // This is the one field whose name differs from its view id, anchor_audio_panel.
    target.mAnchorAudioPanel = Utils.findRequiredViewAsType(source, R.id.anchor_audio_panel, "field 'mAnchorAudioPanel'", AudioEffectPanel.class);
    target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(source, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
    target.rl_joinRoom = Utils.findRequiredViewAsType(source, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
    // From here on, views are only click sources. The activity gets no field for them, so unbind
    // reaches them through the binding's own fields.
    view = Utils.findRequiredView(source, R.id.ll_roomGongG, "method 'll_roomGongG'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_roomGongG();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_roomPeople, "method 'll_roomPeople'");
    view7f090623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_roomPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choujiang, "method 'iv_choujiang'");
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_choujiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendImMsg, "method 'll_SendImMsg'");
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendImMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emoji, "method 'btn_emoji'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoji();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "method 'btn_gift'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_gift();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fansClub, "method 'btn_fansClub'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_fansClub();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rommRightMore, "method 'rl_rommRightMore'");
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_rommRightMore();
      }
    });
  }

  /**
   * Releases the screen in two steps. It first nulls the activity's view fields, then clears each
   * click listener, so the views no longer hold the listeners that reference the activity.
   */
  @Override
  public void unbind() {
    VoiceRoomMasterActivity target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields assigned in the constructor are cleared here, so any field added to the
    // constructor needs a matching line in this list.
    target.btn_sound = null;
    target.btn_mic = null;
    target.rl_wheatView = null;
    target.tv_textPMNum = null;
    target.recy_SeatView = null;
    target.iv_roonBeijing = null;
    target.room_heard_imageview = null;
    target.tv_room_Name = null;
    target.tv_RoomID = null;
    target.tv_RoomPeopleNum = null;
    target.recy_IM_View = null;
    target.tv_RoomSC = null;
    target.mAnchorAudioPanel = null;
    target.rl_svgaLayout = null;
    target.rl_PiaoPingLayout = null;
    target.rl_joinRoom = null;

    // Each anonymous listener captures the final target, so leaving a listener set would keep the
    // activity reachable from its view.
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f09088c.setOnClickListener(null);
    view7f09088c = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
  }
}
