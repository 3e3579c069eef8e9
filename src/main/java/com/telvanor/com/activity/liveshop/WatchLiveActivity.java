/*
 * Runs a viewer's screen for one live-shopping room. It plays the room's stream, joins the room's
 * IM group, and turns the group's JSON commands into chat lines, viewer and like counts,
 * countdowns for draws, red packets and lucky bags, and goods banners. initView reads the liveId
 * extra and calls getRoomInfo. When that succeeds it stores roomBean, fires the requests that
 * depend on it, starts the player and joins the group; almost every later method reads roomBean,
 * so those paths need getRoomInfo to have succeeded first. Chat lines live in
 * mArrayListChatEntity, audience data in dataIMIdReal, dataIMIdVirtual and dataHead, and goods in
 * dataGoodsBag, all shared by network callbacks, IM callbacks and clicks. Outgoing chat and like
 * events are Gson-serialized MessageBean objects with a cmd and params, sent as group text
 * messages.
 */
package com.telvanor.com.activity.liveshop;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.AddressBean;
import com.telvanor.com.entity.BlancePayStatusBean;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.HeadInfoBean;
import com.telvanor.com.entity.LiveActivityBean;
import com.telvanor.com.entity.LiveAdminBean;
import com.telvanor.com.entity.LiveGoodsBagBean;
import com.telvanor.com.entity.LiveOftenBean;
import com.telvanor.com.entity.LuckyBagBean;
import com.telvanor.com.entity.MessageBean;
import com.telvanor.com.entity.PersonInfoBean;
import com.telvanor.com.entity.PrizeDetailBean;
import com.telvanor.com.entity.PrizeJoinBean;
import com.telvanor.com.entity.RedPackgeJoinBean;
import com.telvanor.com.entity.RoomInfoBean;
import com.telvanor.com.entity.ShareBean;
import com.telvanor.com.entity.TCChatEntity;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.entity.UserInfo;
import com.telvanor.com.entity.UserInfoBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.net.TryAgain;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.AudioUtils;
import com.telvanor.com.utils.DateUtils;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.MyProgressBar;
import com.telvanor.com.utils.ProgressDialogUtils;
import com.telvanor.com.utils.ScreenUtil;
import com.telvanor.com.utils.ShareInfoUtils;
import com.telvanor.com.utils.WxShareUtils;
import com.telvanor.com.view.LoopVideoView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Supplies getLayoutId, initView and initData to BaseActivity and keeps all of its state in
 * instance fields. Retrofit callbacks, IM listener callbacks, timers and click handlers all write
 * to those fields. Work that comes from the IM listener is posted to a main-looper handler before
 * it touches views.
 */
public class WatchLiveActivity extends BaseActivity {


    /**
     * Holds the redAmount param of the most recent EVNET_RED_PACK_ACTIVITY_NEW_USER text message,
     * kept as the raw string from the message.
     */
    String redAmount;
    /**
     * True while the header, bottom bar, audience row and chat list sit at their normal positions.
     * The first option in MoreSetting slides them off screen and sets this false, and a tap on the
     * video slides them back and sets it true. Both sides check the flag first, so a second hide
     * or show does not replay an animation from an offset the views are not at.
     */
    private boolean show = true;
    /**
     * iv_good is declared as a TextView: getFindAllLiveRoomGoodsBag writes the number of shown
     * goods into it. getGeneralUserInfo fills tv_num and tv_count with the viewer count. tv_follow
     * and layout_attention are shown one at a time to reflect whether the viewer follows the
     * anchor.
     */
    private TextView tv_follow, tv_ex_name, tv_ex_price, iv_good, tv_num, tv_count;
    /**
     * Render surface for the pulled stream. getRoomInfo hands it to the player with setRenderView,
     * so it has to be found in initView before the room-info reply is handled.
     */
    private TXCloudVideoView mVideoView;
    private RelativeLayout rly_header;
    private LinearLayout layout_focus, layout_Bottom, layout_attention, layout_good;
    private ImageView iv_buy, iv_ex_image, iv_delete;
    private ImageView iv_open, iv_stop;
    ImageView iv_red_packge;
    TextView tv_red_time, tv_prize_time;
    /**
     * Viewer count last shown in tv_num and tv_count. getGeneralUserInfo computes it as the number
     * of real group members plus rebotNum.
     */
    private int N;
    private ImageView iv_level;
    ImageView iv_prize;
    /**
     * Decides whether getQueryUserBag opens the lucky-bag dialog; it opens only when this is
     * false. The anchor's start command and SelectLiveActivity set it true, so the bag state
     * refreshes without a dialog. A tap on iv_lucky sets it false, so the dialog appears.
     */
    private boolean isCome;
    /**
     * Values read from the profile fetched by getData and by the CURRENT_NUM handler. level is the
     * terrace-experience icon URL, level2 the general-experience icon URL, and levelValue the
     * terrace level. level and level2 are copied into every outgoing chat entity and EVNET_JOIN
     * message, so they stay null until a profile reply has arrived.
     */
    private String level, level2, levelValue;
    ImageView iv_lucky;
    private TextView tv_lucky_time;
    /**
     * Set by prizeResult. It becomes 1 when the current user's id is among the returned winner
     * records and 0 when the records exist but none matches. With an empty record list the loop
     * does not run, so it keeps its previous value.
     */
    int prizeFlag = 0;
    private LinearLayout ll_live_list;
    private ListView lv_chat_msg;
    /**
     * Adapter of the horizontal avatar row, built by initViewnew over dataHead and rebuilt when
     * the room is switched.
     */
    CommonAdapter<HeadInfoBean.DataBean> commonAdapterHead;
    /**
     * Adapter of the goods-bag dialog. It stays null until goodDialog first runs, which is why
     * getFindAllLiveRoomGoodsBag checks it before notifying.
     */
    CommonAdapter<LiveGoodsBagBean.DataBean> commonAdapterGoods;
    /**
     * Goods currently shown in the bag, meaning those whose statusShow is 1.
     * getFindAllLiveRoomGoodsBag refills it in place, so the goods dialog adapter and the banner
     * click both see the new contents.
     */
    ArrayList<LiveGoodsBagBean.DataBean> dataGoodsBag = new ArrayList<>();
    /**
     * Audience profiles returned by getGeneralUserInfo. The avatar row and the audience dialog
     * both show this list, and the chat click handler searches it for a sender's profile.
     */
    ArrayList<HeadInfoBean.DataBean> dataHead = new ArrayList<>();
    TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Chat lines behind lv_chat_msg. Every append path trims it first: once it holds more than
     * 1000 entries, the oldest are removed until 900 remain, and then the new entry is added.
     */
    ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private ImageView iv_avatar, iv_share, iv_like;
    TextView mTvLikeCount;
    private TextView mTvNick;
    /**
     * Local like count. It starts from the room's dataGiveUpCount and moves by one on each TO_ZAN
     * or CANCEL_ZAN message. The viewer's own like button also changes it before its request is
     * sent.
     */
    int mLikeCount;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    ArrayList<LiveOftenBean.DataBean> dataOften = new ArrayList<>();
    CommonAdapter<LiveOftenBean.DataBean> commonAdapterOften;
    /**
     * Latest activity list from SelectLiveActivity or getIsHandlerPrize. The prize dialog and
     * prizeResult read the lucky-draw details of its first entry only.
     */
    LiveActivityBean prizeBean;
    /**
     * Winners of the last lucky draw, each with a userId and an orderCode. The
     * EVNET_LUCKY_ACTIVITY_RESULT message rebuilds it, and prizeResult reads it.
     */
    ArrayList<PrizeDetailBean.DataBean> dataUserId = new ArrayList<>();
    /**
     * Participants of a lucky draw shown by prizeDetail; getSelectLiveActivityLuck refills it.
     */
    ArrayList<PrizeJoinBean.DataBean> dataPrize = new ArrayList<>();
    /**
     * Winner profiles returned for the ids in dataUserId. prizeResult lists them and searches them
     * for the current user.
     */
    ArrayList<UserInfoBean.DataBean> dataInfo = new ArrayList<>();
    CommonAdapter<PrizeJoinBean.DataBean> commonAdapterPrize;
    /**
     * Grab records of a red packet, refilled by getSelectRedPackgeHandlePrice. They are shown
     * through commonAdapterPrice, which is recreated each time a record dialog opens.
     */
    ArrayList<RedPackgeJoinBean.DataBean.ResultBean> dataPrice = new ArrayList<>();
    CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean> commonAdapterPrice;

    private GestureDetector gestureDetector;
    /**
     * Horizontal distance in pixels that a left-to-right fling must cover before MyGestureDetector
     * closes the screen.
     */
    private static final int MIN_DISTANCE = 100;
    LinearLayout live_close;
    private MyGestureDetector myGestureDetector;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RecyclerView recyclerView;
    /**
     * Room returned by getRoomInfo, holding the IM group id, anchor id, stream name, like count
     * and robot ids. Requests, broadcasts and IM handlers throughout the class read it.
     */
    RoomInfoBean.DataBean roomBean;
    /**
     * Stream player created in getRoomInfo; onDestroy stops it when it exists.
     */
    V2TXLivePlayer player;
    /**
     * Room id from the launching intent or from a room-switch result. It is sent with the join,
     * browse, activity and lucky-bag claim requests.
     */
    private String liveId;
    /**
     * shareCode holds "?shareCode=" plus the code from getShareCode, or an empty string after a
     * non-200 reply, and is appended to the copied register link. price is the amount won by the
     * last grab in getHandleRedPackage, which getIsHandler's result dialog shows again.
     */
    private String shareCode, price, shareUrl;
    /**
     * Order code of the current user's winning draw entry, picked by prizeResult.
     * getUpdateSimpleInfo sends it with the chosen address, and the order screen receives it as
     * the data extra.
     */
    String orderCode;
    /**
     * Parsed from roomBean.getRebotNum in getRoomInfo and added to the real member count to form
     * N.
     */
    int rebotNum;//幻影观看人数
    /**
     * Delayed experience-job check that getCreateExperienceJob posts on handler. onDestroy removes
     * it so no check runs after the screen closes.
     */
    Runnable runnable;
    Handler handler;
    /**
     * Filled from the group member list by getRoomInfo, the EVNET_JOIN handler and
     * getAudienceCountFromServer. Its size is the real part of the viewer count.
     */
    ArrayList<String> dataIMIdReal = new ArrayList<>();
    /**
     * Robot IM ids from roomBean.getRebotImUserIds, added after the group join. They are included
     * in the profile lookup but not in the count, which uses rebotNum instead.
     */
    ArrayList<String> dataIMIdVirtual = new ArrayList<>();
    /**
     * All three are kept as strings and parsed where they are used: getHandlerLucky parses amount
     * as a double and countDownLucky as whole seconds.
     */
    String count, amount, countDownLucky;//福袋个数，金额，时间
    /**
     * Lucky-bag activity id, taken from the EVNET_LUCKY_BAG_ACTIVITY_CREATE message or from a type
     * "3" entry in SelectLiveActivity. Every lucky-bag query, join, poll and claim call sends it.
     */
    String luckyActivityId;
    /**
     * Announcement text that getSelectLiveRoomAnchorSetting adds to the chat as a type 4 line.
     */
    String notice;
    /**
     * True when getQueryUserBag found an active bag entry for the user. In that case
     * getHandlerLucky starts the dialog's countdown; when false, the full duration is shown
     * without ticking.
     */
    private boolean isTime;
    private int item;
    LinearLayout layout_leave;
    /**
     * Created as the activity is constructed on the main thread. The many runnables posted to it
     * from IM callbacks therefore run on the UI thread.
     */
    Handler mHandler = new Handler();
    /**
     * Scratch list that getGeneralUserInfo rebuilds from the real and robot ids on every call.
     */
    ArrayList<String> dataCountId = new ArrayList<>();
    /**
     * Flash-sale countdowns of the goods dialog rows, keyed by the hash code of each row's time
     * view. cancelAllTimers walks through them.
     */
    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();
    /**
     * Countdown shown in the lucky-bag dialog. getHandlerLucky and getHandleDrawActivity each
     * cancel the previous one before starting theirs.
     */
    private CountDownTimer time5;
    /**
     * Five-minute countdown of the REDPACKAGE_STATUS dialog. It is cancelled before a new one
     * starts and in onDestroy.
     */
    private CountDownTimer timer;
    public static final String TAG = "BFragment";

