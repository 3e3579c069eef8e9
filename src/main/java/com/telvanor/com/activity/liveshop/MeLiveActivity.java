/*
 * Anchor menu with no state of its own: after setting the title and back button it wires four
 * entries, each opening one screen: going live, past live data, goods management and adding a mix
 * team.
 */
package com.telvanor.com.activity.liveshop;

import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/**
 * 我的直播: the anchor's entry to going live, past live data and the mix groups sold in a live.
 */
public class MeLiveActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_live;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的直播");
        // Back just finishes this screen; no result is returned to the caller.
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.tv_start_live).setOnClickListener(v -> startActivity(StartLiveActivity.class));
        findViewById(R.id.tv_live_data).setOnClickListener(v -> startActivity(LiveDataActivity.class));
        findViewById(R.id.tv_mix_manage).setOnClickListener(v -> startActivity(GoodsManageActivity.class));
        findViewById(R.id.tv_mix_add).setOnClickListener(v -> startActivity(MixTeamAddActivity.class));
    }
}
