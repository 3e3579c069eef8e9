package com.telvanor.com.activity.liveshop;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/**
 * Only shows the activity_select_group_query layout. No data is loaded and no views are set up.
 */
public class SelectGroupQueryActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_group_query;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
