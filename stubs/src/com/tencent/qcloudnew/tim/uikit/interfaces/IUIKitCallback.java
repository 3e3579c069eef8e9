// Stands in for the TUIKit library copy: typed result of a kit operation.
package com.tencent.qcloudnew.tim.uikit.interfaces;

public interface IUIKitCallback<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
