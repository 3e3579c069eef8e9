/*
 * Shows the withdrawable cash and the saved withdrawal account, and opens AddCardActivity to set
 * the account. Both values come from two independent requests made in onResume, so they run on
 * first open and again after returning from AddCardActivity. Either request may finish first, and
 * each writes only its own TextView.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.MineWalletBean;
import com.telvanor.com.bean.PayTypeBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * Withdraw: the withdrawable cash (APP_wallet_list xianjin) and the saved withdrawal account
 * (APP_COLLECTION_GET), which AddCardActivity sets; both are read again on every return.
 */
public class WithdrawDepositActivity extends BaseActivity {
    private TextView tvContent;
    private TextView tvAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void initData() {
        initTitle("提现", "", true);
    }

    @Override
    protected void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvAccount = findViewById(R.id.tv_account);
        // The account is not passed back from AddCardActivity; onResume reads it again when this
        // screen shows.
        findViewById(R.id.ll_add_card).setOnClickListener(v -> startActivity(new Intent(this, AddCardActivity.class)));
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so both requests repeat each time the screen comes back to the
        // front.
        super.onResume();
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        MineWalletBean bean = new Gson().fromJson(s, MineWalletBean.class);
                        // The cash text is set only for a code 0 response with data. For example,
                        // xianjin 12.5 shows 可提现：12.5元.
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                            tvContent.setText("可提现：" + bean.getData().getXianjin() + "元");
                        }
                    }
                });
        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_GET).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        PayTypeBean bean = new Gson().fromJson(s, PayTypeBean.class);
                        // A failed or empty response leaves the account text unchanged rather than
                        // showing 未设置提现账户.
                        if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                            return;
                        }
                        PayTypeBean.DataDTO data = bean.getData();
                        // An Alipay phone number wins over a bank card when both are present. With
                        // neither, the view says no account is set.
                        if (!TextUtils.isEmpty(data.getAliphonenum())) {
                            tvAccount.setText("支付宝：" + data.getAliname() + " " + data.getAliphonenum());
                        } else if (!TextUtils.isEmpty(data.getBankcard())) {
                            tvAccount.setText("银行卡：" + data.getBankcardname() + " " + data.getBankcard());
                        } else {
                            tvAccount.setText("未设置提现账户");
                        }
                    }
                });
    }
}
