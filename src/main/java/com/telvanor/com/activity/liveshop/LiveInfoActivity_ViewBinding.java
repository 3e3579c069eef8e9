/*
 * Binds LiveInfoActivity's views into its fields through ButterKnife and sends clicks from eleven
 * views to the activity's onClick with the tapped view. These include the two images, the live
 * switch, both radio buttons, the date and time texts and the confirm button. The constructor
 * performs every lookup and listener assignment. unbind then clears the target, the fields and the
 * listeners in that order, and works only once per binding.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class LiveInfoActivity_ViewBinding implements Unbinder {
  private LiveInfoActivity target;

  /**
   * Clickable views kept for unbind. back_view and tv_confirm have no activity field, so these
   * handles are the only way to detach their listeners.
   */
  private View viewIvImage1;

  private View viewIvImage2;

  private View viewSwithLive;

  private View viewRb1;

  private View viewRb2;

  private View viewTvDate;

  private View viewTvTime;

  private View viewTvCheck;

  private View viewTvAdd;

  private View viewBackView;

  private View viewTvConfirm;

  /**
   * Searches the window's decor view, so the activity must have set its content view before
   * binding.
   */
  public LiveInfoActivity_ViewBinding(LiveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveInfoActivity_ViewBinding(final LiveInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when the id is missing or the view has another
    // class, and the quoted text names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'iv_image1' and method 'onClick'");
    target.iv_image1 = Utils.castView(view, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    viewIvImage1 = view;
    // The debouncing listener ignores a click that comes before the reset posted by the previous
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'iv_image2' and method 'onClick'");
    target.iv_image2 = Utils.castView(view, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    viewIvImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets a click listener, not a checked-change listener, so onClick sees it after a
    // tap. A change made in code with setChecked does not reach onClick.
    view = Utils.findRequiredView(source, R.id.swith_live, "field 'swith_live' and method 'onClick'");
    target.swith_live = Utils.castView(view, R.id.swith_live, "field 'swith_live'", Switch.class);
    viewSwithLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_show = Utils.findRequiredViewAsType(source, R.id.layout_show, "field 'layout_show'", LinearLayout.class);
    // The radio buttons report to onClick as plain clicks. No checked-change listener is bound
    // here, so onClick is the only hook for choosing between them.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    viewRb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'onClick'");
    target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_1 and layout_2 are plain fields with no listener.
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    // tv_date and tv_time are both fields and click targets. Each is looked up once, cast, stored
    // in its view* handle and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_adver = Utils.findRequiredViewAsType(source, R.id.edt_adver, "field 'edt_adver'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    viewTvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_view and tv_confirm are bound for clicks only, so no target field is assigned and only
    // the handle keeps them.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveInfoActivity target = this.target;
    // target is cleared first, so a repeated unbind throws at this check instead of working on
    // handles that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.tv_title = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.swith_live = null;
    target.layout_show = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.tv_date = null;
    target.tv_time = null;
    target.edt_adver = null;
    target.recyclerview = null;
    target.tv_check = null;
    target.tv_add = null;

    // Every listener captures target, so each one is removed before its handle is dropped;
    // otherwise the views would keep the activity alive.
    viewIvImage1.setOnClickListener(null);
    viewIvImage1 = null;
    viewIvImage2.setOnClickListener(null);
    viewIvImage2 = null;
    viewSwithLive.setOnClickListener(null);
    viewSwithLive = null;
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
