/*
 * Car certificate check: supplies the title, the APP_carAuth endpoint and two photo hints, so the
 * base screen requires two uploaded photos and sends them as image and image2.
 */
package com.telvanor.com.activity.mine.auth;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** 车辆认证: two photos, uploaded, then submitted as HouseAuthActivity does. */
public class CarAuthActivity extends CertificateAuthActivity {
    @Override
    protected String title() {
        return "车辆认证";
    }

    @Override
    protected String api() {
        return BaseNetWorkAllApi.APP_carAuth;
    }

    @Override
    protected String[] missingHints() {
        return new String[]{"请上传行驶证照片", "请上传手持行驶证照片"};
    }
}
