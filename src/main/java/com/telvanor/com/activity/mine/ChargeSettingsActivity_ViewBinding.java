/*
 * Connects ChargeSettingsActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's matching field, and gives the clickable ones a listener that forwards to
 * the activity's onClick; unbind undoes all of it. Clickable views are also kept in this object's
 * own fields so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.tuiroom.R;

public class ChargeSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private ChargeSettingsActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; rlWebviewView has no activity field
   * and is reachable only through here.
   */
  private View tiltLeftImgView;
  private View messagePriceView;
  private View voiceSwitchView;
  private View voicePriceView;
  private View videoSwitchView;
  private View videoPriceView;
  private View tv3View;
  private View rlWebviewView;

  /**
   * Binds against the activity's decor view, so ids are searched across the whole window.
   */
  public ChargeSettingsActivity_ViewBinding(ChargeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and a missing or wrongly typed view throws and stops binding part
   * way.
   */
  public ChargeSettingsActivity_ViewBinding(final ChargeSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the quoted field and method in the
    // message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tilt_left_img, "field 'tiltLeftImg' and method 'onClick'");
    target.tiltLeftImg = Utils.castView(view, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    tiltLeftImgView = view;
    // Each click listener is a debouncing listener that passes the clicked view itself, so onClick
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and typed in one step.
    target.rlBack = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.yang.flowlayoutlibrary.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvMessagePriceSet, "field 'tvMessagePriceSet' and method 'onClick'");
    target.tvMessagePriceSet = Utils.castView(view, com.telvanor.com.R.id.tvMessagePriceSet, "field 'tvMessagePriceSet'", TextView.class);
    messagePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ivSwitchVoice, "field 'ivSwitchVoice' and method 'onClick'");
    target.ivSwitchVoice = Utils.castView(view, com.telvanor.com.R.id.ivSwitchVoice, "field 'ivSwitchVoice'", ImageView.class);
    voiceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvVoicePriceSet, "field 'tvVoicePriceSet' and method 'onClick'");
    target.tvVoicePriceSet = Utils.castView(view, com.telvanor.com.R.id.tvVoicePriceSet, "field 'tvVoicePriceSet'", TextView.class);
    voicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ivSwitchVideo, "field 'ivSwitchVideo' and method 'onClick'");
    target.ivSwitchVideo = Utils.castView(view, com.telvanor.com.R.id.ivSwitchVideo, "field 'ivSwitchVideo'", ImageView.class);
    videoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvVideoPriceSet, "field 'tvVideoPriceSet' and method 'onClick'");
    target.tvVideoPriceSet = Utils.castView(view, com.telvanor.com.R.id.tvVideoPriceSet, "field 'tvVideoPriceSet'", TextView.class);
    videoPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, com.telvanor.com.R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.webview, "field 'mWebView'", WebView.class);
    // rlWebview is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.rlWebview, "method 'onClick'");
    rlWebviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and cleared before anything else, so a second call throws
    // instead of unbinding twice.
    ChargeSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets it drop its references to the views after unbind.
    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlMoreOnclick = null;
    target.tvMessagePriceSet = null;
    target.ivSwitchVoice = null;
    target.tvVoicePriceSet = null;
    target.ivSwitchVideo = null;
    target.tvVideoPriceSet = null;
    target.tv3 = null;
    target.mWebView = null;

    // Listeners are removed from the stored views so they no longer call into the activity.
    tiltLeftImgView.setOnClickListener(null);
    tiltLeftImgView = null;
    messagePriceView.setOnClickListener(null);
    messagePriceView = null;
    voiceSwitchView.setOnClickListener(null);
    voiceSwitchView = null;
    voicePriceView.setOnClickListener(null);
    voicePriceView = null;
    videoSwitchView.setOnClickListener(null);
    videoSwitchView = null;
    videoPriceView.setOnClickListener(null);
    videoPriceView = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    rlWebviewView.setOnClickListener(null);
    rlWebviewView = null;
  }
}
