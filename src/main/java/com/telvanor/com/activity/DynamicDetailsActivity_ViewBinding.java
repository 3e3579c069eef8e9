/*
 * Copies views from a DynamicDetailsActivity layout into the activity's fields and sends taps on
 * six views to its handler methods. The one-argument constructor searches from the window's decor
 * view, so the activity's content must already be set. The two-argument constructor does every
 * lookup through ButterKnife's Utils, which throws when an id is missing or holds a view of
 * another class. Each tappable view is also kept in a private field so unbind can detach its
 * listener. unbind works once and throws on a second call.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.view.Round10ImageView;
import com.stx.xhb.xbanner.XBanner;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets this to null, and that is how a second
     * unbind is detected.
     */
    private DynamicDetailsActivity target;

    /**
     * Tappable views, one per bound handler, kept only so unbind can clear their listeners.
     */
    private View rlMoreOnclickView;
    private View ivMoreView;
    private View llDianZanView;
    private View llPinglunView;
    private View tvSendCommitView;
    private View rlShareView;

    public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
        // Searches from the decor view, so any view in the activity's hierarchy can be found once
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
        this.target = target;

        // Each lookup also casts to the given class, so a layout whose view at this id has another
        // type fails here rather than later inside the activity.
        target.recy_comm_image = Utils.findRequiredViewAsType(source, R.id.recy_comm_image, "field 'recy_comm_image'", RecyclerView.class);
        target.ll_image_layout = Utils.findRequiredViewAsType(source, R.id.ll_image_layout, "field 'll_image_layout'", LinearLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.recy_gectcomm_view = Utils.findRequiredViewAsType(source, R.id.recy_gectcomm_view, "field 'recy_gectcomm_view'", RecyclerView.class);
        target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", Round10ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_fabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabuTime, "field 'tv_fabuTime'", TextView.class);
        target.imageViewLocation = Utils.findRequiredViewAsType(source, R.id.im_location, "field 'imageViewLocation'", ImageView.class);
        target.tv_messageFabu = Utils.findRequiredViewAsType(source, R.id.tv_messageFabu, "field 'tv_messageFabu'", TextView.class);
        target.iv_dianZIcon = Utils.findRequiredViewAsType(source, R.id.iv_dianZIcon, "field 'iv_dianZIcon'", ImageView.class);
        target.tv_dianzhanNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzhanNum, "field 'tv_dianzhanNum'", TextView.class);
        target.tv_pinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunNum, "field 'tv_pinglunNum'", TextView.class);
        target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
        // Reused for each tappable view below; each one is saved in its own field before the next
        // lookup overwrites this local.
        View view;
        // rl_moreOnclick is both a field and a tap target, so it is found once, cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.rl_moreOnclick, "field 'rl_moreOnclick' and method 'rl_moreOnclick'");
        target.rl_moreOnclick = Utils.castView(view, R.id.rl_moreOnclick, "field 'rl_moreOnclick'", RelativeLayout.class);
        rlMoreOnclickView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // current one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_moreOnclick();
            }
        });

        // Any missing id among these stops construction, so every id must exist in the layout even
        // though these lookups come after a listener is already set.
        target.tv_guanzhuBtn = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
        target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
        target.person_xbnaer = Utils.findRequiredViewAsType(source, R.id.person_xbnaer, "field 'person_xbnaer'", XBanner.class);
        target.tv_image_sum = Utils.findRequiredViewAsType(source, R.id.tv_image_sum, "field 'tv_image_sum'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
        target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
        // iv_more has a handler but no field, so only the view reference needed by unbind is kept.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'iv_more'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_more();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dianZan, "method 'll_dianZan'");
        llDianZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_dianZan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'll_pinglun'");
        llPinglunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_pinglun();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_commit, "method 'tv_send_commit'");
        tvSendCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_send_commit();
            }
        });
         // rlShare calls the activity's no-argument onClick, while the other handlers are named
         // after their view ids.
         view = Utils.findRequiredView(source, R.id.rlShare, "method 'onClick'");
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's fields can still be
        // cleared after the binding is marked as spent.
        DynamicDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes the activity's references into this layout.
        target.recy_comm_image = null;
        target.ll_image_layout = null;
        target.stateLayout = null;
        target.recy_gectcomm_view = null;
        target.heard_image = null;
        target.tv_name = null;
        target.tv_fabuTime = null;
        target.imageViewLocation = null;
        target.tv_messageFabu = null;
        target.iv_dianZIcon = null;
        target.tv_dianzhanNum = null;
        target.tv_pinglunNum = null;
        target.edit_commit = null;
        target.rl_moreOnclick = null;
        target.tv_guanzhuBtn = null;
        target.iv_headFram = null;
        target.person_xbnaer = null;
        target.tv_image_sum = null;
        target.tv_location = null;
        target.rl_banner = null;
        target.rlSvgaLayout = null;

        // Listeners are removed as well as references, because each listener holds the activity
        // and would keep it reachable through its view.
        rlMoreOnclickView.setOnClickListener(null);
        rlMoreOnclickView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        llDianZanView.setOnClickListener(null);
        llDianZanView = null;
        llPinglunView.setOnClickListener(null);
        llPinglunView = null;
        tvSendCommitView.setOnClickListener(null);
        tvSendCommitView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
    }
}
