// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


/** A conversation of the logged-in user: "c2c_"+userID or "group_"+groupID. */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private String conversationID, userID, groupID, groupType, showName, faceUrl;
    private int type, unreadCount;
    private V2TIMMessage lastMessage;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    /** Friend remark, else nickname, else ID; a group name, else its ID. */
    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
