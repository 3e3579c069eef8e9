/*
 * Shows a screen whose text comes from the server. getLayoutId supplies the layout, initView does
 * nothing, and initData starts an asynchronous request for a system document. The callback renders
 * the returned HTML into tv_txt, and a back view closes the screen. Errors from the server appear
 * as a short toast instead of changing the text.
 */
package com.telvanor.com.activity;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.SystemTxtBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.ProgressDialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TxtThreeActivity extends BaseActivity {
    @BindView(R.id.tv_txt)
    TextView tv_txt;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_three;
    }

    /**
     * Only the back view is routed here, so the switch has a single case, which finishes the
     * activity.
     */
    @OnClick({R.id.back_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }
    /**
     * Queries the system text endpoint with a fixed document key and handles the reply in the
     * Retrofit callback below.
     */
    private void getData() {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getQuerySystemTxtByUserAndPrivacy("主播入驻")
                .enqueue(new Callback<SystemTxtBean>() {
                    @Override
                    public void onResponse(Call<SystemTxtBean> call, Response<SystemTxtBean> response) {
                        SystemTxtBean bean = response.body();
                        // Retrofit leaves the body null for a non-success HTTP status. That case
                        // is dropped without any message to the user.
                        if (bean == null) {
                            return;
                        }
                        // A body code of 200 means success. Any other code shows the server's
                        // message and leaves the text unchanged.
                        if (bean.getCode() == 200) {
                            Spanned txt;
                            // From API 24 (N) the overload that takes a flag is used with legacy
                            // mode. Older releases only have the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                txt = Html.fromHtml(bean.getData().getDocumentContent(), Html.FROM_HTML_MODE_LEGACY);
                            } else {
                                txt =Html.fromHtml(bean.getData().getDocumentContent());
                            }
                            tv_txt.setText(txt);
                        } else {
                            Toast.makeText(TxtThreeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SystemTxtBean> call, Throwable t) {
                        // On a network or parsing failure the progress dialog helper is cleared
                        // and the exception message is shown as a toast.
                        ProgressDialogUtils.clear();
                        Toast.makeText(TxtThreeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
