/*
 * Shows a sent red packet. It first shows the recipient, amount and note from the "red" extra,
 * then POSTs the packet's paymentNum; the answer replaces the amount and the recipient line.
 * initView reads the bean that initData sets, so initData must run first. Back and confirm both
 * just close the screen.
 */
package com.telvanor.com.activity;

import android.widget.TextView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.PaymentNumBean;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.bean.SendRed1v1Bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The red packet I sent, from the "red" extra, then its state from the server by paymentNum
 * (the red-packet twin of TransferIsHasActivity, on the same layout).
 */
public class RedBagIsHasActivity extends BaseActivity {
    TextView tv_name;
    TextView tv_money;
    SendRed1v1Bean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_is_has;
    }

    @Override
    protected void initData() {
        bean = (SendRed1v1Bean) getIntent().getSerializableExtra("red");
    }

    @Override
    protected void initView() {
        tv_name = findViewById(R.id.tv_name);
        tv_money = findViewById(R.id.tv_money);
        // Until the server answers, the name line shows the packet as still waiting for the named
        // recipient.
        tv_name.setText("待" + bean.getName() + "领取");
        tv_money.setText(bean.getMoney());
        ((TextView) findViewById(R.id.tv_desc)).setText("备注：" + bean.getDesc());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finish());
        // The answer arrives later on the callback and overwrites the amount and name set above.
        getRed();
    }

    private void getRed() {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECEIVE)
                .params("paymentNum", bean.getPaymentNum())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network or API failure only shows its message; the values from the
                        // extra stay on screen.
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // The code is read from the raw JSON first, so a non-zero answer is
                            // toasted with its msg and never mapped to PaymentNumBean.
                            if (jsonObject.getInt("code") == 0) {
                                PaymentNumBean paymentNumBean = new Gson().fromJson(t, PaymentNumBean.class);
                                tv_money.setText(paymentNumBean.getData().getMoney());
                                // receivedStatus 1 names the receiver as having claimed the
                                // packet; any other value keeps the waiting wording.
                                if (paymentNumBean.getData().getReceivedStatus() == 1) {
                                    tv_name.setText(paymentNumBean.getData().getReceiveUserNick() + "已领取");
                                } else {
                                    tv_name.setText("待" + paymentNumBean.getData().getReceiveUserNick() + "领取");
                                }
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks code leaves the screen as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
