/*
 * Shows one ranking rule: sets the title, puts the "content" extra into the content view as
 * passed, and closes on the back tap.
 */
package com.telvanor.com.activity;

import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/**
 * One ranking rule: the "content" text of the entry picked in RankRuleActivity.
 */
public class RankRuleDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_rule_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("排行规则");
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }
}
