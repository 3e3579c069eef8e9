package com.telvanor.com.TXLive.voiceliveroom;

import android.content.Context;

/**
 * The app's handle on the voice room; the room itself is the TRTC voice-room module's
 * (com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom), which MainActivity signs in.
 */
public class TRTCVoiceRoom {

    private static TRTCVoiceRoom instance;
    private final com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom room;

    private TRTCVoiceRoom(Context context) {
        room = com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom.sharedInstance(context);
    }

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoom(context);
        }
        return instance;
    }
}