    /**
     * Builds the screen. It starts the room-info and share-code requests, finds every view, sizes
     * the chat list, wires the chat adapter and input dialog, registers the IM listener and sets
     * up the avatar row. Retrofit delivers replies on the main thread after this method returns,
     * so the views assigned below are ready before getRoomInfo's callback uses them.
     */
    @Override
    protected void initView() {
        // Turns the screen on when the window is shown and keeps it from sleeping while the stream
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AudioUtils.stopBgm(this);
        handler = new Handler();
        // A missing extra gives a null liveId, which is passed to the room request unchanged.
        liveId = getIntent().getStringExtra("liveId");
        getRoomInfo(liveId);
        getShareCode();
        mVideoView = findViewById(R.id.PLVideoTextureView);
        layout_leave = findViewById(R.id.layout_leave);
        live_close = findViewById(R.id.live_close);
        layout_good = findViewById(R.id.layout_good);
        iv_ex_image = findViewById(R.id.iv_ex_image);
        tv_ex_name = findViewById(R.id.tv_ex_name);
        tv_ex_price = findViewById(R.id.tv_ex_price);
        iv_delete = findViewById(R.id.iv_delete);
        iv_buy = findViewById(R.id.iv_buy);
        tv_num = findViewById(R.id.tv_num);
        tv_count = findViewById(R.id.tv_count);
        layout_focus = findViewById(R.id.layout_focus);
        recyclerView = findViewById(R.id.recyclerview);
        iv_red_packge = findViewById(R.id.iv_red_packge);
        iv_open = findViewById(R.id.iv_open);
        iv_stop = findViewById(R.id.iv_stop);
        tv_red_time = findViewById(R.id.tv_red_time);
        iv_level = findViewById(R.id.iv_level);
        iv_prize = findViewById(R.id.iv_prize);
        tv_prize_time = findViewById(R.id.tv_prize_time);
        iv_lucky = findViewById(R.id.iv_lucky);
        tv_lucky_time = findViewById(R.id.tv_lucky_time);
        mTvNick = findViewById(R.id.tv_nick);
        iv_like = findViewById(R.id.iv_like);
        iv_like = findViewById(R.id.iv_like);
        mTvLikeCount = findViewById(R.id.tv_like_count);
        ivLike = iv_like;
        rl_spike = findViewById(R.id.rl_spike);
        rl_goodsbag = findViewById(R.id.rl_goodsbag);
        video_view_spike = findViewById(R.id.video_view_spike);
        video_view_goodsbag = findViewById(R.id.video_view_goodsbag);
        tv_follow = findViewById(R.id.tv_follow);
        layout_attention = findViewById(R.id.layout_attention);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_share = findViewById(R.id.iv_share);
        iv_good = findViewById(R.id.iv_good);
        rly_header = findViewById(R.id.rly_header);
        layout_Bottom = findViewById(R.id.layout_Bottom);
        ll_live_list = findViewById(R.id.ll_live_list);
        lv_chat_msg = findViewById(R.id.lv_chat_msg);
        // Sizes the chat list from the screen: 60% of the width and 33% of the height, truncated
        // to int. On a 1080 x 2340 screen that gives 648 x 772 pixels.
        ViewGroup.LayoutParams params = lv_chat_msg.getLayoutParams();
        params.width = (int) (ScreenUtil.getScreenWidth(this) * 0.6);
        params.height = (int) (ScreenUtil.getScreenHeight(this) * 0.33);
        lv_chat_msg.setLayoutParams(params);
        // The chat adapter reads mArrayListChatEntity directly, so every append has to be followed
        // by notifyDataSetChanged on the main thread.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, lv_chat_msg, mArrayListChatEntity);
        // Tapping a chat line opens the profile dialog of its sender when the sender is in the
        // loaded audience list. Lines without a user id, such as system notices, do nothing. A
        // sender listed twice in dataHead gets one request per match.
        mChatMsgListAdapter.setOnItemClickListener(new TCChatMsgListAdapter.OnItemClickListener() {
            @Override
            public void onMsgItemClick(TCChatEntity entity) {
                for (int i = 0; i < dataHead.size(); i++) {
                    if (entity.getUserId() != null && entity.getUserId().equals(dataHead.get(i).getId())) {
                        getWhetherfocus(dataHead.get(i));
                    }
                }
            }
        });
        lv_chat_msg.setAdapter(mChatMsgListAdapter);
        // The input dialog is created once here and reused by every later showInputMsgDialog call.
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        // Typed text is stamped with the current user's nickname, id and level icons. notifyMsg
        // then shows it locally and broadcasts it as EVNET_CHAT.
        mInputTextMsgDialog.setOnTextSendListener(new TCInputTextMsgDialog.OnTextSendListener() {

            @Override
            public void onTextSend(String msg) {
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName(UserManager.getUser(WatchLiveActivity.this).getNickName() + ": ");
                entity.setContent(msg);
                entity.setUserId(UserManager.getUser(WatchLiveActivity.this).getUserId());
                entity.setLevel(level);
                entity.setLevel2(level2);
                entity.setType(0);
                notifyMsg(entity);
            }
        });
        // Touches reach this detector through onTouchEvent; only a long left-to-right fling
        // triggers an action.
        myGestureDetector = new MyGestureDetector();
        gestureDetector = new GestureDetector(this, myGestureDetector);
        // The listener is registered before roomBean exists. Both receive paths drop messages
        // until getRoomInfo has stored the room.
        initSimpleMsg();
        initViewnew();
    }

