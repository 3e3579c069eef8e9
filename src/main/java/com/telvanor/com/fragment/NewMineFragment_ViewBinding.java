/*
 * Attaches a NewMineFragment to the views of its inflated layout, and later detaches it. The
 * constructor looks up profile views by id into the fragment's fields. Some clickable containers
 * are both stored in a fragment field and given a listener; others only get a listener. Every
 * listener calls the fragment's single onClick with the clicked view, so that method has to tell
 * the views apart. unbind nulls the fragment's fields and removes each listener through the
 * private view fields, and it may run only once.
 */
package com.telvanor.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.view.Round5ImageView;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private NewMineFragment target;

  /**
   * Every clickable view is kept here, whether or not the fragment also has a field for it, so
   * unbind can remove its listener without relying on the fragment's fields.
   */
  private View view7f090865;

  private View view7f09086a;

  private View view7f090867;

  private View view7f090856;

  private View view7f090ae7;

  private View view7f0904d2;

  private View view7f0904de;

  private View view7f090645;

  private View view7f0905ba;

  private View view7f09061c;

  private View view7f090636;

  private View view7f090602;

  private View view7f09064c;

  /**
   * Every lookup is required and throws IllegalStateException, naming the field or method, when an
   * id is missing under source or a view has the wrong type. headImageMine must therefore be a
   * Round5ImageView in the layout.
   */
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    target.headImageMine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'headImageMine'", Round5ImageView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.tvDongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tvDongtai'", TextView.class);
    target.llDongtai = Utils.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'llDongtai'", LinearLayout.class);
    target.tvDongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tvDongtaiadd'", TextView.class);
    // A view that is both a field and a click source is fetched once with findRequiredView.
    // castView then checks that it is a RelativeLayout before assigning rlDongtaiMine, and the
    // same view is kept in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "field 'rlDongtaiMine' and method 'onClick'");
    target.rlDongtaiMine = Utils.castView(view, R.id.rl_dongtaiMine, "field 'rlDongtaiMine'", RelativeLayout.class);
    view7f090865 = view;
    // The clicked view p0 is forwarded, so onClick receives the view whose listener fired and can
    // branch on it. The debouncing base class drops further clicks on any debounced view until its
    // re-enable post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup is independent of the others, so mixing plain fields and click containers in
    // this order has no effect on behaviour.
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tvGuanzhuNum'", TextView.class);
    target.llGuanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "field 'rlGuanzhu' and method 'onClick'");
    target.rlGuanzhu = Utils.castView(view, R.id.rl_guanzhu, "field 'rlGuanzhu'", RelativeLayout.class);
    view7f09086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tvFensiNum'", TextView.class);
    target.llFensi = Utils.findRequiredViewAsType(source, R.id.ll_fensi, "field 'llFensi'", LinearLayout.class);
    target.tvFensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tvFensiadd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fensi, "field 'rlFensi' and method 'onClick'");
    target.rlFensi = Utils.castView(view, R.id.rl_fensi, "field 'rlFensi'", RelativeLayout.class);
    view7f090867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tvRoomSCNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_RoomShoucang, "field 'rlRoomShoucang' and method 'onClick'");
    target.rlRoomShoucang = Utils.castView(view, R.id.rl_RoomShoucang, "field 'rlRoomShoucang'", RelativeLayout.class);
    view7f090856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recy_photo and the profile detail views are bound as plain fields. Nothing here sets an
    // adapter or any text, so filling them is left to the fragment.
    target.recy_photo = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, com.tencent.liteav.tuiroom.R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_love = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_love'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // From here on, the views get only a listener and no fragment field, so the fragment reaches
    // them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "method 'onClick'");
    view7f090ae7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onClick'");
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taskCenter, "method 'onClick'");
    view7f090645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'onClick'");
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reacher, "method 'onClick'");
    view7f09061c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouyi, "method 'onClick'");
    view7f090636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    view7f090602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_video is the last listener. A new clickable view needs a private field, a block like this
    // one, a matching pair of lines in unbind, and handling in onClick.
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onClick'");
    view7f09064c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and this.target is cleared first, so the remaining steps use the
    // local reference while the instance already counts as unbound.
    NewMineFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four RelativeLayout fields are nulled here like the others. Their listeners are removed
    // below through the private view fields, which still point at the same views.
    target.headImageMine = null;
    target.tvNicheng = null;
    target.tvDongtai = null;
    target.llDongtai = null;
    target.tvDongtaiadd = null;
    target.rlDongtaiMine = null;
    target.tvGuanzhuNum = null;
    target.llGuanzhu = null;
    target.tvGuanzhu = null;
    target.rlGuanzhu = null;
    target.tvFensiNum = null;
    target.llFensi = null;
    target.tvFensiadd = null;
    target.rlFensi = null;
    target.tvRoomSCNum = null;
    target.rlRoomShoucang = null;
    target.recy_photo = null;
    target.tv_address = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_profession = null;
    target.tv_love = null;
    target.sex_image = null;
    target.tv_age = null;

    // The listeners must be cleared because each one captured target directly; otherwise a click
    // after unbind would reach onClick while the fragment's view fields are null. Each private
    // field is non-null here because the constructor assigned all of them.
    view7f090865.setOnClickListener(null);
    view7f090865 = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
    view7f090867.setOnClickListener(null);
    view7f090867 = null;
    view7f090856.setOnClickListener(null);
    view7f090856 = null;
    view7f090ae7.setOnClickListener(null);
    view7f090ae7 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
    view7f090636.setOnClickListener(null);
    view7f090636 = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f09064c.setOnClickListener(null);
    view7f09064c = null;
  }
}
