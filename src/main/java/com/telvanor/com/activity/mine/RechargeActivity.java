/*
 * Lets the user pick a recharge amount from a server-supplied grid or type one in, then places an
 * order and starts payment. initView builds the three-column grid and calls getRechargeJewelData,
 * which fills dataBeanList and the balance text. Tapping an item copies its amount into
 * et_money_shuru. The confirm button opens a dialog whose two options call getLingQuJL or
 * getWXPay; the first stores paymentNum and passes the server's pay request to UnifyPayPlugin.
 * When a result arrives through onNewIntent, showMsg turns its errCode into status, and
 * getRechargeCallBack reports paymentNum and status, reloading the list on success.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.VideoLiveRoomAudienceActivity;
import com.telvanor.com.activity.VoiceRoomMasterActivity;
import com.telvanor.com.activity.VoiceRoomNewAudienceActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.JewelListDataBean;
import com.telvanor.com.bean.RechargeBean;
import com.telvanor.com.bean.WxPayEvent;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.utils.WXPayUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.et_money_shuru)
    EditText et_money_shuru;
    @BindView(R.id.iv_weixinzhifu)
    ImageView iv_weixinzhifu;
    @BindView(R.id.iv_zhifubaozhifu)
    ImageView iv_zhifubaozhifu;
    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;
    @BindView(R.id.tv_chongzhiBL)
    TextView tv_chongzhiBL;
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.tv_zhuanshiAll)
    TextView tv_zhuanshiAll;
    /**
     * Room role taken from the "identity" extra; finishExit uses it to pick which room screen to
     * reopen, and a null or unmatched value just closes this screen.
     */
    private String identity;
    /**
     * Index of the highlighted grid item; starting at 0 means the first amount is highlighted
     * before any tap, though the input stays empty until the user taps an item.
     */
    private int positionNUm = 0;

    private BaseRVAdapter baseRVAdapter;
    private String ZuanShiNum;
    private int moneyPayType = 0; //1=支付宝  2=微信
    private List<JewelListDataBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Diamonds per unit of money; each grid count and the total shown are the amount multiplied by
     * this value.
     */
    private int bili = 0; //钻石的兑换比例
    /**
     * Order number from the order response, kept so getRechargeCallBack can report the payment
     * result against it.
     */
    private String paymentNum;
    private static final int SDK_PAY_FLAG = 10001;
    /**
     * Maps payment result codes to readable text for getResultMsg; it is filled in onNewIntent.
     */
    HashMap<String, String> payResultCode = new HashMap<>();
    private WXPayUtils wxPayUtils;
    /**
     * Outcome sent to the server: 1 when the result code is exactly "0000", 2 for any other or
     * missing code.
     */
    private int status;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The table is filled before showMsg runs so that getResultMsg can look the code up; put
        // overwrites the same keys, so repeated intents leave the table unchanged.
        payResultCode.put("0000", "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。");
        payResultCode.put("1000", "用户取消支付");
        payResultCode.put("1001", "参数错误");
        payResultCode.put("1002", "网络连接错误");
        payResultCode.put("1003", "支付客户端未安装");
        payResultCode.put("2001", "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");
        payResultCode.put("2002", "订单号重复");
        payResultCode.put("2003", "订单支付失败");
        payResultCode.put("9999", "其他支付错误");
        showMsg(intent);
    }

    @Override
    protected void initData() {
        tv_title.setText("充值");
        identity = getIntent().getStringExtra("identity");
        wxPayUtils = new WXPayUtils(this);
    }

    @Override
    protected void initView() {
        // Three amount items per row.
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter(RechargeActivity.this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_zhuanshiNum = holder.getTextView(R.id.tv_zhuanshiNum);
                TextView tv_money = holder.getTextView(R.id.tv_money);
                LinearLayout ll_money_item = (LinearLayout) holder.getView(R.id.ll_money_item);
                //最多保留一位小数,小数部分为0时不展示
                NumberFormat format = new DecimalFormat("#.#");

                // The amount is formatted with at most one decimal and then parsed as an int, so
                // it must be a whole amount: 30.0 becomes "30" and shows 30 × bili, while 6.5
                // becomes "6.5", which parseInt rejects with a NumberFormatException.
                tv_zhuanshiNum.setText(Integer.parseInt(format.format(dataBeanList.get(position).getMoney())) * bili + "");
                tv_money.setText(dataBeanList.get(position).getName() + "");
                // The selected item gets the outlined background and highlighted price text; the
                // others get the plain background and black price text, while the diamond count
                // keeps the same colour in both cases.
                if (positionNUm == position) {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.black));
                }

                ll_money_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the tap, mirrors the amount into the input and the total, then
                        // redraws every item so that the previous highlight is cleared.
                        positionNUm = position;
                        String format1 = format.format(dataBeanList.get(positionNUm).getMoney());
                        // With the "#.#" pattern, 12.56 shows as "12.6" and 12.0 as "12".
                        et_money_shuru.setText(format1);
                        // The total formats money × bili with the same pattern; for example, 12 at
                        // a rate of 10 shows "120".
                        tv_zhuanshiAll.setText(format.format(dataBeanList.get(positionNUm).getMoney() * bili) + "");
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_recharge_money_item;
            }
        };
        recy_money_view.setAdapter(baseRVAdapter);
        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Loads the amount list only after the adapter exists, because the response handler calls
        // notifyDataSetChanged on it.
        getRechargeJewelData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }


    @OnClick(R.id.rl_back)
    public void rl_back() {
        finishExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finishExit and consumed by returning true, so the default
        // handling does not also close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishExit() {
        // "audience" and "master" start the two voice room screens and "VideoAudience" starts the
        // video room screen; the match is exact and case-sensitive.
        if (identity != null) {
            if (identity.equals("audience")) {
                //语音房  观众
                Intent intent = new Intent(RechargeActivity.this, VoiceRoomNewAudienceActivity.class);
                startActivity(intent);
            } else if (identity.equals("master")) {  //语音房 主播
                Intent intent = new Intent(RechargeActivity.this, VoiceRoomMasterActivity.class);
                startActivity(intent);
            } else if (identity.equals("VideoAudience")) { //视频房
                Intent intent = new Intent(RechargeActivity.this, VideoLiveRoomAudienceActivity.class);
                startActivity(intent);
            }
        }
        // Runs in every case, including a null or unknown identity.
        finish();
    }

    @OnClick(R.id.ll_weixin)
    public void ll_weixin() {
        // Records the chosen method and toggles the two check images so that only one appears
        // selected.
        moneyPayType = 2;
        iv_weixinzhifu.setSelected(true);
        iv_zhifubaozhifu.setSelected(false);
    }

    @OnClick(R.id.ll_zhifubao)
    public void ll_zhifubao() {
        moneyPayType = 1;
        iv_weixinzhifu.setSelected(false);
        iv_zhifubaozhifu.setSelected(true);
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Only emptiness is checked here; the zero check happens in the order methods after a
        // payment option is tapped.
        if (TextUtils.isEmpty(et_money_shuru.getText().toString())) {
            ToastUtil.toastLongMessage("请输入充值金额");
            return;
        }
        recharge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent payEvent) {
        // Only logs the result flag; nothing on screen changes.
        Log.e("====WxPayEvent==", payEvent.isResult() + "===");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering WxPayEvent to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //下单并调起支付宝支付
    private void getLingQuJL() {
        HttpParams httpParams = new HttpParams();
        String APP_lingquRECHARGEFR = BaseNetWorkAllApi.APP_RECHARGE;
        // Inputs such as "0" and "0.00" both parse to 0 and are rejected before any request is
        // sent.
        double metal = Double.parseDouble(et_money_shuru.getText().toString());
        if (metal == 0) {
            ToastshowUtils.showToastSafe("充值金额不能少于0.01元");
            return;
        }
        Double aDouble1 = Double.valueOf(Double.parseDouble(et_money_shuru.getText().toString()) * 100);
        Double aDouble = aDouble1.doubleValue() % 1;
        // The amount is sent as the raw input text, for example "12.5", not as the parsed number.
        httpParams.put("money", et_money_shuru.getText().toString());
        showLoading();
        ((PostRequest) ((PostRequest) ((PostRequest) EasyHttp.post(APP_lingquRECHARGEFR).params(httpParams)).accessToken(true)).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====支付=onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // On code 0 the pay request string goes to the payment plugin and the order
                    // number is kept for reporting; any other code shows the server's message
                    // instead.
                    if (code == 0) {
                        Gson gson = new Gson();
                        RechargeBean bean = gson.fromJson(s, RechargeBean.class);
                        payAliPayMiniPro(bean.getData().getAppPayRequest());
                        paymentNum = bean.getData().getPaymentNum();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastshowUtils.showToastSafe("" + msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 微信支付下单
     */
    private void getWXPay() {
        HttpParams httpParams = new HttpParams();
        String APP_lingquRECHARGEF = BaseNetWorkAllApi.APP_RECHARGE;
        double normal = Double.parseDouble(et_money_shuru.getText().toString());
        // Uses the same zero check, the same APP_RECHARGE endpoint and the same money parameter as
        // getLingQuJL.
        if (normal == 0) {
            ToastshowUtils.showToastSafe("充值金额不能少于0.01元");
            return;
        }

        httpParams.put("money", et_money_shuru.getText().toString());
        showLoading();
        ((PostRequest) ((PostRequest) ((PostRequest) EasyHttp.post(APP_lingquRECHARGEF).params(httpParams)).accessToken(true)).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
            }
        });
    }

    /**
     * 充值
     */
    private void recharge() {
        // Inflated without a parent because it becomes the dialog's content.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_recharge_money, null);
        LinearLayout llAlipay = view.findViewById(R.id.llAlipay);
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option places its order only when tapped, so opening the dialog sends no
                // request.
                getLingQuJL();
            }
        });
        LinearLayout WXPay = view.findViewById(R.id.WXPay);
        WXPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWXPay();
            }
        });
        DialogUtils.showDialog(ReflectionUtils.getActivity(), view);
    }

    /**
     * 获取充值金额列表
     */
    private void getRechargeJewelData() {
        String jewelListData = BaseNetWorkAllApi.APP_getRechargeAmountList;
        ((PostRequest) ((PostRequest) EasyHttp.post(jewelListData).accessToken(true)).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====钻石列表=onSuccess==", "======" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        JewelListDataBean bean = gson.fromJson(s, JewelListDataBean.class);
                        // The same list object is refilled rather than replaced, because onBind
                        // and the item click handler read dataBeanList directly.
                        dataBeanList.clear();
                        dataBeanList.addAll(bean.getData().getList());
                        baseRVAdapter.notifyDataSetChanged();
                        // The balance text comes from the jinbi field of the same response.
                        ZuanShiNum = bean.getData().getJinbi();
                        //钻石数量
                        tv_zhuanshi.setText(ZuanShiNum);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastshowUtils.showToastSafe(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //支付宝小程序支付
    private void payAliPayMiniPro(String urlstring) {
        UnifyPayRequest msg = new UnifyPayRequest();
        // The channel code and payData are passed through unchanged; payData is the appPayRequest
        // string from the order response.
        msg.payChannel = "04";
        msg.payData = urlstring;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }


    //解析支付返回结果
    private void showMsg(Intent intent) {
        if (intent != null) {
            try {
                Uri uri;
                String errorCode;
                // An intent without data leaves uri null, so the toString call below throws; the
                // catch swallows it and nothing is reported.
                uri = intent.getData();
                String uriString = uri.toString();

                errorCode = uri.getQueryParameter("errCode");
                String errorStr = uri.getQueryParameter("errStr");

                Log.e("支付结果 ===》 errCode = ", "支付结果 ===》 errCode = " + errorCode + " ------ errStr = " + errorStr + "\n 支付状态 ---> " + getResultMsg(errorCode));
                // Only the exact "0000" counts as paid; a null code, a cancel (1000) or a pending
                // order (2001) all become status 2.
                if ("0000".equals(errorCode)) {
                    status = 1;
                } else {
                    status = 2;
                }
                // Reports the result using the paymentNum stored by the last getLingQuJL order.
                getRechargeCallBack();
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    private String getResultMsg(String code) {
        // Trimming lets " 1000 " match "1000"; a null code skips trimming, finds no entry in the
        // map and returns "状态不存在".
        if (!TextUtils.isEmpty(code)) {
            code = code.trim();
        }
        String errorCode = payResultCode.get(code);
        if (TextUtils.isEmpty(errorCode)) {
            errorCode = "状态不存在";
        }
        return errorCode;
    }

    //上报支付结果
    private void getRechargeCallBack() {
        HttpParams httpParams = new HttpParams();
        String APP_lingquRECHARGEF = BaseNetWorkAllApi.APP_RECHARGE_CALLBACK;

        // status is sent as the string "1" or "2".
        httpParams.put("paymentNum", paymentNum);
        httpParams.put("status", status + "");
        showLoading();
        ((PostRequest) ((PostRequest) ((PostRequest) EasyHttp.post(APP_lingquRECHARGEF).params(httpParams)).accessToken(true)).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====支付=onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // getString throws when msg is absent; the catch below prints the error, so
                    // the list is not reloaded and no toast appears.
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // A successful report reloads the list, so the balance text shows the
                        // updated amount.
                        getRechargeJewelData();
                    }
                    // The server's message is shown whatever the code is.
                    ToastshowUtils.showToastSafe("" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
