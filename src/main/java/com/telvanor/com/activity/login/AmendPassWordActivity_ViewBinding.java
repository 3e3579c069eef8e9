/*
 * Connects AmendPassWordActivity to its layout. The constructor looks up the three password
 * EditTexts by id, and each one must exist. It also attaches debouncing click listeners that call
 * rl_back and tv_Commit. unbind undoes this by nulling the fields and detaching both listeners,
 * and it may run only once.
 */
package com.telvanor.com.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class AmendPassWordActivity_ViewBinding implements Unbinder {
  private AmendPassWordActivity target;

  /**
   * Kept only so unbind can remove the back listener from the same view.
   */
  private View view2131298395;

  private View view2131298903;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * when this runs.
   */
  public AmendPassWordActivity_ViewBinding(AmendPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AmendPassWordActivity_ViewBinding(final AmendPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.et_newPassWordOne = Utils.findRequiredViewAsType(source, R.id.et_newPassWordOne, "field 'et_newPassWordOne'", EditText.class);
    target.et_newPassWordTwo = Utils.findRequiredViewAsType(source, R.id.et_newPassWordTwo, "field 'et_newPassWordTwo'", EditText.class);
    target.et_phone_pass = Utils.findRequiredViewAsType(source, R.id.et_phone_pass, "field 'et_phone_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    view2131298395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Commit, "method 'tv_Commit'");
    view2131298903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_Commit();
      }
    });
  }

  @Override
  public void unbind() {
    AmendPassWordActivity target = this.target;
    // A second unbind finds target already null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_newPassWordOne = null;
    target.et_newPassWordTwo = null;
    target.et_phone_pass = null;

    view2131298395.setOnClickListener(null);
    view2131298395 = null;
    view2131298903.setOnClickListener(null);
    view2131298903 = null;
  }
}
