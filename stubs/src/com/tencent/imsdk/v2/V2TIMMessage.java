// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.UUID;

/** A text or custom message; C2C when it has a receiver, else a group message. */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID;
    long timestamp;
    String sender, nickName, faceUrl, receiver, groupID;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    int status = V2TIM_MSG_STATUS_SEND_SUCC;

    V2TIMMessage() {
    }

    V2TIMMessage(V2TIMTextElem text, V2TIMCustomElem custom) {
        msgID = UUID.randomUUID().toString();
        timestamp = System.currentTimeMillis() / 1000;
        textElem = text;
        customElem = custom;
        elemType = text != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    /** Takes what the service stored when it accepted this message. */
    void sent(V2TIMMessage stored) {
        timestamp = stored.timestamp;
        sender = stored.sender;
        nickName = stored.nickName;
        faceUrl = stored.faceUrl;
        receiver = stored.receiver;
        groupID = stored.groupID;
        status = V2TIM_MSG_STATUS_SEND_SUCC;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The other user of a C2C message; null for a group message. */
    public String getUserID() {
        if (groupID != null) return null;
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
