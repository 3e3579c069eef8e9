/*
 * Loads and shows one agreement text, chosen by the "title" intent extra. initData reads the title
 * and sets the header, and initView then calls getXieyi, which reads title, so initData has to run
 * first. getXieyi posts to one of two endpoints with token and timestamp, and on code "0" renders
 * the matching key from data. The user agreement is rendered with Html.fromHtml and the privacy
 * text with RichText.
 */
package com.telvanor.com.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementYSActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Holds the intent's "title" extra; it is compared twice in getXieyi to pick the endpoint and
     * the response key.
     */
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_y_s;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        initTitle("" + title, "", true);
        tv_title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        getXieyi();
    }

    public void getXieyi() {
        showLoading();
        // An exact match on "用户协议" selects the user agreement endpoint; any other title goes to
        // the privacy endpoint.
        EasyHttp.post(title.equals("用户协议") ? BaseNetWorkAllApi.APP_yonghuxieyi : BaseNetWorkAllApi.APP_yinsixieyi)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the loading indicator is hidden and tv_text stays empty.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response);
                            // getString throws JSONException when "code" is missing, which the
                            // catch below handles; the value is compared as the string "0".
                            String code = json.getString("code");
                            if (code.equals("0")) {
                                // data is read as a string and parsed again into its own
                                // JSONObject.
                                String dataJson = json.getString("data");
                                JSONObject dataJsonObject = new JSONObject(dataJson);
                                // This repeats the endpoint test, so the key read matches the
                                // endpoint that was called.
                                if (title.equals("用户协议")){
                                    String text = dataJsonObject.getString("yonghuxieyi");
                                    tv_text.setText(Html.fromHtml(text));
                                }else {
                                    String text = dataJsonObject.getString("yinsixieyi");
                                    RichText.fromHtml(text)
                                            .into(tv_text);
                                }
                            }
                        } catch (JSONException e) {
                            // A missing key or malformed body is only logged; the loading
                            // indicator was already hidden above.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
