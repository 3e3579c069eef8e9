/*
 * Shows the agreement menu with a fixed version label and two rows. Each row opens
 * AgreementYSActivity with a "title" extra, and that screen uses the title to choose which
 * document to fetch.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

public class AgreementSetActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_set;
    }

    @Override
    protected void initData() {
        initTitle("协议", "", true);
    }

    @Override
    protected void initView() {
        tv_version.setText("V1.0.10");
    }

    @OnClick(R.id.ll_yonghuxieyi)
    public void ll_yonghuxieyi() {
        // The title must be exactly "用户协议", because AgreementYSActivity compares it to that
        // string; any other title loads the privacy text.
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }

    @OnClick(R.id.ll_yinsixieyi)
    public void ll_yinsixieyi() {
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }
}
