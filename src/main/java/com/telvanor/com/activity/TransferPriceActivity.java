/*
 * Shows a transfer the user has received, taken from the "tansfer" intent extra, and may add its
 * amount to a total kept in shared preferences. onCreate records whether the screen is being
 * restored before the base class runs. addRed1 combines that flag with a per-message marker key to
 * decide whether to add. getTime can instead fill the dates, amount, name and remark from the
 * server by payment number. Both buttons close the screen.
 */
package com.telvanor.com.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.PaymentNumBean;
import com.telvanor.com.utils.SharedPreferencesUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.bean.SendTransfer1v1Bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferPriceActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    SendTransfer1v1Bean bean;
    /**
     * True when onCreate received a saved-state bundle; addRed1 then skips adding.
     */
    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds its value if the base class runs
        // initData or initView from there.
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_price;
    }

    @Override
    protected void initData() {
        // initView reads this bean's money, name and desc, so the extra must be present under
        // "tansfer".
        bean = (SendTransfer1v1Bean) getIntent().getSerializableExtra("tansfer");
    }

    @Override
    protected void initView() {
        addRed1(bean.getMoney());
        tv_desc.setText("备注：" + bean.getDesc());
    }

    /**
     * Keeps a running total under the key "add", stored as a String. For example, a stored "1.5"
     * plus num "2" saves "3.5". A screen recreated from saved state, or the same transfer message
     * opened again, does not add it again. A num that is not a number makes parseDouble throw
     * before anything is saved.
     */
    private void addRed1(String num) {
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        // The marker key ties the count to the "msgID" intent extra; if that extra is absent the
        // key is "add_null" and is shared by every such opening.
        String counted = "add_" + getIntent().getStringExtra("msgID");
        //保存粗收的钱
        if (!restored && !(Boolean) sharedPreferencesUtil.getSharedPreference(counted, false)) {
            // The total is kept as a String and parsed back to a double, and the amount string num
            // is parsed the same way.
            double addMoney = Double.parseDouble((String) sharedPreferencesUtil.getSharedPreference("add", 0.00d));
            double currMoney = Double.parseDouble(num);
            double v = addMoney + currMoney;
            sharedPreferencesUtil.put("add", String.valueOf(v));
            // The marker is written after the new total, so both are saved once the amount has
            // been added.
            sharedPreferencesUtil.put(counted, true);
        }
        // The amount and received text are shown whether or not the total changed.
        tv_money.setText(num);
        tv_name.setText(bean.getName() + "已收款");
    }

    /**
     * Asks the server for this payment by number and, on code 0, fills both dates, the amount, the
     * receiver name and the remark from the reply. Errors are ignored, and other codes show the
     * server's msg.
     */
    private void getTime() {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECEIVE)
                .params("paymentNum", bean.getPaymentNum())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        Log.i("======onSuccess==", t + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                PaymentNumBean paymentNumBean = new Gson().fromJson(t, PaymentNumBean.class);
                                tv_date1.setText(paymentNumBean.getData().getCreateTime());
                                tv_date2.setText(paymentNumBean.getData().getReceivedTime());
                                tv_money.setText(paymentNumBean.getData().getMoney());
                                tv_name.setText(paymentNumBean.getData().getReceiveUserNick() + "已收款");
                                tv_desc.setText("备注：" + paymentNumBean.getData().getRemark());
                            } else {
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
     * Both buttons finish the screen.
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
