/*
 * Sends an SMS code to the phone passed in the intent as soon as the screen opens, then waits for
 * the code box to be filled and routes the full code by the "type" extra: "find" forwards it to
 * ForGetPassWordActivity, "bind" posts it with the third-party login data, and any other value
 * posts a code login. The ticket and randstr from an earlier captcha go with each send request.
 * Tapping the timer text reruns the captcha, replaces them and sends again. A successful bind or
 * login goes through setUserData, which stores the user row and token before opening the next
 * screen.
 */
package com.telvanor.com.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.login.LoginUserBean;
import com.telvanor.com.utils.CodeCountDownTimer;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCodeActivity extends BaseActivity {

    // Captcha service app id
    private static final String CAPTCHA_APP_ID = "YOUR_CAPTCHA_APP_ID";

    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Its change listener, set in initView, does all the routing once the box reports the code
     * complete.
     */
    @BindView(R.id.getCodeTv)
    MNPasswordEditText getCodeTv;
    @BindView(R.id.tvTime)
    TextView tvTime;
    private String phone;
    /**
     * Chooses both the send endpoint in getCode and what happens to a completed code in initView.
     */
    private String type;
    private String ticket; //验证码校验结果ticket
    private String randstr; //调用方随机串
    private TCaptchaDialog dialog;
    /**
     * Created only after a send returns code "0"; it stays null when no send succeeded, hence the
     * null check in onDestroy.
     */
    private CodeCountDownTimer codeCountDownTimer;
    /**
     * Read from the intent only in bind mode and stays null otherwise; only bindPhone sends it,
     * together with thirdToken.
     */
    private String loginType;
    private String thirdToken;
    /**
     * Chosen again on every getCode call, so a resend uses the same endpoint rule as the first
     * send.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ticket = getIntent().getStringExtra("ticket");
        randstr = getIntent().getStringExtra("randstr");
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        if("bind".equals(type)){
            loginType = getIntent().getStringExtra("loginType");
            thirdToken = getIntent().getStringExtra("thirdToken");
        }
        // The first code is requested right away with the intent's captcha results, with no user
        // action needed.
        getCode();
        getCodeTv.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String content, boolean isComplate) {
                // Partial input is ignored; only a complete code triggers a request or a screen
                // change.
                if (isComplate) {
                    // A null type, an unknown type and "codeLogin" all end in the login branch.
                    if(!TextUtils.isEmpty(type)&&"find".equals(type)){
                        startActivity(new Intent(GetCodeActivity.this, ForGetPassWordActivity.class)
                                .putExtra("phone", phone)
                                .putExtra("code", content)
                                .putExtra("ticket", ticket)
                                .putExtra("randstr", randstr));
                        // In find mode this screen does no server check of the code; it hands the
                        // code on and removes itself, so going back skips it.
                        finish();
                    }else if(!TextUtils.isEmpty(type)&&"bind".equals(type)){
                       bindPhone(content);
                    }else {
                        login(content);
                    }
                }
            }
        });

    }

    /**
     * Posts the third-party type and token together with the phone, the entered code and the
     * captcha results. On code 0 the response is handed to setUserData, which parses it as login
     * data; otherwise the server's msg is toasted.
     */
    private void bindPhone(String content) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_THIRDTOKENREGISTER)
                .params("thirdType", loginType)
                .params("thirdToken", thirdToken)
                .params("loginname", phone)
                .params("mobileCode", content)
                .params("ticket", ticket)
                .params("andstr", randstr).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                // Malformed JSON or a missing code or msg key only prints a stack trace; the
                // loading indicator is already hidden, so the user sees no message.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        setUserData(s);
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
     * Code login: loginType "2" with an empty password and the entered code, with the builder
     * adding an access token and timestamp. On code 0 the result goes to setUserData; otherwise
     * the server msg is shown.
     */
    private void login(String codeTwo) {
        showLoading("登录中");
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginname", phone)
                .params("loginType", "2")
                .params("code", codeTwo)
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
                    public void onSuccess(String result) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                setUserData(result);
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
     * Parses the response into LoginUserBean, copies the user fields into one UserDataBean, writes
     * it to the USER_DATA_BEAN session and saves the token to shared preferences. Most values are
     * stored as text by concatenating with an empty string, so a null object value is stored as
     * the text "null".
     */
    private void setUserData(String result) {
        LoginUserBean bean = new Gson().fromJson(result, LoginUserBean.class);
        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
        UserDataBean dataBean = new UserDataBean();
        // This 1 is overwritten further down by the server's states value.
        dataBean.setStates(1);
        dataBean.setToken(bean.getData().getToken() + "");
        dataBean.setCharmvalue(bean.getData().getUser().getCharmvalue() + "");
        dataBean.setCode(bean.getData().getUser().getCode() + "");
        dataBean.setCreatetime(bean.getData().getUser().getCreatetime() + "");
        dataBean.setDiamonds(bean.getData().getUser().getDiamonds() + "");
        dataBean.setDongtai(bean.getData().getUser().getDongtai() + "");
        dataBean.setDongtaiall(bean.getData().getUser().getDongtaiall() + "");
        dataBean.setEndonlinetime(bean.getData().getUser().getEndonlinetime() + "");
        dataBean.setFansnumall(bean.getData().getUser().getFansnumall() + "");
        dataBean.setFriendmessage(bean.getData().getUser().getFriendmessage() + "");
        dataBean.setGiftfunction(bean.getData().getUser().getGiftfunction() + "");
        dataBean.setGuanzhu(bean.getData().getUser().getGuanzhu() + "");
        dataBean.setInvitationcode(bean.getData().getUser().getInvitationcode() + "");
        dataBean.setJinbi(bean.getData().getUser().getJinbi() + "");
        dataBean.setLoginname(bean.getData().getUser().getLoginname() + "");
        dataBean.setMessagealert(bean.getData().getUser().getMessagealert() + "");
        dataBean.setMi(bean.getData().getUser().getMi() + "");
        dataBean.setNearfunction(bean.getData().getUser().getNearfunction() + "");
        dataBean.setOnlinestatus(bean.getData().getUser().getOnlinestatus() + "");
        dataBean.setPic(bean.getData().getUser().getPic() + "");
        dataBean.setSex(bean.getData().getUser().getSex() + "");
        dataBean.setShipinstate(bean.getData().getUser().getShipinstate() + "");
        dataBean.setShipinzb(bean.getData().getUser().getShipinzb() + "");
        dataBean.setStates(bean.getData().getUser().getStates());
        dataBean.setTeenagers(bean.getData().getUser().getTeenagers() + "");
        dataBean.setUsercode(bean.getData().getUser().getUsercode() + "");
        dataBean.setYinpinzb(bean.getData().getUser().getYinpinzb() + "");
        dataBean.setUserId(bean.getData().getUser().getId());
        dataBean.setTengxuncode(bean.getData().getUser().getTengxuncode());
        dataBean.setFansnum(bean.getData().getUser().getFansnum());
        dataBean.setLat(bean.getData().getUser().getLat() + "");
        dataBean.setLon(bean.getData().getUser().getLon() + "");
        dataBean.setIswanshan(bean.getData().getUser().getIswanshan());
        // insertOrReplace replaces any row that has the same primary key instead of adding a
        // second one.
        userDataBeanDao.insertOrReplace(dataBean);
        userDataBeanDao.getDatabase().close();
        // The token is kept in shared preferences as well as in the database row.
        SharedPreferencesUtils.saveString(GetCodeActivity.this, "token", bean.getData().getToken());
        // An iswanshan of 2 opens PerfecttheinformationActivity and leaves this screen on the
        // stack; any other value opens MainActivity and finishes this one.
        if (bean.getData().getUser().getIswanshan() == 2) {
            startActivity(new Intent(GetCodeActivity.this, PerfecttheinformationActivity.class).putExtra("type", "codeLogin"));
        } else {
            startActivity(new Intent(GetCodeActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * "codeLogin" uses APP_SEND_LOGIN_CODE; every other type, including find and bind, uses
     * APP_GetCode. The phone, ticket and randstr are posted with a timestamp.
     */
    private void getCode() {
        if ("codeLogin".equals(type)) {
            url = BaseNetWorkAllApi.APP_SEND_LOGIN_CODE;
        } else {
            url = BaseNetWorkAllApi.APP_GetCode;
        }
        showLoading();
        EasyHttp.post(url)
                .params("loginname", phone)
                .params("ticket", ticket)
                .params("andstr", randstr)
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
                            // Code is read as a string here, unlike the int reads in login and
                            // bindPhone; on Android getString turns a numeric 0 into "0", so the
                            // comparison below still matches.
                            String code = jsonObject.getString("code");
                            jsonObject.getString("msg");
                            // A nonzero code shows nothing and starts no timer.
                            if (code.equals("0")) {
                                // 60000 ms in total with a tick every 1000 ms gives 60 one-second
                                // steps shown on tvTime.
                                codeCountDownTimer = new CodeCountDownTimer(GetCodeActivity.this, 60000, 1000, tvTime);
                                codeCountDownTimer.start();
                                tvPhone.setVisibility(View.VISIBLE);
                                tvPhone.setText("验证码已通过短信发送至 +" + phone);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from touching tvTime after the activity is gone.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The back area closes the screen; the timer text asks for a new code through a fresh captcha.
     */
    @OnClick({R.id.rl_back, R.id.tvTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvTime:
                getCodeAgain();
                break;
        }
    }

    /**
     * Shows a new captcha dialog. On ret 0 it stores the new ticket and randstr, dismisses the
     * dialog and sends again with them. Any other ret only dismisses, keeping the old values and
     * sending nothing.
     */
    private void getCodeAgain() {
        dialog = new TCaptchaDialog(this, CAPTCHA_APP_ID, new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        //验证成功 ret=0
                        ticket = jsonObject.optString("ticket");
                        randstr = jsonObject.optString("randstr");
                        // dialog is assigned before show, but the null check guards the callback
                        // anyway.
                        if (dialog != null)
                            dialog.dismiss();
                        getCode();
                    } else if (dialog != null)
                        dialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        dialog.show();
    }
}
