// Stand-in for the TRTC voice-room module (com.tencent.liteav.trtcvoiceroom): its callbacks.
package com.tencent.liteav.trtcvoiceroom.model;

public class TRTCVoiceRoomCallback {
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
