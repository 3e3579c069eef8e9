// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
