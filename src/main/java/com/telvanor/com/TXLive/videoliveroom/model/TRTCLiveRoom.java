/*
 * One lazily created instance wraps the shared TRTCCloud engine. Room state lives in three fields.
 * login sets userId; createRoom needs userId and sets roomId; startPublish needs a room and sets
 * streamId; destroyRoom clears both. Calls made out of that order are answered with code -1.
 * Camera, mirror, beauty and audio calls go straight to the engine. Every ActionCallback result,
 * including IM's profile answer, is delivered through answer.
 */
package com.telvanor.com.TXLive.videoliveroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

/**
 * The anchor's side of a live room: sign in, camera preview, open the RTC room and publish its
 * stream, close it again. Camera and beauty go to the RTC engine (TRTCCloud), the profile to IM;
 * the results come back on the main thread.
 */
public class TRTCLiveRoom {

    /**
     * Created by the first sharedInstance call; the context given to any later call is ignored.
     */
    private static TRTCLiveRoom instance;

    private final TRTCCloud trtcCloud;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String userId;
    /**
     * -1 means no room. createRoom stores whatever id it gets, so a negative id also reads as "no
     * room" afterwards.
     */
    private int roomId = -1;
    private String streamId;

    /**
     * The engine is given the application context, not the calling screen.
     */
    private TRTCLiveRoom(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context.getApplicationContext());
    }

    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCLiveRoom(context);
        }
        return instance;
    }

    /**
     * Only userId is kept; sdkAppId, userSig and config are not read by this method.
     */
    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                      TRTCLiveRoomCallback.ActionCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            answer(callback, -1, "login fail, userId is empty");
            return;
        }
        this.userId = userId;
        answer(callback, 0, "login success");
    }

    public void setSelfProfile(String userName, String avatarUrl, TRTCLiveRoomCallback.ActionCallback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarUrl);
        // IM answers on its own callback. answer reposts both outcomes to the main thread,
        // carrying IM's own error code and description on failure.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                answer(callback, 0, "set profile success");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        });
    }

    /**
     * Success is reported as soon as the start call returns, not when the first frame appears.
     */
    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        trtcCloud.startLocalPreview(isFront, view);
        answer(callback, 0, "success");
    }

    public void stopCameraPreview() {
        trtcCloud.stopLocalPreview();
    }

    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam param, TRTCLiveRoomCallback.ActionCallback callback) {
        if (userId == null) {
            answer(callback, -1, "create room fail, not logged in");
            return;
        }
        this.roomId = roomId;
        answer(callback, 0, "create room success");
    }

    /**
     * streamId is cleared together with the room, so publishing again needs a new createRoom.
     */
    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (roomId < 0) {
            answer(callback, -1, "destroy room fail, no room");
            return;
        }
        roomId = -1;
        streamId = null;
        answer(callback, 0, "destroy room success");
    }

    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (roomId < 0) {
            answer(callback, -1, "publish fail, no room");
            return;
        }
        this.streamId = streamId;
        answer(callback, 0, "start publish success");
    }

    /**
     * There is no room check: this succeeds even when nothing was being published.
     */
    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        streamId = null;
        answer(callback, 0, "stop publish success");
    }

    public TXBeautyManager getBeautyManager() {
        return trtcCloud.getBeautyManager();
    }

    public void setMirror(boolean mirror) {
        // TRTC's mirror types: 1 mirrored, 2 not mirrored.
        trtcCloud.setLocalViewMirror(mirror ? 1 : 2);
    }

    public void switchCamera() {
        trtcCloud.switchCamera();
    }

    public void muteLocalAudio(boolean mute) {
        trtcCloud.muteLocalAudio(mute);
    }

    /**
     * Posting, even when already on the main thread, means the callback runs after the calling
     * method has returned, never inside it. A null callback is skipped.
     */
    private void answer(TRTCLiveRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            main.post(() -> callback.onCallback(code, msg));
        }
    }
}
