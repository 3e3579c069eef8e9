/*
 * Shows the phone number from userDataBean and opens the two password screens; no request is made
 * here, so the number is whatever userDataBean held when the screen was built.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.activity.login.AmendPassWordActivity;
import com.telvanor.com.base.BaseActivity;

/** Account safety: the signed-in phone number, and the screens that change the login and pay passwords. */
public class AccountSafetyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void initData() {
        initTitle("账号与安全", "", true);
    }

    @Override
    protected void initView() {
        // A null login name leaves only the label, instead of printing the text "null".
        String phone = userDataBean.getLoginname();
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号：" + (phone == null ? "" : phone));
        findViewById(R.id.ll_amend_password).setOnClickListener(v -> startActivity(new Intent(this, AmendPassWordActivity.class)));
        findViewById(R.id.ll_pay_password).setOnClickListener(v -> startActivity(new Intent(this, SetPayPassWordActivity.class)));
    }
}
