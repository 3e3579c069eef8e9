package com.telvanor.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

/** Binds EditAddressActivity's form fields and its back, area and confirm clicks. */
public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View[] clicks;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address' and method 'onClick'", TextView.class);
    target.edt_address_detail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edt_address_detail'", EditText.class);
    clicks = new View[]{Utils.findRequiredView(source, R.id.back_view, "method 'onClick'"), target.tv_address,
        Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'")};
    for (View view : clicks) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_phone = null;
    target.tv_address = null;
    target.edt_address_detail = null;

    for (View view : clicks) {
      view.setOnClickListener(null);
    }
    clicks = null;
  }
}
