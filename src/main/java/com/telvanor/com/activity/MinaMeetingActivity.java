/*
 * A screen with a back button and two entries: one opens CreateMeetActivity, the other opens
 * TUIRoomActivity directly, with no extras in either intent. View and data setup are empty, and
 * the three click handlers are reached through the generated binding class.
 */
package com.telvanor.com.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.tencent.liteav.tuiroom.ui.TUIRoomActivity;

public class MinaMeetingActivity extends BaseActivity {


    private static String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mina_meeting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void iv_back(){
        finish();
    }
    @OnClick(R.id.layout_1)
    public void layout_1(){
        Intent intent = new Intent(MinaMeetingActivity.this, CreateMeetActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.layout_2)
    public void layout_2(){
        Intent intent = new Intent(MinaMeetingActivity.this, TUIRoomActivity.class);
        startActivity(intent);
    }
}
