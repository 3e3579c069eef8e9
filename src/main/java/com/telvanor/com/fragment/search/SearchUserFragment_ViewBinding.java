/*
 * Binds the fragment's three views by id at construction. findRequiredViewAsType fails if a view
 * is missing or has the wrong type. unbind clears those fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.telvanor.com.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    target.recy_SearchView = Utils.findRequiredViewAsType(source, R.id.recy_SearchView, "field 'recy_SearchView'", RecyclerView.class);
    target.smartrefreshlayout_atten = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout_atten'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserFragment target = this.target;
    // Dropping the target first means any further call to unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_SearchView = null;
    target.smartrefreshlayout_atten = null;
    target.stateLayout = null;
  }
}
