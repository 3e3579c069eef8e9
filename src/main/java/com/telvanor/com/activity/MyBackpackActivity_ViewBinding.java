/*
 * Fills MyBackpackActivity's three @BindView fields from the given source view, or from the
 * window's decor view, and nulls them again in unbind. findRequiredViewAsType throws if an id is
 * missing or the view is not of the stated class, so a layout mismatch surfaces at bind time.
 */
package com.telvanor.com.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBackpackActivity_ViewBinding implements Unbinder {
  private MyBackpackActivity target;

  @UiThread
  public MyBackpackActivity_ViewBinding(MyBackpackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBackpackActivity_ViewBinding(MyBackpackActivity target, View source) {
    this.target = target;

    target.recyview_backpack = Utils.findRequiredViewAsType(source, R.id.recyview_backpack, "field 'recyview_backpack'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so this.target can be cleared first while the activity's fields stay
    // reachable; a second call throws.
    MyBackpackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_backpack = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
