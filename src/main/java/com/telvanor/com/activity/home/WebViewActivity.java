package com.telvanor.com.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * A web page: the "url" extra with the "title" extra, or, as FriendSquareActivity opens it for a
 * user whose real-person check is done, the backend's real-person page.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "真人认证" : title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url != null ? url : BaseNetWorkAllApi.baseUrlIP + "h5/realauth?userid=" + userDataBean.getUserId());
    }
}
