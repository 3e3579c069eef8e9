package com.telvanor.com.TXKit.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.qcloudnew.tim.uikit.modules.chat.ChatLayout;

/** Fits a chat screen to the app: the "hello" link messages are drawn by CustomHelloTIMUIController. */
public class ChatLayoutHelper {

    public ChatLayoutHelper(Context context) {
    }

    public void customizeChatLayout(ChatLayout layout) {
        layout.getMessageLayout().setOnCustomMessageDrawListener((parent, info) -> {
            CustomHelloMessage data = null;
            try {
                data = new Gson().fromJson(String.valueOf(info.getExtra()), CustomHelloMessage.class);
            } catch (JsonSyntaxException ignored) {
                // Not JSON: drawn as an unsupported custom message.
            }
            CustomHelloTIMUIController.onDraw(parent, data != null && "text_link".equals(data.businessID) ? data : null);
        });
    }
}
