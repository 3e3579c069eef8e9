/*
 * Supplies only a layout resource to BaseActivity and leaves its data and view setup hooks empty.
 */
package com.telvanor.com.activity;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

public class CreateVideoActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_video;
    }

    @Override
    protected void initView() {

    }
}
