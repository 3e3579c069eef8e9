/*
 * Connects FriendsActivity's bound fields to views looked up by id in a source view, routes the
 * back button to its onClick, and undoes all of this in unbind. The one-argument constructor uses
 * the window's decor view as the source, so the activity's content must already be set when it
 * runs. Each lookup throws if the id is missing or the view has the wrong type, so the layout must
 * contain every listed id.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsActivity_ViewBinding implements Unbinder {
    private FriendsActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on the back button.
     */
    private View rlBackView;

    @UiThread
    public FriendsActivity_ViewBinding(FriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
        this.target = target;

        View view;
        // The back button is looked up once and serves both the field and the click listener. The
        // debouncing listener ignores rapid repeat clicks before it calls target.onClick.
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tiltRightImg = Utils.findRequiredViewAsType(source, R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
        target.tiltRightTv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
        target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
        target.rlShareBlack = Utils.findRequiredViewAsType(source, R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
        target.rlMoreOnclick = Utils.findRequiredViewAsType(source, R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fansView, "field 'recyclerView'", RecyclerView.class);
        target.smartrefreshlayoutFans = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_fans, "field 'smartrefreshlayoutFans'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set to null so the activity no longer holds its views after unbind.
        target.rlBack = null;
        target.tvTitle = null;
        target.tiltRightImg = null;
        target.tiltRightTv = null;
        target.linearAdd = null;
        target.rlRight = null;
        target.rlShareBlack = null;
        target.rlMoreOnclick = null;
        target.recyclerView = null;
        target.smartrefreshlayoutFans = null;
        target.stateLayout = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the cleared activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
