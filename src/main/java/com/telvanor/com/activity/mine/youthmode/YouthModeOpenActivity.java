package com.telvanor.com.activity.mine.youthmode;

import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/** Youth mode while it is off (MainActivity opens it when APP_YOUTH_MODE_STATUS youngMode is "0"). */
public class YouthModeOpenActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("青少年模式", "", true);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText("青少年模式未开启");
    }
}
