/*
 * Connects RechargeActivity to its layout. The constructor looks up each view by id and stores it
 * in the matching activity field. It also attaches debounced click listeners that call rl_back,
 * ll_weixin, ll_zhifubao and tv_queding. The four clickable views are kept in fields so that
 * unbind can detach their listeners, and unbind clears every field and may run only once.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvanor.com.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View view7f09085b;
    private View view7f090652;
    private View view7f09065a;
    private View view7f090ba7;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in its message.
        target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
        target.tv_zhuanshiAll = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshiAll, "field 'tv_zhuanshiAll'", TextView.class);
        target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", EditText.class);
        target.iv_weixinzhifu = Utils.findRequiredViewAsType(source, R.id.iv_weixinzhifu, "field 'iv_weixinzhifu'", ImageView.class);
        target.iv_zhifubaozhifu = Utils.findRequiredViewAsType(source, R.id.iv_zhifubaozhifu, "field 'iv_zhifubaozhifu'", ImageView.class);
        target.tv_chongzhiBL = Utils.findRequiredViewAsType(source, R.id.tv_chongzhiBL, "field 'tv_chongzhiBL'", TextView.class);
        // The title id comes from the flow layout library's R class, matching the field's
        // annotation in the activity.
        target.tv_title = Utils.findRequiredViewAsType(source, com.yang.flowlayoutlibrary.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
        view7f09085b = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
        // The debouncing listener drops clicks that arrive before the previous one has been
        // processed, so a rapid double tap runs the handler once.
        view7f09085b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_back();
            }
        });
        view7f090652 = Utils.findRequiredView(source, R.id.ll_weixin, "method 'll_weixin'");
        view7f090652.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_weixin();
            }
        });
        view7f09065a = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'll_zhifubao'");
        view7f09065a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_zhifubao();
            }
        });
        view7f090ba7 = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
        view7f090ba7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_queding();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds these views.
        target.recy_money_view = null;
        target.tv_zhuanshiAll = null;
        target.et_money_shuru = null;
        target.iv_weixinzhifu = null;
        target.iv_zhifubaozhifu = null;
        target.tv_chongzhiBL = null;
        target.tv_title = null;
        target.tv_zhuanshi = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        view7f09085b.setOnClickListener(null);
        view7f09085b = null;
        view7f090652.setOnClickListener(null);
        view7f090652 = null;
        view7f09065a.setOnClickListener(null);
        view7f09065a = null;
        view7f090ba7.setOnClickListener(null);
        view7f090ba7 = null;
    }
}
