package com.telvanor.com.activity.mine;

import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.update.CommonUtil;

/** About us: the app's name and version code, shown as SettingActivity shows it ("V42"). */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("关于我们", "", true);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.app_name) + " V" + CommonUtil.getVersionCode(this));
    }
}
