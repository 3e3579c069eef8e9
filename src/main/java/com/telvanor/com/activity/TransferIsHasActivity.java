/*
 * Shows a sent transfer that may still be waiting for the receiver. The transfer bean from the
 * intent fills the name, remark and amount at once. getTime then asks the server for the payment's
 * current state by its payment number and rewrites the amount and status line from the reply. Both
 * buttons simply close the screen.
 */
package com.telvanor.com.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.PaymentNumBean;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.bean.SendTransfer1v1Bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferIsHasActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    SendTransfer1v1Bean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_is_has;
    }

    @Override
    protected void initData() {
        // The intent must carry a SendTransfer1v1Bean under the key "tansfer", since this line and
        // the next ones read it directly.
        SendTransfer1v1Bean data = (SendTransfer1v1Bean) getIntent().getSerializableExtra("tansfer");
        tv_name.setText("待" + data.getName() + "确认收款");
        tv_desc.setText("备注：" + data.getDesc());
        tv_money.setText(data.getMoney());
    }

    @Override
    protected void initView() {
        // The same extra is read again and kept in bean, because getTime needs its payment number.
        bean = (SendTransfer1v1Bean) getIntent().getSerializableExtra("tansfer");
        getTime();
    }

    private void getTime() {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECEIVE)
                .params("paymentNum", bean.getPaymentNum())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network and API failures show the exception message and leave the intent
                        // values on screen.
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        Log.i("======onSuccess==", t + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                PaymentNumBean paymentNumBean = new Gson().fromJson(t, PaymentNumBean.class);
                                tv_money.setText(paymentNumBean.getData().getMoney());
                                // Status 1 is shown as received; any other value keeps the waiting
                                // text, now with the receiver's nickname from the server.
                                if (paymentNumBean.getData().getReceivedStatus() == 1) {
                                    tv_name.setText(paymentNumBean.getData().getReceiveUserNick() + "已收款");
                                } else {
                                    tv_name.setText("待" + paymentNumBean.getData().getReceiveUserNick() + "确认收款");
                                }
                            } else {
                                // optString gives an empty string when msg is absent.
                                String msg = jsonObject.optString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Back and confirm do the same thing here: both finish the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            finish();
        }
    }
}
