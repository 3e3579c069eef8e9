// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


public class V2TIMFriendOperationResult {
    private String userID, resultInfo;
    private int resultCode;

    public String getUserID() {
        return userID;
    }

    /** 0 done; 30539 waiting for the user to accept; 30515/30525 blacklisted; 30516 the user refuses requests. */
    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
