/*
 * Password login screen: it checks the phone number, password and agreement checkbox, replaces the
 * password with its MD5 digest, and posts the credentials to the login endpoint. On a reply with
 * code 0 it copies the returned user profile into one local database row, saves the token in
 * shared preferences, and opens the main screen. Text watchers on the two input fields keep the
 * login button's selected state and the account and password flags in step with what the user
 * types. The view fields and click handlers are wired up by LoginActivity_ViewBinding. Other links
 * open the agreement pages, password recovery and code-based login.
 */
package com.telvanor.com.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoSession;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.mine.AgreementYSActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.login.LoginUserBean;
import com.telvanor.com.utils.Md5Util;
import com.telvanor.com.utils.StatusBarUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Phone input; a length of at least 11 marks the login button selected, and tv_login requires
     * at least 11 characters after trimming.
     */
    @BindView(R.id.et_phone)//定位/手机号
    EditText et_phone;
    @BindView(R.id.et_password)//定位/密码
    EditText et_password;
    @BindView(R.id.chckBox)
    CheckBox chckBox;//定位/勾选
    @BindView(R.id.tv_login)
    TextView tv_login;//定位/登录按钮
    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    /**
     * Set by the two text watchers below; in this class they are read only by
     * setLoginBtBackGround.
     */
    private boolean isHaveAccount;//判断是否有账号了
    private boolean isHavePassword;//判断是否有密码
    private boolean mPass = false;
    private TCaptchaDialog dialog;
    public AMapLocationClient mLocationClient = null;
    private Tencent mTencent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }//定位/布局文件

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        //设置TextView内容添加下划线
        tv_yonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yonghu.getPaint().setAntiAlias(true);
        tv_yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yinsi.getPaint().setAntiAlias(true);

        //根据输入的手机号更新登录按钮的选中状态
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts raw characters without trimming, so a 10-digit number with a leading
                // space selects the button, while tv_login trims it back to 10 and rejects it.
                String phone = et_phone.getText().toString();
                if (!(TextUtils.isEmpty(phone)) && (phone.length() >= 11)) {
                    tv_login.setSelected(true);
                } else {
                    tv_login.setSelected(false);
                }
                // Any non-empty text counts as having an account, whatever its length.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    isHaveAccount = false;
                } else {
                    isHaveAccount = true;
                }
            }
        });
        //输入密码时更新是否有密码的标记
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A single character, even a space, sets the password flag.
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    isHavePassword = false;
                } else {
                    isHavePassword = true;
                }
            }
        });

    }

    /**
     * Chooses the button background from the two input flags and the checkbox; each of the three
     * branches applies login_bt_unselect_shape.
     */
    private void setLoginBtBackGround() {
        if (isHaveAccount && isHavePassword) {
            if (chckBox.isChecked()) {
                tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
            } else {
                tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
            }
        } else {
            tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
        }
    }

    //定位/返回
    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    /***
     * 按下返回键时直接关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on ACTION_DOWN and returns true so the base class does not handle
        // it too; every other key falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //定位/用户协议
    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        // Both agreement links open the same activity and differ only in the "title" extra passed
        // to it.
        startActivity(new Intent(LoginActivity.this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }

    //定位/隐私协议
    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        startActivity(new Intent(LoginActivity.this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }


    //定位忘记密码
    @OnClick(R.id.tv_forgetPass)
    public void tv_forgetPass() {
        startActivity(new Intent(LoginActivity.this, RetrievePasswordActivity.class));
    }

    //定位/验证码登录
    @OnClick(R.id.tv_pwd_login)
    public void tv_pwd_login() {
        startActivity(new Intent(LoginActivity.this, PhoneCodeLoginActivity.class));
    }

    //定位/登录按钮
    @OnClick(R.id.tv_login)
    public void tv_login() {
        // Checks run in order (phone, then password, then checkbox), and the first failure shows
        // its toast and stops. A phone entry of 11 characters ending in a space trims to 10 and is
        // rejected.
        if (TextUtils.isEmpty(et_phone.getText().toString()) || ((et_phone.getText().toString().trim().length()) < 11)) {
            ToastshowUtils.showToastSafe("请输入正确的手机号");
            return;
        }
        // The password is checked only for emptiness; there is no length rule.
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入密码");
            return;
        }
        // The network request is made only after the agreement box is ticked.
        if (chckBox.isChecked()) {
            loginApi();
        } else {
            ToastshowUtils.showToastSafe("请先勾选用户和隐私协议");
        }

    }

    /**
     * Sends the login request and, on success, stores the session locally and moves on to the main
     * screen.
     */
    private void loginApi() {
        String passMiMad = et_password.getText().toString();
        // The request carries this MD5 digest from Md5Util in place of the typed password.
        passMiMad = Md5Util.toMD5(passMiMad);
        //验证正确就请求登录接口
        showLoading("登录中");
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_login);
        // loginname is the untrimmed field text, so any spaces the user typed are sent as they
        // are.
        request.params("loginname", et_phone.getText().toString())
                .params("password", passMiMad)
                .params("loginType", "1")//登录类型
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====登录=onSuccess==", "==");
                        // The reply is parsed twice: JSONObject reads code and msg, and Gson then
                        // maps the whole string to LoginUserBean. A missing code or msg key throws
                        // JSONException, which is only printed, so the user sees no message.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 0 counts as success; any other code shows the server's msg
                            // as a toast.
                            if (code == 0) {
                                LoginUserBean mUser = new Gson().fromJson(s, LoginUserBean.class);
                                // Opens a session on the database named "USER_DATA_BEAN"; this
                                // database is closed again at the end of this block.
                                DaoSession daoSession = DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN");
                                UserDataBeanDao userDataBeanDao = daoSession.getUserDataBeanDao();
                                UserDataBean userDataBean = new UserDataBean();
                                // This value is overwritten further down by the server's states
                                // value, so the row keeps the server's value.
                                userDataBean.setStates(1);
                                userDataBean.setMinacode(mUser.getData().getUser().getMinacode());//Mina号
                                userDataBean.setAge(mUser.getData().getUser().getAge());//年龄
                                // Appending "" turns each value into a String; a null value is
                                // stored as the text "null", not as null.
                                userDataBean.setToken(mUser.getData().getToken() + "");//token
                                userDataBean.setCharmvalue(mUser.getData().getUser().getCharmvalue() + "");//魅力值
                                userDataBean.setCode(mUser.getData().getUser().getCode() + "");//编码
                                userDataBean.setCreatetime(mUser.getData().getUser().getCreatetime() + "");//注册时间
                                userDataBean.setDiamonds(mUser.getData().getUser().getDiamonds() + "");//宝石
                                userDataBean.setDongtai(mUser.getData().getUser().getDongtai() + "");//动态数量
                                userDataBean.setDongtaiall(mUser.getData().getUser().getDongtaiall() + "");
                                userDataBean.setEndonlinetime(mUser.getData().getUser().getEndonlinetime() + "");//最后上线时间
                                userDataBean.setFansnumall(mUser.getData().getUser().getFansnumall() + "");//粉丝数量
                                userDataBean.setFriendmessage(mUser.getData().getUser().getFriendmessage() + "");//好友消息
                                userDataBean.setGiftfunction(mUser.getData().getUser().getGiftfunction() + "");//礼物功能
                                userDataBean.setGuanzhu(mUser.getData().getUser().getGuanzhu() + "");//关注数量
                                userDataBean.setInvitationcode(mUser.getData().getUser().getInvitationcode() + "");//邀请码
                                userDataBean.setJinbi(mUser.getData().getUser().getJinbi() + "");//金币
                                userDataBean.setLoginname(mUser.getData().getUser().getLoginname() + "");//登陆名
                                userDataBean.setMessagealert(mUser.getData().getUser().getMessagealert() + "");//消息提示
                                userDataBean.setMi(mUser.getData().getUser().getMi() + "");
                                userDataBean.setNearfunction(mUser.getData().getUser().getNearfunction() + "");//附近功能
                                userDataBean.setOnlinestatus(mUser.getData().getUser().getOnlinestatus() + "");//离线上线状态
                                userDataBean.setPic(mUser.getData().getUser().getPic() + "");//头像
                                userDataBean.setSex(mUser.getData().getUser().getSex() + "");//性别
                                userDataBean.setNick(mUser.getData().getUser().getNick() + "");//昵称
                                userDataBean.setShipinstate(mUser.getData().getUser().getShipinstate() + "");//视频通话状态
                                userDataBean.setShipinzb(mUser.getData().getUser().getShipinzb() + "");//视频直播状态
                                userDataBean.setStates(mUser.getData().getUser().getStates());
                                userDataBean.setTeenagers(mUser.getData().getUser().getTeenagers() + "");//青少年
                                userDataBean.setUsercode(mUser.getData().getUser().getUsercode() + "");//用户码
                                userDataBean.setYinpinzb(mUser.getData().getUser().getYinpinzb() + "");//语音直播
                                // Id, Tencent code, fan count, states, minacode, age and iswanshan
                                // are passed without "" appended, so they keep their own types.
                                userDataBean.setUserId(mUser.getData().getUser().getId());//用户id
                                userDataBean.setTengxuncode(mUser.getData().getUser().getTengxuncode());//腾讯码
                                userDataBean.setFansnum(mUser.getData().getUser().getFansnum());//粉丝数量
                                userDataBean.setLat(mUser.getData().getUser().getLat() + "");//纬度
                                userDataBean.setLon(mUser.getData().getUser().getLon() + "");//经度
                                userDataBean.setIswanshan(mUser.getData().getUser().getIswanshan());

                                // insertOrReplace overwrites an existing row with the same primary
                                // key instead of adding a second copy.
                                userDataBeanDao.insertOrReplace(userDataBean);
                                // The database is closed right after the single write, because
                                // this session is not used again.
                                userDataBeanDao.getDatabase().close();
                                // The token is also saved under the "token" key, taken straight
                                // from the bean without "" appended.
                                SharedPreferencesUtils.saveString(LoginActivity.this, "token", mUser.getData().getToken());
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // Finishing the login screen means pressing back on the main
                                // screen does not return here.
                                finish();
                            } else {
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
