package com.telvanor.com.utils;

import android.content.Context;

import com.telvanor.com.shoplive.constants.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The WeChat API a recharge screen pays through, registered under the app's WeChat id. */
public class WXPayUtils {

    private final IWXAPI api;

    public WXPayUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
    }
}
