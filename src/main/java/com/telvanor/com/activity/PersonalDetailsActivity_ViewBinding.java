/*
 * Wires a PersonalDetailsActivity to its layout. The constructor looks up each required view by
 * id, stores it into the activity's field, and attaches click listeners that call back into the
 * activity. Some clicks go to their own no-argument methods; others share onClick(View), so the
 * activity can branch on the clicked view. Each view that gets a listener is also kept in a
 * private field, because unbind() must later clear those listeners as well as null every activity
 * field. The layout must be inflated before construction, and unbind() may run only once per
 * instance.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvanor.com.R;
import com.telvanor.com.view.Round10ImageView;
import com.stx.xhb.xbanner.XBanner;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is also how a second
   * unbind() call is detected.
   */
  private PersonalDetailsActivity target;

  /**
   * Each private View field below holds one view that received a click listener, whether or not
   * the activity has a field for it, so unbind() can detach that listener later.
   */
  private View view7f0a043c;

  private View view7f0a0390;

  private View view7f0a04f4;

  private View view7f0a038e;

  private View view7f0a029c;

  private View view7f0a09f6;

  private View view7f0a053d;

  private View view7f0a04c1;

  private View view7f0a029b;

  private View view7f0a025f;

  private View view7f0a09f4;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content is
   * reachable. The content view must be set before this runs, or the required lookups fail.
   */
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding happens in one pass. If any id is missing or its view has the wrong class, the Utils
   * call throws IllegalStateException carrying the quoted description, and fields assigned before
   * that point stay set.
   */
  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts, so the layout and field types must match;
    // here the view with id heard_imageview must be a Round10ImageView.
    target.heard_imageview = Utils.findRequiredViewAsType(source, R.id.heard_imageview, "field 'heard_imageview'", Round10ImageView.class);
    target.data_bank = Utils.findRequiredViewAsType(source, R.id.data_bank, "field 'data_bank'", TextView.class);
    target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // For views that are both a field and a click target, the lookup and the cast are split. This
    // lets the same View instance be cast into the activity field, remembered by the binding and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv__other, "field 'iv__other' and method 'iv__other'");
    target.iv__other = Utils.castView(view, R.id.iv__other, "field 'iv__other'", ImageView.class);
    view7f0a043c = view;
    // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeat taps, so a
    // fast double tap on iv__other does not call the method twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv__other();
      }
    });
    target.heard_text = Utils.findRequiredViewAsType(source, R.id.heard_text, "field 'heard_text'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tv_identity' and method 'onClick'");
    target.tv_identity = Utils.castView(view, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    view7f0a0390 = view;
    // tv_identity passes the clicked view itself. The activity's shared onClick(View) must
    // therefore tell tv_identity, iv_share, tvNobleNumber and rr_dynamic apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_beanvermicelli = Utils.findRequiredViewAsType(source, R.id.tv_beanvermicelli, "field 'tv_beanvermicelli'", TextView.class);
    target.tv_guanzhuBtn = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headLook, "field 'rl_headLook' and method 'rl_headLook'");
    target.rl_headLook = Utils.castView(view, R.id.rl_headLook, "field 'rl_headLook'", RelativeLayout.class);
    view7f0a04f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_headLook();
      }
    });
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    target.recy_biaoqian = Utils.findRequiredViewAsType(source, R.id.recy_biaoqian, "field 'recy_biaoqian'", RecyclerView.class);
    target.recy_photo = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
    target.guardAvatar = Utils.findRequiredViewAsType(source, R.id.guardAvatar, "field 'guardAvatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f0a038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_love = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_love'", TextView.class);
    target.tvMeili = Utils.findRequiredViewAsType(source, R.id.tvMeili, "field 'tvMeili'", TextView.class);
    target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlGuard, "field 'rlGuard' and method 'guardInfo'");
    target.rlGuard = Utils.castView(view, R.id.rlGuard, "field 'rlGuard'", RelativeLayout.class);
    view7f0a09f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guardInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNobleNumber, "field 'tvNobleNumber' and method 'onClick'");
    target.tvNobleNumber = Utils.castView(view, R.id.tvNobleNumber, "field 'tvNobleNumber'", TextView.class);
    view7f0a053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tvJuli, "field 'tvJuli'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.person_xbnaer = Utils.findRequiredViewAsType(source, R.id.person_xbnaer, "field 'person_xbnaer'", XBanner.class);
    target.tv_image_sum = Utils.findRequiredViewAsType(source, R.id.tv_image_sum, "field 'tv_image_sum'", TextView.class);
    // From here on the views have no matching activity field. The binding's own reference is the
    // only handle that unbind() uses to remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_close, "method 'back_close'");
    view7f0a04c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'tv_chat'");
    view7f0a09f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziliao, "method 'll_ziliao'");
    view7f0a029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_ziliao();
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeart, "method 'llHeart'");
    view7f0a029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llHeart();
      }
    });
    view = Utils.findRequiredView(source, R.id.rr_dynamic, "method 'onClick'");
    view7f0a025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies the target and fails with IllegalStateException if it is already null. It then clears
   * the target before touching any view, so a repeated call fails fast instead of clearing
   * everything twice.
   */
  @Override
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout. Any code that reads these fields after unbind() gets null.
    target.heard_imageview = null;
    target.data_bank = null;
    target.tv_dynamic = null;
    target.scrollview = null;
    target.iv__other = null;
    target.heard_text = null;
    target.sex_image = null;
    target.tv_identity = null;
    target.tv_attention = null;
    target.tv_beanvermicelli = null;
    target.tv_guanzhuBtn = null;
    target.rl_headLook = null;
    target.iv_headFram = null;
    target.recy_biaoqian = null;
    target.recy_photo = null;
    target.guardAvatar = null;
    target.iv_share = null;
    target.tvSignature = null;
    target.tv_address = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_profession = null;
    target.tv_love = null;
    target.tvMeili = null;
    target.rl_svgaLayout = null;
    target.rlGuard = null;
    target.tvNobleNumber = null;
    target.tvJuli = null;
    target.ivAdd = null;
    target.tvAge = null;
    target.person_xbnaer = null;
    target.tv_image_sum = null;

    // Each listener is removed because the anonymous listeners capture the activity. Without this,
    // a view kept alive elsewhere would keep the activity reachable and could still route clicks
    // to it.
    view7f0a043c.setOnClickListener(null);
    view7f0a043c = null;
    view7f0a0390.setOnClickListener(null);
    view7f0a0390 = null;
    view7f0a04f4.setOnClickListener(null);
    view7f0a04f4 = null;
    view7f0a038e.setOnClickListener(null);
    view7f0a038e = null;
    view7f0a09f6.setOnClickListener(null);
    view7f0a09f6 = null;
    view7f0a053d.setOnClickListener(null);
    view7f0a053d = null;
    view7f0a04c1.setOnClickListener(null);
    view7f0a04c1 = null;
    view7f0a09f4.setOnClickListener(null);
    view7f0a09f4 = null;
    view7f0a029c.setOnClickListener(null);
    view7f0a029c = null;
    view7f0a029b.setOnClickListener(null);
    view7f0a029b = null;
    view7f0a025f.setOnClickListener(null);
    view7f0a025f = null;
  }
}
