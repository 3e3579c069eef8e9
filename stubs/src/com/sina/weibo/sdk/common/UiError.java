// Stand-in for the Weibo SDK (com.sina.weibo.sdk.common): an error of a Weibo call.
package com.sina.weibo.sdk.common;

public class UiError {
    public int errorCode;
    public String errorMessage;
}
