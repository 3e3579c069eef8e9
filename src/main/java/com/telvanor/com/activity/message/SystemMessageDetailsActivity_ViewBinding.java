/*
 * Binds SystemMessageDetailsActivity's content TextView by ID, throwing if it is missing or not a
 * TextView. unbind clears it once and throws on a second call.
 */
package com.telvanor.com.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class SystemMessageDetailsActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailsActivity target;

  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target) {
    // Searches the window's decor view, so the TextView may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target,
      View source) {
    this.target = target;

    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tv_Content'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Content = null;
  }
}
