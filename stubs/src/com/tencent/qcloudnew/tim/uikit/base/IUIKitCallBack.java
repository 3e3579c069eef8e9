// Stands in for the TUIKit library copy: result of a kit operation.
package com.tencent.qcloudnew.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
