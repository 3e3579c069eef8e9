/*
 * Keeps the voice room's seat list for the owner, and for listeners through
 * VoiceRoomNewAudienceActivity, which changes only roomKey, isAnchor and identity. The first entry
 * in seats is always the owner. Every change goes through sit and then showSeats, which copies the
 * names into seatNames for the adapter and updates the count. Taking or leaving a seat changes the
 * local list first and then sends the command. onRoomCmd applies the same commands from others
 * before handing them to BaseRoomActivity.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.R;
import com.telvanor.com.fragment.IMRoomGiftFragment;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.basic.UserModelManagerNew;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice room as its owner. Besides the shared room (BaseRoomActivity): the seats (recy_SeatView,
 * the owner's first), taking and leaving a seat (rl_wheatView, told to the room as EVNET_JOIN_AUDIO
 * / EVNET_LEAVE_AUDIO), the mic and sound switches, and gifts to the seats.
 */
public class VoiceRoomMasterActivity extends BaseRoomActivity {

    ImageView btn_sound;
    ImageView btn_mic;
    RelativeLayout rl_wheatView;
    TextView tv_textPMNum;
    RecyclerView recy_SeatView;
    AudioEffectPanel mAnchorAudioPanel;

    /** {IM id, nick} of each seat; the owner (the room's IM id) sits first. */
    private final List<String[]> seats = new ArrayList<>();
    /**
     * Seat names in seat order, rebuilt by showSeats; this is the list the adapter draws.
     */
    private final List<String> seatNames = new ArrayList<>();
    private RecyclerView.Adapter<?> seatAdapter;
    /**
     * Both flags drive only their icon and toast.
     */
    private boolean micOff;
    private boolean soundOff;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room_master;
    }

    @Override
    protected String roomKey() {
        return "VoiceMasterRoom";
    }

    @Override
    protected boolean isAnchor() {
        return true;
    }

    @Override
    protected int roomType() {
        return 1;
    }

    @Override
    protected String identity() {
        return "master";
    }

    @Override
    protected void initRoom() {
        // Seats are drawn four per row.
        recy_SeatView.setLayoutManager(new GridLayoutManager(this, 4));
        seatAdapter = textAdapter(seatNames);
        recy_SeatView.setAdapter(seatAdapter);
        mAnchorAudioPanel.setVisibility(View.GONE);
        // Seat 0 holds the room's IM id. A listener does not know the owner's nick yet, so it
        // shows "房主" until onRoomCmd sees a message from the owner.
        seats.add(new String[]{tengxunCode, isAnchor() ? userDataBean.getNick() : "房主"});
        showSeats();
    }

    @Override
    protected void onRoomCmd(String cmd, String userId, String name, String message) {
        // Any command sent by the owner refreshes seat 0's name.
        if (userId.equals(tengxunCode)) {
            seats.get(0)[1] = name;
            showSeats();
        }
        if ("EVNET_JOIN_AUDIO".equals(cmd)) {
            sit(userId, name, true);
        } else if ("EVNET_LEAVE_AUDIO".equals(cmd) || "EVENT_LIVE_ROOM_LEAVE".equals(cmd)) {
            sit(userId, name, false);
        }
        super.onRoomCmd(cmd, userId, name, message);
    }

    private int seatOf(String userId) {
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i)[0].equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    private void sit(String userId, String name, boolean up) {
        int seat = seatOf(userId);
        // Joining adds only when the user is not seated, so duplicate join commands are ignored.
        // Leaving removes only an index above 0, so the owner's seat and unknown ids stay. Either
        // way the view is redrawn.
        if (up && seat < 0) {
            seats.add(new String[]{userId, name});
        } else if (!up && seat > 0) {
            seats.remove(seat);
        }
        showSeats();
    }

    private void showSeats() {
        seatNames.clear();
        for (String[] seat : seats) {
            seatNames.add(seat[1]);
        }
        seatAdapter.notifyDataSetChanged();
        // The count includes the owner: the owner plus two listeners shows 麦上3人.
        tv_textPMNum.setText("麦上" + seats.size() + "人");
    }

    /** Takes or leaves a seat; the owner keeps the first one. */
    public void rl_wheatView() {
        // The owner's own id equals the room's IM id, so this catches the owner.
        if (selfId.equals(tengxunCode)) {
            ToastshowUtils.showToastSafe("房主已在麦上");
            return;
        }
        // If the user is not seated, this tap takes a seat; otherwise it leaves one. The change is
        // applied locally, then announced to the room.
        boolean up = seatOf(selfId) < 0;
        sit(selfId, userDataBean.getNick(), up);
        sendCmd(up ? "EVNET_JOIN_AUDIO" : "EVNET_LEAVE_AUDIO", userDataBean.getNick());
    }

    public void btn_mic() {
        // Only a seated user may toggle the mic.
        if (seatOf(selfId) < 0) {
            ToastshowUtils.showToastSafe("请先上麦");
            return;
        }
        micOff = !micOff;
        btn_mic.setSelected(micOff);
        ToastshowUtils.showToastSafe(micOff ? "已闭麦" : "已开麦");
    }

    public void btn_sound() {
        soundOff = !soundOff;
        btn_sound.setSelected(soundOff);
        ToastshowUtils.showToastSafe(soundOff ? "已关闭声音" : "已打开声音");
    }

    @Override
    protected void openGifts() {
        // Gift receivers are all seats except the sender's: for the owner that is the seated
        // listeners, and for a listener the owner and the other seated listeners.
        List<String[]> others = new ArrayList<>();
        for (String[] seat : seats) {
            if (!seat[0].equals(selfId)) {
                others.add(seat);
            }
        }
        IMRoomGiftFragment gifts = new IMRoomGiftFragment();
        gifts.setRoom(tengxunCode, others, identity());
        gifts.show(getSupportFragmentManager());
    }

    @Override
    protected void enterRtc() {
        TRTCVoiceRoom room = TRTCVoiceRoom.sharedInstance(this);
        room.login(SDK_APP_ID, selfId, UserModelManagerNew.getInstance().getUserModel().userSig, (code, msg) -> {
            if (code == 0) {
                // Nick and picture are set only after login succeeds.
                room.setSelfProfile(userDataBean.getNick(), userDataBean.getPic(), null);
            } else {
                ToastshowUtils.showToastSafe("语音连接失败：" + msg);
            }
        });
    }

    @Override
    protected void leaveRtc() {
    }
}
