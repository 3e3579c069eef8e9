package com.telvanor.com.activity.mine.auth;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/** The rules of the checks (from MyAuthenticationActivity): title and back. */
public class AuthRuleActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("认证说明", "", true);
    }

    @Override
    protected void initView() {
    }
}
