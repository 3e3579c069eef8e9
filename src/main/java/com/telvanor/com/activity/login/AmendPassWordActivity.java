/*
 * Lets a signed-in user change their password. tv_Commit checks the fields in a fixed order: the
 * old password, then the first new entry, then the confirmation must each be non-empty, and the
 * two new entries must match. The first check that fails shows a toast and stops. Only when all
 * checks pass does AmendPassWord post the MD5 of all three fields, with an access token and
 * timestamp. The response's "code" and "msg" decide the outcome: code "0" closes the screen, and
 * msg is shown in every case.
 */
package com.telvanor.com.activity.login;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.Md5Util;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录后的 密码修改
 */
public class AmendPassWordActivity extends BaseActivity {

    @BindView(R.id.et_newPassWordOne)
    EditText et_newPassWordOne;

    @BindView(R.id.et_newPassWordTwo)
    EditText et_newPassWordTwo;

    /**
     * Current password, sent hashed as the "password" parameter; it is checked first so an empty
     * old password is reported before the new fields.
     */
    @BindView(R.id.et_phone_pass)
    EditText et_phone_pass;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_pass_word;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_back})
    public void rl_back() {
        finish();
    }

    /**
     * Each check returns early, so only one toast appears per tap, for the first field in order
     * that is missing or wrong.
     */
    @OnClick({R.id.tv_Commit})
    public void tv_Commit() {
        if (TextUtils.isEmpty(et_phone_pass.getText().toString())){
            ToastshowUtils.showToastSafe("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(et_newPassWordOne.getText().toString())){
            ToastshowUtils.showToastSafe("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(et_newPassWordTwo.getText().toString())){
            ToastshowUtils.showToastSafe("请确认密码");
            return;
        }

        // Comparison is exact String.equals, so "abc" and "abc " count as different and the
        // request is never sent.
        if (!et_newPassWordOne.getText().toString().equals(et_newPassWordTwo.getText().toString())){
            ToastshowUtils.showToastSafe("两次密码不相同");
            return;
        }

        AmendPassWord();


    }

    /**
     *  修改密码
     */
    private void AmendPassWord() {
        // The loading indicator is hidden in both onError and onSuccess, so it cannot stay up
        // after the request finishes.
        showLoading();
        // All three values pass through Md5Util.toMD5 before they are added; the confirmation is
        // sent too, even though it already equals newpassword here.
        EasyHttp.post(BaseNetWorkAllApi.APP_user_xiugai)
                .params("password", Md5Util.toMD5(et_phone_pass.getText().toString()))
                .params("newpassword", Md5Util.toMD5(et_newPassWordOne.getText().toString()))
                .params("surepassword", Md5Util.toMD5(et_newPassWordTwo.getText().toString()))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe("密码修改失败");
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        // getString throws JSONException if "code" or "msg" is absent; the catch
                        // then only prints the trace, so no toast appears and the screen stays
                        // open.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Any code other than "0" keeps the screen open so the user can
                            // correct the input; the server message is still shown below.
                            if (code.equals("0")) {
                                finish();
                            }
                            // finish() does not end this method, so on success the server message
                            // is still toasted while the activity closes.
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
