/*
 * Requests the wallet once, when the view is built, and writes its freetime into the text view.
 * Nothing is retried or refreshed afterwards.
 */
package com.telvanor.com.activity.mine;

import android.widget.TextView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.MineWalletBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/** Free call time: the minutes left, as the wallet reports them (APP_wallet_list freetime). */
public class FreeTimeCallActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("免费通话时长", "", true);
    }

    @Override
    protected void initView() {
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // Errors are ignored, so the screen keeps whatever the layout shows.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The minutes appear only for code 0 with data present; for example,
                        // freetime 30 shows as "剩余免费通话时长：30分钟". Any other code leaves the text
                        // unchanged.
                        MineWalletBean bean = new Gson().fromJson(s, MineWalletBean.class);
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                            ((TextView) findViewById(R.id.tv_content)).setText("剩余免费通话时长：" + bean.getData().getFreetime() + "分钟");
                        }
                    }
                });
    }
}
