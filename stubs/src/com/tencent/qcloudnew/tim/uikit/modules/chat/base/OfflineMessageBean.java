// Stands in for the TUIKit library copy: what an offline push of a chat message carries.
package com.tencent.qcloudnew.tim.uikit.modules.chat.base;

public class OfflineMessageBean {
    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    public int chatType = 1;
    public String sender;
    public String nickname;
    public String faceUrl;
    public String content;
}
