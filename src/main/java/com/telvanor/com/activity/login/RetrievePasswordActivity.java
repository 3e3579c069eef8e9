/*
 * Lets a user start password recovery. Once a non-empty phone number is entered and the code
 * button is tapped, a captcha dialog is shown. If the captcha passes, the code POSTs to the
 * login-code endpoint with the number and the captcha's ticket and randstr. A server reply with
 * code "0" opens GetCodeActivity with those values and type "find", then closes this screen. The
 * text watcher only restyles the button, and the click handler is the only place input is checked.
 * The dialog field links the click handler to the captcha callback, which dismisses it.
 */
package com.telvanor.com.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity {

    @BindView(com.tencent.liteav.tuiroom.R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.telvanor.com.R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(com.tencent.liteav.tuiroom.R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(com.telvanor.com.R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(com.telvanor.com.R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(com.telvanor.com.R.id.etAccount)
    EditText etAccount;
    @BindView(com.telvanor.com.R.id.tvGetCode)
    TextView tvGetCode;

    /**
     * Set on each code-button click and read later inside the captcha callback, when the request
     * is built.
     */
    private String url;

    /**
     * Refers to the most recently created captcha dialog. The verify callback dismisses whatever
     * dialog this field holds when it fires.
     */
    private TCaptchaDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle("忘记密码", "", true);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String etPhone = etAccount.getText().toString();
                // Length is the only test here. Text shorter than 11 characters, such as 10
                // digits, gets the unselected style, and 11 or more gets the selected style,
                // letters included.
                if (TextUtils.isEmpty(etPhone)||etPhone.length()<11) {
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                } else {
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_select_shape);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the two click listeners through
        // RetrievePasswordActivity_ViewBinding. Views are usable only after this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rlBack, R.id.tvGetCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvGetCode:
                url= BaseNetWorkAllApi.APP_SEND_LOGIN_CODE;
                //手机号非空
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    // Only an empty field is rejected. A 10-digit number still reaches the
                    // captcha, even though the watcher shows the button as unselected.
                    ToastUtil.toastShortMessage("请输入手机号码");
                } else {
                    dialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
                        @Override
                        public void onVerifyCallback(JSONObject jsonObject) {
                            try {
                                // getInt throws when ret is missing or not numeric. The catch
                                // below then only prints the trace, and the dialog stays open.
                                int ret = jsonObject.getInt("ret");
                                if (ret == 0) {
                                    // optString yields an empty string instead of throwing when a
                                    // key is absent, so the request is still sent in that case.
                                    final String ticket = jsonObject.optString("ticket");
                                    final String randstr = jsonObject.optString("randstr");
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                    // Shown before the request. Both the error callback and the
                                    // success callback hide it first.
                                    showLoading();
                                    // The phone number is read from the field when the request is
                                    // built, not when the captcha was opened.
                                    EasyHttp.post(url)
                                            .params("loginname", etAccount.getText().toString())
                                            .params("ticket",ticket)
                                            .params("andstr",randstr)
                                            .timeStamp(true)
                                            .execute(new SimpleCallBack<String>() {
                                                @Override
                                                public void onError(ApiException e) {
                                                    hideLoading();
                                                    Log.i("=====code=onError==", e.getMessage() + "==");
                                                    ToastshowUtils.showToastSafe(e.getMessage());
                                                }

                                                @Override
                                                public void onSuccess(String s) {
                                                    hideLoading();
                                                    Log.i("====code=onSuccess==", s);
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(s);
                                                        // Both keys are read with getString, so a reply
                                                        // missing either one throws, skips navigation and
                                                        // the toast, and leaves this screen open.
                                                        String code = jsonObject.getString("code");
                                                        String msg = jsonObject.getString("msg");
                                                        if (code.equals("0")) {
                                                            // The captcha values and the number read from the
                                                            // field at this moment go to the next screen as
                                                            // extras.
                                                            startActivity(new Intent(RetrievePasswordActivity.this, GetCodeActivity.class)
                                                                    .putExtra("ticket", ticket)
                                                                    .putExtra("randstr", randstr)
                                                                    .putExtra("phone", etAccount.getText().toString())
                                                                    .putExtra("type", "find"));
                                                            finish();
                                                        }
                                                        // The server's msg is toasted whatever the code,
                                                        // including right after a successful navigation.
                                                        ToastshowUtils.showToastSafe(msg);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                } else {
                                    // Any nonzero ret only closes the dialog, and no request is
                                    // made.
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null);
                    dialog.show();
                }

                break;
        }
    }
}
