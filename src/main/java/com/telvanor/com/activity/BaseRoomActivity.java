/*
 * initData picks the room and remembers it per screen key. initView then wires the chat list,
 * calls the subclass's initRoom, adds the IM listener, joins the group and calls enterRtc.
 * Incoming group texts go through onRoomText to onRoomCmd; gift custom messages go through
 * showGift. All outgoing commands share the JSON shape built by cmdJson. leaveRoom performs the
 * exit at most once, guarded by left, whether it is reached from back, the menu, a close command
 * or onDestroy.
 */
package com.telvanor.com.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.RoomMinimalityEvent;
import com.telvanor.com.bean.RoomRecePtionServerGifsBean;
import com.telvanor.com.bean.SendGiftEvent;
import com.telvanor.com.bean.SendGifts1v1Bean;
import com.telvanor.com.entity.MessageBean;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the four room screens share. The room is "userRoomId" and "tengxunCode" (its IM group) from
 * the extras or, when the screen is re-entered without them (float window, recharge, profile, chat),
 * the last room of this screen. The screen joins the group, shows its name, id, people and notice,
 * and its chat: group text messages {cmd, params} as in the live rooms (EVNET_JOIN, EVNET_CHAT,
 * EVENT_LIVE_ROOM_LEAVE, EVENT_LIVE_ROOM_CLOSE) and gift messages (custom, type "@@@@@***").
 * Back leaves the room; "more" minimises it into MainActivity's float window.
 */
public abstract class BaseRoomActivity extends BaseActivity {

    /**
     * These views are used from initView onward, so they must be bound before it runs.
     */
    TextView tv_room_Name;
    TextView tv_RoomID;
    TextView tv_RoomPeopleNum;
    TextView tv_RoomSC;
    RecyclerView recy_IM_View;
    SimpleDraweeView room_heard_imageview;
    ImageView iv_roonBeijing;
    RelativeLayout rl_svgaLayout;
    RelativeLayout rl_PiaoPingLayout;
    RelativeLayout rl_joinRoom;

    /** RTC application id (a placeholder, as in the other RTC callers). */
    protected static final int SDK_APP_ID = 0;

    /** The last room of each screen key: {userRoomId, tengxunCode}. */
    private static final Map<String, String[]> lastRooms = new HashMap<>();

    protected String userRoomId;
    protected String tengxunCode;
    /** My IM id. */
    protected String selfId;
    /**
     * Picture URL taken from the latest refreshRoom. It is handed to the float window by minimise
     * and is null until group info arrives.
     */
    private String roomFace;
    /**
     * The group notification from refreshRoom, replaced locally only after the anchor's save
     * succeeds.
     */
    private String notice;
    /**
     * Set once the exit has run, or when initView gave up, so the leave steps in leaveRoom run at
     * most once per screen.
     */
    private boolean left;
    /** IM id -> nick of the people seen in the room. */
    protected final Map<String, String> names = new HashMap<>();
    /**
     * textAdapter reads this same list object, so changes appear only after addLine calls
     * notifyDataSetChanged.
     */
    private final List<String> chatLines = new ArrayList<>();
    private RecyclerView.Adapter<?> chatAdapter;

