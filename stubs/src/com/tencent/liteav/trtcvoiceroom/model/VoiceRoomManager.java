// Stand-in for the TRTC voice-room module (com.tencent.liteav.trtcvoiceroom): room lookup. With no RTC service
// every room number is an open room: the answer is a result with code 0, on the main thread.
package com.tencent.liteav.trtcvoiceroom.model;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;

public class VoiceRoomManager {
    private static final VoiceRoomManager INSTANCE = new VoiceRoomManager();

    public static VoiceRoomManager getInstance() {
        return INSTANCE;
    }

    public void getGroupInfo(String groupId, GetGroupInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new V2TIMGroupInfoResult()));
    }

    public interface GetGroupInfoCallback {
        void onSuccess(V2TIMGroupInfoResult result);

        void onFailed(int code, String msg);
    }
}
