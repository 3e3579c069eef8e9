// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served): a form POST, sent as
// multipart when a file is among the params.
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.body.ProgressRequestBody;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PostRequest {
    private final String url;
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private boolean accessToken;
    private boolean timeStamp;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public PostRequest params(Map<String, String> params) {
        this.params.urlParamsMap.putAll(params);
        return this;
    }

    public PostRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest headers(HttpHeaders headers) {
        this.headers.put(headers);
        return this;
    }

    /** Makes sure the session token goes along as the "token" field. */
    public PostRequest accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /** Adds the field "timeStamp" (current time in ms). */
    public PostRequest timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    /** onSuccess gets the whole reply body ({code, msg, data}); onError a network or HTTP failure. */
    @SuppressWarnings("unchecked")
    public <T> void execute(SimpleCallBack<T> callBack) {
        EasyHttp http = EasyHttp.getInstance();
        HttpHeaders allHeaders = http.getCommonHeaders();
        allHeaders.put(headers);
        HttpParams all = http.getCommonParams();
        all.put(params);
        String token = allHeaders.headersMap.get("token");
        if (accessToken && all.urlParamsMap.get("token") == null && token != null) {
            all.put("token", token);
        }
        if (timeStamp) {
            all.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        }
        Request request;
        try {
            Request.Builder b = new Request.Builder().url(http.url(url)).post(body(all));
            for (Map.Entry<String, String> h : allHeaders.headersMap.entrySet()) {
                if (h.getValue() != null) {
                    b.header(h.getKey(), h.getValue());
                }
            }
            request = b.build();
        } catch (RuntimeException e) {
            EasyHttp.runOnMain(() -> callBack.onError(new ApiException(e.getMessage(), e)));
            return;
        }
        http.log("POST " + request.url() + " " + all);
        http.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EasyHttp.runOnMain(() -> callBack.onError(new ApiException(e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String s = body.string();
                    http.log(request.url() + " -> " + response.code() + " " + s);
                    if (response.isSuccessful()) {
                        EasyHttp.runOnMain(() -> callBack.onSuccess((T) s));
                    } else {
                        ApiException e = new ApiException("HTTP " + response.code() + " " + response.message(), null);
                        EasyHttp.runOnMain(() -> callBack.onError(e));
                    }
                }
            }
        });
    }

    private static RequestBody body(HttpParams all) {
        if (all.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            all.urlParamsMap.forEach((k, v) -> {
                if (v != null) {
                    form.add(k, v);
                }
            });
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        all.urlParamsMap.forEach((k, v) -> {
            if (v != null) {
                multi.addFormDataPart(k, v);
            }
        });
        for (Map.Entry<String, List<HttpParams.FileWrapper>> e : all.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.fileName);
                RequestBody part = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f.file);
                multi.addFormDataPart(e.getKey(), f.fileName, f.callBack != null ? new ProgressRequestBody(part, f.callBack) : part);
            }
        }
        return multi.build();
    }
}
