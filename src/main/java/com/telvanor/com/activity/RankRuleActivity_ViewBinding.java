/*
 * Looks up the rank list and title views in the given root and forwards back taps to the
 * activity's no-argument onClick(); unbind() clears those fields and the listener so the activity
 * can be freed.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

/**
 * ButterKnife binding for RankRuleActivity. The activity's @OnClick names 2131298395, the id that
 * rl_back had (FollowersAndFansActivity_ViewBinding keeps it as view2131298395), so it binds rl_back.
 */
public class RankRuleActivity_ViewBinding implements Unbinder {
  private RankRuleActivity target;

  private View view2131298395;

  public RankRuleActivity_ViewBinding(RankRuleActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RankRuleActivity_ViewBinding(final RankRuleActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131298395 = view;
    // Debounced, so a fast double tap reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankRuleActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTitle = null;

    view2131298395.setOnClickListener(null);
    view2131298395 = null;
  }
}
