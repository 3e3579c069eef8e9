/*
 * A screen that only supplies the activity_pay_type layout to BaseActivity, with empty view and
 * data setup.
 */
package com.telvanor.com.activity;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

public class PayTypeActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
