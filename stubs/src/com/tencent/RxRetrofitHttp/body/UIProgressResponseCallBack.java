// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served).
package com.tencent.RxRetrofitHttp.body;

import android.os.Handler;
import android.os.Looper;

/** Hands upload progress over to the main thread. */
public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {

    @Override
    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
        new Handler(Looper.getMainLooper()).post(() -> onUIResponseProgress(bytesWritten, contentLength, done));
    }

    public abstract void onUIResponseProgress(long bytesWritten, long contentLength, boolean done);
}
