// Stands in for the TUIKit library copy: what the chat hands the red-packet panel (how to send, to whom).
package com.tencent.qcloudnew.tim.uikit.bean;

import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input.InputLayout;

public class RedBean {
    private final InputLayout.MessageHandler messageHandler;
    private final String userid;

    public RedBean(InputLayout.MessageHandler messageHandler, String userid) {
        this.messageHandler = messageHandler;
        this.userid = userid;
    }

    public InputLayout.MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public String getUserid() {
        return userid;
    }
}
