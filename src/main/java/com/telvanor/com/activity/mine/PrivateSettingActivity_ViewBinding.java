/*
 * Binds PrivateSettingActivity's fields and its single onClick method to views in the layout. Each
 * clickable view gets its own debouncing listener, which passes the tapped view to onClick for
 * dispatch by id. References to those views are kept so unbind can detach the listeners after
 * clearing the activity's fields. A second unbind throws.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yang.flowlayoutlibrary.R;

public class PrivateSettingActivity_ViewBinding implements Unbinder {
  private PrivateSettingActivity target;

  private View ivSwitch1View;

  private View ivSwitch2View;

  private View ivSwitch3View;

  private View ivSwitch5View;

  private View tvAreaSelectView;

  private View closeView;

  public PrivateSettingActivity_ViewBinding(PrivateSettingActivity target) {
    // Searches from the decor view, so all the ids below must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateSettingActivity_ViewBinding(final PrivateSettingActivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R here is flowlayoutlibrary's. All other ids are qualified with
    // com.telvanor.com.R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each view here is found and then cast, because it serves both as a field and as a click
    // source. A missing id or a wrong view type throws at bind time.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ivSwitch1, "field 'ivSwitch1' and method 'onClick'");
    target.ivSwitch1 = Utils.castView(view, com.telvanor.com.R.id.ivSwitch1, "field 'ivSwitch1'", ImageView.class);
    ivSwitch1View = view;
    // The listener forwards the view itself, so onClick can tell the sources apart with getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ivSwitch2, "field 'ivSwitch2' and method 'onClick'");
    target.ivSwitch2 = Utils.castView(view, com.telvanor.com.R.id.ivSwitch2, "field 'ivSwitch2'", ImageView.class);
    ivSwitch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ivSwitch3, "field 'ivSwitch3' and method 'onClick'");
    target.ivSwitch3 = Utils.castView(view, com.telvanor.com.R.id.ivSwitch3, "field 'ivSwitch3'", ImageView.class);
    ivSwitch3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSwitch4 is only a field with no click method, so it gets no listener and no stored
    // reference.
    target.ivSwitch4 = Utils.findRequiredViewAsType(source, com.telvanor.com.R.id.ivSwitch4, "field 'ivSwitch4'", ImageView.class);
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.ivSwitch5, "field 'ivSwitch5' and method 'onClick'");
    target.ivSwitch5 = Utils.castView(view, com.telvanor.com.R.id.ivSwitch5, "field 'ivSwitch5'", ImageView.class);
    ivSwitch5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.tvAreaSelect, "field 'tvAreaSelect' and method 'onClick'");
    target.tvAreaSelect = Utils.castView(view, com.telvanor.com.R.id.tvAreaSelect, "field 'tvAreaSelect'", TextView.class);
    tvAreaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close has a click method but no field, so only the view reference is kept, for unbind.
    view = Utils.findRequiredView(source, com.telvanor.com.R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateSettingActivity target = this.target;
    // target is cleared first, so a repeated call throws rather than running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ivSwitch1 = null;
    target.ivSwitch2 = null;
    target.ivSwitch3 = null;
    target.ivSwitch4 = null;
    target.ivSwitch5 = null;
    target.tvAreaSelect = null;

    // Removing the listeners drops the references the anonymous listeners hold to target.
    ivSwitch1View.setOnClickListener(null);
    ivSwitch1View = null;
    ivSwitch2View.setOnClickListener(null);
    ivSwitch2View = null;
    ivSwitch3View.setOnClickListener(null);
    ivSwitch3View = null;
    ivSwitch5View.setOnClickListener(null);
    ivSwitch5View = null;
    tvAreaSelectView.setOnClickListener(null);
    tvAreaSelectView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
