/*
 * Wires the two views of an order row holder: the constructor looks each up by id in the source
 * view and casts it, failing if either is missing, and unbind drops both references and clears the
 * target so a second unbind throws.
 */
package com.telvanor.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class OrederRecyclerAdapter$SubViewHolder_ViewBinding implements Unbinder {
  private OrederRecyclerAdapter.SubViewHolder target;

  public OrederRecyclerAdapter$SubViewHolder_ViewBinding(OrederRecyclerAdapter.SubViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.order_item_tv, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.order_item_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrederRecyclerAdapter.SubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
