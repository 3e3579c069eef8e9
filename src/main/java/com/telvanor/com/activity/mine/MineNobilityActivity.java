package com.telvanor.com.activity.mine;

import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/** My nobility (from MoreSetActivity): whether the signed-in user is a noble, and until when. */
public class MineNobilityActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("我的贵族", "", true);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText(userDataBean.getIsguizu() == 1 ? "贵族有效期至：" + userDataBean.getGuizutime() : "暂未开通贵族");
    }
}
