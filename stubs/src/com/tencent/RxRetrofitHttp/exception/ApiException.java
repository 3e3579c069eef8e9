// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served): a failed request.
package com.tencent.RxRetrofitHttp.exception;

public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
