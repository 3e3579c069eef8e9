/*
 * Binds MixTeamAddActivity's view fields to views found by id, and routes clicks on tv_add,
 * checkbox1, checkbox2 and back_view to the activity's onClick(View), which tells them apart by
 * id. Every lookup is required, so a layout missing any of these ids fails at construction.
 * unbind() clears the fields and detaches the four listeners, and it can run only once per
 * instance.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MixTeamAddActivity_ViewBinding implements Unbinder {
  private MixTeamAddActivity target;

  /**
   * Each view7f... field keeps a view that received a click listener, so unbind() can remove that
   * listener later.
   */
  private View view7f090a91;

  private View view7f0901c1;

  private View view7f0901c2;

  private View view7f0900f8;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public MixTeamAddActivity_ViewBinding(MixTeamAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields and listeners are assigned in one pass over source. The description strings name the
   * field or method in the exception raised when a view is missing or has the wrong type.
   */
  public MixTeamAddActivity_ViewBinding(final MixTeamAddActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f090a91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    // The checkboxes get a click listener rather than a checked-change one, so only user taps
    // reach onClick. Calls to setChecked made in the activity do not.
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onClick'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onClick'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_view has no field in the activity. It is kept here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A null target means unbind() already ran, and it triggers the exception. Otherwise the fields
   * are cleared and each listener is removed, so the views stop referencing the activity through
   * the captured target.
   */
  @Override
  public void unbind() {
    MixTeamAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerview = null;
    target.tv_no_data = null;
    target.tv_add = null;
    target.edt_title = null;
    target.checkbox1 = null;
    target.checkbox2 = null;

    view7f090a91.setOnClickListener(null);
    view7f090a91 = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
