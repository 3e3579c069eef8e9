/*
 * Education certificate check: the title, the APP_eduAuth endpoint and two hints, so the base
 * screen requires two uploaded photos and sends both as image and image2.
 */
package com.telvanor.com.activity.mine.auth;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** 学历认证: two photos, uploaded, then submitted as HouseAuthActivity does. */
public class EduAuthActivity extends CertificateAuthActivity {
    @Override
    protected String title() {
        return "学历认证";
    }

    @Override
    protected String api() {
        return BaseNetWorkAllApi.APP_eduAuth;
    }

    @Override
    protected String[] missingHints() {
        return new String[]{"请上传学历证书照片", "请上传手持学历证书照片"};
    }
}
