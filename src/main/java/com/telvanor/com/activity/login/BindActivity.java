/*
 * Collects the phone number to link to a third-party login. initView reads loginType and
 * thirdToken from the launching intent and restyles the get-code button as the typed number
 * reaches 11 characters. Tapping get-code with a non-empty number opens a captcha dialog. A
 * passing result (ret 0) forwards ticket, randstr, the phone, type "bind" and both intent values
 * to GetCodeActivity and closes this screen. Any other result only dismisses the dialog.
 */
package com.telvanor.com.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends BaseActivity {

    @BindView(R.id.etAccount)
    EditText etAccount;

    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    /**
     * Held in a field so the verify callback can dismiss the same dialog instance it belongs to.
     */
    private TCaptchaDialog dialog;

    /**
     * Read once in initView (null if the extra is absent) and passed on unchanged to
     * GetCodeActivity.
     */
    private String loginType, thirdToken;

    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;

    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;

    @BindView(R.id.linear_add)
    LinearLayout linearAdd;

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;

    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initView() {
        loginType = getIntent().getStringExtra("loginType");
        thirdToken = getIntent().getStringExtra("thirdToken");
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes; the button stays clickable. Input of length 0 to 10
                // gets the unselected shape, and 11 or more, including 12, gets the selected one.
                String input = etAccount.getText().toString();
                if (TextUtils.isEmpty(input) || input.length() < 11) {
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                } else {
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_select_shape);
                }
            }
        });
    }

    /**
     * Binds the annotated views after super.onCreate returns; a required id that is not in the
     * layout by then makes binding fail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_back, R.id.tvGetCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvGetCode:
                // Only emptiness is enforced here, so a short number such as "1380013" still opens
                // the captcha.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入手机号码");
                    return;
                }
                // A new dialog is built on every tap and replaces the previous reference, so the
                // callback dismisses whichever dialog was created last.
                dialog = new TCaptchaDialog(BindActivity.this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
                    @Override
                    public void onVerifyCallback(JSONObject jsonObject) {
                        try {
                            // getInt throws if "ret" is missing; the catch just prints it, and in
                            // that case the dialog is not dismissed.
                            if (jsonObject.getInt("ret") == 0) {
                                String ticket = jsonObject.optString("ticket");
                                String randstr = jsonObject.optString("randstr");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // "type" is fixed to "bind", and loginType and thirdToken are
                                // passed along as they came in.
                                startActivity(new Intent(BindActivity.this, GetCodeActivity.class).putExtra("ticket", ticket)
                                        .putExtra("randstr", randstr).putExtra("phone", etAccount.getText().toString())
                                        .putExtra("type", "bind").putExtra("loginType", loginType)
                                        .putExtra("thirdToken", thirdToken));
                                // Finishing here removes this screen from the back stack, so
                                // backing out of the code screen skips it.
                                finish();
                            } else {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, null);
                // show() runs right after construction; the callback fires later, after the user
                // completes the captcha.
                dialog.show();
                break;
        }
    }
}
