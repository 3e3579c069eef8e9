/*
 * Shows the guarded user from the intent extras at once, then asks APP_isGuardInfo for that user's
 * guard and fills in the guardian's avatar and the price. The request carries only the beiUserId
 * parameter.
 */
package com.telvanor.com.activity.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.HelperGlide;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's guard (from PersonalDetailsActivity when the user has one): the user ("userId", "pic",
 * "nick") and the guardian's avatar and price, as APP_isGuardInfo tells them.
 */
public class GuardActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guard;
    }

    @Override
    protected void initData() {
        initTitle("守护", "", true);
    }

    @Override
    protected void initView() {
        // The avatar and nickname come from the caller, so they appear before the response and
        // whatever it returns.
        HelperGlide.loadHead(this, getIntent().getStringExtra("pic"), (ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_nick)).setText(getIntent().getStringExtra("nick"));
        EasyHttp.post(BaseNetWorkAllApi.APP_isGuardInfo)
                .params("beiUserId", getIntent().getStringExtra("userId"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject data;
                        try {
                            JSONObject json = new JSONObject(s);
                            // A missing code reads as -1, so anything other than an explicit 0
                            // leaves data null and the screen keeps only the extras.
                            data = json.optInt("code", -1) == 0 ? json.optJSONObject("data") : null;
                        } catch (JSONException e) {
                            return;
                        }
                        // Stops before touching any view once the activity is closing, since the
                        // response can arrive after the user has left.
                        if (data == null || isFinishing()) {
                            return;
                        }
                        // The guardian's avatar loads only when isHaveGuard is 1. The price line
                        // is written either way, with an empty value if payMoney is absent,
                        // because optString gives "".
                        if (data.optInt("isHaveGuard") == 1) {
                            HelperGlide.loadHead(GuardActivity.this, data.optString("pic"), (ImageView) findViewById(R.id.iv_guard));
                        }
                        ((TextView) findViewById(R.id.tv_content)).setText("守护价格：" + data.optString("payMoney"));
                    }
                });
    }
}
