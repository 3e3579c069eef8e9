// Stands in for the TUIKit library copy: builds chat messages over the IM.
package com.tencent.qcloudnew.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    /** A text message from this user; the other arguments keep the callers' call shape and change nothing. */
    public static MessageInfo buildTextMessage(String message, boolean isGroup, boolean atAll, String type) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(message);
        return new MessageInfo(msg, V2TIMManager.getInstance().getLoginUser(), true, message);
    }

    /** A custom message from this user whose data is the given JSON. */
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        return new MessageInfo(msg, V2TIMManager.getInstance().getLoginUser(), true, data);
    }

    /** The list form of a received or stored message; null for null. */
    public static MessageInfo buildMessage(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        Object extra;
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            extra = msg.getTextElem().getText();
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            extra = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
        } else {
            extra = "[不支持的消息]";
        }
        return new MessageInfo(msg, msg.getSender(), msg.isSelf(), extra);
    }
}
