/*
 * Sets a new password after the user has been verified elsewhere. The phone number and
 * verification code come from the launching intent. tv_queding requires both new-password fields
 * to be filled and identical, stopping at the first failure with a toast, before forgetPass posts
 * loginname, code and the MD5 of the password. As with the change-password screen, response code
 * "0" closes the activity, and the server's msg is toasted in every case.
 */
package com.telvanor.com.activity.login;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.CodeCountDownTimer;
import com.telvanor.com.utils.Md5Util;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.captchasdk.TCaptchaDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ForGetPassWordActivity extends BaseActivity {

    @BindView(R.id.et_newPassWordOne)
    EditText et_newPassWordOne;

    @BindView(R.id.et_newPassWordTwo)
    EditText et_newPassWordTwo;

    private CodeCountDownTimer codeCountDownTimer;

    private TCaptchaDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_get_pass_word;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Checks run in order and each returns early, so only the first problem is reported per
        // tap.
        if (TextUtils.isEmpty(et_newPassWordOne.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(et_newPassWordTwo.getText().toString())) {
            ToastshowUtils.showToastSafe("请确认新密码");
            return;
        }

        // Exact string equality; any difference in case or spacing blocks the request.
        if (!et_newPassWordOne.getText().toString().equals(et_newPassWordTwo.getText().toString())) {
            ToastshowUtils.showToastSafe("两次密码输入不一致");
            return;
        }

        forgetPass();
    }

    /**
     *  忘记密码
     */
    private void forgetPass() {
        showLoading();
        // "phone" and "code" are read from the intent at send time; if an extra is missing,
        // getStringExtra yields null for that parameter.
        EasyHttp.post(BaseNetWorkAllApi.APP_zhaohui_pass)
                .params("loginname", getIntent().getStringExtra("phone"))
                .params("code", getIntent().getStringExtra("code"))
                .params("password", Md5Util.toMD5(et_newPassWordTwo.getText().toString()))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe("修改密码失败，请稍后重试");
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        // The raw response is logged before parsing, so it appears even if parsing
                        // fails.
                        Log.i("=====修改密码=onSuccess==",s+"==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // A non-"0" code keeps the screen open with the entered passwords so
                            // the user can retry.
                            if (code.equals("0")) {
                                finish();
                            }
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
