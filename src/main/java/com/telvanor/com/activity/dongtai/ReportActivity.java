/*
 * Sends a report to APP_jubao, built from the opening intent's extras plus the picked reason and
 * the typed text, then closes the screen on success. initView binds the views and the submit
 * button. submit checks that a reason is picked, then shows the loading indicator, which both
 * callbacks hide again. A 1001 code logs the user out through the base class.
 */
package com.telvanor.com.activity.dongtai;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report a user, a dynamic or a family: extras "leixing" (user | dongtai | jiazu), "JubaoID" (the
 * reported one's id) and, for a dynamic, its author "UserId". A reason must be picked.
 */
public class ReportActivity extends BaseActivity {
    private RadioGroup rg_reason;
    private EditText edt_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("举报");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rg_reason = findViewById(R.id.rg_reason);
        edt_content = findViewById(R.id.edt_content);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // getCheckedRadioButtonId returns -1 when nothing is picked, and findViewById(-1) finds no
        // view, so checked is null and submission stops.
        RadioButton checked = findViewById(rg_reason.getCheckedRadioButtonId());
        if (checked == null) {
            ToastshowUtils.showToastSafe("请选择举报原因");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("leixing", getIntent().getStringExtra("leixing"));
        params.put("jubaoid", getIntent().getStringExtra("JubaoID"));
        // userid is added only when "UserId" is a non-empty extra; user and family reports can
        // leave it out.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("UserId"))) {
            params.put("userid", getIntent().getStringExtra("UserId"));
        }
        // The reason sent is the label text of the checked button, not its id.
        params.put("reason", checked.getText().toString());
        // content may be empty; only the reason is required.
        params.put("content", edt_content.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_jubao).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            // Code 0 closes the screen after the toast and 1001 goes through
                            // logout; any other code keeps the form open for another try.
                            if (jsonObject.getInt("code") == 0) {
                                finish();
                            } else if (jsonObject.getInt("code") == 1001) {
                                logout(ReportActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
