package com.telvanor.com.TXKit.thirdpush;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageContainerBean;

/** Reads the chat an offline push opened: the JSON the sender put in the push's "ext". */
public class OfflineMessageDispatcher {

    /** The push's message, or null if the intent was not opened from an offline push. */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        String ext = intent == null ? null : intent.getStringExtra("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            OfflineMessageContainerBean container = new Gson().fromJson(ext, OfflineMessageContainerBean.class);
            return container == null ? null : container.entity;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
