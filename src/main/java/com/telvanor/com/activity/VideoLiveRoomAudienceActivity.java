/*
 * Plays the anchor's stream for a viewer and adds the video room's extras to BaseRoomActivity,
 * which calls the hooks overridden here (initRoom, refreshRoom, openGifts, enterRtc, leaveRtc) and
 * supplies tengxunCode, textAdapter and tv_RoomSC. The room's IM id is also the stream id. So
 * enterRtc plays the stream published under that id, and refreshRoom lists the IM group's members
 * minus that id as viewers. VideoLiveRoomMasterActivity extends this class, so the isAnchor()
 * check in initRoom also decides which tools the anchor sees.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.R;
import com.telvanor.com.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.telvanor.com.fragment.IMVideoSendGiftFragment;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * Video room as a viewer: the anchor's stream in mVideoViewAnchor, the viewers in a row, and gifts
 * to the anchor; the rest is the shared room (BaseRoomActivity). The anchor's tools are hidden.
 */
public class VideoLiveRoomAudienceActivity extends BaseRoomActivity {

    ImageView btn_beauty_before_live;
    ImageView btn_audio_ctrl;
    RelativeLayout mPKContainer;
    TCVideoView video_view_link_mic_1;
    TCVideoView video_view_link_mic_2;
    TCVideoView video_view_link_mic_3;
    TXCloudVideoView mVideoViewAnchor;
    IDanmakuView mDanmuView;
    RelativeLayout rl_roomBG;
    TextView tv_RoomLK;
    RelativeLayout rl_qiehuanSXT;
    RecyclerView mRecyclerUserAvatar;

    /**
     * Display names of the viewers, cleared and refilled on each successful member query;
     * viewersAdapter draws this same list, so it must be notified after each change.
     */
    private final List<String> viewers = new ArrayList<>();
    private RecyclerView.Adapter<?> viewersAdapter;
    /**
     * Assigned in enterRtc; it stays null if that never ran, which leaveRtc checks for.
     */
    private V2TXLivePlayer player;
    /**
     * Flipped by tv_RoomSC and used only to pick its label and toast, so it lives only as long as
     * this instance.
     */
    private boolean collected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_live_room_audience;
    }

    @Override
    protected String roomKey() {
        return "VideoAudienceRoom";
    }

    @Override
    protected boolean isAnchor() {
        return false;
    }

    @Override
    protected int roomType() {
        // 2 marks a video room; the voice room returns 1.
        return 2;
    }

    @Override
    protected String identity() {
        return "VideoAudience";
    }

    @Override
    protected void initRoom() {
        // The anchor-only tools follow isAnchor(), so this same code shows them for
        // VideoLiveRoomMasterActivity and hides them here; PK and link-mic views are hidden for
        // both.
        int tools = isAnchor() ? View.VISIBLE : View.GONE;
        btn_beauty_before_live.setVisibility(tools);
        btn_audio_ctrl.setVisibility(tools);
        rl_qiehuanSXT.setVisibility(tools);
        mPKContainer.setVisibility(View.GONE);
        video_view_link_mic_1.setVisibility(View.GONE);
        video_view_link_mic_2.setVisibility(View.GONE);
        video_view_link_mic_3.setVisibility(View.GONE);
        tv_RoomSC.setText("收藏");
        // Viewers are laid out in one horizontal row.
        mRecyclerUserAvatar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        viewersAdapter = textAdapter(viewers);
        mRecyclerUserAvatar.setAdapter(viewersAdapter);
    }

    /** The room and its viewers. */
    @Override
    protected void refreshRoom() {
        super.refreshRoom();
        // Asks the IM group named by the room's IM id for its members; the two zeros are the
        // member filter and the starting sequence of the query. On error the previous list stays
        // on screen.
        V2TIMManager.getGroupManager().getGroupMemberList(tengxunCode, 0, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        viewers.clear();
                        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                            // Skips the member whose id is the room's IM id, the anchor by
                            // streamId's rule, so only viewers are listed.
                            if (!member.getUserID().equals(tengxunCode)) {
                                viewers.add(nameOf(member));
                            }
                        }
                        viewersAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /**
     * Toggles the favorite flag and shows the matching label and toast; a second tap undoes the
     * first.
     */
    public void tv_RoomSC() {
        collected = !collected;
        tv_RoomSC.setText(collected ? "已收藏" : "收藏");
        ToastshowUtils.showToastSafe(collected ? "收藏成功" : "已取消收藏");
    }

    @Override
    protected void openGifts() {
        IMVideoSendGiftFragment gifts = new IMVideoSendGiftFragment();
        // The room and the gift's receiver are both the room's IM id, that is the anchor, and
        // identity() is passed along.
        gifts.setRoom(tengxunCode, tengxunCode, identity());
        gifts.show(getSupportFragmentManager());
    }

    /** The anchor publishes the stream under the room's IM id. */
    protected String streamId() {
        return tengxunCode;
    }

    @Override
    protected void enterRtc() {
        // A new player is made on each entry; it renders into the anchor view and plays the RTMP
        // address that ends in streamId().
        player = new V2TXLivePlayerImpl(this);
        player.setRenderView(mVideoViewAnchor);
        player.startPlay("rtmp://stream.example/live/" + streamId());
    }

    @Override
    protected void leaveRtc() {
        // Null when enterRtc never ran.
        if (player != null) {
            player.stopPlay();
        }
    }
}
