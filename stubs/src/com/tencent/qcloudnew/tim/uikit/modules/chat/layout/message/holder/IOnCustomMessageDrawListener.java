// Stands in for the TUIKit library copy: draws the custom messages the chat list does not know.
package com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
