// Stand-in for Tencent Captcha (com.tencent.captchasdk): the slider captcha is a web page of the captcha
// service, which can't be had here. show() shows nothing and answers at once (on the main thread) with a
// passed check: {ret: 0, ticket, randstr, appid}.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void show() {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        JSONObject result = new JSONObject();
        try {
            result.put("ret", 0).put("ticket", ticket).put("randstr", "@" + ticket.substring(0, 3)).put("appid", appId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onVerifyCallback(result));
    }
}
