package com.telvanor.com.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the nickname and sex (from NewMineFragment's settings sheet) through APP_completeMaterial, as the
 * profile-completion screen saves them; the Mine tab shows the new values on its next refresh.
 */
public class EditDataActivity extends BaseActivity {
    private EditText edtNick;
    private RadioGroup rgSex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("编辑资料");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        edtNick = findViewById(R.id.edt_nick);
        rgSex = findViewById(R.id.rg_sex);
        edtNick.setText(userDataBean.getNick());
        if ("1".equals(userDataBean.getSex())) {
            rgSex.check(R.id.rb_boy);
        } else if ("2".equals(userDataBean.getSex())) {
            rgSex.check(R.id.rb_girl);
        }
        TextView submit = findViewById(R.id.tv_submit);
        submit.setText("保存");
        submit.setOnClickListener(v -> save());
    }

    private void save() {
        String nick = edtNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastshowUtils.showToastSafe("请输入昵称");
            return;
        }
        String sex = rgSex.getCheckedRadioButtonId() == R.id.rb_boy ? "1" : "2";
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_completeMaterial).params("nicheng", nick).params("sex", sex)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            ToastshowUtils.showToastSafe(json.getString("msg"));
                            if (json.getInt("code") == 0) {
                                userDataBean.setNick(nick);
                                userDataBean.setSex(sex);
                                DaoMaster.newDevSession(EditDataActivity.this, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(userDataBean);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
