// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served): the global client and
// its settings. The HTTP work is done by OkHttp; callbacks are answered on the main thread.
package com.tencent.RxRetrofitHttp;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.DownloadRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Application sContext;

    private String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private long readTimeOut = 60_000, writeTimeOut = 60_000, connectTimeout = 60_000;
    private int retryCount = 3, retryDelay = 500, retryIncreaseDelay = 0;
    private HostnameVerifier hostnameVerifier;
    private String tag = "RxEasyHttp";
    private boolean debug;
    private OkHttpClient client;

    private EasyHttp() {
    }

    /** Called once by the Application. Also fixes the folder where gift effects are saved. */
    public static void init(Application app) {
        sContext = app;
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable() ? app.getExternalFilesDir(null) : null;
        BaseConstants.Save_gift_path = (dir != null ? dir : app.getFilesDir()).getPath() + File.separator;
    }

    public static Context getContext() {
        return sContext;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /**
     * In this stub debug only gates log(); the library's debug also adds an OkHttp logging
     * interceptor that prints each request and reply.
     */
    public EasyHttp debug(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long ms) {
        readTimeOut = ms;
        client = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long ms) {
        writeTimeOut = ms;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long ms) {
        connectTimeout = ms;
        client = null;
        return this;
    }

    public synchronized EasyHttp setHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
        client = null;
        return this;
    }

    /** A request that cannot reach the server is sent again up to this many times. */
    public EasyHttp setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public EasyHttp setRetryDelay(int ms) {
        retryDelay = ms;
        return this;
    }

    /** Added to the retry delay for each further retry. */
    public EasyHttp setRetryIncreaseDelay(int ms) {
        retryIncreaseDelay = ms;
        return this;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    /** The stand-in keeps no reply cache: the three cache settings are accepted and unused. */
    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        return this;
    }

    public EasyHttp setCacheMaxSize(long size) {
        return this;
    }

    public EasyHttp setCacheVersion(int version) {
        return this;
    }

    /** Sent with every request; a later call replaces the values of the same keys. */
    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public synchronized EasyHttp addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public synchronized HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        copy.put(commonHeaders);
        return copy;
    }

    public synchronized HttpParams getCommonParams() {
        HttpParams copy = new HttpParams();
        copy.put(commonParams);
        return copy;
    }

    /** A path is taken relative to the base URL; a full URL is kept. */
    public HttpUrl url(String url) {
        HttpUrl resolved = HttpUrl.get(baseUrl).resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        return resolved;
    }

    public void log(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder b = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (hostnameVerifier != null) {
                b.hostnameVerifier(hostnameVerifier);
            }
            client = b.build();
        }
        return client;
    }

    /** Sends the request off the main thread, retrying when the server cannot be reached. */
    public void enqueue(Request request, Callback callback) {
        enqueue(request, callback, 0);
    }

    private void enqueue(Request request, Callback callback, int attempt) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                boolean unreachable = e instanceof ConnectException || e instanceof SocketTimeoutException
                        || e instanceof UnknownHostException;
                if (unreachable && attempt < retryCount) {
                    try {
                        // The wait before a retry blocks this OkHttp worker thread, unlike the
                        // library, which schedules the retry with an Rx timer.
                        Thread.sleep(retryDelay + (long) attempt * retryIncreaseDelay);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                    }
                    enqueue(request, callback, attempt + 1);
                } else {
                    callback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp worker thread, unlike the library, whose request
                // callbacks are delivered on the main thread.
                callback.onResponse(call, response);
            }
        });
    }

    public static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
