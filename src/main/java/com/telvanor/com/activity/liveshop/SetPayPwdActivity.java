/*
 * Takes a pay password typed into a code box and decides where it goes next. ExistPwd asks the
 * server whether a pay password already exists; a successful reply sets existPay and existChecked
 * and changes the title. When input completes, an unfinished check is retried and the user is
 * asked to try again. An existing password is verified by getCheckPassword, which opens
 * SetPayPwdTwoActivity only when the server accepts it. Without an existing password, the code
 * goes straight to SetPayPwdTwoActivity as "password". Each path that moves on finishes this
 * screen.
 */
package com.telvanor.com.activity.liveshop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.yang.flowlayoutlibrary.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPayPwdActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(com.telvanor.com.R.id.vcet_1)
    VerifyCodeEditText vcet1;
    /**
     * Meaningful only once existChecked is true; until then it keeps the default false.
     */
    boolean existPay;
    /**
     * Set only by a successful existence reply and never reset, so one success settles the route
     * for this screen's lifetime.
     */
    boolean existChecked;
    @OnClick({com.telvanor.com.R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.telvanor.com.R.id.back_view:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return com.telvanor.com.R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The check starts here, so the user can finish typing before the reply arrives;
        // onComplete covers that case.
        ExistPwd();
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onComplete(String code) {
                if (!existChecked) {
                    // The existence check has not succeeded yet, so ask again before going on.
                    ExistPwd();
                    Toast.makeText(SetPayPwdActivity.this, "请稍后重试", Toast.LENGTH_SHORT).show();
                } else if (existPay) {
                    getCheckPassword(code);
                } else {
                    // No password exists yet, so the typed code is forwarded as the new password
                    // without a server check.
                    Intent intent = new Intent(SetPayPwdActivity.this, SetPayPwdTwoActivity.class);
                    intent.putExtra("password", code);
                    startActivity(intent);
                    finish();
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

    private void ExistPwd() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getExistPayPassword().enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean body = response.body();
                // Only a body with code 200 counts; in every other case existChecked stays false,
                // so the next completed input asks again.
                if (body != null && body.getCode() == 200) {
                    existPay = body.isData();
                    existChecked = true;
                    if (existPay) {
                        tv_title.setText("请设置支付密码,以验证身份");
                    } else {
                        tv_title.setText("请设置支付密码,用于支付验证");
                    }
                } else {
                    Toast.makeText(SetPayPwdActivity.this, body != null ? body.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(SetPayPwdActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void getCheckPassword(String string) {

        // The raw code string is the whole request body under a JSON media type, e.g. a typed
        // 123456 is sent as exactly those characters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), string);
        RetrofitManager.getInstance().createReq(RequestApi.class).getCheckPassword(requestBody).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean body = response.body();
                if (body != null && body.getCode() == 200) {
                    // A true data flag moves on with the same code; false keeps the user here to
                    // type again.
                    if (body.isData()) {
                        Intent intent = new Intent(SetPayPwdActivity.this, SetPayPwdTwoActivity.class);
                        intent.putExtra("password", string);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(SetPayPwdActivity.this, "密码错误,请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Without a body, the HTTP status message is shown instead of the server's
                    // message.
                    Toast.makeText(SetPayPwdActivity.this, body != null ? body.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(SetPayPwdActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


}
