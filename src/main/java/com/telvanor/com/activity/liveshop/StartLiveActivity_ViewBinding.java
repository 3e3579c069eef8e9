/*
 * Binds the views and click handlers of StartLiveActivity for butterknife. The constructor fills
 * nineteen view fields of the target. It also gives each of eighteen clickable views a debounced
 * listener that calls the target's single onClick(View), keeping those views in its own fields,
 * and unbind later clears both sides. The binding must be created after the layout is set, since
 * every lookup is required, and unbind may run only once.
 */
package com.telvanor.com.activity.liveshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Implements Unbinder so the owner can release all bindings through unbind once the views are no
 * longer needed.
 */
public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and set to null by unbind, which is how a
   * second unbind is detected.
   */
  private StartLiveActivity target;

  /**
   * Each of these fields keeps one clickable view from the constructor, only so unbind can remove
   * its listener again.
   */
  private View view7f090479;

  private View view7f090513;

  private View view7f090518;

  private View view7f09051c;

  private View view7f09051e;

  private View view7f090520;

  private View view7f090be2;

  private View view7f09047a;

  private View view7f09049c;

  private View view7f090168;

  private View view7f0904de;

  private View view7f0904b7;

  private View view7f0904c2;

  private View view7f0904be;

  private View view7f090b86;

  private View view7f0904d4;

  private View view7f0904d1;

  private View view7f0904c9;

  /**
   * Uses the window's decor view as the search root, so it works only once the activity's content
   * view has been set.
   */
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target must expose the fields and the onClick(View)
   * method used below.
   */
  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; only the per-view fields keep them.
    View view;
    // Each findRequired call throws an exception that includes the quoted description when the id
    // is missing from source, and findRequiredViewAsType also throws if the view is not of the
    // given class. One missing view aborts the whole binding.
    target.cameraPreviewFrameView = Utils.findRequiredViewAsType(source, R.id.camera_preview_surfaceview, "field 'cameraPreviewFrameView'", TXCloudVideoView.class);
    target.rly_live = Utils.findRequiredViewAsType(source, R.id.rly_live, "field 'rly_live'", RelativeLayout.class);
    target.live_header = Utils.findRequiredViewAsType(source, R.id.live_header, "field 'live_header'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_red_packge = Utils.findRequiredViewAsType(source, R.id.iv_red_packge, "field 'iv_red_packge'", ImageView.class);
    target.iv_prize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'iv_prize'", ImageView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // tv_title is looked up with the id from com.yang.flowlayoutlibrary's R class rather than the
    // app's R, so the layout must contain a view carrying that id.
    target.tv_title = Utils.findRequiredViewAsType(source, com.yang.flowlayoutlibrary.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview_voice = Utils.findRequiredViewAsType(source, R.id.recyclerview_voice, "field 'recyclerview_voice'", RecyclerView.class);
    target.mListViewMsg = Utils.findRequiredViewAsType(source, R.id.lv_chat_msg, "field 'mListViewMsg'", ListView.class);
    target.tv_prize_time = Utils.findRequiredViewAsType(source, R.id.tv_prize_time, "field 'tv_prize_time'", TextView.class);
    target.tv_lucky_time = Utils.findRequiredViewAsType(source, R.id.tv_lucky_time, "field 'tv_lucky_time'", TextView.class);
    target.tv_red_time = Utils.findRequiredViewAsType(source, R.id.tv_red_time, "field 'tv_red_time'", TextView.class);
    target.iv_lucky = Utils.findRequiredViewAsType(source, R.id.iv_lucky, "field 'iv_lucky'", ImageView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.layout_Bottom = Utils.findRequiredViewAsType(source, R.id.layout_Bottom, "field 'layout_Bottom'", LinearLayout.class);
    // From here on, views are found by raw numeric id and not cast; only their click events are
    // bound.
    view = Utils.findRequiredView(source, 2131297401, "method 'onClick'");
    view7f090479 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener below passes its view to the same handler, so StartLiveActivity.onClick
        // must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297555, "method 'onClick'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297560, "method 'onClick'");
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297564, "method 'onClick'");
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297566, "method 'onClick'");
    view7f09051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297568, "method 'onClick'");
    view7f090520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299298, "method 'onClick'");
    view7f090be2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297402, "method 'onClick'");
    view7f09047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297436, "method 'onClick'");
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296616, "method 'onClick'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297502, "method 'onClick'");
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297463, "method 'onClick'");
    view7f0904b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297474, "method 'onClick'");
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297470, "method 'onClick'");
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299206, "method 'onClick'");
    view7f090b86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297492, "method 'onClick'");
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297489, "method 'onClick'");
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297481, "method 'onClick'");
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and then every click listener. Afterwards the views no
   * longer hold listeners that capture the activity, and the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    StartLiveActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so even if the cleanup below fails, this binding
    // is still marked as released.
    this.target = null;

    // After these assignments, any use of these views by the activity hits a NullPointerException,
    // so nothing may touch them after unbind.
    target.cameraPreviewFrameView = null;
    target.rly_live = null;
    target.live_header = null;
    target.iv_avatar = null;
    target.recyclerview = null;
    target.iv_red_packge = null;
    target.iv_prize = null;
    target.iv_good = null;
    target.tv_num = null;
    target.tv_count = null;
    target.tv_title = null;
    target.recyclerview_voice = null;
    target.mListViewMsg = null;
    target.tv_prize_time = null;
    target.tv_lucky_time = null;
    target.tv_red_time = null;
    target.iv_lucky = null;
    target.layout_content = null;
    target.layout_Bottom = null;

    // Removing each listener drops the anonymous class that holds target, after which the view
    // field is also cleared.
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
    view7f09051e.setOnClickListener(null);
    view7f09051e = null;
    view7f090520.setOnClickListener(null);
    view7f090520 = null;
    view7f090be2.setOnClickListener(null);
    view7f090be2 = null;
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f0904b7.setOnClickListener(null);
    view7f0904b7 = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f090b86.setOnClickListener(null);
    view7f090b86 = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
  }
}
