// Stands in for the TUIKit library copy: one chat message as the chat list shows it.
package com.tencent.qcloudnew.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private V2TIMMessage timMessage;
    private String fromUser;
    private boolean self;
    /** The text of a text message, the JSON data of a custom one. */
    private Object extra;
    private int status = MSG_STATUS_SEND_SUCCESS;

    public MessageInfo(V2TIMMessage timMessage, String fromUser, boolean self, Object extra) {
        this.timMessage = timMessage;
        this.fromUser = fromUser;
        this.self = self;
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isCustom() {
        return timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MessageInfo{id=" + (timMessage == null ? null : timMessage.getMsgID()) + ", fromUser=" + fromUser + ", self=" + self
                + ", status=" + status + ", extra=" + extra + "}";
    }
}
