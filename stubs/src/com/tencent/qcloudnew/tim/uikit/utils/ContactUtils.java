// Stands in for the TUIKit library copy: opens a chat screen.
package com.tencent.qcloudnew.tim.uikit.utils;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloudnew.tim.uikit.TUIKit;

public class ContactUtils {

    /** chatType: V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. The app's chat screens go by the names TUICore gives them. */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Context context = TUIKit.getAppContext();
        String screen = chatType == V2TIMConversation.V2TIM_C2C ? "TUIC2CChatActivity" : "TUIGroupChatActivity";
        Intent intent = new Intent();
        intent.setClassName(context, context.getPackageName() + ".TXKit.chat." + screen);
        intent.putExtra("chatType", chatType);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatName", chatName);
        intent.putExtra("groupType", groupType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
