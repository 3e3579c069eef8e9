/*
 * Plain public-field holders for the options taken by TRTCLiveRoom's login and createRoom; nothing
 * here checks or copies the values.
 */
package com.telvanor.com.TXLive.videoliveroom.model;

public class TRTCLiveRoomDef {

    public static class TRTCLiveRoomConfig {
        /** Audiences watch through the CDN first (else through RTC). */
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    public static class TRTCCreateRoomParam {
        public String roomName;
    }
}
