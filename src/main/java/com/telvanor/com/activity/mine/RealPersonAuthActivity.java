package com.telvanor.com.activity.mine;

import com.telvanor.com.activity.mine.auth.CertificateAuthActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * Real-person check (opened by MyAuthenticationActivity once the real-name check is done): one photo of
 * the user, uploaded, then submitted; RESULT_OK refreshes the auth list.
 */
public class RealPersonAuthActivity extends CertificateAuthActivity {
    @Override
    protected String title() {
        return "真人认证";
    }

    @Override
    protected String api() {
        return BaseNetWorkAllApi.APP_realPersonAuth;
    }

    @Override
    protected String[] missingHints() {
        return new String[]{"请上传本人正脸照片"};
    }
}
