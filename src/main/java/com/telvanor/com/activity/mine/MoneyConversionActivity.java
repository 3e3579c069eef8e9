/*
 * Shows the exchangeable amount passed by the caller and puts ConversionRecordFragment into the
 * fl_record container below it.
 */
package com.telvanor.com.activity.mine;

import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.activity.mine.fragment.ConversionRecordFragment;
import com.telvanor.com.base.BaseActivity;

/** Conversion: the exchangeable amount MyWalletActivity passes as "DuiHuan", over the conversion record. */
public class MoneyConversionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_conversion;
    }

    @Override
    protected void initData() {
        initTitle("兑换", "", true);
    }

    @Override
    protected void initView() {
        // A missing extra shows 0 instead of "null".
        String duiHuan = getIntent().getStringExtra("DuiHuan");
        ((TextView) findViewById(R.id.tv_content)).setText("可兑换：" + (duiHuan == null ? "0" : duiHuan));
        // replace, unlike add, removes any fragment already in fl_record, so running initView
        // again does not stack a second record list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_record, new ConversionRecordFragment()).commit();
    }
}
