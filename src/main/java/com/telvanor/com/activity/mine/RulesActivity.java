/*
 * Shows the online conduct rules screen. initView sets the title and fetches the text from
 * APP_WMAGREEMENT; on success, the returned HTML is rendered into tvRule with Html.fromHtml. A
 * failed request is shown to the user as a short toast with the error message.
 */
package com.telvanor.com.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yang.flowlayoutlibrary.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RulesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_rule)
    TextView tvRule;


    @Override
    protected int getLayoutId() {
        // The R import here belongs to the flow layout library, so the app's own layout is named
        // with its full package.
        return com.telvanor.com.R.layout.activity_rules;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title.setText("文明上网公约");
        getData();
    }

    private void getData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_WMAGREEMENT)

                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(RulesActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // optInt returns 0 when code is missing, so such a response is treated
                            // like a success.
                            int code = object.optInt("code");
                            if (code == 0) {
                                JSONObject data = object.optJSONObject("data");
                                // optString yields an empty string for a missing text field, which
                                // leaves the rules view blank.
                                String rule = data.optString("text");
                                tvRule.setText(Html.fromHtml(rule));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

}
