/*
 * Connects SearchUserInfoActivity to its layout. The constructor looks up six views by id into the
 * activity's fields and attaches debounced click listeners to four views. Those listeners forward
 * to rl_back, rl_right, ll_RoomTitle and ll_UserTitle. Each clickable view is kept in its own
 * field so that unbind can detach its listener, then null every field.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class SearchUserInfoActivity_ViewBinding implements Unbinder {
  private SearchUserInfoActivity target;

  private View view2131298395;

  private View view2131298427;

  private View view2131297704;

  private View view2131297712;

  public SearchUserInfoActivity_ViewBinding(SearchUserInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserInfoActivity_ViewBinding(final SearchUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id throws, naming the field in the error text.
    target.edit_sousuo = Utils.findRequiredViewAsType(source, R.id.edit_sousuo, "field 'edit_sousuo'", EditText.class);
    target.tv_roomTitle = Utils.findRequiredViewAsType(source, R.id.tv_roomTitle, "field 'tv_roomTitle'", TextView.class);
    target.tv_UserTitle = Utils.findRequiredViewAsType(source, R.id.tv_UserTitle, "field 'tv_UserTitle'", TextView.class);
    // findRequiredView is used without a type, because these two are only shown or hidden through
    // the View API.
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The local view variable is reused for each clickable target; its own field is what keeps the
    // reference alive for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    view2131298395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'rl_right'");
    view2131298427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_RoomTitle, "method 'll_RoomTitle'");
    view2131297704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_RoomTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_UserTitle, "method 'll_UserTitle'");
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_UserTitle();
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserInfoActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edit_sousuo = null;
    target.tv_roomTitle = null;
    target.tv_UserTitle = null;
    target.view_line_one = null;
    target.view_line_two = null;
    target.mViewPager = null;

    // Listeners are removed before each view field is cleared, so the views stop calling into
    // target.
    view2131298395.setOnClickListener(null);
    view2131298395 = null;
    view2131298427.setOnClickListener(null);
    view2131298427 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
  }
}
