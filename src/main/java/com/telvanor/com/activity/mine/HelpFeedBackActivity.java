/*
 * A static screen: the shared simple layout with a title and back, while initView adds nothing.
 */
package com.telvanor.com.activity.mine;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/** Help and feedback (from SettingActivity): title and back. */
public class HelpFeedBackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("帮助与反馈", "", true);
    }

    @Override
    protected void initView() {
    }
}
