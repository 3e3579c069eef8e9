/*
 * A static screen: the shared simple layout titled 我的团队 with a back action, and no content and no
 * requests.
 */
package com.telvanor.com.activity.mine;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/** My team (from MoreSetActivity): title and back. */
public class MyTeamActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("我的团队", "", true);
    }

    @Override
    protected void initView() {
    }
}
