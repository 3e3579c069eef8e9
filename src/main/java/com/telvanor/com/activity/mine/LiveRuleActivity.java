/*
 * Shows one of three platform rule documents, chosen by the "tag" intent extra: "1" and "2" each
 * pick a specific title and URL, and any other value, including a missing extra, picks the live
 * management rules. initView sets the title and posts to that URL. On success the HTML in
 * data.text is converted with Html.fromHtml and shown in tvRule. Errors and non-zero codes leave
 * the text empty, and tapping iv_back finishes the activity.
 */
package com.telvanor.com.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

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

public class LiveRuleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(com.telvanor.com.R.id.tv_rule)
    TextView tvRule;

    @Override
    protected int getLayoutId() {
        return com.telvanor.com.R.layout.activity_live_rule;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String tag = getIntent().getStringExtra("tag");
        String url;
        // The constant is on the left of equals, so a missing extra is null-safe and falls through
        // to the final branch.
        if ("1".equals(tag)) {
            tv_title.setText("咪呐平台行为规范");
            url = BaseNetWorkAllApi.APP_PLATFORMCONDUCTSTANDARD;
        } else if ("2".equals(tag)) {
            tv_title.setText("咪呐直播开通服务协议");
            url = BaseNetWorkAllApi.APP_LIVESERVICEAGREEMENT;
        } else {
            tv_title.setText("咪呐直播管理规则");
            url = BaseNetWorkAllApi.APP_LIVEMANAGEMENTSTANDARD;
        }
        // No callback branch reports a failure, so the user sees only the title when the request
        // fails.
        EasyHttp.post(url)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt yields 0 for a missing "code", so such a body is treated as
                            // success.
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                // optString gives an empty string when "text" is absent, which
                                // shows an empty rule.
                                String agreement = jsonObject1.optString("text");
                                tvRule.setText(Html.fromHtml(agreement));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The bound click passes the tapped view in so its id can be compared below.
     */
    @OnClick({com.telvanor.com.R.id.iv_back})
    public void onClick(View view) {
        // iv_back is the only case, so the missing break has no effect.
        switch (view.getId()) {
            case com.telvanor.com.R.id.iv_back:
                finish();
        }
    }
}
