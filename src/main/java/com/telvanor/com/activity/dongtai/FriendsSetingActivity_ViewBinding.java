/*
 * Connects FriendsSetingActivity's layout to it. The two-argument constructor finds the four
 * switch images and assigns them to the activity's fields, then attaches a debouncing click
 * listener to each of eight clickable views, each calling the matching activity method.
 * iv_Atten_switch is both a field and a click target, so its view is found once and then cast. The
 * binding keeps every clickable view so unbind can detach the listeners and null the activity's
 * fields, and unbind may run only once.
 */
package com.telvanor.com.activity.dongtai;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class FriendsSetingActivity_ViewBinding implements Unbinder {
  private FriendsSetingActivity target;

  /**
   * Stored only for unbind, one per bound click handler, so each listener can be detached later.
   */
  private View ivAttenSwitchView;
  private View llSwitchChatView;
  private View llAddView;
  private View llMessageSwitchView;
  private View llFujingongnengView;
  private View llLaheiPeopleView;
  private View llSetRemarkView;
  private View llReportView;

  public FriendsSetingActivity_ViewBinding(FriendsSetingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsSetingActivity_ViewBinding(final FriendsSetingActivity target, View source) {
    this.target = target;

    target.iv_switch_chat = Utils.findRequiredViewAsType(source, R.id.iv_switch_chat, "field 'iv_switch_chat'", ImageView.class);
    target.iv_Messageswitch = Utils.findRequiredViewAsType(source, R.id.iv_Messageswitch, "field 'iv_Messageswitch'", ImageView.class);
    target.iv_NoLookDTswitch = Utils.findRequiredViewAsType(source, R.id.iv_NoLookDTswitch, "field 'iv_NoLookDTswitch'", ImageView.class);
    View view;
    // Found untyped first because the same view feeds both the field and the listener; castView
    // then checks that it is an ImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.iv_Atten_switch, "field 'iv_Atten_switch' and method 'iv_Atten_switch'");
    target.iv_Atten_switch = Utils.castView(view, R.id.iv_Atten_switch, "field 'iv_Atten_switch'", ImageView.class);
    ivAttenSwitchView = view;
    // Taps on the image itself, not on a surrounding row, trigger the follow toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_Atten_switch();
      }
    });
    // Each debouncing listener ignores taps until the main thread re-enables clicks, so a fast
    // double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.ll_switch_chat, "method 'll_switch_chat'");
    llSwitchChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_switch_chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'll_add'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_add();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_switch, "method 'll_message_switch'");
    llMessageSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_message_switch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
    llFujingongnengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fujingongneng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_laheiPeople, "method 'll_laheiPeople'");
    llLaheiPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_laheiPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setRemark, "method 'll_setRemark'");
    llSetRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setRemark();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'll_report'");
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_report();
      }
    });
  }

  @Override
  public void unbind() {
    FriendsSetingActivity target = this.target;
    // Throws on a second call; target is cleared before the fields so the check still holds on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_switch_chat = null;
    target.iv_Messageswitch = null;
    target.iv_NoLookDTswitch = null;
    target.iv_Atten_switch = null;

    // Each of the eight stored views has its listener removed, which drops the anonymous
    // listeners' references to the activity.
    ivAttenSwitchView.setOnClickListener(null);
    ivAttenSwitchView = null;
    llSwitchChatView.setOnClickListener(null);
    llSwitchChatView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llMessageSwitchView.setOnClickListener(null);
    llMessageSwitchView = null;
    llFujingongnengView.setOnClickListener(null);
    llFujingongnengView = null;
    llLaheiPeopleView.setOnClickListener(null);
    llLaheiPeopleView = null;
    llSetRemarkView.setOnClickListener(null);
    llSetRemarkView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
  }
}
