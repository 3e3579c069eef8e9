package com.telvanor.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvanor.com.shoplive.constants.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat returns here (the class name WeChat expects): a granted sign-in goes on to binding a
 * phone number with the auth code; share results just close.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constants.wx_api == null || !Constants.wx_api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            startActivity(new Intent().setClassName(this, "com.telvanor.com.activity.login.BindActivity")
                    .putExtra("loginType", "wx")
                    .putExtra("thirdToken", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
