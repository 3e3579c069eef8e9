/*
 * Keeps one OkHttp client and a Retrofit built on it, from which createReq makes typed service
 * proxies. Retrofit is made lazily on first use and rebuilt only when the configured address
 * changes; the client, with its timeouts and interceptor, is shared by every build.
 */
package com.telvanor.com.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telvanor.com.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the live-shop endpoints (RequestApi). The backend's address is the system property
 * telvanor.api.base; every request carries the signed-in session's token as header "token". Callbacks
 * run on the main thread, as the screens that use them expect.
 */
public class RetrofitManager {

    private static final RetrofitManager INSTANCE = new RetrofitManager();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // Read on every request, so signing in or out takes effect without rebuilding the
                // client; with no stored token the request goes out without the header.
                String token = SharedPreferencesUtils.getString(BaseAppLication.getInstanceKit(), "token", "");
                if (!TextUtils.isEmpty(token)) {
                    request.header("token", token);
                }
                return chain.proceed(request.build());
            })
            .build();
    private Retrofit retrofit;

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two callers cannot both build and overwrite the cached Retrofit.
     */
    public synchronized <T> T createReq(Class<T> service) {
        String baseUrl = System.getProperty("telvanor.api.base", "http://127.0.0.1:18080/");
        // Comparing the built base URL with the property lets a changed property take effect on
        // the next call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
