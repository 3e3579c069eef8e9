/*
 * Real-name check: the title, the APP_realNameAuth endpoint and two hints for the ID card front
 * and back, so both photos must be uploaded before submit.
 */
package com.telvanor.com.activity.mine.auth;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** 实名认证: two photos, uploaded, then submitted as HouseAuthActivity does. */
public class ReallyAuthActivity extends CertificateAuthActivity {
    @Override
    protected String title() {
        return "实名认证";
    }

    @Override
    protected String api() {
        return BaseNetWorkAllApi.APP_realNameAuth;
    }

    @Override
    protected String[] missingHints() {
        return new String[]{"请上传身份证正面照片", "请上传身份证反面照片"};
    }
}
