/*
 * Shows the wallet screen. Each time the screen resumes, it posts to the wallet endpoint and fills
 * the balance views from the reply. Each tappable label or row opens its own recharge, withdraw,
 * exchange, bill or list screen. initData reads two numeric offsets from shared preferences, and
 * the success callback later folds them into the zuanshi figure. The DuiHuan value kept from the
 * latest reply is what the exchange screen receives as an extra. MyWalletActivity_ViewBinding
 * assigns the view fields and calls the click methods.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.MineWalletBean;
import com.telvanor.com.utils.NumUtils;
import com.telvanor.com.utils.SharedPreferencesUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.liteav.tuiroom.R;

import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity {

    /**
     * R here is the imported tuiroom R, not com.telvanor.com.R. The binding class looks up the
     * same id, so both must change together.
     */
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(com.telvanor.com.R.id.tvExchange)
    TextView tvExchange;
    @BindView(com.telvanor.com.R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(com.telvanor.com.R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(com.telvanor.com.R.id.tv_meilizhi)
    TextView tv_meilizhi;
    @BindView(com.telvanor.com.R.id.tv_ketixianMoney)
    TextView tv_ketixianMoney;
    @BindView(com.telvanor.com.R.id.tv_mianfeiTime)
    TextView tv_mianfeiTime;
    /**
     * Offsets read in initData from the "add" and "reduce" preference keys. The success callback
     * adds the first to the server's zuanshi value and subtracts the second.
     */
    private Double add;
    private Double reduce;

    @Override
    protected int getLayoutId() {
        return com.telvanor.com.R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initTitle("钱包", "", true);
        tilt_right_tv.setText("账单");
        tilt_right_tv.setVisibility(View.VISIBLE);
        // Both keys default to "0.0", so with nothing stored the zuanshi value is shown unchanged
        // apart from Double formatting. The casts expect strings under these keys, and parseDouble
        // throws on any text that is not a number.
        SharedPreferencesUtil util = new SharedPreferencesUtil(MyWalletActivity.this);
        String add1 = (String) util.getSharedPreference("add", "0.0");
        String reduce1 = (String) util.getSharedPreference("reduce", "0.0");
        add = Double.parseDouble(add1);
        reduce = Double.parseDouble(reduce1);
    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        startActivity(new Intent(this, AccountDetailactivity.class));

    }

    @OnClick(com.telvanor.com.R.id.tv_chongzhi)
    public void tv_chongzhi() {
        startActivity(new Intent(this, RechargeActivity.class));

    }

    @OnClick(com.telvanor.com.R.id.tv_tixian)
    public void tv_tixian() {
        startActivity(new Intent(this, WithdrawDepositActivity.class));
    }

    @OnClick(com.telvanor.com.R.id.tv_duihuan)
    public void tv_duihuan() {
        // DuiHuan stays null until the first successful wallet reply sets it, so a tap before then
        // passes a null extra.
        startActivity(new Intent(this, MoneyConversionActivity.class)
                .putExtra("DuiHuan", DuiHuan));
    }

    /**
     * String form of the duihuan value from the last reply with code 0.
     */
    private String DuiHuan;

    @OnClick(com.telvanor.com.R.id.ll_zuanshimingX)
    public void ll_zuanshimingX() {
        startActivity(new Intent(this, DiamondListActivity.class));

    }

    @OnClick(com.telvanor.com.R.id.ll_jinbiXQ)
    public void ll_jinbiXQ() {
        startActivity(new Intent(this, GoldDetailListActivity.class));
    }

    @OnClick(com.telvanor.com.R.id.ll_itemMeLZ)
    public void ll_itemMeLZ() {
        startActivity(new Intent(this, CharmDetailListActivity.class));
    }

    @OnClick(com.telvanor.com.R.id.ll_TimeMX)
    public void ll_TimeMX() {
        startActivity(new Intent(this, FreeTimeCallActivity.class));
    }

    @OnClick(com.telvanor.com.R.id.tvExchange)
    public void exchange() {
        startActivity(new Intent(this, ExchangeMallActivity.class));
    }

    /**
     * Reloading here, rather than once at start, refreshes the balances each time the user returns
     * from one of the screens started above.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLingQuJL();
    }

    /**
     * String form of the xianjin value from the last reply with code 0, shown with a leading ≈ and
     * a trailing 元.
     */
    private String tixinMoney;

    /**
     * 获取钱包接口
     */
    private void getLingQuJL() {
        // The loading indicator is hidden in both onError and onSuccess, so it closes whichever
        // way the request ends.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true)

                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取钱包=onSuccess==", s + "==");
                        MineWalletBean mineWalletBean = null;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // Only code 0 updates the views. Any other code shows the server's msg
                            // as a toast and leaves the previous figures in place. A missing code
                            // key throws JSONException, which the catch below swallows.
                            if (jsonObject.getInt("code") == 0) {
                                mineWalletBean = new Gson().fromJson(s, MineWalletBean.class);
                                DuiHuan = mineWalletBean.getData().getDuihuan() + "";
                                // Example: a zuanshi value that parses to 100.0, with add 5.0 and
                                // reduce 2.0, gives 100.0 + 5.0 - 2.0 = 103.0, shown as "103.0"
                                // because String.valueOf keeps the trailing .0. If parsing fails,
                                // control jumps to the catch, so every view set after this line
                                // keeps its old text.
                                String zs = String.valueOf(
                                        Double.valueOf(
                                                Double.valueOf(
                                                        Double.parseDouble(NumUtils.remorePointUnuseZero(mineWalletBean.getData().getZuanshi())
                                                        )) +
                                                        (add)
                                                        - (reduce)));
                                tv_zhuanshi.setText(zs);
                                tv_jinbi.setText(NumUtils.remorePointUnuseZero(mineWalletBean.getData().getJinbi()) + "");
                                tv_meilizhi.setText(NumUtils.remorePointUnuseZero(mineWalletBean.getData().getMeili()) + "");
                                tixinMoney = mineWalletBean.getData().getXianjin() + "";
                                tv_ketixianMoney.setText("≈" + tixinMoney + "元");
                                tv_mianfeiTime.setText("" + mineWalletBean.getData().getFreetime());
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


}
