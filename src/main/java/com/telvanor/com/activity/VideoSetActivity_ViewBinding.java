/*
 * Butter Knife binding for the switch screen. It finds the two switch images and the back button
 * in the activity's view tree and stores the two images in the activity's fields. Clicks on all
 * three go through debounced listeners to the activity methods with the same names. Each clicked
 * view is also kept here so that unbind can detach its listener, and unbind can run only once.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class VideoSetActivity_ViewBinding implements Unbinder {
  private VideoSetActivity target;

  private View view7f090456;

  private View view7f090455;

  private View view7f09047a;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  public VideoSetActivity_ViewBinding(VideoSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoSetActivity_ViewBinding(final VideoSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivSwitchVoice, "field 'ivSwitchVoice' and method 'ivSwitchVoice'");
    target.ivSwitchVoice = Utils.castView(view, R.id.ivSwitchVoice, "field 'ivSwitchVoice'", ImageView.class);
    view7f090456 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSwitchVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitchVideo, "field 'ivSwitchVideo' and method 'ivSwitchVideo'");
    target.ivSwitchVideo = Utils.castView(view, R.id.ivSwitchVideo, "field 'ivSwitchVideo'", ImageView.class);
    view7f090455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSwitchVideo();
      }
    });
    // The back button is only a click source, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view7f09047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  public void unbind() {
    VideoSetActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitchVoice = null;
    target.ivSwitchVideo = null;

    view7f090456.setOnClickListener(null);
    view7f090456 = null;
    view7f090455.setOnClickListener(null);
    view7f090455 = null;
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
  }
}
