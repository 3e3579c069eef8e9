// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


import java.util.List;

public class V2TIMFriendApplicationResult {
    private int unreadCount;
    private List<V2TIMFriendApplication> friendApplicationList;

    /** Requests to me not yet marked read. */
    public int getUnreadCount() {
        return unreadCount;
    }

    public List<V2TIMFriendApplication> getFriendApplicationList() {
        return friendApplicationList;
    }
}
