// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served).
package com.tencent.RxRetrofitHttp.body;

/** Upload progress of one file part, called on the sending thread. */
public interface ProgressResponseCallBack {

    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
