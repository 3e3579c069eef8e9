/*
 * Binds TaskCenterActivity's two RecyclerViews and its close button to the activity, and undoes
 * that binding in unbind.
 */
package com.telvanor.com.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View view7f0900f5;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or names a view of another type, so the
    // layout must contain both lists.
    target.recy_renwuView = Utils.findRequiredViewAsType(source, R.id.recy_renwuView, "field 'recy_renwuView'", RecyclerView.class);
    target.recy_renwuday = Utils.findRequiredViewAsType(source, R.id.recy_renwuday, "field 'recy_renwuday'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_close, "method 'back_close'");
    view7f0900f5 = view;
    // The debouncing listener ignores clicks until the main thread re-enables it after the first
    // one, so a quick double tap calls back_close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_close();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_renwuView = null;
    target.recy_renwuday = null;

    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
  }
}
