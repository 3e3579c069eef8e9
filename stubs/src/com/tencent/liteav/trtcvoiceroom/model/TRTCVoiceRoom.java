// Stand-in for the TRTC voice-room module (com.tencent.liteav.trtcvoiceroom): no RTC engine runs on the JVM,
// so sign-in and profile calls just succeed (code 0) on the main thread.
package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TRTCVoiceRoom {
    private static TRTCVoiceRoom instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoom();
        }
        return instance;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCVoiceRoomCallback.ActionCallback callback) {
        answer(callback, "login success");
    }

    public void setSelfProfile(String userName, String avatarUrl, TRTCVoiceRoomCallback.ActionCallback callback) {
        answer(callback, "set profile success");
    }

    private void answer(TRTCVoiceRoomCallback.ActionCallback callback, String msg) {
        if (callback != null) {
            main.post(() -> callback.onCallback(0, msg));
        }
    }
}
