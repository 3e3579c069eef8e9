// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served).
package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

/** Download callbacks, all on the main thread. onComplete gets the saved file's path. */
public abstract class DownloadProgressCallBack<T> {

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onStart();

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
