// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


public abstract class V2TIMSDKListener {
    /** The same user logged in elsewhere; this session has ended. */
    public void onKickedOffline() {
    }

    /** The userSig ran out; this session has ended. */
    public void onUserSigExpired() {
    }
}
