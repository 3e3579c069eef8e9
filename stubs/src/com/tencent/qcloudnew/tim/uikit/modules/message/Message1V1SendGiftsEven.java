// Stands in for the TUIKit library copy: EventBus event "the gift button of the chat input was pressed".
package com.tencent.qcloudnew.tim.uikit.modules.message;

public class Message1V1SendGiftsEven {
    private final String userid;

    public Message1V1SendGiftsEven(String userid) {
        this.userid = userid;
    }

    /** The chat's peer (C2C) or group id. */
    public String getUserid() {
        return userid;
    }
}
