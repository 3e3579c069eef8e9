/*
 * Shows one of two HTML rule texts, chosen by the "tag" intent extra: "charge" loads the charm
 * text and any other value loads the invite text. initView sets the title and posts to the
 * matching URL. The success callback checks the same tag to pick the JSON key under "data", then
 * renders that HTML into tvRule with RichText. The back view finishes the activity.
 */
package com.telvanor.com.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvanor.com.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yang.flowlayoutlibrary.R;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteRuleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.telvanor.com.R.id.tv_rule)
    TextView tvRule;

    @Override
    protected int getLayoutId() {
        return com.telvanor.com.R.layout.activity_invite_rule;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The extra must be present, because equals is called on it here and again in the
        // callback.
        String tag = getIntent().getStringExtra("tag");
        String url;
        if (tag.equals("charge")) {
            url = BaseNetWorkAllApi.APP_CHARMGREEMENT;
            tvTitle.setText("如何提升魅力");
        } else {
            url = BaseNetWorkAllApi.APP_INVITEGREEMENT;
            tvTitle.setText("邀请规则");
        }
        // The request carries no extra options, and errors are ignored, so on failure the rule
        // view stays empty.
        EasyHttp.post(url).execute(new SimpleCallBack<String>() {
            // Holds the HTML chosen from the response; declared on the callback rather than the
            // activity.
            private String agreement;

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when "code" is absent, so a body without a code is handled
                    // as success.
                    if (jsonObject.optInt("code") == 0) {
                        if (tag.equals("charge")) {
                            // optString returns an empty string for a missing key, which renders
                            // as an empty rule.
                            agreement = jsonObject.optJSONObject("data").optString("charmgreement");
                        } else {
                            agreement = jsonObject.optJSONObject("data").optString("invitegreement");
                        }
                        RichText.fromHtml(agreement).into(tvRule);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the rl_back click to this activity once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    /**
     * Any click on rl_back closes the screen; no view argument is needed.
     */
    @OnClick({com.telvanor.com.R.id.rl_back})
    public void onClick() {
        finish();
    }
}