    /**
     * Kept so onDestroy can remove this exact listener instance from the global IM manager.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;

    /**
     * Registers one listener that turns messages of this room's group into UI changes. Text
     * messages carry a JSON object with a cmd and a params string. Custom messages carry a
     * MessageBean whose params may hold a value field. C2C custom messages are ignored.
     */
    private void initSimpleMsg() {
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {

            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                // Messages from other groups, or any that arrive before the room is known, are
                // dropped here.
                if (roomBean == null || !groupID.equals(roomBean.getImRoomId())) {
                    return;
                }
                Log.e("wyyyyy", text);
                // The payload is parsed with fastjson. cmd picks a case below, and params, which
                // is itself JSON text, is parsed a second time into params2.
                JSONObject json = JSONObject.parseObject(text);
                String cmd = json.getString("cmd");
                JSONObject params2 = JSONObject.parseObject(json.getString("params"));
                // Command names must match exactly, including the EVNET spelling that this class
                // also uses when it sends EVNET_CHAT and EVNET_JOIN.
                switch(cmd) {
                    // UI work in these cases is posted to the main looper, so views are touched on
                    // the UI thread whichever thread delivers the callback.
                    case "EVENT_LIVE_ROOM_CLOSE":
                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            public void run() {
                                playNext();
                            }
                        });
                        break;
                    // A viewer entered or left: the member list is reloaded and the viewer count
                    // recomputed. EVENT_LIVE_ROOM_LEAVE below does the same.
                    case "EVENT_LIVE_ROOM_COME":
                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            public void run() {
                                getAudienceCountFromServer();
                            }
                        });
                        break;
                    case "EVENT_LIVE_ROOM_LEAVE":
                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            public void run() {
                                getAudienceCountFromServer();
                            }
                        });
                        break;
                    case "EVNET_LUCKY_BAG_ACTIVITY_CREATE":
                        // Only the icon and the bag's parameters change here. The dialog opens
                        // later, when the viewer taps iv_lucky, using the count, amount and
                        // countDownLucky stored now.
                        iv_lucky.setVisibility(View.VISIBLE);
                        countDownLucky = params2.getString("countDown");
                        luckyActivityId = params2.getString("activityId");
                        amount = params2.getString("amount");
                        count = params2.getString("count");
                        break;
                    case "EVNET_LUCKY_CLOSE":
                        // Hides the lucky-bag icon; a running dialog countdown or claim poll is
                        // not stopped here.
                        iv_lucky.setVisibility(View.GONE);
                        break;
                    case "EVNET_LUCKY_ACTIVITY_CREATE": {
                        // A new lucky draw replaces any running draw countdown, so only one timer1
                        // ticks at a time.
                        if (timer1 != null) {
                            timer1.cancel();
                        }

                        // countDown is whole seconds, and initCountDownTimerLucky multiplies it by
                        // 1000, so "90" gives a 90000 ms timer. prizeActivityId is stored first
                        // because the timer's onFinish and the iv_prize click both read it.
                        String countDown = params2.getString("countDown");
                        prizeActivityId = params2.getString("activityId");
                        long countDownLucky = Long.parseLong(countDown);
                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            public void run() {
                                initCountDownTimerLucky(countDownLucky);
                            }
                        });
                        break;
                    }
                    case "EVNET_LUCKY_ACTIVITY_RESULT": {
                        // peopleIds is a JSON array of objects with userId and orderCode, read
                        // here with org.json. dataUserId is cleared first; if parsing fails
                        // partway, the entries read before the failure stay in the list.
                        String peopleIds = params2.getString("peopleIds");

                        try {
                            JSONArray jsonArray = new JSONArray(peopleIds);
                            dataUserId.clear();

                            for(int i = 0; i < jsonArray.length(); ++i) {
                                org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String userId = jsonObject.getString("userId");
                                String orderCode = jsonObject.getString("orderCode");
                                PrizeDetailBean.DataBean dataBean = new PrizeDetailBean.DataBean();
                                dataBean.setUserId(userId);
                                dataBean.setOrderCode(orderCode);
                                dataUserId.add(dataBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            public void run() {
                                // On the main thread, each winner entry whose userId equals the id
                                // from ShareInfoUtils calls prizeRecive, which fetches and shows
                                // the result dialog. A user listed twice sees the dialog twice.
                                if (!dataUserId.isEmpty()) {
                                    for(int i = 0; i < dataUserId.size(); ++i) {
                                        String userId = ((PrizeDetailBean.DataBean)dataUserId.get(i)).getUserId();
                                        if (userId.equals(ShareInfoUtils.getUserId())) {
                                            prizeRecive();
                                        }
                                    }
                                }

                            }
                        });
                        break;
                    }
                    case "EVNET_RED_PACK_ACTIVITY_CREATE": {
                        // A new red-packet activity replaces any running red-packet countdown.
                        // activityId is stored for the later status, open and grab calls.
                        if (timer2 != null) {
                            timer2.cancel();
                        }

                        // countDown is whole seconds, multiplied by 1000 in
                        // initCountDownTimerRedPacket, so "30" gives 30000 ms.
                        String countDown2 = params2.getString("countDown");
                        activityId = params2.getString("activityId");
                        long countDownRedPacket = Long.parseLong(countDown2);
                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            public void run() {
                                initCountDownTimerRedPacket(countDownRedPacket);
                            }
                        });
                        break;
                    }
                    case "EVNET_RED_PACK_ACTIVITY_OVER":
                        // After an activity ends, the red-packet icon stays for 30000 ms and is
                        // then hidden; a later OVER message restarts that delay. activityId is
                        // updated on the main thread, so a grab in the meantime uses the ended
                        // activity's id.
                        if (timer3 != null) {
                            timer3.cancel();
                        }

                        mHandler.post(() -> {
                            activityId = params2.getString("activityId");
                            timer3 = (new CountDownTimer(30000L, 1000L) {
                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {
                                    redPacketBecomeHidden();
                                }
                            }).start();
                        });
                        break;
                    case "EVNET_RED_PACK_ACTIVITY_NEW_USER":
                        redAmount = params2.getString("redAmount");
                        break;
                    case "EVENT_SPIKE_START":
                        // Shows the flash-sale banner and plays its animation; EVENT_SPIKE_END
                        // below hides the banner again.
                        mHandler.post(new Runnable() {
                            public void run() {
                                rl_spike.setVisibility(View.VISIBLE);
                                video_view_spike.start();
                            }
                        });
                        break;
                    case "EVENT_SPIKE_END":
                        mHandler.post(new Runnable() {
                            public void run() {
                                rl_spike.setVisibility(View.GONE);
                            }
                        });
                        break;
                    case "EVENT_SPIKE_HANDLER": {
                        // Builds a chat line saying that the named user joined the flash sale.
                        // Both level icons come from the message's two experience fields.
                        String name = params2.getString("userName");
                        String userId2 = params2.getString("userId");
                        String level2 = params2.getString("generalUserExperince");
                        String level22 = params2.getString("terraceExperince");
                        TCChatEntity chatEntity = new TCChatEntity();
                        chatEntity.setSenderName(name);
                        chatEntity.setUserId(userId2);
                        chatEntity.setLevel(level2);
                        chatEntity.setLevel2(level22);
                        chatEntity.setContent("参加了秒杀");
                        chatEntity.setType(0);
                        mHandler.post(new Runnable() {
                            public void run() {
                                addMessage(chatEntity);
                            }
                        });
                        break;
                    }
                    case "EVENT_DUMPLING_HANDLER": {
                        // Same as the flash-sale case, but the line says that the user joined a
                        // mix-group purchase.
                        String name2 = params2.getString("userName");
                        String userId3 = params2.getString("userId");
                        String level3 = params2.getString("generalUserExperince");
                        String level23 = params2.getString("terraceExperince");
                        TCChatEntity chatEntity2 = new TCChatEntity();
                        chatEntity2.setSenderName(name2);
                        chatEntity2.setUserId(userId3);
                        chatEntity2.setLevel(level3);
                        chatEntity2.setLevel2(level23);
                        chatEntity2.setContent("参加了混拼");
                        chatEntity2.setType(0);
                        mHandler.post(new Runnable() {
                            public void run() {
                                addMessage(chatEntity2);
                            }
                        });
                        break;
                    }
                    case "EVNET_GOODS_BAG_EXPALING":
                        // Shows the explaining-goods banner and plays its animation once; looping
                        // is switched off right after start.
                        mHandler.post(new Runnable() {
                            public void run() {
                                rl_goodsbag.setVisibility(View.VISIBLE);
                                video_view_goodsbag.start();
                                video_view_goodsbag.setLooping(false);
                            }
                        });
                        break;
                    case "EVNET_JOIN_AUDIO":
                        mHandler.post(new Runnable() {
                            public void run() {

                            }
                        });
                        break;
                    case "TO_ZAN":
                        // Like changes from other clients move the shared mLikeCount by one and
                        // redraw the label on the main thread. CANCEL_ZAN below does the reverse.
                        mHandler.post(new Runnable() {
                            public void run() {
                                mTvLikeCount.setText(String.valueOf(++mLikeCount));
                            }
                        });
                        break;
                    case "CANCEL_ZAN":
                        mHandler.post(new Runnable() {
                            public void run() {
                                mTvLikeCount.setText(String.valueOf(--mLikeCount));
                            }
                        });
                        break;
                    case "EVNET_RED_PACK_CLOSE":
                        // The anchor closed the red packet, so its icon is hidden at once, without
                        // the 30-second delay of the OVER case.
                        mHandler.post(new Runnable() {
                            public void run() {
                                redPacketBecomeHidden();
                            }
                        });
                        break;
                    case "EVNET_PRIZE_CLOSE":
                        mHandler.post(new Runnable() {
                            public void run() {

                            }
                        });
                        break;
                    case "EVENT_JOIN_REBOT":
                        mHandler.post(new Runnable() {
                            public void run() {

                            }
                        });
                        break;
                    case "EVENT_JOIN_REBOT_NUM":
                        mHandler.post(new Runnable() {
                            public void run() {

                            }
                        });
                        break;
                    case "EVNET_JOIN":
                        // The list is emptied now and refilled when the member-list callback
                        // arrives, from the first page of members (nextSeq 0).
                        dataIMIdReal.clear();
                        V2TIMManager.getGroupManager().getGroupMemberList(roomBean.getImRoomId(), 0, 0L, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                                List<V2TIMGroupMemberFullInfo> memberInfoList = v2TIMGroupMemberInfoResult.getMemberInfoList();
                                int i = 0;

                                while(i < memberInfoList.size()) {
                                    String userId = ((V2TIMGroupMemberFullInfo)memberInfoList.get(i)).getUserID();
                                    // IM user ids carry a prefix before "_"
                                    String imId = userId.substring(userId.indexOf("_") + 1);
                                    // For example "u_42" is stored as "42". An id without an
                                    // underscore gives indexOf -1, so the whole id is kept.
                                    dataIMIdReal.add(imId);

                                    ++i;
                                }

                            }

                            public void onError(int code, String desc) {
                                Log.d("wyyyy", desc);
                            }
                        });

                        // The joiner's nickname arrives as message and becomes the sender name of
                        // a "joined the room" line. If reading the params throws, no line is
                        // added.
                        try {
                            String message = params2.getString("message");
                            String level = params2.getString("level");
                            String level2 = params2.getString("level2");
                            String userId = params2.getString("userId");
                            TCChatEntity chatEntity1 = new TCChatEntity();
                            chatEntity1.setSenderName(message);
                            chatEntity1.setUserId(userId);
                            chatEntity1.setContent("加入了房间");
                            chatEntity1.setLevel(level);
                            chatEntity1.setLevel2(level2);
                            chatEntity1.setType(0);
                            mHandler.post(new Runnable() {
                                public void run() {
                                    addMessage(chatEntity1);
                                }
                            });
                        } catch (Exception e) {
                        }
                        break;
                    case "EVNET_CHAT": {
                        // Chat from other viewers, in the shape that buildMsg sends. grpSendName
                        // becomes the sender label followed by ": ", and the level icons travel
                        // with the line.
                        String grpSendName = params2.getString("grpSendName");
                        String content = params2.getString("message");
                        String level = params2.getString("level");
                        String level2 = params2.getString("level2");
                        String userId = params2.getString("userId");
                        Log.d("WYY", content);
                        TCChatEntity chatEntity1 = new TCChatEntity();
                        chatEntity1.setSenderName(grpSendName + ": ");
                        chatEntity1.setContent(content);
                        chatEntity1.setUserId(userId);
                        chatEntity1.setLevel(level);
                        chatEntity1.setLevel2(level2);
                        chatEntity1.setType(0);
                        mHandler.post(new Runnable() {
                            public void run() {
                                addMessage(chatEntity1);
                            }
                        });
                        break;
                    }
                    // These commands are recognised but change nothing, and any unknown command
                    // behaves the same way.
                    case "INVOLVE_SENSITIVITY":
                    case "EVNET_RED_PACK_ACTIVITY_START":
                    case "GOODS_SPIKE_PASS":
                    default:
                        break;
                }

            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                // The custom payload is decoded with the platform default charset, which is UTF-8
                // on Android, and then mapped to MessageBean with Gson.
                String data = new String(customData);
                if (roomBean == null || TextUtils.isEmpty(roomBean.getImRoomId())) {
                    return;
                }
                if (!groupID.equals(roomBean.getImRoomId())) {
                    return;
                }
                MessageBean msgBean = new Gson().fromJson(data, MessageBean.class);
                String cmd = msgBean.getCmd();
                // params is reserialized with fastjson so its value field can be read generically.
                // For params {"value":"0"}, cmdValue is "0". When params or value is missing,
                // cmdValue is an empty string, so both the "0" and "1" checks below fail.
                JSONObject cmdParams = JSONObject.parseObject(JSON.toJSONString(msgBean.getParams()));
                String cmdValue = cmdParams == null || cmdParams.get("value") == null ? "" : cmdParams.get("value").toString();
                // A second command channel. Some names, such as TO_ZAN and CANCEL_ZAN, also appear
                // on the text channel and are handled again here.
                switch (cmd) {
                    case "EVNET_BAG_STATUS"://福袋开启 停止
                        // Value "0" means a lucky bag started: isCome is set before
                        // getQueryUserBag, which then refreshes the bag state and polling without
                        // opening the dialog. Value "1" means the bag stopped, and a type 7 system
                        // line says so.
                        if (cmdValue.equals("0")) {
                            //开始福袋
                            isCome = true;
                            getQueryUserBag();

                        } else if (cmdValue.equals("1")) {
                            //停止福袋
                            isCome = false;
                            TCChatEntity entity = new TCChatEntity();
                            entity.setContent("主播停止了福袋活动,等待下次活动开启吧");
                            entity.setType(7);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mArrayListChatEntity.size() > 1000) {
                                        while (mArrayListChatEntity.size() > 900) {
                                            mArrayListChatEntity.remove(0);
                                        }
                                    }
                                    mArrayListChatEntity.add(entity);
                                    if (mChatMsgListAdapter != null) {
                                        mChatMsgListAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                        break;
                    case "UPDATE_SHELF_STATUS"://商品上下架
                        // The goods list is refetched before the notice is shown. The fetch is
                        // asynchronous, so the notice can appear before the bag count changes.
                        getFindAllLiveRoomGoodsBag();
                        if (cmdValue.equals("0")) {
                            //上架
                            TCChatEntity entity = new TCChatEntity();
                            entity.setContent("主播上架了新商品,快来看看吧");
                            entity.setType(7);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mArrayListChatEntity.size() > 1000) {
                                        while (mArrayListChatEntity.size() > 900) {
                                            mArrayListChatEntity.remove(0);
                                        }
                                    }
                                    mArrayListChatEntity.add(entity);
                                    if (mChatMsgListAdapter != null) {
                                        mChatMsgListAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } else if (cmdValue.equals("1")) {
                            //下架
                            TCChatEntity entity = new TCChatEntity();
                            entity.setContent("主播下架了商品,等待下次活动吧");
                            entity.setType(7);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mArrayListChatEntity.size() > 1000) {
                                        while (mArrayListChatEntity.size() > 900) {
                                            mArrayListChatEntity.remove(0);
                                        }
                                    }
                                    mArrayListChatEntity.add(entity);
                                    if (mChatMsgListAdapter != null) {
                                        mChatMsgListAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                        break;
                    case "LUCKYDRAW"://抽奖开启结束
                        // Value "0" starts getSelectLiveActivity, which continues with
                        // getIsHandler for the stored activityId; REDPACKAGE below does the same.
                        if (cmdValue.equals("0")) {
                            //开始抽奖
                            getSelectLiveActivity();
                        }
                        break;
                    case "REDPACKAGE"://红包开启结束
                        if (cmdValue.equals("0")) {
                            //开始红包
                            getSelectLiveActivity();
                        }
                        break;
                    case "CURRENT_NUM"://直播间人数
                        // On every head-count broadcast the viewer's own profile is fetched again
                        // to refresh the level icons, and then goods and the audience list are
                        // refreshed. No group message is sent from here.
                        RetrofitManager.getInstance().createReq(RequestApi.class)
                                .getGeneralUserInfo(roomBean.getAnchorId())
                                .enqueue(new Callback<PersonInfoBean>() {
                                    @Override
                                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                                        PersonInfoBean bean = response.body();
                                        // Only the stored level, levelValue and level2 strings
                                        // change here. iv_level keeps the icon loaded by getData,
                                        // and the new values are used by later outgoing messages.
                                        if (bean.getCode() == 200) {
                                            if (bean.getData().getTerraceExperince() != null) {
                                                level = bean.getData().getTerraceExperince().getIcon();
                                                levelValue = bean.getData().getTerraceExperince().getLevel();
                                            }
                                            if (bean.getData().getGeneralUserExperince() != null) {
                                                level2 = bean.getData().getGeneralUserExperince().getIcon();
                                            }
                                        } else {
                                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                        getFindAllLiveRoomGoodsBag();
                        getGeneralUserInfo();
                        break;
                    // NOTICE, EVENT_JOIN, EVENT_LOGOUT, CANCEL_GREY, CLOSE_LIVE and
                    // ACTIVITY_LUCKYDRAW are accepted on this channel without any action.
                    case "NOTICE"://发送通知
                        break;
                    case "EVENT_JOIN"://新用户进入直播间
                        break;
                    case "EVENT_LOGOUT"://用户退出直播间
                        break;
                    case "CANCEL_GREY"://取消直播关闭
                        break;
                    case "CLOSE_LIVE"://直播关闭
                        break;
                    case "TO_CHAT"://发送消息
                        TCChatEntity chatEntity = new TCChatEntity();
                        // Each field is read from a fresh reserialization of params. message is
                        // required because toString is called on it. grpSendName, level, level2
                        // and userId are concatenated with text, so a missing one becomes the text
                        // "null".
                        chatEntity.setSenderName(JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("grpSendName") + ": ");
                        chatEntity.setContent(JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("message").toString());
                        chatEntity.setLevel(JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("level") + "");
                        chatEntity.setLevel2(JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("level2") + "");
                        chatEntity.setUserId(JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("userId") + "");
                        chatEntity.setType(0);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mArrayListChatEntity.size() > 1000) {
                                    while (mArrayListChatEntity.size() > 900) {
                                        mArrayListChatEntity.remove(0);
                                    }
                                }
                                mArrayListChatEntity.add(chatEntity);
                                if (mChatMsgListAdapter != null) {
                                    mChatMsgListAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case "TO_ZAN"://点赞
                        // Unlike the text-message path, the label is updated directly in this
                        // callback rather than posted to mHandler.
                        mTvLikeCount.setText(String.valueOf(++mLikeCount));
                        break;
                    case "CANCEL_ZAN":
                        mTvLikeCount.setText(String.valueOf(--mLikeCount));
                        break;
                    case "ORDER_INQUIRY":
                        // Shows a toast only to the user whose id matches params.userId.
                        // params.userId must be present because toString is called on it.
                        if (JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("userId").toString().equals(UserManager.getUser(WatchLiveActivity.this).getUserId())) {
                            Toast.makeText(WatchLiveActivity.this, "主播发送了你的代下单,请在订单页查看", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "ACTIVITY_LUCKYDRAW":
                        break;
                    case "REDPACKAGE_STATUS":
                        // Value "1" opens a dialog with a five-minute countdown. Outside taps do
                        // not close it; only its close button does.
                        if (cmdValue.equals("1")) {
                            Dialog bgSetDialog = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                            View view = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_packge_handler_layout, null);
                            bgSetDialog.setCanceledOnTouchOutside(false);
                            TextView tv_time = view.findViewById(R.id.tv_time);
                            ImageView iv_close = view.findViewById(R.id.iv_close);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bgSetDialog.dismiss();
                                }
                            });
                            // The value is in milliseconds: 1000 * 60 * 5 = 300000, which is five
                            // minutes ticking once per second.
                            final long seconds = 1000 * 60 * 5;
                            // Only one such countdown runs at a time: an earlier one is cancelled
                            // before its replacement starts.
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new CountDownTimer(seconds, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    String time = DateUtils.FormatMiss(millisUntilFinished);
                                    tv_time.setText(time);
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();
                            bgSetDialog.setContentView(view);
                            // isFinishing guards show, because adding a dialog window for a
                            // closing activity fails.
                            if (!isFinishing()) {
                                bgSetDialog.show();
                            }
                        }
                        break;
                    case "ENVENT_DONATE":
                        // A donation shows the donor's name, amount and avatar in a full-width
                        // dialog. A runnable delayed by 5000 ms dismisses it, unless a tap outside
                        // closes it sooner.
                        Dialog giftsDialog = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                        View view = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.item_gift_user, null);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_price = view.findViewById(R.id.tv_price);
                        ImageView iv_avatar = view.findViewById(R.id.iv_avatar);
                        tv_name.setText(JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("nickName").toString());
                        tv_price.setText(JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("donateAmount").toString());
                        // isDestroy is checked before every Glide load in this class, because
                        // Glide refuses to start a load for a destroyed activity.
                        if (!isDestroy(WatchLiveActivity.this)) {
                            Glide.with(WatchLiveActivity.this).asBitmap().load(JSONObject.parseObject(JSON.toJSONString(msgBean.getParams())).get("avatar").toString()).into(iv_avatar);
                        }
                        giftsDialog.setContentView(view);
                        giftsDialog.setCanceledOnTouchOutside(true);
                        final WindowManager.LayoutParams attributes = giftsDialog.getWindow().getAttributes();
                        attributes.width = ScreenUtil.getScreenWidth(WatchLiveActivity.this);
                        giftsDialog.getWindow().setAttributes(attributes);
                        if (!isFinishing()) {
                            giftsDialog.show();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                giftsDialog.dismiss();
                            }
                        }, 5000);
                        break;

                }
            }
        });
    }

    /**
     * Every touch that reaches the activity goes to the gesture detector, and its result is
     * returned as the handled flag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Activity id used by the red-packet calls.
     */
    String activityId;
    /**
     * Activity id of the running lucky draw.
     */
    String prizeActivityId;

    /**
     * Sets up the avatar row: a horizontal list whose layout manager refuses horizontal scrolling,
     * so only the avatars that fit are visible. Each avatar opens that user's profile dialog. A
     * room switch calls this again, replacing the adapter over the same dataHead.
     */
    private void initViewnew() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        commonAdapterHead = new CommonAdapter<HeadInfoBean.DataBean>(this, R.layout.item_head_one_list, dataHead) {
            @Override
            protected void convert(ViewHolder holder, HeadInfoBean.DataBean bean, int position) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                if (!isDestroy(WatchLiveActivity.this)) {
                    Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getAvatar()).into(iv_image);
                }
                holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWhetherfocus(bean);
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapterHead);
    }

    /*获取分享码*/
    private void getShareCode() {
        // Fetches the current user's distribution share code. The result only affects the link
        // that shareDialog copies to the clipboard.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryDistributionUserByUserId()
                .enqueue(new Callback<ShareBean>() {
                    @Override
                    public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                        ShareBean bean = response.body();
                        // A 200 reply stores the code already prefixed as a query string. Any
                        // other reply stores an empty string, so the link is copied without a
                        // code.
                        if (bean.getCode() == 200) {
                            shareCode = "?shareCode=" + bean.getData().getShareCode();
                        } else {
                            shareCode = "";
                        }
                    }

                    @Override
                    public void onFailure(Call<ShareBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_follow, R.id.tv_num, R.id.iv_more, R.id.layout_attention, R.id.PLVideoTextureView, R.id.iv_prize, R.id.iv_red_packge,
            R.id.btn_message_input, R.id.iv_question, R.id.iv_live_close, R.id.iv_like, R.id.iv_good, R.id.iv_delete, R.id.iv_lucky})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_live_close:
                new AlertDialog.Builder(this).setIcon(R.mipmap.icon_logo).setTitle("提示:")
                        .setMessage("确认退出直播?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On confirm, the IM group is left and the activity finishes
                                // without waiting for the quit result; onDestroy sends its own
                                // quit as well.
                                V2TIMManager.getInstance().quitGroup(roomBean.getImRoomId(), new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e("退出", "11111");
                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                break;
            case R.id.iv_share:
                shareDialog();
                break;
            // Uses prizeActivityId from the last EVNET_LUCKY_ACTIVITY_CREATE message, which stays
            // null until such a message arrives.
            case R.id.iv_prize:
                //抽奖
                getIsHandlerPrize(prizeActivityId);
                break;
            case R.id.iv_question:
                //常用语
                getQueryAnchorUsefulExpressionsByType();
                break;
            // Same path as the REDPACKAGE command: check the red-packet activity, then open either
            // the grab dialog or the result dialog.
            case R.id.iv_red_packge:
                getSelectLiveActivity();
                break;
            case R.id.tv_follow:
                // The follow views are swapped as soon as the request is sent, not when it
                // succeeds; the reply only produces a toast.
                if (tv_follow.getVisibility() == View.VISIBLE) {
                    getFocusUser();//关注
                    tv_follow.setVisibility(View.GONE);
                    layout_attention.setVisibility(View.VISIBLE);
                } else {
                    getDeletefocus();//取消关注
                    tv_follow.setVisibility(View.VISIBLE);
                    layout_attention.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_attention:
                // Opens the current user's own level dialog.
                userPrizeDialog();
                break;
            // Opens the audience list dialog over dataHead.
            case R.id.tv_num:
                //用户列表
                audienceDialog();
                break;
            case R.id.iv_more:
                MoreSetting(layout_Bottom, rly_header, ll_live_list, lv_chat_msg);
                break;
            // A tap on the video hides the focus prompt. If the panels are hidden, it animates
            // them back over 200 ms from the same offsets MoreSetting moved them to.
            case R.id.PLVideoTextureView:
                layout_focus.setVisibility(View.GONE);
                if (!show) {
                    ObjectAnimator animator_header = ObjectAnimator.ofFloat(rly_header, "translationY",
                            -250, 0);
                    animator_header.setDuration(200).start();
                    ObjectAnimator animator_bottom = ObjectAnimator.ofFloat(layout_Bottom, "translationY",
                            200, 0);
                    animator_bottom.setDuration(200).start();
                    ObjectAnimator animator_list = ObjectAnimator.ofFloat(ll_live_list, "translationX",
                            200, 0);
                    animator_list.setDuration(200).start();
                    ObjectAnimator animator_message = ObjectAnimator.ofFloat(lv_chat_msg, "translationX",
                            -650, 0);
                    animator_message.setDuration(200).start();
                    show = true;
                }
                break;
            case R.id.btn_message_input:
                //发送消息
                showInputMsgDialog();
                break;
            // Opens the goods dialog, which cancels the old row timers and refetches the bag.
            case R.id.iv_good:
                //商品
                goodDialog(roomBean, roomBean.getDumpingId());
                break;
            // Closes the explaining banner until a later goods refetch shows it again.
            case R.id.iv_delete:
                layout_good.setVisibility(View.GONE);
                break;
            case R.id.iv_like:
                // mLikeCount is changed before the request and the new value is passed in. The
                // label and the selected state change only when the server replies 200.
                if (iv_like.isSelected()) {
                    getGiveLikeCancle(mTvLikeCount, --mLikeCount, iv_like);
                } else {
                    getGivelike(mTvLikeCount, ++mLikeCount, iv_like);
                }
                break;
            case R.id.iv_lucky:
                // With isCome false, getQueryUserBag opens the lucky-bag dialog after refreshing
                // the bag state.
                isCome = false;
                getQueryUserBag();
                break;
        }
    }

    /**
     * Loads the room and, on a 200 reply, drives the rest of start-up. It stores roomBean, fires
     * the independent requests that read it, fills the header, starts the player and joins the IM
     * group. The audience lookup and the join announcement run only after both the group join and
     * the member-list fetch succeed. onActivityResult calls this again to switch rooms.
     */
    private void getRoomInfo(String liveId) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getRoomInfo(liveId)
                .enqueue(new Callback<RoomInfoBean>() {
                    @Override
                    public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                        RoomInfoBean bean = response.body();
                        if (bean.getCode() == 200) {
                            // roomBean must be stored before the calls below, because each of them
                            // reads it.
                            roomBean = bean.getData();
                            getJoinliveRoom();
                            SelectLiveActivity();
                            getGivelikeExist();
                            getSelectLiveRoomAnchorSetting();
                            getRecordBrowse();
                            getCreateExperienceJob();
                            getWhetherfocusLiver();
                            // rebotNum and the like count are parsed with Integer.parseInt, so
                            // both room fields have to be plain integer strings.
                            rebotNum = Integer.parseInt(roomBean.getRebotNum());
                            mTvNick.setText(roomBean.getAnchorName());
                            mTvLikeCount.setText(roomBean.getDataGiveUpCount());
                            mLikeCount = Integer.parseInt(roomBean.getDataGiveUpCount());
                            if (!isDestroy(WatchLiveActivity.this)) {
                                Glide.with(WatchLiveActivity.this).asBitmap().load(roomBean.getAvatar()).into(iv_avatar);
                            }
                            player = new V2TXLivePlayerImpl(WatchLiveActivity.this);
                            // Player error code -8 shows live_close. Every other error is only
                            // passed on to the base observer.
                            V2TXLivePlayerObserver observerLive = new V2TXLivePlayerObserver() {
                                @Override
                                public void onError(V2TXLivePlayer player, int errorode, String errorMsg, Bundle extraInfo) {
                                    super.onError(player, errorode, errorMsg, extraInfo);
                                    if (errorode == -8) {
                                        live_close.setVisibility(View.VISIBLE);
                                    }
                                }
                            };
                            player.setObserver(observerLive);
                            player.setRenderView(mVideoView);
                            // Fill mode stretches the picture over the whole view. The pull URL is
                            // a fixed prefix followed by roomBean's txStream.
                            player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
                            player.startPlay("rtmp://stream.example/live/" + roomBean.getTxStream());
                            // Both id lists are emptied before the join, so a room switch does not
                            // mix in the previous room's members.
                            dataIMIdReal.clear();
                            dataIMIdVirtual.clear();
                            V2TIMManager.getInstance().joinGroup(roomBean.getImRoomId(), null, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("WYY", "加入群成功");
                                    // Member ids are stored as the SDK returns them. Robot ids are
                                    // appended after the real list is complete, and then
                                    // getGeneralUserInfo and getData's join announcement follow.
                                    V2TIMManager.getGroupManager().getGroupMemberList(roomBean.getImRoomId(), 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                                        @Override
                                        public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                                            for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                                                dataIMIdReal.add(String.valueOf(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID()));
                                            }
                                            Log.e("wyy888", String.valueOf(dataIMIdReal.size()));
                                            dataIMIdVirtual.addAll(roomBean.getRebotImUserIds());
                                            getGeneralUserInfo();
                                            getData();
                                        }

                                        @Override
                                        public void onError(int i, String s) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<RoomInfoBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //加入直播间
    private void getJoinliveRoom() {
        // Registers the viewer's entry in the room with the server. A 200 reply needs no further
        // action; any other reply shows the server's message.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getJoinliveRoom(liveId)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode() == 200) {

                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //用户浏览记录
    private void getRecordBrowse() {
        // Sends the browse record for liveId. A 200 reply needs no further action; any other reply
        // shows the server's message.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getRecordBrowse(liveId)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode() == 200) {

                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the viewer's own profile. It shows the level icon, keeps the icon URLs in level and
     * level2 for outgoing chat, and announces the join to the group.
     */
    private void getData() {
        // The profile is requested with roomBean's anchor id. level and level2 are replaced only
        // when the matching experience object is present, so a missing one keeps its earlier
        // value.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGeneralUserInfo(roomBean.getAnchorId())
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        if (bean.getCode() == 200) {
                            if (bean.getData().getTerraceExperince() != null) {
                                level = bean.getData().getTerraceExperince().getIcon();
                                levelValue = bean.getData().getTerraceExperince().getLevel();
                                if (!isDestroy(WatchLiveActivity.this)) {
                                    Glide.with(WatchLiveActivity.this).asBitmap().load(level).into(iv_level);
                                }
                            }
                            if (bean.getData().getGeneralUserExperince() != null) {
                                level2 = bean.getData().getGeneralUserExperince().getIcon();
                            }
                            // The EVNET_JOIN message has the shape the receiving case reads:
                            // message carries the nickname, level and level2 the icons, and userId
                            // the profile id. Other viewers then add a "joined the room" line.
                            MessageBean bean1 = new MessageBean();
                            MessageBean.ParamsBean bean2 = new MessageBean.ParamsBean();
                            bean2.setMessage(bean.getData().getNickName());
                            bean2.setLevel(level);
                            bean2.setLevel2(level2);
                            bean2.setUserId(bean.getData().getId());
                            bean1.setCmd("EVNET_JOIN");
                            bean1.setParams(bean2);
                            String s1 = new Gson().toJson(bean1);
                            V2TIMManager.getInstance().sendGroupTextMessage(s1, roomBean.getImRoomId(), 1, new V2TIMValueCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {

                                }

                                @Override
                                public void onError(int i, String s) {
                                    Log.e("wYY", s);
                                }
                            });
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Retry timer of getCheckExperienceJob. Each new wait cancels the previous one before starting
     * a 5000 ms delay.
     */
    private CountDownTimer timer4;

    /**
     * Creates an experience job on the server for this anchor, sending the fixed method and
     * objectType values. The reply carries a number of seconds as text. The check is posted on
     * handler that long plus 5000 ms later, so "60" schedules it after 65000 ms.
     */
    private void getCreateExperienceJob() {
        JSONObject object = new JSONObject();
        try {
            object.put("method", "1");
            object.put("objectId", roomBean.getAnchorId());
            object.put("objectName", roomBean.getAnchorName());
            object.put("objectType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"),
                        object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCreateExperienceJob(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean.getCode() == 200) {
                            // bean.getData() must be numeric text, because it is parsed as a count
                            // of seconds.
                            long time = Long.parseLong(bean.getData());
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    getCheckExperienceJob(roomBean);
                                }
                            };
                            handler.postDelayed(runnable, time * 1000 + 5000);
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checks the job using the same body as its creation. A 200 reply with result false creates a
     * new job, which schedules the next check. Result true, or a non-200 reply, checks again after
     * 5000 ms through timer4. A network failure only shows a toast and ends the loop.
     */
    private void getCheckExperienceJob(RoomInfoBean.DataBean bean2) {
        JSONObject object = new JSONObject();
        try {
            object.put("method", "1");
            object.put("objectId", bean2.getAnchorId());
            object.put("objectName", bean2.getAnchorName());
            object.put("objectType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"),
                        object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCheckExperienceJob(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode() == 200) {
                            if (!bean.getData().isResult()) {
                                getCreateExperienceJob();
                            } else {
                                if (timer4 != null) {
                                    timer4.cancel();
                                }
                                timer4 = new CountDownTimer(5000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        getCheckExperienceJob(bean2);
                                    }
                                };
                                timer4.start();
                            }
                        } else {
                            if (timer4 != null) {
                                timer4.cancel();
                            }
                            timer4 = new CountDownTimer(5000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    getCheckExperienceJob(bean2);
                                }
                            };
                            timer4.start();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //常用语
    private void getQueryAnchorUsefulExpressionsByType() {
        // Loads the anchor's type 1 phrases. An empty list shows a toast instead of a dialog.
        // Otherwise each numbered phrase, when tapped, is sent like typed chat and the dialog
        // closes.
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId", roomBean.getAnchorId());
            object.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"),
                        object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryAnchorUsefulExpressionsByType(body)
                .enqueue(new Callback<LiveOftenBean>() {
                    @Override
                    public void onResponse(Call<LiveOftenBean> call, Response<LiveOftenBean> response) {
                        LiveOftenBean bean = response.body();
                        if (bean.getCode() == 200) {
                            dataOften.clear();
                            dataOften.addAll(bean.getData());
                            if (dataOften.size() == 0) {
                                Toast.makeText(WatchLiveActivity.this, "主播没有设置常用语噢", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            View view1 = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.live_often_user_dialog_layout, null);
                            Dialog bgSetDialog = DialogUtils.showDialog(WatchLiveActivity.this, view1);
                            RecyclerView recyclerview = view1.findViewById(R.id.recyclerview);
                            recyclerview.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, RecyclerView.VERTICAL, false));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            commonAdapterOften = new CommonAdapter<LiveOftenBean.DataBean>(WatchLiveActivity.this, R.layout.item_live_often_user_list, dataOften) {
                                @Override
                                protected void convert(ViewHolder holder1, LiveOftenBean.DataBean bean, final int position) {
                                    TextView textView = holder1.getView(R.id.tv_no);
                                    // Rows are numbered from 1, so position 0 shows "1.".
                                    textView.setText(position + 1 + ".");
                                    TextView tv_name = holder1.getView(R.id.tv_name);
                                    tv_name.setText(bean.getContent());
                                    tv_name.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            TCChatEntity entity = new TCChatEntity();
                                            entity.setSenderName(UserManager.getUser(WatchLiveActivity.this).getNickName() + ": ");
                                            entity.setContent(tv_name.getText().toString());
                                            entity.setUserId(UserManager.getUser(WatchLiveActivity.this).getUserId());
                                            entity.setType(0);
                                            entity.setLevel(level);
                                            entity.setLevel2(level2);
                                            notifyMsg(entity);
                                            bgSetDialog.dismiss();
                                        }
                                    });
                                }
                            };
                            recyclerview.setAdapter(commonAdapterOften);
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveOftenBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //观看列表
    private void audienceDialog() {
        // Opens the audience dialog over the shared dataHead list once the anchor-setting request
        // returns 200. Rows are ranked by list position and show the general-experience value, or
        // "0" when it is missing or empty. Tapping an avatar opens that user's profile.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectByidLiveRoomAnchorSetting(roomBean.getAnchorId())
                .enqueue(new Callback<LiveAdminBean>() {
                    @Override
                    public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                        LiveAdminBean bean = response.body();
                        if (bean.getCode() == 200) {
                            Map<String, String> map = new HashMap<>();
                            if (bean.getData().getAdminList() != null) {
                                map.putAll(bean.getData().getAdminList());
                                map.forEach((k, v) -> {
                                });
                            }
                            View view2 = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.audience_dialog_layout, null);
                            Dialog bgSetDialog = DialogUtils.showDialog(WatchLiveActivity.this, view2);
                            RecyclerView recyclerview = view2.findViewById(R.id.recyclerview);
                            ImageView back_view = view2.findViewById(R.id.back_view);
                            back_view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bgSetDialog.dismiss();
                                }
                            });
                            recyclerview.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, RecyclerView.VERTICAL, false));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            // This adapter shares dataHead with the avatar row, so both show the
                            // same profiles in the same order.
                            CommonAdapter<HeadInfoBean.DataBean> dataBeanCommonAdapter = new CommonAdapter<HeadInfoBean.DataBean>(WatchLiveActivity.this, R.layout.item_audience_list, dataHead) {
                                @Override
                                protected void convert(ViewHolder holder, HeadInfoBean.DataBean bean, int position) {
                                    holder.setText(R.id.tv_name, bean.getNickName())
                                            .setText(R.id.tv_num, String.valueOf(position + 1));
                                    TextView tv_integral = holder.getView(R.id.tv_integral);
                                    if (bean.getGeneralUserExperince() != null && !TextUtils.isEmpty(bean.getGeneralUserExperince().getValue())) {
                                        tv_integral.setText(bean.getGeneralUserExperince().getValue());
                                    } else {
                                        tv_integral.setText("0");
                                    }
                                    ImageView iv_image = holder.getView(R.id.iv_image);
                                    if (!isDestroy(WatchLiveActivity.this)) {
                                        Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getAvatar()).into(iv_image);
                                    }
                                    holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getWhetherfocus(bean);
                                        }
                                    });
                                }
                            };
                            recyclerview.setAdapter(dataBeanCommonAdapter);
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveAdminBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //查询直播间主播设置
    private void getSelectLiveRoomAnchorSetting() {
        // Posts the room's notice as a type 4 chat line. When the setting has no notice, a fixed
        // welcome text is used instead. A non-200 reply adds nothing and shows no toast.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveRoomAnchorSetting(roomBean.getAnchorId())
                .enqueue(new Callback<LiveAdminBean>() {
                    @Override
                    public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                        LiveAdminBean bean = response.body();
                        if (bean.getCode() == 200) {
                            if (bean.getData().getNotice() == null) {
                                notice = "欢迎来到示例商城,快来跟主播一起购物吧！";
                            } else {
                                notice = bean.getData().getNotice();
                            }
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    TCChatEntity entity1 = new TCChatEntity();
                                    entity1.setContent(notice);
                                    entity1.setType(4);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mArrayListChatEntity.size() > 1000) {
                                                while (mArrayListChatEntity.size() > 900) {
                                                    mArrayListChatEntity.remove(0);
                                                }
                                            }
                                            mArrayListChatEntity.add(entity1);
                                            if (mChatMsgListAdapter != null) {
                                                mChatMsgListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveAdminBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens the more-settings sheet. Its first option slides the header up 250 px, the bottom bar
     * down 200 px, the audience row right 200 px and the chat list left 650 px over 200 ms, then
     * sets show to false. The video tap reverses the same offsets.
     */
    private void MoreSetting(LinearLayout layout_Bottom, RelativeLayout rly_header, LinearLayout ll_live_list,
                             ListView ll_message) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.live_more_set_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this, view1);
        LinearLayout layout_1 = view1.findViewById(R.id.layout_1);
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show) {
                    ObjectAnimator animator_header = ObjectAnimator.ofFloat(rly_header, "translationY",
                            0, -250);
                    animator_header.setDuration(200).start();
                    ObjectAnimator animator_bottom = ObjectAnimator.ofFloat(layout_Bottom, "translationY",
                            0, 200);
                    animator_bottom.setDuration(200).start();
                    ObjectAnimator animator_list = ObjectAnimator.ofFloat(ll_live_list, "translationX",
                            0, 200);
                    animator_list.setDuration(200).start();
                    ObjectAnimator animator_message = ObjectAnimator.ofFloat(ll_message, "translationX",
                            0, -650);
                    animator_message.setDuration(200).start();
                    show = false;
                }
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Looks up profiles for all real and robot IM ids, then refreshes the avatar row and the
     * viewer count. The ids are sent as a JSON array of strings, for example ["a","b"].
     */
    final void getGeneralUserInfo() {
        dataCountId.clear();
        dataCountId.addAll(dataIMIdReal);
        dataCountId.addAll(dataIMIdVirtual);
        String[] strings = new String[dataCountId.size()];
        for (int j = 0; j < dataCountId.size(); j++) {
            strings[j] = dataCountId.get(j);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(strings));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectGeneralUserByImUserIdsAndAnchorId(body)
                .enqueue(new Callback<HeadInfoBean>() {
                    @Override
                    public void onResponse(Call<HeadInfoBean> call, Response<HeadInfoBean> response) {
                        HeadInfoBean bean = response.body();
                        if (bean.getCode() == 200) {
                            // dataHead is replaced in place, so the avatar row adapter only needs
                            // a notify.
                            dataHead.clear();
                            dataHead.addAll(bean.getData());
                            if (commonAdapterHead != null) {
                                commonAdapterHead.notifyDataSetChanged();
                            }
                            // The count is the real member count plus rebotNum, not the length of
                            // the robot id list. For example, 40 members and rebotNum 60 show 100.
                            N = dataIMIdReal.size() + rebotNum;
                            // Above 10000, the count is shown in units of ten thousand with the
                            // fraction dropped: 23456 gives 2.3456 and shows "2万+". Exactly 10000
                            // is still shown in full.
                            if (N > 10000) {//大于一万
                                double j = (double) N / 10000;
                                tv_num.setText((int) j + "万+");
                                tv_count.setText((int) j + "万+人正在观看");
                            } else {
                                tv_num.setText(String.valueOf(N));
                                tv_count.setText(N + "人正在观看");
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<HeadInfoBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //用户是否关注主播
    private void getWhetherfocusLiver() {
        // Sets the follow controls for the anchor. A true reply hides tv_follow and shows
        // layout_attention; false does the opposite.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getWhetherfocus(roomBean.getAnchorId())
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean = response.body();
                        if (bean.getCode() == 200) {
                            if (bean.isData()) {
                                tv_follow.setVisibility(View.GONE);
                                layout_attention.setVisibility(View.VISIBLE);
                            } else {
                                tv_follow.setVisibility(View.VISIBLE);
                                layout_attention.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //判断用户是否关注
    private void getWhetherfocus(HeadInfoBean.DataBean bean) {
        // Checks whether the current user follows the given audience member, then opens that
        // member's profile dialog with the result.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getWhetherfocus(bean.getId())
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean1 = response.body();
                        if (bean1.getCode() == 200) {
                            userInfoDialog(bean, bean1);
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean1.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //取消关注
    private void getDeletefocus() {
        // Unfollows the anchor for the current user; the click handler has already swapped the
        // follow views.
        JSONObject object = new JSONObject();
        try {
            object.put("targetUserId", roomBean.getAnchorId());
            object.put("userId", UserManager.getUser(WatchLiveActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"),
                        object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDeletefocus(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode() == 200) {
                            Toast.makeText(WatchLiveActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows an audience member's profile. The follow and fan counts arrive later from getOtherLook
     * and show "0" when empty. The follow state lives in the BoolenBean passed in and is flipped
     * only after a 200 reply, so the next tap sends the opposite request.
     */
    private void userInfoDialog(HeadInfoBean.DataBean bean, BoolenBean boolenBean) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.live_user_info_dialog_layout, null);
        DialogUtils.showDialog(this, view1);
        TextView tv_attention = view1.findViewById(R.id.tv_attention);
        TextView tv_has = view1.findViewById(R.id.tv_has);
        ImageView iv_image = view1.findViewById(R.id.iv_image);
        TextView tv_name = view1.findViewById(R.id.tv_name);
        TextView tv_level = view1.findViewById(R.id.tv_level);
        TextView tv_num_atten = view1.findViewById(R.id.tv_num_atten);
        TextView tv_num_fans = view1.findViewById(R.id.tv_num_fans);
        LinearLayout layout_attention = view1.findViewById(R.id.layout_attention);
        if (!isDestroy(WatchLiveActivity.this)) {
            Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getAvatar()).into(iv_image);
        }
        tv_name.setText(bean.getNickName());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getOtherLook(bean.getId())
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean1 = response.body();
                        if (bean1.getCode() == 200) {
                            if (TextUtils.isEmpty(bean1.getData().getFocus())) {
                                tv_num_atten.setText("0");
                            } else {
                                tv_num_atten.setText(bean1.getData().getFocus());
                            }
                            if (TextUtils.isEmpty(bean1.getData().getBeFocus())) {
                                tv_num_fans.setText("0");
                            } else {
                                tv_num_fans.setText(bean1.getData().getBeFocus());
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean1.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // The button label starts from the state passed in; later toggles update only the label
        // and the bean.
        if (boolenBean.isData()) {
            tv_attention.setText("取消关注");
            tv_has.setVisibility(View.GONE);
        } else {
            tv_attention.setText("关注");
            tv_has.setVisibility(View.VISIBLE);
        }
        layout_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object = new JSONObject();
                // When not following, a follow request is sent; when following, an unfollow
                // request is sent.
                if (!boolenBean.isData()) {
                    try {
                        object.put("targetUserId", bean.getId());
                        object.put("userId", UserManager.getUser(WatchLiveActivity.this).getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("LiveDebug", "| " + object.toString());
                    RequestBody body = RequestBody
                            .create(MediaType.parse("application/json"),
                                    object.toString());
                    RetrofitManager.getInstance().createReq(RequestApi.class)
                            .getFocusUser(body)
                            .enqueue(new Callback<CodeBean>() {
                                @Override
                                public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                                    CodeBean bean = response.body();
                                    if (bean.getCode() == 200) {
                                        boolenBean.setData(true);
                                        tv_attention.setText("取消关注");
                                        Toast.makeText(WatchLiveActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<CodeBean> call, Throwable t) {
                                    Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    try {
                        object.put("targetUserId", bean.getId());
                        object.put("userId", UserManager.getUser(WatchLiveActivity.this).getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("LiveDebug", "| " + object.toString());
                    RequestBody body = RequestBody
                            .create(MediaType.parse("application/json"),
                                    object.toString());
                    RetrofitManager.getInstance().createReq(RequestApi.class)
                            .getDeletefocus(body)
                            .enqueue(new Callback<UpdateBean>() {
                                @Override
                                public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                                    UpdateBean bean = response.body();
                                    if (bean.getCode() == 200) {
                                        tv_attention.setText("关注");
                                        boolenBean.setData(false);
                                        Toast.makeText(WatchLiveActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<UpdateBean> call, Throwable t) {
                                    Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                }

            }
        });
    }

    /**
     * Shows the current user's own level dialog and fills it once the profile arrives.
     */
    private void userPrizeDialog() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.live_user_prize_dialogt, null);
        DialogUtils.showDialog(this, view1);

        getInfo(view1);
    }

    /**
     * Fills the level dialog from the terrace experience: value/max as text and on the bar, and
     * the next level as the current one plus one. Level "3" shows "3级" and "4级". The level must be
     * an integer string.
     */
    private void getInfo(View view1) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGeneralUserInfo()
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        if (bean.getCode() == 200) {
                            ImageView iv_avatar = view1.findViewById(R.id.iv_avatar);
                            TextView tv_name = view1.findViewById(R.id.tv_name);
                            TextView tv_exp = view1.findViewById(R.id.tv_exp);
                            TextView tv_leverl = view1.findViewById(R.id.tv_leverl);
                            TextView tv_next_level = view1.findViewById(R.id.tv_next_level);
                            MyProgressBar pb_level = view1.findViewById(R.id.pb_level);
                            if (!isDestroy(WatchLiveActivity.this)) {
                                Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getData().getAvatar()).into(iv_avatar);
                            }
                            tv_name.setText(bean.getData().getNickName());
                            if (bean.getData().getTerraceExperince() != null) {
                                tv_exp.setText(bean.getData().getTerraceExperince().getValue() + "/"
                                        + bean.getData().getTerraceExperince().getMax());
                                String level = bean.getData().getTerraceExperince().getLevel();
                                String level1 = String.valueOf(Integer.parseInt(level) + 1);
                                tv_leverl.setText(level + "级");
                                tv_next_level.setText(level1 + "级");
                                pb_level.setMax(bean.getData().getTerraceExperince().getMax());
                                pb_level.setProgress(bean.getData().getTerraceExperince().getValue());
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Follows the anchor for the current user; the click handler has already swapped the follow
     * views.
     */
    private void getFocusUser() {
        JSONObject object = new JSONObject();
        try {
            object.put("targetUserId", roomBean.getAnchorId());
            object.put("userId", UserManager.getUser(WatchLiveActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"),
                        object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getFocusUser(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean.getCode() == 200) {
                            Toast.makeText(WatchLiveActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //用户是否点过赞
    private void getGivelikeExist() {
        // Restores the like button's selected state for this room from the server.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGivelikeExist(roomBean.getId())
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean = response.body();
                        if (bean.getCode() == 200) {
                            if (bean.isData()) {
                                iv_like.setSelected(true);
                            } else {
                                iv_like.setSelected(false);
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //点赞
    private void getGivelike(TextView tv_like_count, int mLikeCount, ImageView iv_like) {
        // The parameters shadow the fields of the same names, and the count passed in is already
        // incremented. On success, the label and state update, and a TO_ZAN message with no params
        // tells other viewers to add one.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGivelike(roomBean.getId())
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode() == 200) {
                            tv_like_count.setText(String.valueOf(mLikeCount));
                            iv_like.setSelected(true);
                            MessageBean bean1 = new MessageBean();
                            bean1.setCmd("TO_ZAN");
                            Gson gson = new Gson();
                            String s = gson.toJson(bean1);
                            V2TIMManager.getInstance().sendGroupTextMessage(s, roomBean.getImRoomId(),
                                    1, new V2TIMValueCallback<V2TIMMessage>() {
                                        @Override
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                            Log.e("wYY", v2TIMMessage.getTextElem().getText());
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            Log.e("wYY", s);
                                        }
                                    });
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //取消点赞
    private void getGiveLikeCancle(TextView tv_like_count, int mLikeCount, ImageView iv_like) {
        // Mirror of getGivelike: the decremented count is written, and CANCEL_ZAN is broadcast so
        // other viewers subtract one.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGiveLikeCancle(roomBean.getId())
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode() == 200) {
                            tv_like_count.setText(String.valueOf(mLikeCount));
                            iv_like.setSelected(false);
                            MessageBean bean1 = new MessageBean();
                            bean1.setCmd("CANCEL_ZAN");
                            Gson gson = new Gson();
                            String s = gson.toJson(bean1);
                            V2TIMManager.getInstance().sendGroupTextMessage(s, roomBean.getImRoomId(),
                                    1, new V2TIMValueCallback<V2TIMMessage>() {
                                        @Override
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                            Log.e("wYY", v2TIMMessage.getTextElem().getText());
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            Log.e("wYY", s);
                                        }
                                    });
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Opens the goods dialog. Row countdowns from an earlier opening are cancelled first, an
     * adapter is built over dataGoodsBag, and the bag is refetched, so the rows fill in when that
     * reply arrives.
     */
    final void goodDialog(RoomInfoBean.DataBean dataBean, String dumplingId) {
        cancelAllTimers();
        View view = LayoutInflater.from(this).inflate(R.layout.order_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this, view);
        ImageView backView = view.findViewById(R.id.back_view);
        LinearLayout l_to_order = view.findViewById(R.id.l_to_order);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapterGoods = new CommonAdapter<LiveGoodsBagBean.DataBean>(this, R.layout.item_live_order_list, dataGoodsBag) {
            @Override
            protected void convert(ViewHolder holder1, LiveGoodsBagBean.DataBean bean, final int position) {
                holder1.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_original_price, "原价¥" + bean.getGoodsMetaPrice())
                        .setText(R.id.tv_desc, bean.getGoodsDesc())
                        .setText(R.id.tv_price, bean.getGoodsOutPrice());
                LinearLayout root = holder1.getView(R.id.root);
                MyProgressBar pb_level = holder1.getView(R.id.pb_level);
                TextView tv_buy = holder1.getView(R.id.tv_buy);
                final TextView tv_category = holder1.getView(R.id.tv_category);
                TextView tv_living = holder1.getView(R.id.tv_living);
                TextView tv_time = holder1.getView(R.id.tv_time);
                LinearLayout layout_kill = holder1.getView(R.id.layout_kill);
                // objectType 0 is a mix-group item with no countdown. objectType 1 is a flash-sale
                // item with a stock bar and a countdown.
                if (bean.getObjectType() == 0) {
                    tv_category.setText("混拼");
                    tv_buy.setText("去混拼");
                    tv_category.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    layout_kill.setVisibility(View.GONE);
                    root.setAlpha(1);
                } else if (bean.getObjectType() == 1) {
                    tv_category.setText("秒杀");
                    tv_buy.setText("去抢购");
                    tv_category.setBackground(getResources().getDrawable(R.drawable.bg_pink_corner));
                    pb_level.setMax(bean.getGoodsSpikeVO().getNum());
                    // The bar shows the sold amount: with num 100 and remainingNum 30 it shows 70
                    // of 100.
                    pb_level.setProgress(bean.getGoodsSpikeVO().getNum() - bean.getGoodsSpikeVO().getRemainingNum());
                    // reamingTime is in seconds. Zero skips the countdown; a positive value such
                    // as 90 gives a 90000 ms timer that writes the remaining time into the row.
                    int time = bean.getGoodsSpikeVO().getReamingTime();
                    // Rows are recycled, so a timer already attached to this time view is
                    // cancelled before a new one is started for the item now bound.
                    CountDownTimer oldTimer = timerArray.get(tv_time.hashCode());
                    if (oldTimer != null) {
                        oldTimer.cancel();
                    }
                    if (time != 0) {
                        CountDownTimer timer = new CountDownTimer(time * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String times = DateUtils.FormatMiss(millisUntilFinished);
                                tv_time.setText(times);
                            }

                            @Override
                            public void onFinish() {

                            }
                        }.start();
                        // Timers are stored in timerArray under the hash code of the row's time
                        // view, so a rebind of that view cancels its earlier timer first, and
                        // cancelAllTimers can reach every one of them.
                        timerArray.put(tv_time.hashCode(), timer);
                    }
                    // Status "3" dims the row and disables buying; status "2" shows the countdown
                    // strip and enables buying. getStatus must not be null, because equals is
                    // called on it.
                    if (bean.getGoodsSpikeVO().getStatus().equals("3")) {
                        root.setAlpha(0.6f);
                        root.setEnabled(false);
                        tv_buy.setEnabled(false);
                        layout_kill.setVisibility(View.GONE);
                    } else if (bean.getGoodsSpikeVO().getStatus().equals("2")) {
                        layout_kill.setVisibility(View.VISIBLE);
                        root.setEnabled(true);
                        tv_buy.setEnabled(true);
                    }
                }
                // tv_living marks the item that is currently being explained.
                if (bean.getStatusExplain() == 1) {
                    tv_living.setVisibility(View.VISIBLE);
                } else {
                    tv_living.setVisibility(View.GONE);
                }
                ImageView iv_image = holder1.getView(R.id.iv_image);
                if (!isDestroy(WatchLiveActivity.this)) {
                    Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getGoodsCover()).into(iv_image);
                }
                tv_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for the item's type with the goods, anchor and
                        // source ids; objectType is passed as a string here. The dialog closes
                        // afterwards.
                        if (bean.getObjectType() == 0) {
                            Intent intent = new Intent(WatchLiveActivity.this, GoodsDetailLiveMixActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("anchorId", dataBean.getAnchorId());
                            intent.putExtra("mixGroupId", bean.getObjectId());
                            intent.putExtra("objectType", String.valueOf(bean.getObjectType()));
                            intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                            intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                            intent.putExtra("dumplingId", roomBean.getDumpingId());
                            startActivity(intent);
                        } else if (bean.getObjectType() == 1) {
                            Intent intent = new Intent(WatchLiveActivity.this, GoodsDetailSpikeActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("anchorId", dataBean.getAnchorId());
                            intent.putExtra("objectId", bean.getObjectId());
                            intent.putExtra("objectType", String.valueOf(bean.getObjectType()));
                            intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                            intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                            startActivity(intent);
                        }
                        bgSetDialog.dismiss();
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapterGoods);
        getFindAllLiveRoomGoodsBag();
    }

    /**
     * Refetches the room's goods and keeps only the shown ones. It then updates the count and any
     * open dialog, and puts the first item being explained into the banner.
     */
    final void getFindAllLiveRoomGoodsBag() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getFindAllLiveRoomGoodsBag(roomBean.getId())
                .enqueue(new Callback<LiveGoodsBagBean>() {
                    @Override
                    public void onResponse(Call<LiveGoodsBagBean> call, Response<LiveGoodsBagBean> response) {
                        LiveGoodsBagBean bean = response.body();
                        if (bean.getCode() == 200) {
                            dataGoodsBag.clear();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                //显示在前台的商品
                                if (bean.getData().get(i).getStatusShow() == 1) {
                                    dataGoodsBag.add(bean.getData().get(i));
                                }
                            }
                            // The badge shows only the filtered count, for example 3 when 5 goods
                            // come back and 3 of them have statusShow 1.
                            iv_good.setText(String.valueOf(dataGoodsBag.size()));
                            // a shelf change may come before the viewer ever opened the bag
                            if (commonAdapterGoods != null) {
                                commonAdapterGoods.notifyDataSetChanged();
                            }
                            // Only the first item with statusExplain 1 is used. If no item has it,
                            // the banner keeps its earlier state and goodPosition its earlier
                            // index.
                            for (int i = 0; i < dataGoodsBag.size(); i++) {
                                if (dataGoodsBag.get(i).getStatusExplain() == 1) {
                                    goodPosition = i;
                                    layout_good.setVisibility(View.VISIBLE);
                                    tv_ex_name.setText(dataGoodsBag.get(i).getGoodsName());
                                    tv_ex_price.setText("¥" + dataGoodsBag.get(i).getGoodsOutPrice());
                                    if (!isDestroy(WatchLiveActivity.this)) {
                                        Glide.with(WatchLiveActivity.this).asBitmap().load(dataGoodsBag.get(i).getGoodsCover()).into(iv_ex_image);
                                    }
                                    break;
                                }
                            }
                            // The banner opens the detail screen of the item at goodPosition, read
                            // at click time, so it follows later refetches.
                            layout_good.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent;
                                    if (dataGoodsBag.get(goodPosition).getObjectType() == 0) {
                                        intent = new Intent(WatchLiveActivity.this, GoodsDetailLiveMixActivity.class);
                                        intent.putExtra("dumplingId", roomBean.getDumpingId());
                                        intent.putExtra("goodsId", dataGoodsBag.get(goodPosition).getGoodsId());
                                        intent.putExtra("mixGroupId", dataGoodsBag.get(goodPosition).getObjectId());
                                    } else {
                                        intent = new Intent(WatchLiveActivity.this, GoodsDetailSpikeActivity.class);
                                        intent.putExtra("goodsId", dataGoodsBag.get(goodPosition).getGoodsId());
                                        intent.putExtra("objectId", dataGoodsBag.get(goodPosition).getObjectId());
                                        intent.putExtra("objectType", dataGoodsBag.get(goodPosition).getObjectType());
                                    }
                                    intent.putExtra("sourceObjectId", dataGoodsBag.get(goodPosition).getSourceObjectId());
                                    intent.putExtra("sourceObjectType", dataGoodsBag.get(goodPosition).getSourceObjectType());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveGoodsBagBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //查询直播间活动
    private void SelectLiveActivity() {
        // Reads the room's activities at start-up. Each entry of type "3" is treated as a lucky
        // bag: its id, amount, count and time are stored, the icon is shown, and getQueryUserBag
        // runs with isCome true, so no dialog opens. With several such entries, the last one's
        // values remain.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivity(liveId)
                .enqueue(new Callback<LiveActivityBean>() {
                    @Override
                    public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                        LiveActivityBean bean = response.body();
                        if (bean.getCode() == 200) {
                            // prizeBean is replaced here, so the prize dialog later reads this
                            // list's first entry.
                            prizeBean = bean;
                            if (bean.getData().size() != 0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    if (bean.getData().get(i).getActivityType().equals("3")) {
                                        isCome = true;
                                        luckyActivityId = bean.getData().get(i).getId();
                                        iv_lucky.setVisibility(View.VISIBLE);
                                        amount = bean.getData().get(i).getLiveActivityLuckyBagDetailVO().getAmmout();
                                        count = bean.getData().get(i).getLiveActivityLuckyBagDetailVO().getCount();
                                        countDownLucky = bean.getData().get(i).getLiveActivityLuckyBagDetailVO().getTime();
                                        getQueryUserBag();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Queries the user's state in the current lucky bag. With data, the remaining time and amount
     * are stored, isTime is set, and a claim poll starts for the remaining milliseconds; for
     * example, "120" gives 120000. Without data, isTime becomes false. The dialog opens only when
     * isCome is false.
     */
    private void getQueryUserBag() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryUserBag(luckyActivityId)
                .enqueue(new Callback<LuckyBagBean>() {
                    @Override
                    public void onResponse(Call<LuckyBagBean> call, Response<LuckyBagBean> response) {
                        LuckyBagBean bean = response.body();
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                countDownLucky = bean.getData().getReamingTime();
                                amount = String.valueOf(bean.getData().getAmount());
                                isTime = true;
                                // Each call that returns data starts another polling run through
                                // circulation.
                                long seconds1 = Integer.parseInt(bean.getData().getReamingTime()) * 1000;
                                circulation(seconds1);
                            } else {
                                isTime = false;
                            }
                            if (!isCome) {
                                getHandlerLucky();
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LuckyBagBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the lucky-bag dialog, 160 px narrower than the display: 920 px on a 1080 px wide
     * screen. It is centered and not closed by outside taps.
     */
    private void getHandlerLucky() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels - 160;
        Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        bgSetDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.lucky_dialog_layout, null);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_minute = view.findViewById(R.id.tv_minute);
        ImageView iv_bag_close = view.findViewById(R.id.iv_bag_close);
        // amount goes through Double.parseDouble, so "5" is shown as "5.0元".
        tv_price.setText(String.valueOf(Double.parseDouble(amount)) + "元");
        long seconds1 = Integer.parseInt(countDownLucky) * 1000;
        tv_time.setText(DateUtils.FormatMiss(seconds1));
        tv_num.setText(count + "个福袋");
        // Whole minutes by integer division: 300 seconds show 5 and 90 seconds show 1.
        tv_minute.setText("观看时长达到" + Integer.parseInt(countDownLucky) / 60 + "分钟后自动领取");
        // The time ticks only when the bag query found an active entry; otherwise the full
        // duration stays on screen.
        if (isTime) {
            //倒计时
            if (time5 != null) {
                time5.cancel();
            }
            time5 = new CountDownTimer(seconds1, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = DateUtils.FormatMiss(millisUntilFinished);
                    tv_time.setText(time);
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
        iv_bag_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining uses the duration computed when the dialog was built, not the time left
                // now.
                getHandleDrawActivity(seconds1, tv_time);
            }
        });
        bgSetDialog.setContentView(view);
        Window dialogWindow = bgSetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = width;
        dialogWindow.setAttributes(lp);

        if (!isFinishing()) {
            bgSetDialog.show();
        }
    }

    //参与福袋
    private void getHandleDrawActivity(long seconds1, TextView tv_time) {
        // Joins the lucky bag. On success, the dialog countdown restarts from seconds1 and a claim
        // poll begins.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getHandleDrawActivity(luckyActivityId)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean.getCode() == 200) {
                            Toast.makeText(WatchLiveActivity.this, "参与成功", Toast.LENGTH_SHORT).show();
                            if (time5 != null) {
                                time5.cancel();
                            }
                            time5 = new CountDownTimer(seconds1, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    String time = DateUtils.FormatMiss(millisUntilFinished);
                                    tv_time.setText(time);
                                }

                                @Override
                                public void onFinish() {

                                }
                            };
                            time5.start();
                            circulation(seconds1);
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Closes the screen on a left-to-right fling longer than MIN_DISTANCE pixels. Every fling is
     * reported as handled, including those that do nothing.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * 滑动手势
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            if (e2.getX() - e1.getX() > MIN_DISTANCE) {
                //由左向右滑  
                finish();
            }
            return true;
        }
    }

    /**
     * Polls the bag through TryAgain.retryPolling. The action calls execute(), which blocks its
     * thread until the reply. A 200 reply with data true ends with success, which claims the
     * reward through getComplteBag. A non-200 reply ends with the server's message. Anything else,
     * including an I/O error, asks for another try. seconds1 and 5000 ms are passed as the polling
     * timings.
     */
    private void circulation(long seconds1) {
        TryAgain.retryPolling(new TryAgain.RetriableCallback<Boolean>() {
            @Override
            public TryAgain.RetryParams<Boolean> action() {
                try {
                    Response<BlancePayStatusBean> response = RetrofitManager.getInstance().createReq(RequestApi.class)
                            .getDownBag(luckyActivityId).execute();
                    if (response.body().getCode() == 200) {
                        if (response.body().getData()) {
                            return TryAgain.RetryParams.successOver(response.body().getData());
                        }
                    } else {
                        return TryAgain.RetryParams.failOver(response.body().getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return TryAgain.RetryParams.tryAgain();
            }
        }, result -> {
            getComplteBag();
        }, message -> {
            // Both failure paths clear any progress dialog before showing their toast.
            ProgressDialogUtils.clear();
            Toast.makeText(WatchLiveActivity.this, message, Toast.LENGTH_SHORT).show();
        }, error -> {
            ProgressDialogUtils.clear();
            Toast.makeText(WatchLiveActivity.this, "服务繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
        }, seconds1, 5 * 1000);
    }

    /**
     * Claims the lucky-bag reward for this room and reports the result in a toast.
     */
    private void getComplteBag() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getComplteBag(luckyActivityId, liveId)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean.getCode() == 200) {
                            Toast.makeText(WatchLiveActivity.this, "福袋奖励已入账", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //判断用户抽奖
    private void getIsHandlerPrize(String activityId) {
        // Refreshes prizeBean, then asks whether the user can take part in the given draw. On a
        // 200 reply, the prize dialog is built from the first activity's lucky-draw details when
        // they exist.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivity(roomBean.getId())
                .enqueue(new Callback<LiveActivityBean>() {
                    @Override
                    public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                        LiveActivityBean bean = response.body();
                        if (bean.getCode() == 200) {
                            prizeBean = bean;
                            RetrofitManager.getInstance().createReq(RequestApi.class)
                                    .getIsHandlerPrize(activityId)
                                    .enqueue(new Callback<BoolenBean>() {
                                        @Override
                                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                                            BoolenBean bean = response.body();
                                            if (bean.getCode() == 200) {
                                                View view2 = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.prize_dialog_layout, null);
                                                TextView tv_name = view2.findViewById(R.id.tv_name);
                                                TextView tv_price = view2.findViewById(R.id.tv_price);
                                                TextView tv_people = view2.findViewById(R.id.tv_people);
                                                TextView tv_confirm = view2.findViewById(R.id.tv_confirm);
                                                ImageView iv_image = view2.findViewById(R.id.iv_image);
                                                if (prizeBean.getData() != null && prizeBean.getData().size() > 0) {
                                                    if (prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO() != null) {
                                                        if (!isDestroy(WatchLiveActivity.this)) {
                                                            Glide.with(WatchLiveActivity.this).asBitmap().load(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                                                        }
                                                        tv_name.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                                        tv_price.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeAmount());
                                                        tv_people.setText("中奖人数" + prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getCount());
                                                        // The dialog is shown only when the first activity
                                                        // carries lucky-draw details; otherwise nothing
                                                        // appears.
                                                        final Dialog bgSetDialog = DialogUtils.showDialog(WatchLiveActivity.this, view2);
                                                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                RetrofitManager.getInstance().createReq(RequestApi.class)
                                                                        .getHandleLuckydraw(activityId, roomBean.getAnchorId())
                                                                        .enqueue(new Callback<CodeBean>() {
                                                                            @Override
                                                                            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                                                                                CodeBean bean = response.body();
                                                                                if (bean.getCode() == 200) {
                                                                                    Toast.makeText(WatchLiveActivity.this, "参与成功", Toast.LENGTH_SHORT).show();
                                                                                } else {
                                                                                    Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onFailure(Call<CodeBean> call, Throwable t) {
                                                                                Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        });
                                                                // The dialog closes right after the join is sent;
                                                                // the join's reply only produces a toast.
                                                                bgSetDialog.dismiss();
                                                            }
                                                        });
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                                            Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


    }

    //抽奖参与名单
    final void prizeDetail(String activityId) {
        // The participant request is sent first. Its reply is handled on the main thread after
        // this method returns, when commonAdapterPrize already exists. The dialog closes itself
        // after 5000 ms.
        getSelectLiveActivityLuck(activityId);//查询参与抽奖的人
        Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.prize_list_dialog_layout, null);
        bgSetDialog.setCanceledOnTouchOutside(false);
        ImageView iv_image = view.findViewById(R.id.iv_close);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapterPrize = new CommonAdapter<PrizeJoinBean.DataBean>(this, R.layout.item_prize_detail_list, dataPrize) {
            @Override
            protected void convert(ViewHolder holder, PrizeJoinBean.DataBean bean, final int position) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                if (!isDestroy(WatchLiveActivity.this)) {
                    Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getUserAvatar()).into(iv_image);
                }
                holder.setText(R.id.tv_name, bean.getUserNickName());
            }
        };
        recyclerview.setAdapter(commonAdapterPrize);
        bgSetDialog.setContentView(view);

        bgSetDialog.setContentView(view);
        if (!isFinishing()) {
            bgSetDialog.show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bgSetDialog.dismiss();
            }
        }, 5000);
    }

    /**
     * Replaces dataPrize with the draw's participants and refreshes the list.
     */
    private void getSelectLiveActivityLuck(String activityId) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivityLuck(activityId)
                .enqueue(new Callback<PrizeJoinBean>() {
                    @Override
                    public void onResponse(Call<PrizeJoinBean> call, Response<PrizeJoinBean> response) {
                        PrizeJoinBean bean = response.body();
                        if (bean.getCode() == 200) {
                            dataPrize.clear();
                            dataPrize.addAll(bean.getData());
                            commonAdapterPrize.notifyDataSetChanged();
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PrizeJoinBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //中奖结果
    final void prizeResult() {
        // Collects the winners' ids for the avatar lookup and remembers the current user's order
        // code, which the address step needs.
        String[] strings = new String[dataUserId.size()];
        for (int j = 0; j < dataUserId.size(); j++) {
            strings[j] = dataUserId.get(j).getUserId();
            if (UserManager.getUser(WatchLiveActivity.this).getUserId().equals(dataUserId.get(j).getUserId())) {
                orderCode = dataUserId.get(j).getOrderCode();
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(strings));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryGeneralUserAvatarByUserId(body)
                .enqueue(new Callback<UserInfoBean>() {
                    @Override
                    public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                        UserInfoBean bean = response.body();
                        if (bean.getCode() == 200) {
                            dataInfo.clear();
                            dataInfo.addAll(bean.getData());
                            Dialog bgSetDialog = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                            View view = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.prize_result_dialog_layout, null);
                            TextView tv_name = view.findViewById(R.id.tv_name);
                            TextView tv_desc = view.findViewById(R.id.tv_desc);
                            TextView tv_price = view.findViewById(R.id.tv_price);
                            ImageView iv_image = view.findViewById(R.id.iv_image);
                            ImageView iv_happy = view.findViewById(R.id.iv_happy);
                            TextView tv_address = view.findViewById(R.id.tv_address);
                            bgSetDialog.setCanceledOnTouchOutside(false);
                            ImageView iv_image2 = view.findViewById(R.id.iv_close);
                            iv_image2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bgSetDialog.dismiss();
                                }
                            });
                            // Stops at the first record whose id is the current user's. With an
                            // empty list, prizeFlag keeps its previous value.
                            for (int j = 0; j < dataInfo.size(); j++) {
                                if (UserManager.getUser(WatchLiveActivity.this).getUserId().equals(dataInfo.get(j).getId())) {
                                    prizeFlag = 1;
                                    break;
                                } else {
                                    prizeFlag = 0;
                                }
                            }
                            if (prizeFlag == 1) {
                                tv_desc.setText("恭喜您,中奖啦!");
                                iv_happy.setSelected(true);
                                tv_address.setVisibility(View.VISIBLE);
                            } else {
                                tv_desc.setText("很遗憾,没有中奖!");
                                iv_happy.setSelected(false);
                                tv_address.setVisibility(View.GONE);
                            }
                            // The address button opens the order screen with request code 7710;
                            // onActivityResult handles the result.
                            tv_address.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WatchLiveActivity.this, GoodsOrderActivity.class);
                                    intent.putExtra("data", orderCode);
                                    startActivityForResult(intent, 7710);
                                }
                            });
                            // Prize image, name and price come from the first activity in
                            // prizeBean, with "¥" before the amount.
                            if (prizeBean.getData() != null && prizeBean.getData().size() > 0) {
                                if (prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO() != null) {
                                    if (!isDestroy(WatchLiveActivity.this)) {
                                        Glide.with(WatchLiveActivity.this).asBitmap().load(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                                    }
                                    tv_name.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                    tv_price.setText("¥" + prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeAmount());
                                }
                            }
                            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
                            recyclerview.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, RecyclerView.VERTICAL, false));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            CommonAdapter<UserInfoBean.DataBean> dataBeanCommonAdapter = new CommonAdapter<UserInfoBean.DataBean>(WatchLiveActivity.this, R.layout.item_prize_detail_list, dataInfo) {
                                @Override
                                protected void convert(ViewHolder holder, UserInfoBean.DataBean bean, final int position) {
                                    holder.setText(R.id.tv_name, bean.getNickName());
                                    ImageView iv_image = holder.getView(R.id.iv_image);
                                    if (!isDestroy(WatchLiveActivity.this)) {
                                        Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getAvatar()).into(iv_image);
                                    }
                                }
                            };
                            dataBeanCommonAdapter.notifyDataSetChanged();
                            recyclerview.setAdapter(dataBeanCommonAdapter);
                            bgSetDialog.setContentView(view);
                            if (!isFinishing()) {
                                bgSetDialog.show();
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 7710 returns an address for the won order and uploads it. Code 7717 switches to
        // another room by reloading the room and the avatar row. Both expect non-null data when
        // the result is RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        /*收货地址返回*/
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            AddressBean.DataBean.ResultBean bean = (AddressBean.DataBean.ResultBean) data.getSerializableExtra("address");
            getUpdateSimpleInfo(bean.getName(), bean.getPhone(), bean.getAddress(), bean.getAddressDetail());
        }
        /*切换直播间*/
        if (requestCode == 7717 && resultCode == RESULT_OK) {
            liveId = data.getStringExtra("liveId");
            getRoomInfo(liveId);
            initViewnew();
        }
    }

    //填写代付款用户信息  上传收货地址
    private void getUpdateSimpleInfo(String name, String phone, String address2, String address3) {
        // Sends the consignee and address for orderCode, the order that prizeResult picked.
        JSONObject object = new JSONObject();
        try {
            object.put("code", orderCode);
            object.put("consignee", name);
            object.put("phone", phone);
            object.put("address", address2);
            object.put("addressDetail", address3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"),
                        object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdateSimpleInfo(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean.getCode() == 200) {

                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //红包开抢状态
    final void startRedPackge() {
        // Runs when the red-packet countdown ends. It refreshes the activity list, asks whether
        // activityId has started, and tells the user when it has.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivity(roomBean.getId())
                .enqueue(new Callback<LiveActivityBean>() {
                    @Override
                    public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                        LiveActivityBean bean2 = response.body();
                        if (bean2.getCode() == 200) {
                            RetrofitManager.getInstance().createReq(RequestApi.class)
                                    .getStartRedPack(activityId)
                                    .enqueue(new Callback<BoolenBean>() {
                                        @Override
                                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                                            BoolenBean bean = response.body();
                                            if (bean.getCode() == 200) {
                                                if (bean.isData()) {
                                                    Toast.makeText(WatchLiveActivity.this, "倒计时结束,可以开始抢红包了", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                                            Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean2.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //红包列表
    private void getSelectRedPackgeHandlePrice(String activityId, TextView tv_num) {
        // Loads a red packet's grab records and writes the summary, packet count and total amount,
        // into tv_num. commonAdapterPrice must be set when the reply arrives; both record dialogs
        // set it right after calling this.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectRedPackgeHandlePrice(activityId)
                .enqueue(new Callback<RedPackgeJoinBean>() {
                    @Override
                    public void onResponse(Call<RedPackgeJoinBean> call, Response<RedPackgeJoinBean> response) {
                        RedPackgeJoinBean bean = response.body();
                        if (bean.getCode() == 200) {
                            dataPrice.clear();
                            dataPrice.addAll(bean.getData().getResult());
                            tv_num.setText(bean.getData().getCount() + "个红包,共" + bean.getData().getAllAmmout() + "元");
                            commonAdapterPrice.notifyDataSetChanged();
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RedPackgeJoinBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //查询直播间所有活动 红包
    private void getSelectLiveActivity() {
        // Entry point of the red-packet flow. The activity-list reply only gates the next step,
        // getIsHandler for the stored activityId.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivity(roomBean.getId())
                .enqueue(new Callback<LiveActivityBean>() {
                    @Override
                    public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                        LiveActivityBean bean = response.body();
                        if (bean.getCode() == 200) {
                            getIsHandler(activityId);
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //判断是否打开红包弹窗
    private void getIsHandler(String activityId) {
        // A true reply means the user already grabbed this packet: the result dialog shows price
        // and offers either a thank-you chat line or the record list. A false reply opens the grab
        // dialog.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getIsHandlerRed(activityId)
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean = response.body();
                        if (bean.getCode() == 200) {
                            if (bean.isData()) {
                                Dialog bgSetDialog1 = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                                View view = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_packge_price_dialog_layout, null);
                                bgSetDialog1.setCanceledOnTouchOutside(false);
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bgSetDialog1.dismiss();
                                    }
                                });
                                TextView tv_price = view.findViewById(R.id.tv_price);
                                tv_price.setText(price + "元");
                                TextView tv_thank = view.findViewById(R.id.tv_thank);
                                tv_thank.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        TCChatEntity entity = new TCChatEntity();
                                        entity.setSenderName(UserManager.getUser(WatchLiveActivity.this).getNickName() + ": ");
                                        entity.setContent("感谢主播的红包");
                                        entity.setUserId(UserManager.getUser(WatchLiveActivity.this).getUserId());
                                        entity.setLevel(level);
                                        entity.setLevel2(level2);
                                        entity.setType(0);
                                        notifyMsg(entity);
                                        bgSetDialog1.dismiss();
                                    }
                                });
                                TextView tv_see = view.findViewById(R.id.tv_see);
                                tv_see.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bgSetDialog1.dismiss();
                                        Dialog bgSetDialog = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                                        View view = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_price_list_dialog_layout, null);
                                        bgSetDialog.setCanceledOnTouchOutside(false);
                                        ImageView iv_close = view.findViewById(R.id.iv_close);
                                        iv_close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                bgSetDialog.dismiss();
                                            }
                                        });
                                        TextView tv_name = view.findViewById(R.id.tv_name);
                                        TextView tv_num = view.findViewById(R.id.tv_num);
                                        ImageView iv_image = view.findViewById(R.id.iv_head);
                                        if (!isDestroy(WatchLiveActivity.this)) {
                                            Glide.with(WatchLiveActivity.this).asBitmap().load(roomBean.getAvatar()).into(iv_image);
                                        }
                                        getSelectRedPackgeHandlePrice(activityId, tv_num);
                                        tv_name.setText(roomBean.getAnchorName());
                                        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
                                        recyclerview.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, RecyclerView.VERTICAL, false));
                                        recyclerview.setItemAnimator(new DefaultItemAnimator());
                                        commonAdapterPrice = new CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>(WatchLiveActivity.this, R.layout.item_red_price_list, dataPrice) {
                                            @Override
                                            protected void convert(ViewHolder holder, RedPackgeJoinBean.DataBean.ResultBean bean, final int position) {
                                                // The time column shows the part of createTime after
                                                // its first space, so createTime must contain a
                                                // space.
                                                holder.setText(R.id.tv_price, bean.getAmount() + "元")
                                                        .setText(R.id.tv_name, bean.getUserNickName())
                                                        .setText(R.id.tv_time, bean.getCreateTime().split(" ")[1]);
                                                ImageView iv_image = holder.getView(R.id.iv_image);
                                                if (!isDestroy(WatchLiveActivity.this)) {
                                                    Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getUserAvatar()).into(iv_image);
                                                }
                                            }
                                        };
                                        recyclerview.setAdapter(commonAdapterPrice);
                                        bgSetDialog.setContentView(view);
                                        if (!isFinishing()) {
                                            bgSetDialog.show();
                                        }
                                    }
                                });
                                bgSetDialog1.setContentView(view);
                                if (!isFinishing()) {
                                    bgSetDialog1.show();
                                }
                            } else {
                                redPackgeDialog(activityId);
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //抢红包
    private void getHandleRedPackage(String activityId) {
        // Grabs the packet for this anchor. The reply's data is the amount; it is stored in price
        // and shown in the same result dialog that getIsHandler builds.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getHandleRedPackage(activityId, roomBean.getAnchorId())
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean2 = response.body();
                        if (bean2.getCode() == 200) {
                            price = bean2.getData();
                            Dialog bgSetDialog1 = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                            View view = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_packge_price_dialog_layout, null);
                            bgSetDialog1.setCanceledOnTouchOutside(false);
                            ImageView iv_close = view.findViewById(R.id.iv_close);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bgSetDialog1.dismiss();
                                }
                            });
                            TextView tv_price = view.findViewById(R.id.tv_price);
                            tv_price.setText(price + "元");
                            TextView tv_thank = view.findViewById(R.id.tv_thank);
                            tv_thank.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TCChatEntity entity = new TCChatEntity();
                                    entity.setSenderName(UserManager.getUser(WatchLiveActivity.this).getNickName() + ": ");
                                    entity.setContent("感谢主播的红包");
                                    entity.setUserId(UserManager.getUser(WatchLiveActivity.this).getUserId());
                                    entity.setLevel(level);
                                    entity.setLevel2(level2);
                                    entity.setType(0);
                                    notifyMsg(entity);
                                    bgSetDialog1.dismiss();
                                }
                            });
                            TextView tv_see = view.findViewById(R.id.tv_see);
                            tv_see.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bgSetDialog1.dismiss();
                                    Dialog bgSetDialog = new Dialog(WatchLiveActivity.this, R.style.CenterDialogStyle);
                                    View view = LayoutInflater.from(WatchLiveActivity.this).inflate(R.layout.red_price_list_dialog_layout, null);
                                    bgSetDialog.setCanceledOnTouchOutside(false);
                                    ImageView iv_image = view.findViewById(R.id.iv_head);
                                    if (!isDestroy(WatchLiveActivity.this)) {
                                        Glide.with(WatchLiveActivity.this).asBitmap().load(roomBean.getAvatar()).into(iv_image);
                                    }
                                    ImageView iv_close = view.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bgSetDialog.dismiss();
                                        }
                                    });
                                    TextView tv_name = view.findViewById(R.id.tv_name);
                                    TextView tv_num = view.findViewById(R.id.tv_num);
                                    getSelectRedPackgeHandlePrice(activityId, tv_num);
                                    tv_name.setText(roomBean.getAnchorName());
                                    RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
                                    recyclerview.setLayoutManager(new LinearLayoutManager(WatchLiveActivity.this, RecyclerView.VERTICAL, false));
                                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                                    commonAdapterPrice = new CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>(WatchLiveActivity.this, R.layout.item_red_price_list, dataPrice) {
                                        @Override
                                        protected void convert(ViewHolder holder, RedPackgeJoinBean.DataBean.ResultBean bean, final int position) {
                                            holder.setText(R.id.tv_price, bean.getAmount() + "元")
                                                    .setText(R.id.tv_name, bean.getUserNickName())
                                                    .setText(R.id.tv_time, bean.getCreateTime().split(" ")[1]);
                                            ImageView iv_image = holder.getView(R.id.iv_image);
                                            if (!isDestroy(WatchLiveActivity.this)) {
                                                Glide.with(WatchLiveActivity.this).asBitmap().load(bean.getUserAvatar()).into(iv_image);
                                            }
                                        }
                                    };
                                    recyclerview.setAdapter(commonAdapterPrice);
                                    bgSetDialog.setContentView(view);
                                    if (!isFinishing()) {
                                        bgSetDialog.show();
                                    }
                                }
                            });
                            bgSetDialog1.setContentView(view);
                            if (!isFinishing()) {
                                bgSetDialog1.show();
                            }
                        } else {
                            Toast.makeText(WatchLiveActivity.this, bean2.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(WatchLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the grab dialog for activityId. The open button appears only once tv_red_time is gone,
     * which happens when the red-packet countdown has finished; until then the stop image is
     * shown. Opening grabs the packet and closes the dialog.
     */
    private void redPackgeDialog(String activityId) {
        Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.red_packge_dialog_layout, null);
        ImageView iv_open = view.findViewById(R.id.iv_open);
        ImageView iv_stop = view.findViewById(R.id.iv_stop);
        TextView tv_time = view.findViewById(R.id.tv_time);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_name = view.findViewById(R.id.tv_name);
        if (!isDestroy(WatchLiveActivity.this)) {
            Glide.with(WatchLiveActivity.this).asBitmap().load(roomBean.getAvatar()).into(iv_image);
        }
        tv_name.setText(roomBean.getAnchorName());
        if (tv_red_time.getVisibility() == View.GONE) {
            iv_open.setVisibility(View.VISIBLE);
            iv_stop.setVisibility(View.GONE);
        } else {
            iv_open.setVisibility(View.GONE);
            iv_stop.setVisibility(View.VISIBLE);
        }
        ImageView iv_close = view.findViewById(R.id.iv_close);
        bgSetDialog.setCanceledOnTouchOutside(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHandleRedPackage(activityId);
                bgSetDialog.dismiss();
            }
        });
        bgSetDialog.setContentView(view);
        if (!isFinishing()) {
            bgSetDialog.show();
        }
    }

    /**
     * Share sheet with three options. The first two call WxShareUtils.shareSelf with a fixed
     * register link plus the user's own share code, or nothing, and a target value of 1 or 2. The
     * third copies the register link with the shareCode field to the clipboard.
     */
    private void shareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.live_share_dialog_layout_new, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this, view);
        bgSetDialog.setCanceledOnTouchOutside(false);
        TextView tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });

        LinearLayout layout_a = view.findViewById(R.id.layout_a);
        LinearLayout layout_b = view.findViewById(R.id.layout_b);
        LinearLayout layout_c = view.findViewById(R.id.layout_c);
        layout_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = UserManager.getUser(WatchLiveActivity.this);
                WxShareUtils.shareSelf(WatchLiveActivity.this, "https://portal.example/pages/login/register" + Optional.ofNullable(userInfo.getShareCode()).orElse(""),
                        userInfo.getNickName() + "邀请你加入直播间", "欢迎来到示例商城直播间", userInfo.getAvatar(), 1);
                bgSetDialog.dismiss();
            }
        });
        layout_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = UserManager.getUser(WatchLiveActivity.this);
                WxShareUtils.shareSelf(WatchLiveActivity.this, "https://portal.example/pages/login/register" + Optional.ofNullable(userInfo.getShareCode()).orElse(""),
                        userInfo.getNickName() + "邀请你加入直播间", "欢迎来到示例商城直播间", userInfo.getAvatar(), 2);
                bgSetDialog.dismiss();
            }
        });
        layout_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("https://portal.example/pages/login/register" + shareCode);
                bgSetDialog.dismiss();
            }
        });
    }

    private void showInputMsgDialog() {
        // Stretches the input dialog to the screen width and asks for the keyboard to show with
        // it.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * Shows a line from the current user at once and then broadcasts it. Both steps run on the
     * main thread, in that order, through mHandler.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
                buildMsg(entity.getContent(), roomBean);
            }
        });
    }

    /**
     * Broadcasts the line as EVNET_CHAT with the fields the EVNET_CHAT case reads: message, level,
     * level2, grpSendName and userId. The group id is taken from the roomBean field.
     */
    private void buildMsg(String msg, RoomInfoBean.DataBean dataBean) {
        MessageBean bean1 = new MessageBean();
        MessageBean.ParamsBean bean = new MessageBean.ParamsBean();
        bean.setMessage(msg);
        bean.setLevel(level);
        bean.setLevel2(level2);
        bean.setGrpSendName(UserManager.getUser(WatchLiveActivity.this).getNickName());
        bean.setUserId(UserManager.getUser(this).getUserId());
        bean1.setCmd("EVNET_CHAT");
        bean1.setParams(bean);
        Gson gson = new Gson();
        String s = gson.toJson(bean1);
        V2TIMManager.getInstance().sendGroupTextMessage(s, roomBean.getImRoomId(),
                1, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Log.e("wYY", v2TIMMessage.getTextElem().getText());
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e("wYY", s);
                    }
                });
    }

    /**
     * 取消所有倒计时
     */
    public void cancelAllTimers() {
        // Cancels every stored row timer. The entries stay in the array, so a later rebind of a
        // row cancels an already stopped timer.
        if (timerArray == null) {
            return;
        }
        for (int i = 0, len = timerArray.size(); i < len; i++) {
            CountDownTimer cdt = timerArray.get(timerArray.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_live;
    }

    /**
     * Left empty; initView starts every request this screen makes.
     */
    @Override
    protected void initData() {
    }

    /**
     * Teardown in this order: the row adapter, the goods row timers, the pending experience check,
     * the named countdowns, the IM listener, the group membership and finally the player. Removing
     * the listener stops later group messages from reaching this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerview.setAdapter(null);
        cancelAllTimers();
        handler.removeCallbacks(runnable);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }
        if (timer4 != null) {
            timer4.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        if (roomBean != null) {
            V2TIMManager.getInstance().quitGroup(roomBean.getImRoomId(), new V2TIMCallback() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
        if (player != null) {
            player.stopPlay();
        }
    }

    /**
     * timer1 is the lucky-draw countdown started by initCountDownTimerLucky.
     */
    CountDownTimer timer1;
    /**
     * timer2 runs the red-packet countdown. timer3 delays hiding the red-packet icon after an
     * activity ends.
     */
    CountDownTimer timer2, timer3;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * True when the activity is null or finishing, or, on API 17 and above where isDestroyed
     * exists, destroyed. Glide loads in this class are skipped when it is true.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    /**
     * Index in dataGoodsBag of the item shown in the explaining banner, set by
     * getFindAllLiveRoomGoodsBag.
     */
    int goodPosition;

    /**
     * Lit state of ivLike.
     */
    int isLight;
    /**
     * The same ImageView as iv_like, assigned in initView.
     */
    ImageView ivLike;
    /**
     * Flash-sale and "explaining goods" banners with their short animations.
     */
    RelativeLayout rl_spike, rl_goodsbag;
    LoopVideoView video_view_spike, video_view_goodsbag;

    /**
     * The anchor closed the room: show the "live ended" view.
     */
    void playNext() {
        live_close.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the real group members, then the avatar row and viewer count.
     */
    void getAudienceCountFromServer() {
        // Member ids are stored as the SDK returns them and then used for the profile lookup and
        // the count.
        V2TIMManager.getGroupManager().getGroupMemberList(roomBean.getImRoomId(), 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                dataIMIdReal.clear();
                for (V2TIMGroupMemberFullInfo info : result.getMemberInfoList()) {
                    dataIMIdReal.add(info.getUserID());
                }
                getGeneralUserInfo();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Lottery countdown; when it ends the participants of prizeActivityId are shown.
     */
    void initCountDownTimerLucky(long seconds) {
        // The caller cancels the previous timer1 before this runs. seconds is whole seconds, so 90
        // ticks for 90000 ms and then opens the participant list.
        iv_prize.setVisibility(View.VISIBLE);
        tv_prize_time.setVisibility(View.VISIBLE);
        timer1 = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_prize_time.setText(DateUtils.FormatMiss(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                tv_prize_time.setVisibility(View.GONE);
                iv_prize.setVisibility(View.GONE);
                prizeDetail(prizeActivityId);
            }
        }.start();
    }

    /**
     * Red-packet countdown; when it ends the packet can be grabbed.
     */
    void initCountDownTimerRedPacket(long seconds) {
        // When the countdown finishes, only the time text is hidden and the icon stays. With
        // tv_red_time gone, the grab dialog then shows its open button.
        iv_red_packge.setVisibility(View.VISIBLE);
        tv_red_time.setVisibility(View.VISIBLE);
        timer2 = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_red_time.setText(DateUtils.FormatMiss(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                tv_red_time.setVisibility(View.GONE);
                startRedPackge();
            }
        }.start();
    }

    /**
     * This viewer is among the lottery winners.
     */
    void prizeRecive() {
        prizeResult();
    }

    /**
     * Hides the icon only; the countdown text is left as it is.
     */
    void redPacketBecomeHidden() {
        iv_red_packge.setVisibility(View.GONE);
    }

    /**
     * Appends a chat line, keeping at most about 1000 lines.
     */
    void addMessage(TCChatEntity entity) {
        // Unlike notifyMsg, nothing is broadcast here; this path is for lines that came from other
        // clients or from the server.
        if (mArrayListChatEntity.size() > 1000) {
            while (mArrayListChatEntity.size() > 900) {
                mArrayListChatEntity.remove(0);
            }
        }
        mArrayListChatEntity.add(entity);
        if (mChatMsgListAdapter != null) {
            mChatMsgListAdapter.notifyDataSetChanged();
        }
    }
}
