/*
 * Confirms a payment password typed a second time and saves it. initData reads the first entry
 * from the "password" extra before initView wires the code box. When all digits are in, onComplete
 * compares the two entries, and only a match calls updatePassword, whose success closes the
 * screen.
 */
package com.telvanor.com.activity.liveshop;

import android.widget.TextView;
import android.widget.Toast;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of setting the payment password: the code entered again must equal "password" from
 * SetPayPwdActivity; then it is saved as the payment password.
 */
public class SetPayPwdTwoActivity extends BaseActivity {
    /**
     * First entry from the previous step. If the extra is missing this is null, equals then
     * returns false, and every entry counts as a mismatch.
     */
    private String password;
    private VerifyCodeEditText vcet1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void initData() {
        password = getIntent().getStringExtra("password");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("请再次输入支付密码");
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        vcet1 = findViewById(R.id.vcet_1);
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onComplete(String code) {
                if (code.equals(password)) {
                    updatePassword(code);
                } else {
                    // Nothing is cleared here on a mismatch, and no request is sent.
                    Toast.makeText(SetPayPwdTwoActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onChange(String code) {
            }

            @Override
            public void onClear() {
            }
        });
    }

    private void updatePassword(String code) {
        // Like checkPayPassword, the body is the raw digits.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), code);
        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdatePassword(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                // Retrofit gives a null body for a non-2xx status; the HTTP message is shown and
                // the screen stays open.
                if (bean == null) {
                    Toast.makeText(SetPayPwdTwoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    Toast.makeText(SetPayPwdTwoActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                    // Only a code of 200 counts as saved and closes this screen; any other code
                    // shows the server's msg and leaves it open to try again.
                    finish();
                } else {
                    Toast.makeText(SetPayPwdTwoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                // Network failures show the exception message and keep the screen open.
                Toast.makeText(SetPayPwdTwoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
