/*
 * Builds the sign-in screen in code, without a layout file, from a phone field and four buttons.
 * quickLogin validates the number and shows a captcha; a passed check opens GetCodeActivity with
 * the phone and the captcha's ticket and randstr. The other buttons open LoginActivity or
 * PhoneCodeLoginActivity, or send a WeChat authorization request. The activity registers with
 * ActivityCollor in onCreate and leaves it in onDestroy.
 */
package com.telvanor.com.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvanor.com.R;
import com.telvanor.com.base.ActivityCollor;
import com.telvanor.com.shoplive.constants.Constants;
import com.telvanor.com.utils.StatusBarUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The login hub, shown when nobody is signed in: quick login with an SMS code, password login,
 * code login, and WeChat sign-in (which then binds a phone number in BindActivity).
 */
public class QuickLoginActivity extends AppCompatActivity {

    private EditText etPhone;
    /**
     * Kept as a field so the captcha callback can dismiss the same dialog it was created with.
     */
    private TCaptchaDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollor.addActivity(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

        // 24 dp in pixels. At density 2.0 this is 48 px, giving 48 px side and bottom padding and
        // 96 px at the top.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad * 2, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText(getString(R.string.app_name));
        title.setTextSize(26);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView subtitle = new TextView(this);
        subtitle.setText("手机号快捷登录");
        subtitle.setTextColor(Color.parseColor("#666666"));
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setPadding(0, pad / 2, 0, pad);
        root.addView(subtitle);

        etPhone = new EditText(this);
        etPhone.setHint("请输入手机号码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(etPhone);

        addButton(root, "获取验证码", v -> quickLogin());
        addButton(root, "密码登录", v -> startActivity(screen("LoginActivity")));
        addButton(root, "验证码登录", v -> startActivity(screen("PhoneCodeLoginActivity")));
        addButton(root, "微信登录", v -> weChatLogin());

        // The form sits in a scroll view so it stays reachable when the keyboard or a small screen
        // cuts it off.
        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.addView(root);
        setContentView(scroll);
    }

    /** Login screens go by name: they join the build together with the main screen they lead to. */
    private Intent screen(String name) {
        // No compile-time reference is made; if no activity of that name is in the build,
        // startActivity throws ActivityNotFoundException.
        return new Intent().setClassName(this, "com.telvanor.com.activity.login." + name);
    }

    private void addButton(LinearLayout parent, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        parent.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Captcha first; GetCodeActivity then sends the code and signs in once it is typed. */
    private void quickLogin() {
        final String phone = etPhone.getText().toString().trim();
        // Accepts any input of 11 or more characters; the length is not capped and the characters
        // are not checked.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastshowUtils.showToastSafe("请输入正确的手机号码");
            return;
        }
        dialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", jsonObject -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            // ret defaults to -1 when absent, so only an explicit 0 continues; a failed or closed
            // captcha just leaves the screen as it is.
            if (jsonObject.optInt("ret", -1) == 0) {
                startActivity(screen("GetCodeActivity")
                        .putExtra("type", "codeLogin")
                        .putExtra("phone", phone)
                        .putExtra("ticket", jsonObject.optString("ticket"))
                        .putExtra("randstr", jsonObject.optString("randstr")));
            }
        }, null);
        dialog.show();
    }

    /** WeChat answers in wxapi.WXEntryActivity, which goes on to BindActivity. */
    private void weChatLogin() {
        // The shared API may be unset, and that case is handled like a missing WeChat app.
        if (Constants.wx_api == null || !Constants.wx_api.isWXAppInstalled()) {
            ToastshowUtils.showToastSafe("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat hands state back unchanged with the response, so the receiving activity can tell
        // this login request apart.
        req.state = "login";
        Constants.wx_api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the collection does not keep a destroyed screen.
        ActivityCollor.removeActivity(this);
        super.onDestroy();
    }
}
