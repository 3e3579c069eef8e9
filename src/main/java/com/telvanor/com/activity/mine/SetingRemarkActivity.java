/*
 * Remark-setting screen that loads its layout and, in initData, sets the title text and shows the
 * right-hand title view labelled 保存 (save). No handler is attached to that label in this class.
 */
package com.telvanor.com.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvanor.com.base.BaseActivity;
import com.tencent.liteav.tuiroom.R;

/**
 * 设置备注
 */
public class SetingRemarkActivity extends BaseActivity {

    /**
     * This id resolves through com.tencent.liteav.tuiroom.R, while the layout comes from
     * com.telvanor.com.R.
     */
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;

    @Override
    protected int getLayoutId() {
        return com.telvanor.com.R.layout.activity_seting_remark;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initTitle("设置备注", "", true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);

    }


}
