/*
 * Attaches a MineFourFragment to the views of its inflated layout, and later detaches it. The
 * constructor first looks up the display views by id and stores them in the fragment's fields. It
 * then finds each clickable row, keeps it in a private view field and gives it a listener that
 * calls one no-argument handler on the fragment. unbind undoes both steps: it nulls the fragment's
 * fields and removes every listener it set. The constructor must run before unbind, and unbind may
 * run only once per binding.
 */
package com.telvanor.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanor.com.R;

public class MineFourFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind resets it to null; null means the
   * bindings are already cleared, and a further unbind throws.
   */
  private MineFourFragment target;

  /**
   * Each of these view fields keeps one clickable row found in the constructor, so that unbind can
   * reach the row again to remove its listener. The fragment itself has no field for these rows.
   */
  private View view7f0905d2;

  private View view7f09086a;

  private View view7f090867;

  private View view7f090865;

  private View view7f090856;

  private View view7f090609;

  private View view7f0905df;

  private View view7f090608;

  private View view7f09065b;

  private View view7f0905ba;

  private View view7f090645;

  private View view7f09064e;

  private View view7f090657;

  private View view7f090607;

  private View view7f0905c0;

  private View view7f09062e;

  private View view7f090656;

  private View view7f090638;

  /**
   * source is the root that the ids are looked up in. Every lookup is required: if an id is
   * absent, or a field's view has another type, ButterKnife throws IllegalStateException, and the
   * description string names the field or method in the message. target is final because the
   * anonymous listeners below capture it.
   */
  public MineFourFragment_ViewBinding(final MineFourFragment target, View source) {
    this.target = target;

    View view;
    // The display fields get no listeners. findRequiredViewAsType also casts, so head_image_mine
    // must be a SimpleDraweeView in the layout, and the three image fields must be ImageViews or
    // subclasses of ImageView.
    target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
    target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
    target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
    target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.tv_shimingrenrz = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenrz, "field 'tv_shimingrenrz'", TextView.class);
    target.tv_videoRz = Utils.findRequiredViewAsType(source, R.id.tv_videoRz, "field 'tv_videoRz'", TextView.class);
    target.tv_guizudengji = Utils.findRequiredViewAsType(source, R.id.tv_guizudengji, "field 'tv_guizudengji'", TextView.class);
    target.tv_RoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tv_RoomSCNum'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    // Rows that only need a click are looked up with findRequiredView, which does no cast, so they
    // can be any View. The local view is reused for each row, so it is copied into that row's own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_editData, "method 'll_editData'");
    view7f0905d2 = view;
    // DebouncingOnClickListener passes a click to doClick only while its enabled flag is set; it
    // then clears the flag and re-enables it on the next main-thread post. The flag is static, so
    // of two taps on different rows in the same moment, only the first runs its handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, so each row needs its own handler method on the
        // fragment. Renaming or removing ll_editData in MineFourFragment breaks this class at
        // compile time.
        target.ll_editData();
      }
    });
    // The same pattern of find, remember and attach a listener repeats for each remaining row, and
    // each one calls the fragment method named in its description string.
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
    view7f09086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_guanzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
    view7f090867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_fensi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
    view7f090865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_dongtaiMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_RoomShoucang, "method 'rl_RoomShoucang'");
    view7f090856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_RoomShoucang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mybeibao, "method 'll_mybeibao'");
    view7f090609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_mybeibao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guizu, "method 'll_guizu'");
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_guizu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
    view7f090608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
    view7f09065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhuangbanShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'll_autony_shiming'");
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_autony_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taskCenter, "method 'll_taskCenter'");
    view7f090645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_taskCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_shiming, "method 'll_video_shiming'");
    view7f09064e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'll_yaoqing'");
    view7f090657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yaoqing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myTeam, "method 'll_myTeam'");
    view7f090607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blackList, "method 'll_blackList'");
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_blackList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'll_setting'");
    view7f09062e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
    view7f090656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_xieyi();
      }
    });
    // ll_signIn is the last row bound. A new clickable row needs a matching private field, a block
    // like this one and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_signIn, "method 'll_signIn'");
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_signIn();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the fragment's fields can still
    // be nulled while this.target already shows the cleared state.
    MineFourFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds on to views from this layout.
    // Fragment code that reads them after unbind sees null.
    target.head_image_mine = null;
    target.tv_nicheng = null;
    target.tv_usercodeid = null;
    target.tv_guanzhu = null;
    target.tv_guanzhuNum = null;
    target.tv_fensiadd = null;
    target.tv_fensiNum = null;
    target.tv_dongtaiadd = null;
    target.tv_dongtai = null;
    target.tv_shimingrenrz = null;
    target.tv_videoRz = null;
    target.tv_guizudengji = null;
    target.tv_RoomSCNum = null;
    target.sex_image = null;
    target.iv_GuiZU_image = null;
    target.iv_headFram = null;

    // The listeners must be removed too, because each anonymous listener holds target directly
    // rather than through this.target. Left in place, a click after unbind would call into a
    // fragment whose view fields are now null. Each private field is non-null here because the
    // constructor assigned all of them.
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
    view7f090867.setOnClickListener(null);
    view7f090867 = null;
    view7f090865.setOnClickListener(null);
    view7f090865 = null;
    view7f090856.setOnClickListener(null);
    view7f090856 = null;
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f090608.setOnClickListener(null);
    view7f090608 = null;
    view7f09065b.setOnClickListener(null);
    view7f09065b = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f09064e.setOnClickListener(null);
    view7f09064e = null;
    view7f090657.setOnClickListener(null);
    view7f090657 = null;
    view7f090607.setOnClickListener(null);
    view7f090607 = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f09062e.setOnClickListener(null);
    view7f09062e = null;
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
  }
}
