/*
 * Wires VideoLiveRoomAudienceActivity to its layout. The constructor resolves twenty-two views
 * into the activity's fields and attaches debounced click listeners to nine views, each calling
 * its own no-argument handler on the activity. tv_RoomSC is both a field and a click target, so it
 * is found once and then cast. The nine clickable views are kept in this object so unbind can
 * detach their listeners after clearing the fields. Bindings are set up once in the constructor
 * and torn down once in unbind, and a second unbind throws.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanor.com.R;
import com.telvanor.com.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.controller.IDanmakuView;

public class VideoLiveRoomAudienceActivity_ViewBinding implements Unbinder {
    private VideoLiveRoomAudienceActivity target;

    /**
     * Each of these holds one clickable view found in the constructor. They exist only so unbind
     * can remove that view's listener and are read nowhere else.
     */
    private View view7f090a7c;
    private View view7f0905ab;
    private View view7f090162;
    private View view7f090623;
    private View view7f090481;
    private View view7f090163;
    private View view7f090161;
    private View view7f09087c;
    private View view7f090622;

    /**
     * Searches the whole window from the decor view, so the activity's content view must already
     * be in place.
     */
    public VideoLiveRoomAudienceActivity_ViewBinding(VideoLiveRoomAudienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoLiveRoomAudienceActivity_ViewBinding(final VideoLiveRoomAudienceActivity target, View source) {
        this.target = target;

        View view;
        // The lookup description names both the field and the method, so the error for a missing
        // view reports both bindings.
        view = Utils.findRequiredView(source, R.id.tv_RoomSC, "field 'tv_RoomSC' and method 'tv_RoomSC'");
        // castView checks that the found view is a TextView and throws, naming the field, if it is
        // not.
        target.tv_RoomSC = Utils.castView(view, R.id.tv_RoomSC, "field 'tv_RoomSC'", TextView.class);
        view7f090a7c = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
        // main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view argument, unlike a shared onClick. Each clickable view
                // therefore needs its own listener calling its own method.
                target.tv_RoomSC();
            }
        });
        target.tv_room_Name = Utils.findRequiredViewAsType(source, R.id.tv_room_Name, "field 'tv_room_Name'", TextView.class);
        target.tv_RoomID = Utils.findRequiredViewAsType(source, R.id.tv_RoomID, "field 'tv_RoomID'", TextView.class);
        target.tv_RoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomPeopleNum, "field 'tv_RoomPeopleNum'", TextView.class);
        target.recy_IM_View = Utils.findRequiredViewAsType(source, R.id.recy_IM_View, "field 'recy_IM_View'", RecyclerView.class);
        target.room_heard_imageview = Utils.findRequiredViewAsType(source, R.id.room_heard_imageview, "field 'room_heard_imageview'", SimpleDraweeView.class);
        target.rl_joinRoom = Utils.findRequiredViewAsType(source, R.id.rl_joinRoom, "field 'rl_joinRoom'", RelativeLayout.class);
        target.iv_roonBeijing = Utils.findRequiredViewAsType(source, R.id.iv_roonBeijing, "field 'iv_roonBeijing'", ImageView.class);
        target.btn_beauty_before_live = Utils.findRequiredViewAsType(source, R.id.btn_beauty_before_live, "field 'btn_beauty_before_live'", ImageView.class);
        target.btn_audio_ctrl = Utils.findRequiredViewAsType(source, R.id.btn_audio_ctrl, "field 'btn_audio_ctrl'", ImageView.class);
        // The field name differs from the resource id here (pk_container). The id passed in the
        // call decides which view is bound.
        target.mPKContainer = Utils.findRequiredViewAsType(source, R.id.pk_container, "field 'mPKContainer'", RelativeLayout.class);
        target.video_view_link_mic_1 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_1, "field 'video_view_link_mic_1'", TCVideoView.class);
        target.video_view_link_mic_2 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_2, "field 'video_view_link_mic_2'", TCVideoView.class);
        target.video_view_link_mic_3 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_3, "field 'video_view_link_mic_3'", TCVideoView.class);
        // Typed lookups cast to the declared class, including library views such as
        // TXCloudVideoView and SimpleDraweeView. They fail at bind time if the layout holds
        // another type.
        target.mVideoViewAnchor = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'mVideoViewAnchor'", TXCloudVideoView.class);
        // The cast target is the interface IDanmakuView, so the view in the layout must implement
        // it or binding throws.
        target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'mDanmuView'", IDanmakuView.class);
        target.rl_roomBG = Utils.findRequiredViewAsType(source, R.id.rl_roomBG, "field 'rl_roomBG'", RelativeLayout.class);
        target.tv_RoomLK = Utils.findRequiredViewAsType(source, R.id.tv_RoomLK, "field 'tv_RoomLK'", TextView.class);
        target.rl_qiehuanSXT = Utils.findRequiredViewAsType(source, R.id.rl_qiehuanSXT, "field 'rl_qiehuanSXT'", RelativeLayout.class);
        target.mRecyclerUserAvatar = Utils.findRequiredViewAsType(source, R.id.rv_audience_avatar, "field 'mRecyclerUserAvatar'", RecyclerView.class);
        target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        target.rl_PiaoPingLayout = Utils.findRequiredViewAsType(source, R.id.rl_PiaoPingLayout, "field 'rl_PiaoPingLayout'", RelativeLayout.class);
        // From here on, views are looked up only for their click handlers and are not stored in
        // the activity.
        view = Utils.findRequiredView(source, R.id.ll_SendImMsg, "method 'll_SendImMsg'");
        view7f0905ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_SendImMsg();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fansClub, "method 'btn_fansClub'");
        view7f090162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_fansClub();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_roomPeople, "method 'll_roomPeople'");
        view7f090623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_roomPeople();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choujiang, "method 'iv_choujiang'");
        view7f090481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_choujiang();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gift, "method 'btn_gift'");
        view7f090163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_gift();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_emoji, "method 'btn_emoji'");
        view7f090161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_emoji();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rommRightMore, "method 'rl_rommRightMore'");
        view7f09087c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_rommRightMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_roomGongG, "method 'll_roomGongG'");
        view7f090622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_roomGongG();
            }
        });
    }

    @Override
    public void unbind() {
        VideoLiveRoomAudienceActivity target = this.target;
        // Guards against a second call. target is cleared just below, so a repeated unbind throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released after unbinding, so the
        // activity must not use them afterwards.
        target.tv_RoomSC = null;
        target.tv_room_Name = null;
        target.tv_RoomID = null;
        target.tv_RoomPeopleNum = null;
        target.recy_IM_View = null;
        target.room_heard_imageview = null;
        target.rl_joinRoom = null;
        target.iv_roonBeijing = null;
        target.btn_beauty_before_live = null;
        target.btn_audio_ctrl = null;
        target.mPKContainer = null;
        target.video_view_link_mic_1 = null;
        target.video_view_link_mic_2 = null;
        target.video_view_link_mic_3 = null;
        target.mVideoViewAnchor = null;
        target.mDanmuView = null;
        target.rl_roomBG = null;
        target.tv_RoomLK = null;
        target.rl_qiehuanSXT = null;
        target.mRecyclerUserAvatar = null;
        target.rl_svgaLayout = null;
        target.rl_PiaoPingLayout = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the activity and would keep it reachable from the view.
        view7f090a7c.setOnClickListener(null);
        view7f090a7c = null;
        view7f0905ab.setOnClickListener(null);
        view7f0905ab = null;
        view7f090162.setOnClickListener(null);
        view7f090162 = null;
        view7f090623.setOnClickListener(null);
        view7f090623 = null;
        view7f090481.setOnClickListener(null);
        view7f090481 = null;
        view7f090163.setOnClickListener(null);
        view7f090163 = null;
        view7f090161.setOnClickListener(null);
        view7f090161 = null;
        view7f09087c.setOnClickListener(null);
        view7f09087c = null;
        view7f090622.setOnClickListener(null);
        view7f090622 = null;
    }
}
