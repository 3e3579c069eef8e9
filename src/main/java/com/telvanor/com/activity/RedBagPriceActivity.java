/*
 * Shows an opened red packet from the "red" extra and adds its amount to the total stored as a
 * string under "add" in shared preferences. Two checks limit the addition to once per message: a
 * per-message flag keyed "add_" plus the msgID extra, and the restored check.
 */
package com.telvanor.com.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.SharedPreferencesUtil;
import com.tencent.qcloudnew.tim.uikit.bean.SendRed1v1Bean;

/**
 * A red packet just opened, from the "red" extra: its amount joins the local "add" total once per
 * message, as TransferPriceActivity does for a transfer (same layout).
 */
public class RedBagPriceActivity extends BaseActivity {

    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first thing, so the flag holds before initView; a screen rebuilt from saved state
        // skips the addition.
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_price;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        SendRed1v1Bean bean = (SendRed1v1Bean) getIntent().getSerializableExtra("red");
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        String counted = "add_" + getIntent().getStringExtra("msgID");
        if (!restored && !(Boolean) sharedPreferencesUtil.getSharedPreference(counted, false)) {
            // The total is kept as a decimal string. For example, a stored "12.5" plus a packet of
            // "3" is written back as "15.5".
            double addMoney = Double.parseDouble(String.valueOf(sharedPreferencesUtil.getSharedPreference("add", "0")));
            sharedPreferencesUtil.put("add", String.valueOf(addMoney + Double.parseDouble(bean.getMoney())));
            // The flag is written after the total, so a later open of the same msgID skips the
            // addition.
            sharedPreferencesUtil.put(counted, true);
        }
        ((TextView) findViewById(R.id.tv_money)).setText(bean.getMoney());
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName() + "的红包");
        ((TextView) findViewById(R.id.tv_desc)).setText(bean.getDesc());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finish());
    }
}
