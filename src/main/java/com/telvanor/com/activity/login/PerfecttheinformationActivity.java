/*
 * Completes a new profile with a nickname and sex, then opens the main screen. submit checks both
 * inputs and posts them with token and timestamp. On a reply code of 0 it copies them into the
 * inherited userDataBean, marks it iswanshan 1, stores it in the local USER_DATA_BEAN database and
 * calls saved. saved finishes the collected activities before starting MainActivity.
 */
package com.telvanor.com.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.base.ActivityCollor;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile completion after a first code sign-in (iswanshan == 2): nickname and sex, then the main
 * screen (saved()).
 */
public class PerfecttheinformationActivity extends BaseActivity {
    protected EditText edt_nick;
    protected RadioGroup rg_sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("完善资料");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        edt_nick = findViewById(R.id.edt_nick);
        rg_sex = findViewById(R.id.rg_sex);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String nick = edt_nick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastshowUtils.showToastSafe("请输入昵称");
            return;
        }
        // getCheckedRadioButtonId returns -1 when no button is checked, so a sex must be chosen.
        if (rg_sex.getCheckedRadioButtonId() == -1) {
            ToastshowUtils.showToastSafe("请选择性别");
            return;
        }
        // rb_boy sends "1"; any other checked button sends "2".
        String sex = rg_sex.getCheckedRadioButtonId() == R.id.rb_boy ? "1" : "2";
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_completeMaterial).params("nicheng", nick).params("sex", sex)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // Errors only stop the loading state; no message is shown here.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The server signals success with code 0; any other code shows its msg
                            // and keeps the user on this screen.
                            if (jsonObject.getInt("code") == 0) {
                                userDataBean.setNick(nick);
                                userDataBean.setSex(sex);
                                userDataBean.setIswanshan(1);
                                // insertOrReplace overwrites the stored row with the same key, so
                                // the local copy matches what the server accepted.
                                DaoMaster.newDevSession(PerfecttheinformationActivity.this, "USER_DATA_BEAN")
                                        .getUserDataBeanDao().insertOrReplace(userDataBean);
                                saved();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** After the server has taken the nickname and sex. */
    protected void saved() {
        // finshAll runs before MainActivity starts, and finish closes this screen as well, whether
        // or not it was among those activities.
        ActivityCollor.finshAll();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
