/*
 * Binds a phone number to the current account in two steps through RequestApi, obtained from
 * RetrofitManager. sendCode asks for an SMS code for the typed number. bindPhone then posts the
 * number and the code as a JSON body. Both calls are asynchronous and report every outcome as a
 * toast, and only a bind with code 200 closes the screen. The server's code field, not the HTTP
 * status, decides success.
 */
package com.telvanor.com.activity.liveshop;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定手机号: opened when a buyer without a phone number orders; binds the phone after an SMS code.
 */
public class ForgetPwdActivity extends BaseActivity {
    private EditText edt_phone, edt_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        edt_phone = findViewById(R.id.edt_phone);
        edt_code = findViewById(R.id.edt_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> bindPhone());
    }

    private void sendCode() {
        String phone = edt_phone.getText().toString();
        // Only the length is checked: exactly 11 characters pass.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitManager.getInstance().createReq(RequestApi.class).getSendLoginMsg(phone).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP response; the response
                // message is shown instead.
                if (bean == null) { Toast.makeText(ForgetPwdActivity.this, response.message(), Toast.LENGTH_SHORT).show(); return; }
                // Code 200 means the SMS was sent; any other code shows the server's msg.
                Toast.makeText(ForgetPwdActivity.this, bean.getCode() == 200 ? "验证码已发送" : bean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(ForgetPwdActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bindPhone() {
        String phone = edt_phone.getText().toString();
        String code = edt_code.getText().toString();
        // Here only emptiness is checked; any non-empty phone and code are sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text becomes the request body with the application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateGeneralUserPhone(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) { Toast.makeText(ForgetPwdActivity.this, response.message(), Toast.LENGTH_SHORT).show(); return; }
                // Code 200 closes the screen after the success toast; any other code keeps it open
                // and shows the server's msg.
                if (bean.getCode() == 200) {
                    Toast.makeText(ForgetPwdActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ForgetPwdActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                // Network and conversion failures land here, and the throwable's message is shown.
                Toast.makeText(ForgetPwdActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
