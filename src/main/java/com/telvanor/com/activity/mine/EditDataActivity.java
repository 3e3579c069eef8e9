package com.telvanor.com.activity.mine;

import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/** The profile as stored at sign-in (from NewMineFragment): title, back and the user's data. */
public class EditDataActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("编辑资料", "", true);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText("昵称：" + text(userDataBean.getNick()) + "\nID：" + text(userDataBean.getUsercode()) + "\n签名：" + text(userDataBean.getMysign()));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
