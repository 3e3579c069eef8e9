/*
 * Binds three views of an EditQianMingActivity to its fields and sends debounced clicks on
 * tilt_right_tv to the activity's tilt_right_tv() method. The constructor fills the fields and
 * attaches the listener, and unbind() clears them again. unbind() may run only once per binding.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.tuiroom.R;

public class EditQianMingActivity_ViewBinding implements Unbinder {
  private EditQianMingActivity target;

  /**
   * Keeps the clickable view so unbind() can detach its listener after the target field is nulled.
   */
  private View view7f0a07d4;

  /**
   * Uses the window's decor view as the search root, so the views must already be in the
   * activity's content view.
   */
  public EditQianMingActivity_ViewBinding(EditQianMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditQianMingActivity_ViewBinding(final EditQianMingActivity target, View source) {
    this.target = target;

    View view;
    // This id comes from the imported R, while edit_commit and tv_textNum use com.telvanor.com.R.
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    view7f0a07d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tilt_right_tv();
      }
    });
    target.edit_commit = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EditQianMingActivity target = this.target;
    // A second unbind() fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilt_right_tv = null;
    target.edit_commit = null;
    target.tv_textNum = null;

    view7f0a07d4.setOnClickListener(null);
    view7f0a07d4 = null;
  }
}
