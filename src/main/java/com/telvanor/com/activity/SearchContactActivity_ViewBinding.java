/*
 * Connects SearchContactActivity to its layout. The constructor looks up the search field,
 * layout_1 and the list by id and stores them in the activity's fields. It also attaches a
 * debounced listener on back_view that calls back_view(). unbind reverses all of this.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class SearchContactActivity_ViewBinding implements Unbinder {
  private SearchContactActivity target;

  private View view2131296504;

  public SearchContactActivity_ViewBinding(SearchContactActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchContactActivity_ViewBinding(final SearchContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.et_search_user = Utils.findRequiredViewAsType(source, R.id.et_search_user, "field 'et_search_user'", EditText.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back_view'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_view();
      }
    });
  }

  @Override
  public void unbind() {
    SearchContactActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_search_user = null;
    target.layout_1 = null;
    target.RecyclerView = null;

    // Removing the listener drops its reference to target before the stored view is cleared.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
