// Stands in for the TUIKit library copy: which chat a chat screen shows.
package com.tencent.qcloudnew.tim.uikit.modules.chat.base;

import com.tencent.qcloudnew.tim.uikit.bean.DraftInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;

import java.io.Serializable;
import java.util.List;

public class ChatInfo implements Serializable {
    private static List atInfoList;

    /** V2TIMConversation.V2TIM_C2C (1) or V2TIM_GROUP (2). */
    private int type;
    /** The peer's user id, or the group id. */
    private String id;
    private String chatName;
    private DraftInfo draft;
    private boolean topChat;
    private transient MessageInfo locateMessage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    /** The message to scroll to when the chat opens (from a search); may be null. */
    public void setLocateMessage(MessageInfo locateMessage) {
        this.locateMessage = locateMessage;
    }

    /** The group's @-mentions of this user; shared by all chats. */
    public static void setAtInfoList(List list) {
        atInfoList = list;
    }
}