    /**
     * Added in initView and removed in leaveRoom. Each handler compares the group id, so messages
     * from other groups the user belongs to are ignored.
     */
    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            if (tengxunCode.equals(groupID)) {
                onRoomText(sender.getUserID(), nameOf(sender), text);
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            // Decoded with the platform default charset. Gift messages are recognised only by the
            // "@@@@@***" marker in the payload, and are then parsed as a SendGifts1v1Bean.
            String data = new String(customData);
            if (tengxunCode.equals(groupID) && data.contains("@@@@@***")) {
                showGift(nameOf(sender), new Gson().fromJson(data, SendGifts1v1Bean.class));
            }
        }
    };

    /** The key the room registers under with BaseAppLication. */
    protected abstract String roomKey();

    protected abstract boolean isAnchor();

    /** 1 voice room, 2 video room (RoomMinimalityEvent). */
    protected abstract int roomType();

    /** What RechargeActivity / PersonalDetailsActivity return with ("audience", "master", "VideoAudience"). */
    protected abstract String identity();

    protected abstract void openGifts();

    /**
     * Called at the end of initView, right after the join is requested, without waiting for the
     * join's answer.
     */
    protected abstract void enterRtc();

    /**
     * Called only from the one-time part of leaveRoom.
     */
    protected abstract void leaveRtc();

    @Override
    protected void initData() {
        userRoomId = getIntent().getStringExtra("userRoomId");
        tengxunCode = getIntent().getStringExtra("tengxunCode");
        String[] last = lastRooms.get(roomKey());
        // The saved room is used only when tengxunCode is missing. For example, a re-entry from
        // recharge with no extras takes last[0] and last[1]. An intent with a tengxunCode but no
        // userRoomId keeps the null id.
        if (tengxunCode == null && last != null) {
            userRoomId = last[0];
            tengxunCode = last[1];
        }
        // Saved again on every creation, so the next re-entry without extras finds this room. If
        // neither source has a room, {null, null} is stored and initView closes the screen.
        lastRooms.put(roomKey(), new String[]{userRoomId, tengxunCode});
        // Falls back to the IM code in userDataBean when no "logincode" preference is saved.
        selfId = SharedPreferencesUtils.getString(this, "logincode", "" + userDataBean.getTengxuncode());
        names.put(selfId, userDataBean.getNick());
        BaseAppLication.addDestoryActivity(this, roomKey());
    }

    /** The screen's own views, once the room is known. */
    protected abstract void initRoom();

    @Override
    protected void initView() {
        // This runs before anything is joined. left is set so that onDestroy's leaveRoom only
        // finishes the screen, sending no command and quitting no group.
        if (TextUtils.isEmpty(tengxunCode)) {
            ToastshowUtils.showToastSafe("房间不存在");
            left = true;
            finish();
            return;
        }
        tv_RoomID.setText("ID:" + userRoomId);
        recy_IM_View.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initRoom and the join, because addLine does nothing while
        // chatAdapter is null.
        chatAdapter = textAdapter(chatLines);
        recy_IM_View.setAdapter(chatAdapter);
        initRoom();
        // The listener is added before the join request, so messages that arrive as soon as the
        // join completes are received.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().joinGroup(tengxunCode, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                sendCmd("EVNET_JOIN", userDataBean.getNick());
                addLine(userDataBean.getNick() + " 进入了房间");
                refreshRoom();
            }

            @Override
            public void onError(int code, String desc) {
                // Error 10013 is handled like success, except that no join command or join line is
                // sent. Any other error only shows a toast, and the screen stays open.
                if (code == 10013) {
                    refreshRoom();
                } else {
                    ToastshowUtils.showToastSafe("进入房间失败：" + desc);
                }
            }
        });
        enterRtc();
    }

    /** Name, picture, notice and people of the room, from its IM group. */
    protected void refreshRoom() {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(tengxunCode),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        // Only the first result is read, since one id was asked for. A failed or
                        // empty result, or a null tv_room_Name, ends the update before any view is
                        // touched.
                        if (results.isEmpty() || results.get(0).getResultCode() != 0 || tv_room_Name == null) {
                            return;
                        }
                        V2TIMGroupInfo info = results.get(0).getGroupInfo();
                        tv_room_Name.setText(info.getGroupName());
                        // For example, 12 members shows "12人".
                        tv_RoomPeopleNum.setText(info.getMemberCount() + "人");
                        notice = info.getNotification();
                        roomFace = info.getFaceUrl();
                        if (!TextUtils.isEmpty(roomFace)) {
                            room_heard_imageview.setImageURI(roomFace);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** A group text message of the room: a {cmd, params} command, or a plain line. */
    private void onRoomText(String userId, String name, String text) {
        MessageBean bean = null;
        try {
            // Text Gson cannot parse throws and falls through to a plain line. For example, "hi"
            // becomes "name：hi", and "{}" has no cmd, so it is a plain line too.
            // {"cmd":"EVNET_CHAT","params":{"message":"hi"}} reaches onRoomCmd.
            bean = new Gson().fromJson(text, MessageBean.class);
        } catch (RuntimeException e) {
            // not a command: a plain line
        }
        if (bean == null || bean.getCmd() == null) {
            addLine(name + "：" + text);
            return;
        }
        // Missing params become an empty ParamsBean, so message may be null and the IM nick is
        // kept.
        MessageBean.ParamsBean params = bean.getParams() == null ? new MessageBean.ParamsBean() : bean.getParams();
        // A grpSendName in the command overrides the IM nick and is stored in names, where
        // showGift looks up recipients.
        if (!TextUtils.isEmpty(params.getGrpSendName())) {
            name = params.getGrpSendName();
            names.put(userId, name);
        }
        onRoomCmd(bean.getCmd(), userId, name, params.getMessage());
    }

    /** A command of the room's group from userId (name). */
    protected void onRoomCmd(String cmd, String userId, String name, String message) {
        // cmd is never null here, because onRoomText checks it. Names are matched exactly, using
        // the EVNET_ spelling the senders use, and unknown commands are dropped. Subclasses can
        // override this to handle more commands.
        switch (cmd) {
            case "EVNET_CHAT":
                addLine(name + "：" + message);
                break;
            case "EVNET_JOIN":
                addLine(name + " 进入了房间");
                // The join banner view is attached once and then reused for every later join.
                if (getJoinRoomiaoPingViewNew().getParent() == null) {
                    rl_joinRoom.addView(getJoinRoomiaoPingViewNew());
                }
                getJoinRoomiaoPingViewNew().starJoinRoomAnimation(name);
                refreshRoom();
                break;
            case "EVENT_LIVE_ROOM_LEAVE":
                addLine(name + " 离开了房间");
                refreshRoom();
                break;
            case "EVENT_LIVE_ROOM_CLOSE":
                // Anchors ignore this command; only other members get the toast and leave.
                if (!isAnchor()) {
                    ToastshowUtils.showToastSafe("房间已关闭");
                    leaveRoom();
                }
                break;
            default:
                break;
        }
    }

    /** Sends a {cmd, params{message, grpSendName, userId}} text message to the room's group. */
    protected void sendCmd(String cmd, String message) {
        // The callback is null, so a failed send is not reported, unlike sendChat.
        V2TIMManager.getInstance().sendGroupTextMessage(cmdJson(cmd, message), tengxunCode,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null);
    }

    protected void sendChat(String text) {
        V2TIMManager.getInstance().sendGroupTextMessage(cmdJson("EVNET_CHAT", text), tengxunCode,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // The own line is added only after the send succeeds, so a failed message
                        // never appears in the list.
                        addLine(userDataBean.getNick() + "：" + text);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastshowUtils.showToastSafe("发送失败：" + desc);
                    }
                });
    }

    /**
     * Each outgoing command carries the sender's nick and selfId, which onRoomText reads back as
     * grpSendName on the receiving side.
     */
    private String cmdJson(String cmd, String message) {
        MessageBean.ParamsBean params = new MessageBean.ParamsBean();
        params.setMessage(message);
        params.setGrpSendName(userDataBean.getNick());
        params.setUserId(selfId);
        MessageBean bean = new MessageBean();
        bean.setCmd(cmd);
        bean.setParams(params);
        return new Gson().toJson(bean);
    }

    protected void addLine(String line) {
        if (chatAdapter == null) {
            return;
        }
        // Trims in bulk once the list passes 1000 lines. At 1001 lines, subList(0, 101) is
        // cleared, leaving 900, and adding the new line makes 901.
        if (chatLines.size() > 1000) {
            chatLines.subList(0, chatLines.size() - 900).clear();
        }
        chatLines.add(line);
        chatAdapter.notifyDataSetChanged();
        recy_IM_View.scrollToPosition(chatLines.size() - 1);
    }

    private void showGift(String from, SendGifts1v1Bean bean) {
        // The recipient is named from names, and is empty if that user has not been seen in this
        // room.
        String to = names.containsKey(bean.getUuid()) ? names.get(bean.getUuid()) : "";
        addLine(from + " 送给 " + to + " " + bean.getGiftsName() + " x" + bean.getGiftsNum());
        RoomRecePtionServerGifsBean.DataBean banner = new RoomRecePtionServerGifsBean.DataBean();
        banner.setSongliUserNiCheng(from);
        banner.setShouliUserNiCheng(to);
        banner.setGiftName(bean.getGiftsName());
        banner.setGiftNum(bean.getGiftsNum());
        banner.setSongliUserPic(bean.getImg());
        // The banner view is attached once and reused for later gifts.
        if (getGiftPiaoPingViewNew().getParent() == null) {
            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
        }
        getGiftPiaoPingViewNew().starView(banner);
        playSvga(bean.getSvgaUrl());
    }

    /** My own gift went out (the gift panel posts this). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent event) {
        // Own gifts are announced from the gift panel's local event, using the effect name and no
        // recipient.
        addLine(userDataBean.getNick() + " 送出了 " + event.getGifteffects());
        playSvga(event.getGiftUrl());
    }

    /** Plays a gift's SVGA effect once it is in the gift folder (else fetches it for next time). */
    private void playSvga(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The local path comes from the URL's file name. On first use the file is only downloaded,
        // so the effect plays the next time that gift appears.
        String path = BaseConstants.Save_gift_path + FileUtils.getFileName(url);
        if (!FileUtils.fileIsExists(path)) {
            onDownloadGifsFile(url);
        } else if (BaseAppLication.isSvgaShow) {
            BaseAppLication.isSvgaShow = false;
            // Removing before adding puts the effect view on top and keeps it from being added
            // twice.
            rl_svgaLayout.removeView(getGiftTopViewNew());
            rl_svgaLayout.addView(getGiftTopViewNew());
            getGiftTopViewNew().starShowView(url, path);
        }
    }

    protected String nameOf(V2TIMGroupMemberInfo member) {
        // An empty nick falls back to the user id, and every lookup refreshes names.
        String name = TextUtils.isEmpty(member.getNickName()) ? member.getUserID() : member.getNickName();
        names.put(member.getUserID(), name);
        return name;
    }

    /** A one-line-per-item list (chat, seats, people). */
    protected BaseRVAdapter<String> textAdapter(List<String> lines) {
        // The adapter reads the list it is given, so the caller keeps that list and must notify
        // after changing it.
        return new BaseRVAdapter<String>(this, lines) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_room_text;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.setTextView(R.id.tv_roomText, lines.get(position));
            }
        };
    }

    public void ll_SendImMsg() {
        EditText input = new EditText(this);
        input.setHint("说点什么...");
        new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton("发送", (d, w) -> {
                    String text = input.getText().toString().trim();
                    // Empty or whitespace-only input is not sent.
                    if (!text.isEmpty()) {
                        sendChat(text);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void btn_emoji() {
        // Opens the same text dialog as the send button.
        ll_SendImMsg();
    }

    public void btn_gift() {
        openGifts();
    }

    public void btn_fansClub() {
        ToastshowUtils.showToastSafe("粉丝团暂未开放");
    }

    public void iv_choujiang() {
        ToastshowUtils.showToastSafe("暂无抽奖活动");
    }

    /** The room notice: the owner edits it (the group's notification), the others read it. */
    public void ll_roomGongG() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("房间公告");
        // Only the anchor gets an editor. The local notice changes only after the group update
        // succeeds, so a failed save leaves the old text.
        if (isAnchor()) {
            EditText input = new EditText(this);
            input.setText(notice);
            builder.setView(input).setNegativeButton("取消", null).setPositiveButton("保存", (d, w) -> {
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.setGroupID(tengxunCode);
                info.setNotification(input.getText().toString());
                V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        notice = input.getText().toString();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastshowUtils.showToastSafe(desc);
                    }
                });
            });
        } else {
            builder.setMessage(TextUtils.isEmpty(notice) ? "暂无公告" : notice).setPositiveButton("知道了", null);
        }
        builder.show();
    }

    /** The people in the room, from the group's member list. */
    public void ll_roomPeople() {
        V2TIMManager.getGroupManager().getGroupMemberList(tengxunCode, 0, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<String> people = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                            // Each member is shown by nick, or by id when the nick is empty, and
                            // each one is also recorded in names.
                            people.add(nameOf(member));
                        }
                        new AlertDialog.Builder(BaseRoomActivity.this)
                                .setTitle("在线用户(" + people.size() + ")")
                                .setItems(people.toArray(new String[0]), null)
                                .show();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastshowUtils.showToastSafe(desc);
                    }
                });
    }

    public void rl_rommRightMore() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"最小化", isAnchor() ? "关闭房间" : "退出房间"}, (d, which) -> {
                    // Item 0 minimises; item 1 closes or leaves the room, depending on the role.
                    if (which == 0) {
                        minimise();
                    } else {
                        leaveRoom();
                    }
                })
                .show();
    }

    /** Keeps the room running in MainActivity's float window. */
    protected void minimise() {
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        // true here asks for the float window to be shown; leaveRoom posts false to close it.
        event.setCloseRoomFloat(true);
        event.setRoomType(roomType());
        event.setAnchor(isAnchor());
        event.setRoomImageFM(roomFace);
        // isOnline marks a minimised room, so leaveRoom knows a float window has to be closed.
        TXAppLication.getInstanceTX().isOnline = true;
        EventBus.getDefault().post(event);
        // The activity stays alive in the background with its IM and RTC sessions; nothing is
        // left.
        moveTaskToBack(true);
    }

    @Override
    public void onBackPressed() {
        // Back goes through leaveRoom instead of just finishing, so the group and the RTC room are
        // quit.
        leaveRoom();
    }

    /** Tells the room, leaves its group and the RTC room, closes the float window; once. */
    protected void leaveRoom() {
        // left ensures the exit runs once, even when onDestroy calls leaveRoom again after finish.
        if (!left) {
            left = true;
            // Only a video-room anchor sends the close command that makes audiences leave. For
            // example, isAnchor true with roomType 2 sends EVENT_LIVE_ROOM_CLOSE, while a
            // voice-room anchor or any audience member sends EVENT_LIVE_ROOM_LEAVE.
            sendCmd(isAnchor() && roomType() == 2 ? "EVENT_LIVE_ROOM_CLOSE" : "EVENT_LIVE_ROOM_LEAVE", userDataBean.getNick());
            // The command is issued before the group is quit and the listener removed.
            V2TIMManager.getInstance().quitGroup(tengxunCode, null);
            V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
            leaveRtc();
            if (TXAppLication.getInstanceTX().isOnline) {
                RoomMinimalityEvent event = new RoomMinimalityEvent();
                event.setCloseRoomFloat(false);
                EventBus.getDefault().post(event);
            }
            // Reset afterwards, so a later room starts with no float window assumed.
            TXAppLication.getInstanceTX().isOnline = false;
        }
        // Skips finish when the screen is already finishing, as on the onDestroy path.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Covers a screen destroyed without passing through back or the menu; after an earlier
        // leave, only the finishing check runs.
        leaveRoom();
        super.onDestroy();
    }
}
