/*
 * Turns the viewer screen into the anchor's: it reuses the viewer layout and hooks, shows the
 * tools that initRoom hides for viewers, and replaces playback with publishing. enterRtc logs in
 * and then creates the RTC room. Only after both succeed does it preview the front camera into the
 * anchor view and publish under streamId(), the id that viewers play. leaveRtc stops the preview
 * and publishing, then destroys the room.
 */
package com.telvanor.com.activity;

import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.liteav.basic.UserModelManagerNew;

/**
 * Video room as its anchor (its binding is the viewer's): creates the RTC room, previews the
 * camera into mVideoViewAnchor and publishes it; switch camera, beauty and mic tools; closing
 * the room tells the viewers (EVENT_LIVE_ROOM_CLOSE).
 */
public class VideoLiveRoomMasterActivity extends VideoLiveRoomAudienceActivity {

    /**
     * Set in enterRtc and read by the tool listeners and leaveRtc, so the tools work only after
     * enterRtc has run.
     */
    private TRTCLiveRoom liveRoom;
    private boolean beauty;
    private boolean micOff;

    @Override
    protected String roomKey() {
        return "VideoMasterRoom";
    }

    @Override
    protected boolean isAnchor() {
        return true;
    }

    @Override
    protected String identity() {
        return null;
    }

    @Override
    protected void initRoom() {
        // The parent makes the tools visible, because isAnchor() is true here.
        super.initRoom();
        rl_qiehuanSXT.setOnClickListener(v -> liveRoom.switchCamera());
        btn_beauty_before_live.setOnClickListener(v -> {
            beauty = !beauty;
            btn_beauty_before_live.setSelected(beauty);
            // Beauty level 5 when on, 0 when off; the icon's selected state mirrors the flag.
            liveRoom.getBeautyManager().setBeautyLevel(beauty ? 5 : 0);
        });
        btn_audio_ctrl.setOnClickListener(v -> {
            micOff = !micOff;
            btn_audio_ctrl.setSelected(micOff);
            liveRoom.muteLocalAudio(micOff);
            ToastshowUtils.showToastSafe(micOff ? "已闭麦" : "已开麦");
        });
    }

    @Override
    protected void openGifts() {
        // Viewers send gifts to the room's IM id, which is the anchor, so the anchor is refused
        // here.
        ToastshowUtils.showToastSafe("主播不能给自己送礼物");
    }

    @Override
    protected void enterRtc() {
        liveRoom = TRTCLiveRoom.sharedInstance(this);
        liveRoom.login(SDK_APP_ID, selfId, UserModelManagerNew.getInstance().getUserModel().userSig,
                new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, null), (code, msg) -> {
                    if (code != 0) {
                        ToastshowUtils.showToastSafe("直播连接失败：" + msg);
                        return;
                    }
                    TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
                    param.roomName = userDataBean.getNick();
                    // Uses userRoomId as the numeric room id only if it has 1 to 9 digits, which
                    // always fits an int: "12345" gives 12345, while null, "abc" or a 10-digit id
                    // give 0.
                    int roomId = userRoomId != null && userRoomId.matches("\\d{1,9}") ? Integer.parseInt(userRoomId) : 0;
                    liveRoom.createRoom(roomId, param, (c, m) -> {
                        if (c != 0) {
                            ToastshowUtils.showToastSafe("直播连接失败：" + m);
                            return;
                        }
                        // Preview and publishing start only after the room exists; true selects
                        // the front camera.
                        liveRoom.startCameraPreview(true, mVideoViewAnchor, null);
                        liveRoom.startPublish(streamId(), null);
                    });
                });
    }

    @Override
    protected void leaveRtc() {
        if (liveRoom != null) {
            liveRoom.stopCameraPreview();
            liveRoom.stopPublish(null);
            liveRoom.destroyRoom(null);
        }
    }
}
