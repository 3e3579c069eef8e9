package com.telvanor.com.TXLive.videoliveroom.model;

public interface TRTCLiveRoomCallback {

    /** The end of a room action: code 0 is success, anything else an error described by msg. */
    interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
