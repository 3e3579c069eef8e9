/*
 * Binds views from a layout tree to fields of a VoiceRecordActivity and sends taps on six of them
 * to the activity's onClick, then undoes this in unbind. The constructor looks up each required
 * view by id, casting it to the field's type. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind may run only once after construction:
 * it nulls every bound field on the activity, then removes the listeners through the stored views.
 */
package com.telvanor.com.activity.mine.auth;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.tuiroom.R;

public class VoiceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this back to null, which also marks the bindings
   * as already cleared.
   */
  private VoiceRecordActivity target;

  /**
   * Each of these view fields keeps a view that received a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View view2131298395;

  private View view2131298944;

  private View view2131297721;

  private View view2131298996;

  private View view2131298991;

  private View view2131298983;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity;
   * call it only after the activity's content view is set, when the bound views exist in that
   * tree.
   */
  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRecordActivity_ViewBinding(final VoiceRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup carries the quoted field description, so a missing id or a view of
    // another type is reported at bind time rather than showing up later as a null field.
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    // Clickable views are first looked up as a plain View and then cast, because the same instance
    // is stored in the target field and kept locally for listener removal.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.telvanor.com.R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131298395 = view;
    // The listener passes the tapped view to the activity's one onClick, so that method has to
    // tell the six clickable sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.yang.flowlayoutlibrary.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvSwitch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, com.telvanor.com.R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    view2131298944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ivStart, "field 'ivStart' and method 'onClick'");
    target.ivStart = Utils.castView(view, com.telvanor.com.R.id.ivStart, "field 'ivStart'", ImageView.class);
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tvStart, "field 'tvStart'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.llGoing = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.llGoing, "field 'llGoing'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvRestart, "field 'tvRestart' and method 'onClick'");
    target.tvRestart = Utils.castView(view, com.telvanor.com.R.id.tvRestart, "field 'tvRestart'", TextView.class);
    view2131298996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvListen, "field 'tvListen' and method 'onClick'");
    target.tvListen = Utils.castView(view, com.telvanor.com.R.id.tvListen, "field 'tvListen'", TextView.class);
    view2131298991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEnd = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, com.telvanor.com.R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131298983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the steps below still reach the
    // activity while a second call sees null and throws.
    VoiceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.tvSwitch = null;
    target.iv1 = null;
    target.ivStart = null;
    target.iv2 = null;
    target.tvStart = null;
    target.chronometer = null;
    target.llGoing = null;
    target.tvRestart = null;
    target.tvListen = null;
    target.llEnd = null;
    target.tvSubmit = null;
    target.tvContent = null;

    // These stored references still hold the anonymous listeners, which capture the activity, so
    // each listener is cleared before its reference is dropped.
    view2131298395.setOnClickListener(null);
    view2131298395 = null;
    view2131298944.setOnClickListener(null);
    view2131298944 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131298996.setOnClickListener(null);
    view2131298996 = null;
    view2131298991.setOnClickListener(null);
    view2131298991 = null;
    view2131298983.setOnClickListener(null);
    view2131298983 = null;
  }
}
