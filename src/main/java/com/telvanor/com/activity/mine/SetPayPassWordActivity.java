/*
 * Screen for setting a payment password. initView styles the password field. Tapping commit checks
 * that the field is non-empty, shows a loading indicator and posts the text to the server. The
 * JSON reply decides whether the screen closes. Both request callbacks hide the loading indicator
 * before doing anything else, so it never stays up after a reply or an error.
 */
package com.telvanor.com.activity.mine;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.view.PwdEditText;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import org.json.JSONObject;

public class SetPayPassWordActivity extends BaseActivity {
    @BindView(R.id.et_PwdEditText)
    PwdEditText et_PwdEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pass_word;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        et_PwdEditText.setRound(30);
        et_PwdEditText.setSpace(10);
        et_PwdEditText.setcheckedColorColor(getResources().getColor(R.color.line_main_10_black));
        et_PwdEditText.setdefaultColorColor(getResources().getColor(R.color.line_main_10_black));
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.tv_Commit)
    public void tv_Commit() {
        // Only an empty string is rejected; any non-empty input is sent as typed, whatever its
        // length.
        if (TextUtils.isEmpty(et_PwdEditText.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入支付密码");
            return;
        }
        showLoading();
        setPayPassWord();
    }

    private void setPayPassWord() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_savezhifu);
        post.params("password", et_PwdEditText.getText().toString());
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // The "" prefix turns a null message into the text "null" rather than passing null
                // to the toast.
                ToastshowUtils.showToastSafe("" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(s);
                    // A code of 0 closes the screen, but the msg toast below runs for every
                    // parseable reply, success or not. A missing "data" key throws before finish,
                    // and a missing "msg" key throws before the toast. Either way the exception is
                    // only printed.
                    if (jo.getInt("code") == 0) {
                        jo.getString("data");
                        finish();
                    }
                    ToastshowUtils.showToastSafe("" + jo.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
