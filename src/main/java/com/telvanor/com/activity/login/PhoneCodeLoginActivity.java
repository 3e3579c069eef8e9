/*
 * Runs sign-in with a phone number and a verification code. The get-code button needs a phone
 * number and a ticked agreement box, then shows a captcha; a passed captcha sends its ticket and
 * random string to the code endpoint, and a successful reply starts a countdown on that button.
 * The login button posts the phone number and code; a reply with code 0 is parsed with Gson, saved
 * to the local user table, and its token is also written to shared preferences before MainActivity
 * opens. The dialog and countdown timer fields are shared by the click handler, the network
 * callbacks and onDestroy, which cancels any running timer.
 */
package com.telvanor.com.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.mine.AgreementYSActivity;
import com.telvanor.com.base.ActivityCollor;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.login.LoginUserBean;
import com.telvanor.com.utils.CodeCountDownTimer;
import com.telvanor.com.utils.StatusBarUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 验证码登录
 */
public class PhoneCodeLoginActivity extends BaseActivity {
    @BindView(R.id.etAccount)
    EditText etAccount;       //输入框
    @BindView(R.id.edt_code)
    EditText edt_code;       //输入框
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;          //验证码登录
    @BindView(R.id.chckBox)
    CheckBox chckBox; //是否同意协议
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu; //用户协议
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;      //隐私协议
    /**
     * Rebuilt on every get-code click. The captcha callback reads this field to dismiss the dialog
     * that produced the result.
     */
    private TCaptchaDialog dialog;//滑动验证
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * Stays null until a code request succeeds. It is replaced on each later success, and
     * onDestroy cancels it.
     */
    private CodeCountDownTimer codeCountDownTimer;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);           //透明状态栏
        StatusBarUtil.StatusBarLightMode(this);        //状态栏为白色，字体和图标为黑色
        tvYonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYonghu.getPaint().setAntiAlias(true);//抗锯齿
        tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYinsi.getPaint().setAntiAlias(true);//抗锯齿
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state only changes how the button looks. The login click checks
                // just for an empty number, so "1380013800" (10 characters) leaves the button
                // unselected but can still be submitted.
                String phone = etAccount.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    tvGetCode.setSelected(false);
                } else if (phone.length() >= 11) {
                    tvGetCode.setSelected(true);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding fills every @BindView field and attaches the click listeners, so it must run
        // before animation_view is used below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        animation_view.setAnimationFromUrl("https://assets7.lottiefiles.com/packages/lf20_Fv1SSV.json");
        // A failed download of the remote animation is only printed. The screen still works
        // without it.
        animation_view.setFailureListener(new LottieListener<Throwable>() {

            @Override
            public void onResult(Throwable result) {
                result.printStackTrace();
            }
        });
        animation_view.playAnimation();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it does not keep ticking and updating tv_get_code after the activity
        // is gone. The null check covers the case where no code was ever requested.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
            codeCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * One handler serves all seven ids. This list must match the ids the binding class wires, or a
     * click would reach no case.
     */
    @OnClick({com.tencent.liteav.tuiroom.R.id.tilt_left_img, R.id.tvGetCode, R.id.chckBox, R.id.tv_yonghu, R.id.tv_yinsi, R.id.tv_pwd_login, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.tencent.liteav.tuiroom.R.id.tilt_left_img:   //退出
                // Both flags are stored as the string "false" before ActivityCollor.finshAll()
                // runs and this screen closes itself.
                SharedPreferencesUtils.saveString(PhoneCodeLoginActivity.this, "announceShow", "false");
                SharedPreferencesUtils.saveString(PhoneCodeLoginActivity.this, "youthModeShow", "false");
                ActivityCollor.finshAll();
                finish();
                break;
            case R.id.tvGetCode:     //验证码登陆
                // Login only checks that both fields are non-empty. The agreement box is enforced
                // only on the get-code path.
                String phone = etAccount.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toastShortMessage("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(edt_code.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入验证码");
                    return;
                }
                login(etAccount.getText().toString(),edt_code.getText().toString());
                break;
            case R.id.tv_yonghu:
                startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
                break;
            case R.id.tv_get_code:
                // Declared final so the anonymous captcha listener can still read the phone number
                // after this method returns.
                final String loginname = etAccount.getText().toString();
                if (TextUtils.isEmpty(loginname)) {
                    ToastUtil.toastShortMessage("请输入手机号码");
                    return;
                }
                // The agreement box must be ticked before any captcha is shown. Otherwise only a
                // toast appears and no request is made.
                if (!chckBox.isChecked()) {
                    ToastshowUtils.showToastSafe("请先勾选用户和隐私协议");
                    return;
                }
                //获取验证码
                dialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
                    //subappid 为专属AppId Id
                    @Override
                    public void onVerifyCallback(JSONObject jsonObject) {
                        try {
                            // getInt throws when "ret" is missing. The catch below then only
                            // prints the error, and the dialog stays open.
                            int ret = jsonObject.getInt("ret");
                            // Only ret 0 carries a usable ticket and randstr. Any other value just
                            // closes the dialog without requesting a code.
                            if (ret == 0) {
                                String ticket = jsonObject.optString("ticket");
                                String randStr = jsonObject.optString("randstr");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                getCode(loginname, ticket, randStr);
                            } else {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
                dialog.show();
                break;
                case R.id.tv_pwd_login://密码登陆
                    startActivity(new Intent(this, LoginActivity.class));
                    break;

        }
    }

    /**
     * Both callbacks hide the loading indicator first, so it never stays up after a reply or
     * error. The server message is shown whether or not the send succeeded.
     */
    private void getCode(String loginname, String ticket, String randStr) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_SEND_LOGIN_CODE)
                .params("loginname", loginname)
                .params("ticket", ticket)
                .params("andstr", randStr)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====code=onError==", e.getMessage() + "==");
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====code=onSuccess==", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Here the code is compared as the string "0", while login reads it as
                            // an int. A reply without "code" or "msg" throws and is only printed.
                            if (code.equals("0")) {
                                // 60000 ms in total with a 1000 ms tick gives 60 updates of
                                // tv_get_code before the countdown ends.
                                codeCountDownTimer = new CodeCountDownTimer(PhoneCodeLoginActivity.this, 60000, 1000, tv_get_code);
                                codeCountDownTimer.start();
                            }
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Sends loginType "2" with an empty password, so the server checks the code instead of a
     * password.
     */
    private void login(String loginname, String edt_code) {
        showLoading("登录中");
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginname", loginname)
                .params("loginType", "2")
                .params("code", edt_code)
                .params("password", "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        // the response carries the session token, so it is not logged
                        Log.i("=====登录=onSuccess==", "==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 0 goes on to save the user. Any other code shows the
                            // server's message and leaves the user on this screen.
                            if (code == 0) {
                                setUserData(response);  //保存个人信息
                            } else {
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存个人信息
     */
    private void setUserData(String response) {
        // The same response string is parsed a second time, into LoginUserBean. A null data or
        // user object there throws a NullPointerException in the lines that follow.
        LoginUserBean userBean = new Gson().fromJson(response, LoginUserBean.class);
        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
        // Each value joined with + "" becomes a String, so a null from the server is stored as the
        // text "null" rather than as null.
        UserDataBean userDataBean = new UserDataBean();
        userDataBean.setStates(1);
        userDataBean.setToken(userBean.getData().getToken() + "");
        userDataBean.setMinacode(userBean.getData().getUser().getMinacode());
        userDataBean.setAge(userBean.getData().getUser().getAge());
        userDataBean.setCharmvalue(userBean.getData().getUser().getCharmvalue() + "");
        userDataBean.setCode(userBean.getData().getUser().getCode() + "");
        userDataBean.setCreatetime(userBean.getData().getUser().getCreatetime() + "");
        userDataBean.setDiamonds(userBean.getData().getUser().getDiamonds() + "");
        userDataBean.setDongtai(userBean.getData().getUser().getDongtai() + "");
        userDataBean.setDongtaiall(userBean.getData().getUser().getDongtaiall() + "");
        userDataBean.setEndonlinetime(userBean.getData().getUser().getEndonlinetime() + "");
        userDataBean.setFansnumall(userBean.getData().getUser().getFansnumall() + "");
        userDataBean.setFriendmessage(userBean.getData().getUser().getFriendmessage() + "");
        userDataBean.setGiftfunction(userBean.getData().getUser().getGiftfunction() + "");
        userDataBean.setGuanzhu(userBean.getData().getUser().getGuanzhu() + "");
        userDataBean.setInvitationcode(userBean.getData().getUser().getInvitationcode() + "");
        userDataBean.setJinbi(userBean.getData().getUser().getJinbi() + "");
        userDataBean.setLoginname(userBean.getData().getUser().getLoginname() + "");
        userDataBean.setMessagealert(userBean.getData().getUser().getMessagealert() + "");
        userDataBean.setMi(userBean.getData().getUser().getMi() + "");
        userDataBean.setNearfunction(userBean.getData().getUser().getNearfunction() + "");
        userDataBean.setOnlinestatus(userBean.getData().getUser().getOnlinestatus() + "");
        userDataBean.setPic(userBean.getData().getUser().getPic() + "");
        userDataBean.setSex(userBean.getData().getUser().getSex() + "");
        userDataBean.setShipinstate(userBean.getData().getUser().getShipinstate() + "");
        userDataBean.setShipinzb(userBean.getData().getUser().getShipinzb() + "");
        // This replaces the 1 set above, so the saved states value is the one sent by the server.
        userDataBean.setStates(userBean.getData().getUser().getStates());
        userDataBean.setTeenagers(userBean.getData().getUser().getTeenagers() + "");
        userDataBean.setUsercode(userBean.getData().getUser().getUsercode() + "");
        userDataBean.setYinpinzb(userBean.getData().getUser().getYinpinzb() + "");
        userDataBean.setUserId(userBean.getData().getUser().getId());
        userDataBean.setTengxuncode(userBean.getData().getUser().getTengxuncode());
        userDataBean.setFansnum(userBean.getData().getUser().getFansnum());
        userDataBean.setLat(userBean.getData().getUser().getLat() + "");
        userDataBean.setNick(userBean.getData().getUser().getNick() + "");
        userDataBean.setLon(userBean.getData().getUser().getLon() + "");
        userDataBean.setIswanshan(userBean.getData().getUser().getIswanshan());
        // insertOrReplace overwrites a stored row with the same primary key instead of failing on
        // a repeat login.
        userDataBeanDao.insertOrReplace(userDataBean);
        // Closes the database opened through newDevSession above, once the single write is done.
        userDataBeanDao.getDatabase().close();

        // The token is kept in shared preferences as well as in the user row, under the key
        // "token".
        SharedPreferencesUtils.saveString(PhoneCodeLoginActivity.this, "token", userBean.getData().getToken());
        //登录成功跳转主页
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen, so pressing back from the main page does not return to
        // login.
        finish();
    }

}
