// Stand-in for the TRTC voice-room module (com.tencent.liteav.trtcvoiceroom): a shared party/meeting card.
package com.tencent.liteav.trtcvoiceroom.bean;

public class MeetShareBean {
    private String jumpType;
    private String shareOwnerId;
    private String actionId;

    public String getJumpType() {
        return jumpType;
    }

    public String getShareOwnerId() {
        return shareOwnerId;
    }

    public String getActionId() {
        return actionId;
    }
}
