/*
 * Runs the anchor's side of a live shopping broadcast. Before going live only a setup panel shows;
 * startLive then fetches the anchor's room record, switches to the on-air layout, creates and
 * publishes the TRTC room and joins the IM group. Group text messages are JSON objects with a cmd
 * and params, and the listener from initSimpleMsg dispatches on cmd to run draw and red-packet
 * countdowns, reload the goods bag, recount the audience and append chat lines. Bottom-sheet
 * dialogs opened from onClick create paid red-packet, lucky-bag and draw activities, manage the
 * goods bag and spike sales, list orders and act on viewers. Most lists are fields shared by an
 * adapter and the Retrofit callbacks that refill them, and pageIndex, type and activityId are
 * shared by several flows, so one dialog's paging or choice carries into the next request of
 * another.
 */
package com.telvanor.com.activity.liveshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.GenerateTestUserSig;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoomCallback;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.AllGoodsBean;
import com.telvanor.com.entity.BlancePayStatusBean;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.HeadInfoBean;
import com.telvanor.com.entity.LIveGoodsAddBean;
import com.telvanor.com.entity.LiveActivityBean;
import com.telvanor.com.entity.LiveAdminBean;
import com.telvanor.com.entity.LiveGoodsBagBean;
import com.telvanor.com.entity.LiveOftenBean;
import com.telvanor.com.entity.LiveOrderBean;
import com.telvanor.com.entity.LiveOrderConutBean;
import com.telvanor.com.entity.MessageBean;
import com.telvanor.com.entity.PersonInfoBean;
import com.telvanor.com.entity.PrizeDetailBean;
import com.telvanor.com.entity.PrizeJoinBean;
import com.telvanor.com.entity.PrizeLevelBean;
import com.telvanor.com.entity.PrizeRecordBean;
import com.telvanor.com.entity.RebotBean;
import com.telvanor.com.entity.RedPackgeJoinBean;
import com.telvanor.com.entity.RedRecordBean;
import com.telvanor.com.entity.RoomInfoBean;
import com.telvanor.com.entity.ShareBean;
import com.telvanor.com.entity.TCChatEntity;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.entity.UserInfo;
import com.telvanor.com.entity.UserInfoBean;
import com.telvanor.com.entity.VIdeoBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.net.TryAgain;
import com.telvanor.com.shoplive.constants.Constants;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.DateUtils;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.MyProgressBar;
import com.telvanor.com.utils.ProgressDialogUtils;
import com.telvanor.com.utils.QNAppServer;
import com.telvanor.com.utils.RefreshInitUtils;
import com.telvanor.com.utils.ToastUtil;
import com.telvanor.com.utils.WxShareUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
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
import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;
import org.json.JSONArray;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开始直播
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener , TCChatMsgListAdapter.OnItemClickListener {
    /**
     * The what-value mHandler reacts to. sendReconnectMessage obtains message 1 by literal rather
     * than through this constant, so the two must stay equal for the reconnect loop to keep
     * running.
     */
    private static final int MESSAGE_ID_RECONNECTING = 1;
    public static final String TAG = StartLiveActivity.class.getSimpleName();


    /**
     * Id of the current lucky-bag activity. SelectLiveActivity sets it from the room's type "3"
     * activities, and an EVNET_LUCKY_BAG_ACTIVITY_CREATE message replaces it. The lucky-bag form's
     * record button passes it to getUpdateActivityliveThree to end that bag.
     */
    private String LuckyActivityId;

    /**
     * Prize picked in prizeAgain's library sheet. prizeAgain writes its title into tv_prize, and
     * the draw form only submits when tv_prize has text, so getAddLivePrizeActivity, which reads
     * amount, id, cover, title and pay from this field, runs only after a pick. The pick stays set
     * for later draws.
     */
    PrizeLevelBean.DataBean.ResultBean Prize;

    /**
     * Preview surface that init hands to startCameraPreview; the same view shows the anchor's
     * camera before and during the broadcast.
     */
    @BindView(R.id.camera_preview_surfaceview)
    TXCloudVideoView cameraPreviewFrameView;

    /**
     * rly_live, live_header, the chat list and layout_Bottom make up the on-air layout, while
     * layout_content is the setup panel. hiddenView shows only the panel; startLive and
     * getRoomInfo hide it and show the other four.
     */
    @BindView(R.id.rly_live)
    RelativeLayout rly_live;

    @BindView(R.id.live_header)
    LinearLayout live_header;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_red_packge)
    ImageView iv_red_packge;
    @BindView(R.id.iv_prize)
    ImageView iv_prize;
    /**
     * A TextView, not an image: getFindAllLiveRoomGoodsBag writes the number of goods in the bag
     * into it, and tapping it opens the goods dialog.
     */
    @BindView(R.id.iv_good)
    TextView iv_good;
    /**
     * tv_num and tv_count show the viewer count getGeneralUserInfo computes, the second with a
     * "watching" suffix; tapping tv_num opens the audience dialog.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview_voice)
    RecyclerView recyclerview_voice;
    @BindView(R.id.lv_chat_msg)
    ListView mListViewMsg;
    /**
     * Countdown labels. timer1 writes tv_prize_time for a draw and timer2 writes tv_red_time for a
     * red packet, each formatted by DateUtils.FormatMiss once a second.
     */
    @BindView(R.id.tv_prize_time)
    TextView tv_prize_time;
    @BindView(R.id.tv_lucky_time)
    TextView tv_lucky_time;
    @BindView(R.id.tv_red_time)
    TextView tv_red_time;
    @BindView(R.id.iv_lucky)
    ImageView iv_lucky;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;

    @BindView(R.id.layout_Bottom)
    LinearLayout layout_Bottom;

    /**
     * The four audience-filter labels, added in initData and attached to every activity spinner.
     * Each spinner handler compares the selected text with these exact strings to set type: 所有人
     * "0", 关注我 "1", 关注七天 "2", 购买过我的 "3".
     */
    ArrayList<String>parkData = new ArrayList<>();

    CommonAdapter<String>commonAdapterVoice;


    private TCInputTextMsgDialog mInputTextMsgDialog;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TRTCLiveRoom mTRTCLiveRoom;
    private String liveId;
    private String imRoomId;
    private String activityId;
    private String rtcId;
    private String status;
    private String anchorName;
    private String anchorId;
    private String avatar;
    private String RoomToken;

    private String shareCode;
    private String shareUrl;

    private String txStream;

    private String dumpingId;
    private int rebotNum;



    /**
     * attendType sent with every new red-packet, draw or lucky-bag activity. Spinners write it
     * only when an item is selected, so a form whose spinner is left alone sends whatever the last
     * selection in any form set, starting at "0".
     */
    private String type = "0";
    /**
     * Selected order tab: "0" for the first tab and "1" for the second. getQueryLiveOrder sends it
     * as type and getStatisticsLiveOrderMain as pamra2; the sheet's back button resets it to "0".
     */
    private String typeOrder = "0";

    private String pamra2,level,level2;
    /**
     * Which tab the interaction record sheets reload on refresh: 0 for red packets into data1, 1
     * for draws into data2. The red-packet form's record button sets 0 and the draw form's sets 1
     * before autoRefresh.
     */
    private int typeRecord = 0;
    /**
     * One page counter shared by the order list, the prize-library sheet, both getData variants
     * and getVideoList. Refreshes reset it to 1 and load-more adds 1, so after paging one sheet to
     * page 3 the next getData or getVideoList also asks for page 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private CountDownTimer time4;
    /**
     * Viewer count last shown: real group members plus rebotNum, set in getGeneralUserInfo.
     */
    private int N;


    ArrayList<String>dataVoice = new ArrayList<>();

    /**
     * Viewers behind the avatar row and the audience dialog. getGeneralUserInfo clears and refills
     * it with at most 200 entries, and audienceDialog moves admins to its front in place.
     */
    ArrayList<HeadInfoBean.DataBean>data = new ArrayList<>();
    CommonAdapter<HeadInfoBean.DataBean> commonAdapter;

    /**
     * 获取视频列表
     */
    List<VIdeoBean.DataBean.ResultBean>dataVideo = new ArrayList<>();
    /**
     * getVideoList replaces this list and notifies commonAdapterVideo only when that adapter has
     * been created.
     */
    CommonAdapter<VIdeoBean.DataBean.ResultBean>commonAdapterVideo;

    /**
     * First 20 goods of the anchor's library, loaded by getList at start for the add-goods dialog.
     * Each item's selector flag is the row's selected state and is kept across openings.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean>dataAll = new ArrayList<>();
    CommonAdapter<AllGoodsBean.DataBean.ResultBean>commonAdapterAll;

    /**
     * The ids the add-goods list has selected: a row click adds or removes its id, and the two
     * checkboxes fill or clear it with each item's selector flag.
     */
    ArrayList<String>goodsIds = new ArrayList<>();

    /**
     * Red-packet activity records. Every record sheet binds a new commonAdapter1 to this same
     * list; the paged loader appends, so its callers clear the list first, while the no-argument
     * loader replaces it.
     */
    ArrayList<RedRecordBean.DataBean>data1 = new ArrayList<>();
    CommonAdapter<RedRecordBean.DataBean>commonAdapter1;

    /**
     * Draw activity records, handled like data1 through commonAdapter2.
     */
    ArrayList<PrizeRecordBean.DataBean>data2 = new ArrayList<>();
    CommonAdapter<PrizeRecordBean.DataBean>commonAdapter2;

    /**
     * Anchor's prize library for the prize picker. The background getData replaces it and the
     * paged getData appends to it.
     */
    ArrayList<PrizeLevelBean.DataBean.ResultBean>data3 = new ArrayList<>();
    CommonAdapter<PrizeLevelBean.DataBean.ResultBean>commonAdapter3;

    /**
     * Order rows of the orders sheet, appended page by page by getQueryLiveOrder.
     */
    ArrayList<LiveOrderBean.DataBean.ResultBean>data4= new ArrayList<>();
    CommonAdapter<LiveOrderBean.DataBean.ResultBean>commonAdapter4;


    /**
     * Common phrases of the anchor, replaced by getQueryAnchorUsefulExpressionsByType and
     * shortened in place when a phrase is deleted.
     */
    ArrayList<LiveOftenBean.DataBean>dataOften= new ArrayList<>();
    CommonAdapter<LiveOftenBean.DataBean>commonAdapterOften;


    /**
     * Goods bag of the room, replaced by every getFindAllLiveRoomGoodsBag. The goods dialog binds
     * commonAdapterGoods to it and deletes remove rows from it before the server answers.
     */
    ArrayList<LiveGoodsBagBean.DataBean>dataGoodsBag= new ArrayList<>();
    CommonAdapter<LiveGoodsBagBean.DataBean>commonAdapterGoods;

    ArrayList<AllGoodsBean.DataBean.ResultBean>NewGoods= new ArrayList<>();


    /**
     * Claims of the current red packet, replaced by getSelectRedPackgeHandlePrice.
     */
    ArrayList<RedPackgeJoinBean.DataBean.ResultBean>dataPrice = new ArrayList<>();
    CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>commonAdapterPrice;


    /**
     * Participants of the current draw, replaced by getSelectLiveActivityLuck.
     */
    ArrayList<PrizeJoinBean.DataBean>dataPrize = new ArrayList<>();
    CommonAdapter<PrizeJoinBean.DataBean>commonAdapterPrize;

    /**
     * Winners from the last EVNET_LUCKY_ACTIVITY_RESULT; only userId is set in each entry, and
     * prizeResult reads them.
     */
    ArrayList<PrizeDetailBean.DataBean>dataUserId = new ArrayList<>();

    /**
     * Scratch list rebuilt by each getGeneralUserInfo call: real member ids first, then robot ids.
     */
    ArrayList<String>dataCountId = new ArrayList<>();
    /**
     * IM user ids of real group members, refilled from the group member list on start and on each
     * EVNET_JOIN.
     */
    ArrayList<String>dataIMIdReal = new ArrayList<>();
    /**
     * Robot IM ids. startLive seeds it from the room record after clearing it, EVENT_JOIN_REBOT
     * appends to it without clearing, and getRoomInfo replaces it.
     */
    ArrayList<String>dataIMIdVirtual = new ArrayList<>();
    /**
     * Winner names and avatars shown by prizeResult's dialog.
     */
    ArrayList<UserInfoBean.DataBean>dataInfo = new ArrayList<>();

    /**
     * Room activity list saved by startPrize before the draw runs; prizeResult takes the prize
     * name, amount and image from its first entry.
     */
    LiveActivityBean prizeBean;
    /**
     * timer1 counts down a draw, timer2 a red packet, timer3 delays hiding the red-packet icon.
     * Each new create or over message cancels the previous timer of its kind before starting
     * another, and onDestroy cancels all three.
     */
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private CountDownTimer timer3;



    /**
     * Adds the four audience-filter labels every activity spinner shows; their text must match the
     * spinner handlers' comparisons.
     */
    @Override
    protected void initData() {
        parkData.add("所有人");
        parkData.add("关注我");
        parkData.add("关注七天");
        parkData.add("购买过我的");
    }

    /**
     * Builds the screen and starts the pre-live loads in this order: bind views, register the IM
     * listener, log in and start the camera preview, show the setup panel, create the avatar and
     * chat adapters, then fetch the goods library, the prize library, the anchor's level icons and
     * the video list. Chat appends from the listener are posted to mHandler and use
     * mChatMsgListAdapter, which loadView creates.
     */
    @Override
    protected void initView() {

        // Translucent status bar on API 19 and up, so the camera preview can extend under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be inflated before ButterKnife.bind, or the @BindView fields stay null.
        setContentView(R.layout.activity_start_live);
        ButterKnife.bind(this);
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        initSimpleMsg();
        init();
        hiddenView();
        loadView();
        getList();
        getData();
        getInfo();
        getVideoList();
    }


    /**
     * Runs once from startLive after liveId is known. On a 200 answer it shows the lucky-bag icon
     * when the room already has a type "3" activity and keeps that activity's id; other types are
     * ignored here.
     */
    private void SelectLiveActivity(){
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean bean = response.body();
                if (bean.getCode() == 200){
                    if (bean.getData().size()!=0) {
                        for (int i = 0; i <bean.getData().size(); i++) {
                            // Type "3" is the lucky-bag activity; with several of them the last
                            // one in the list decides LuckyActivityId.
                            if (bean.getData().get(i).getActivityType().equals("3")) {
                                iv_lucky.setVisibility(View.VISIBLE);
                                LuckyActivityId= bean.getData().get(i).getLiveActivityLuckyBagDetailVO().getActivityId();
                            }
                        }
                    }
                }else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });



    }

    private boolean mIsInReadyState  = false;
    TRTCCloud mTRTCCloud;
    private int mCurrentCamFacingIndex;
    private int mMaxZoom = 0;
    private String mVideoFilePath;
    /**
     * Starts true and follows onResume and onPause. While it is true the reconnect handler returns
     * without rescheduling, which ends the reconnect loop.
     */
    private boolean  mIsActivityPaused = true;
    private boolean   mIsQuicEnabled = false;
    private boolean mIsFaceBeautyOn = false;
    private boolean mIsMirrorOn = false;



    /**
     * Chat lines behind mChatMsgListAdapter. Every append path trims it first: over 1000 entries
     * it drops the oldest until 900 remain, then adds one. With 1001 lines, 101 are removed and
     * the new one makes 901, so the list never exceeds 1001.
     */
    private ArrayList<TCChatEntity>  mArrayListChatEntity = new ArrayList<>();

    private int closeFlag = 0;


    /**
     * Spike countdown timers from the goods dialog, keyed by their hashCode. cancelAllTimers
     * cancels them but never removes entries, and a timer whose key matches an earlier one
     * replaces it in the array.
     */
    private SparseArray<CountDownTimer>  timerArray = new SparseArray<>();

    /**
     * Type picked in the add-phrase dialog, 0 or 1. It keeps the last choice across dialogs and
     * starts at 0.
     */
    private int oftenType;




    /**
     * Main-thread handler. It runs the chat-append runnables posted from IM callbacks and the
     * reconnect message. A reconnect message while paused is dropped; without network it schedules
     * another through sendReconnectMessage, so the check repeats every 500 ms until the network is
     * back or the activity pauses.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_ID_RECONNECTING) {
                if (mIsActivityPaused) {
                    return;
                }
                // QNAppServer.isNetworkAvailable decides whether another reconnect message is
                // queued.
                if (!QNAppServer.isNetworkAvailable(StartLiveActivity.this)) {
                    sendReconnectMessage();
                    return;
                }
                Log.d(TAG, "do reconnecting ...");
            }
        }
    };


    /**
     * Pre-live state: only the setup panel is visible. startLive or getRoomInfo later make the
     * opposite switch.
     */
    private void hiddenView() {
    live_header.setVisibility(View.GONE);
    rly_live.setVisibility(View.GONE);
    mListViewMsg.setVisibility(View.GONE);
    layout_Bottom.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);
    }
    /**
     * Kept so onDestroy removes the very listener instance registered in initSimpleMsg.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;

    /**
     * 初始化群消息
     */
    private void initSimpleMsg() {

        // One group-text listener handles every room command. Each message is a JSON object whose
        // cmd names the event and whose params holds its fields; the switch below acts on cmd, and
        // commands it does not name, as well as the named ones with empty branches, change
        // nothing.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                Log.e("收到消息", text);
                JSONObject jsonObject;
                JSONObject params;
                try {
                    // Text that is not JSON ends handling here, as does a message whose cmd is
                    // missing.
                    jsonObject = JSONObject.parseObject(text);
                    // params is read as text and parsed again, so the sender may put either a
                    // nested object or a JSON string there.
                    params = jsonObject == null ? null : JSONObject.parseObject(jsonObject.getString("params"));
                } catch (JSONException e) {
                    return;
                }
                String cmd = jsonObject == null ? null : jsonObject.getString("cmd");
                if (cmd == null) {
                    return;
                }
                switch (cmd) {
                    case "EVENT_BLANCE_SUCCESS"://充值成功
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                        break;
                    // Payment failure pushed by the server: closes the "支付中..." progress dialog
                    // and shows the reason from params.
                    case "EVENT_BLANCE_FAIL"://充值失败
                        String reason = params.getString("reason");
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogUtils.clear();
                                ToastUtil.showShortToast(StartLiveActivity.this, reason);
                            }
                        });

                        break;
                    // A new lucky bag shows its icon at once and records the activity id that the
                    // lucky-bag form's record button will end.
                    case "EVNET_LUCKY_BAG_ACTIVITY_CREATE"://创建福袋活动
                        iv_lucky.setVisibility(View.VISIBLE);
                        LuckyActivityId = params.getString("activityId");
                        break;
                    // A new draw replaces any running draw countdown. countDown is in seconds:
                    // "60" makes a 60000 ms timer ticking each second. The icon shows but stays
                    // disabled while it runs; at zero the label and icon hide and prizeDetail
                    // opens for activityId as that field holds at that moment, so a later create
                    // message changes which activity it opens.
                    case "EVNET_LUCKY_ACTIVITY_CREATE"://创建抽奖活动
                        if (timer1 != null) {
                            timer1.cancel();
                        }
                        String countDown1 = params.getString("countDown");
                        activityId = params.getString("activityId");
                        // A missing or non-numeric countDown throws here, before anything is
                        // posted to the main thread.
                        long o1 = Long.parseLong(countDown1);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                iv_prize.setVisibility(View.VISIBLE);
                                iv_prize.setEnabled(false);
                                tv_prize_time.setVisibility(View.VISIBLE);
                                timer1 = new CountDownTimer(o1 * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        String a = DateUtils.FormatMiss(millisUntilFinished);
                                        tv_prize_time.setText(a);
                                    }

                                    @Override
                                    public void onFinish() {
                                        tv_prize_time.setVisibility(View.GONE);
                                        iv_prize.setVisibility(View.GONE);
                                        prizeDetail(activityId);
                                    }
                                }.start();
                            }
                        });
                        break;
                    // peopleIds is a JSON array of objects, each with a userId. The ids are
                    // collected into dataUserId, then prizeResult runs on the main thread to look
                    // up their names and avatars. A malformed array is logged, and any ids read
                    // before the error are kept.
                    case "EVNET_LUCKY_ACTIVITY_RESULT"://中奖用户结果  直播间使用
                        String peopleIds = params.getString("peopleIds");
                        dataUserId.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(peopleIds);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String userId = jsonArray.getJSONObject(i).getString("userId");
                                PrizeDetailBean.DataBean dataBean = new PrizeDetailBean.DataBean();
                                dataBean.setUserId(userId);
                                dataUserId.add(dataBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                prizeResult();
                            }
                        });

                        break;
                    // Same countdown pattern as the draw, with timer2 and tv_red_time. At zero
                    // only the label hides; the icon stays disabled until
                    // EVNET_RED_PACK_ACTIVITY_START enables it, and startRedPackge asks the server
                    // to open the packet.
                    case "EVNET_RED_PACK_ACTIVITY_CREATE"://直播间使用，创建红包
                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        String countDown2 = params.getString("countDown");
                        activityId = params.getString("activityId");
                        long o2 = Long.parseLong(countDown2);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                iv_red_packge.setVisibility(View.VISIBLE);
                                iv_red_packge.setEnabled(false);
                                tv_red_time.setVisibility(View.VISIBLE);
                                timer2 = new CountDownTimer(o2 * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        String a = DateUtils.FormatMiss(millisUntilFinished);
                                        tv_red_time.setText(a);
                                    }

                                    @Override
                                    public void onFinish() {
                                        tv_red_time.setVisibility(View.GONE);
                                        startRedPackge(activityId);
                                    }
                                }.start();
                            }
                        });

                        break;
                    // Enables the red-packet icon, whose tap opens the claim list through
                    // redPackgeDetail.
                    case "EVNET_RED_PACK_ACTIVITY_START"://直播间使用，开始红包
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                iv_red_packge.setEnabled(true);
                            }
                        });

                        break;
                    // Ends a red packet. The activity id from params is set to status 3 through
                    // getUpdateActivitylive, which also broadcasts EVNET_RED_PACK_CLOSE and
                    // resyncs the icons. timer3 then fires once after 30000 ms; its onTick is
                    // empty.
                    case "EVNET_RED_PACK_ACTIVITY_OVER"://直播间使用，红包结束
                        if (timer3 != null) {
                            timer3.cancel();
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                activityId = params.getString("activityId");
                                getUpdateActivitylive(activityId);
                                // 30 秒后隐藏红包图标
                                timer3 = new CountDownTimer(30000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        iv_red_packge.setVisibility(View.GONE);
                                    }
                                }.start();
                            }
                        });

                        break;
                    case "INVOLVE_SENSITIVITY"://直播间使用，敏感词
                        break;
                    case "EVENT_LIVE_ROOM_CLOSE"://结束直播
                        break;
                    case "EVENT_LIVE_ROOM_LEAVE"://离开直播间

                        break;
                    case "EVENT_LIVE_ROOM_COME"://进入直播间

                        break;
                    case "EVNET_RED_PACK_ACTIVITY_NEW_USER"://直播间使用
                        break;
                    case "EVNET_JOIN_AUDIO"://点击连麦
                        break;
                    case "TO_ZAN":

                        break;
                    case "CANCEL_ZAN":

                        break;
                    // Spike review, start and end messages all reload the goods bag, which redraws
                    // each row's state and restarts countdowns for spikes still selling.
                    case "GOODS_SPIKE_PASS":
                        getFindAllLiveRoomGoodsBag();
                        break;
                    case "EVENT_SPIKE_START":
                        getFindAllLiveRoomGoodsBag();
                        break;
                    case "EVENT_SPIKE_END":
                        getFindAllLiveRoomGoodsBag();
                        break;
                    // A spike participation becomes a chat line carrying the user's two experience
                    // values as levels. The append runs on mHandler with the same 1000/900
                    // trimming as notifyMsg.
                    case "EVENT_SPIKE_HANDLER":
                        String userName = params.getString("userName");
                        String userId = params.getString("userId");
                        String generalUserExperince = params.getString("generalUserExperince");
                        String terraceExperince = params.getString("terraceExperince");
                        TCChatEntity entityS = new TCChatEntity();
                        entityS.setSenderName(userName);
                        entityS.setContent("参加了秒杀");
                        entityS.setUserId(userId);
                        entityS.setLevel(generalUserExperince);
                        entityS.setLevel2(terraceExperince);
                        entityS.setType(0);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mArrayListChatEntity.size() > 1000) {
                                    while (mArrayListChatEntity.size() > 900) {
                                        mArrayListChatEntity.remove(0);
                                    }
                                }
                                mArrayListChatEntity.add(entityS);
                                mChatMsgListAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case "EVENT_DUMPLING_HANDLER":
                        String userName1 = params.getString("userName");
                        String userId1 = params.getString("userId");
                        String generalUserExperince1 = params.getString("generalUserExperince");
                        String terraceExperince1 = params.getString("terraceExperince");
                        TCChatEntity entityD = new TCChatEntity();
                        entityD.setSenderName(userName1);
                        entityD.setContent("参加了混拼");
                        entityD.setLevel(generalUserExperince1);
                        entityD.setLevel2(terraceExperince1);
                        entityD.setUserId(userId1);
                        entityD.setType(0);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mArrayListChatEntity.size() > 1000) {
                                    while (mArrayListChatEntity.size() > 900) {
                                        mArrayListChatEntity.remove(0);
                                    }
                                }
                                mArrayListChatEntity.add(entityD);
                                mChatMsgListAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case "EVNET_GOODS_BAG_EXPALING":
                        getFindAllLiveRoomGoodsBag();
                        break;
                    // Hides the red-packet icon at once, without the 30-second delay of
                    // EVNET_RED_PACK_ACTIVITY_OVER.
                    case "EVNET_RED_PACK_CLOSE":
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                iv_red_packge.setVisibility(View.GONE);
                            }

                        });
                        break;
                    // Robots joined. rebotNum takes the new total from params, and the ids in the
                    // userIds JSON array are appended to dataIMIdVirtual as their text forms
                    // before the audience reloads. A bad rebotNum throws before the ids are read.
                    case "EVENT_JOIN_REBOT":
                        String userIds = params.getString("userIds");
                        rebotNum = Integer.parseInt(params.getString("rebotNum"));

                        try {
                            JSONArray jsonArray1 = new JSONArray(userIds);
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                dataIMIdVirtual.add(jsonArray1.get(i).toString());
                            }
                            getGeneralUserInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;
                    // Only the robot count changes; the id lists stay as they are and
                    // getGeneralUserInfo recounts on the main thread.
                    case "EVENT_JOIN_REBOT_NUM":
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                rebotNum = Integer.parseInt(params.getString("rebotNum"));
                                getGeneralUserInfo();
                            }

                        });

                        break;
                    // A real viewer joined. The real-member list is cleared at once and refilled
                    // from the first page of group members, then the audience reloads. Separately
                    // a join line goes into chat, using params.message as the sender name.
                    case "EVNET_JOIN":
                        dataIMIdReal.clear();
                        //查询真实用户
                        V2TIMManager.getGroupManager().getGroupMemberList(imRoomId, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {

                            @Override
                            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                                // Holds the member count of this page despite its name; it is only
                                // logged.
                                int nextSeq = v2TIMGroupMemberInfoResult.getMemberInfoList().size();
                                Log.e("groupmember", String.valueOf(nextSeq));
                                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {

                                    dataIMIdReal.add(String.valueOf((v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID())));
                                }
                                getGeneralUserInfo();
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                        // Errors while building the join line are swallowed, so a bad params
                        // object loses the line but not the member refresh above.
                        try {
                            String messages = params.getString("message");
                            String level = params.getString("level");
                            String level2 = params.getString("level2");
                            String userId2 = params.getString("userId");
                            TCChatEntity entityD2 = new TCChatEntity();
                            entityD2.setSenderName(messages);
                            entityD2.setContent("加入了房间");
                            entityD2.setUserId(userId2);
                            entityD2.setLevel(level);
                            entityD2.setLevel2(level2);
                            entityD2.setType(0);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mArrayListChatEntity.size() > 1000) {
                                        while (mArrayListChatEntity.size() > 900) {
                                            mArrayListChatEntity.remove(0);
                                        }
                                    }
                                    mArrayListChatEntity.add(entityD2);
                                    mChatMsgListAdapter.notifyDataSetChanged();
                                }
                            });
                        } catch (Exception e) {

                        }

                        break;
                    // Viewer chat. The sender name gets a ": " suffix, the same form as the lines
                    // the anchor writes in onTextSend.
                    case "EVNET_CHAT"://聊天弹幕
                        String grpSendName = params.getString("grpSendName");
                        String message1 = params.getString("message");
                        String level = params.getString("level");
                        String level2 = params.getString("level2");
                        String chatUserId = params.getString("userId");
                        TCChatEntity entity = new TCChatEntity();

                        entity.setSenderName(grpSendName + ": ");
                        entity.setUserId(chatUserId);
                        entity.setContent(message1);
                        entity.setLevel(level);
                        entity.setLevel2(level2);
                        entity.setType(0);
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
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

        });
    }
    /**
     * Single handler for the bound buttons, switching on view id: header and bottom-bar buttons
     * open dialogs or screens, tv_start starts the broadcast, and iv_more builds the orders sheet
     * inline.
     */
    @OnClick({2131297401, 2131297555, 2131297560, 2131297564, 2131297566, 2131297568, 2131299298, 2131297402,
            2131297436, 2131296616, 2131297502, 2131297463, 2131297474, 2131297470, 2131299206, 2131297492, 2131297489,
            2131297481})
    public void onClick(View view) {
        Dialog bgSetDialog;
        switch (view.getId()) {
            case R.id.iv_red_packge:
                redPackgeDetail();
                break;

            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            case R.id.iv_back://返回
                closeLive();
                break;
            // Toggles beauty through the room's beauty manager: style 1 with beauty, whiteness and
            // slimming at 9 when turning on, and all three at 0 when turning off. mIsFaceBeautyOn
            // is the only record of the state and is shared with the settings dialog's toggle.
            case R.id.layout_d://美颜
                if (!mIsFaceBeautyOn) {
                    mTRTCLiveRoom.getBeautyManager().setBeautyStyle(1);
                    mTRTCLiveRoom.getBeautyManager().setBeautyLevel(9);
                    mTRTCLiveRoom.getBeautyManager().setWhitenessLevel(9);
                    mTRTCLiveRoom.getBeautyManager().setFaceSlimLevel(9);
                    mIsFaceBeautyOn = true;
                } else {
                    mTRTCLiveRoom.getBeautyManager().setBeautyStyle(1);
                    mTRTCLiveRoom.getBeautyManager().setBeautyLevel(0);
                    mTRTCLiveRoom.getBeautyManager().setWhitenessLevel(0);
                    mTRTCLiveRoom.getBeautyManager().setFaceSlimLevel(0);
                    mIsFaceBeautyOn = false;
                }
                break;
            case R.id.iv_good:
                GoodDialog();
                break;
            case R.id.iv_link:
                LinkDialog();
                break;
            case R.id.iv_live_share://分享
                shareDialog();
                break;
            case R.id.iv_interaction://互动
                interactionDialog();
                break;
            case R.id.layout_e://直播设置
                startActivity(new Intent(this, LiveSettingActivity.class));
                break;
            case R.id.iv_setting://设置
                settingDialog();
                break;
            case R.id.layout_a://切换视图
                changingViews();
                break;
            // The live-info screen returns under request code 7711, and onActivityResult may then
            // replace liveId.
            case R.id.layout_b://直播信息
                Intent intent = new Intent(StartLiveActivity.this, LiveInfoActivity.class);
                startActivityForResult(intent, 7711);
                break;
            case R.id.tv_num://观众
                audienceDialog();
                break;
            case R.id.tv_start:
                startLive();
                break;
            // Orders sheet: a bottom dialog as wide as the screen and 200 px shorter, so a 2340 px
            // tall screen gives 2140. It holds a two-tab order list over data4, paged with the
            // shared pageIndex, plus order count and amount totals.
            case R.id.iv_more://更多订单
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels - 200;
                int width = metrics.widthPixels;
                bgSetDialog = new Dialog(this, R.style.BottomDialogStyle);

                View dialog = LayoutInflater.from(this).inflate(R.layout.live_order_dialog_layout, null);
                bgSetDialog.setCanceledOnTouchOutside(true);
                bgSetDialog.setContentView(dialog);


                //设置弹出的位置
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                //设置弹出框的宽高
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = height;
                params.width = width;
                window.setAttributes(params);


                // The sheet is only shown while the activity is not finishing; its views are wired
                // either way.
                if (!this.isFinishing()) {
                    bgSetDialog.show();
                }
                // 订单列表
                //初始化控件
                SmartRefreshLayout refreshLayouts = (SmartRefreshLayout) dialog.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = (ClassicsHeader) dialog.findViewById(R.id.header);
                ClassicsFooter footer = (ClassicsFooter) dialog.findViewById(R.id.footer);
                RecyclerView orderList = (RecyclerView) dialog.findViewById(R.id.recyclerview);
                LinearLayout layout_a = (LinearLayout) dialog.findViewById(R.id.layout_a);
                LinearLayout layout_b = (LinearLayout) dialog.findViewById(R.id.layout_b);
                TextView tv_no_data = (TextView) dialog.findViewById(R.id.tv_no_data);
                ImageView backView = (ImageView) dialog.findViewById(R.id.back_view);
                TextView tv_count_order = (TextView) dialog.findViewById(R.id.tv_count);
                TextView tv_price_order = (TextView) dialog.findViewById(R.id.tv_price);
                //网络请求
                refreshLayouts.autoRefresh();


                // Back resets typeOrder and clears data4, so the next opening starts on the first
                // tab with an empty list.
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        typeOrder = "0";
                        data4.clear();
                        bgSetDialog.dismiss();
                    }
                });
                layout_a.setSelected(true);
                layout_b.setSelected(false);
                // Each tab selects itself, resets to page 1, clears the rows and reloads both the
                // list and the totals for its typeOrder.
                layout_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        typeOrder = "0";
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder( refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain( tv_count_order, tv_price_order);
                    }
                });
                layout_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        typeOrder = "1";
                        layout_a.setSelected(false);
                        layout_b.setSelected(true);
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder( refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain( tv_count_order, tv_price_order);
                    }
                });
                //初始化RecyclerView
                orderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                orderList.setItemAnimator(new DefaultItemAnimator());
                //初始化刷新加载更多
                RefreshInitUtils.initFresh(refreshLayouts, header, footer);
                // Pull-to-refresh reloads page 1 and the totals of the current tab.
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder( refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain( tv_count_order, tv_price_order);
                    }
                });
                // Load-more appends the next page; the totals stay as they are.
                refreshLayouts.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        pageIndex++;
                        getQueryLiveOrder( refreshLayouts, tv_no_data);
                    }
                });
                //设置适配器
                commonAdapter4 = new CommonAdapter<LiveOrderBean.DataBean.ResultBean>(this, R.layout.item_mix_people_detail, data4) {
                    @Override
                    protected void convert(ViewHolder holder, LiveOrderBean.DataBean.ResultBean resultBean, int i) {
                        holder.setText(R.id.tv_name ,resultBean.getUserNickname())
                                .setText(R.id.tv_good_name ,String.valueOf(resultBean.getGoodsName()))
                                .setText(R.id.tv_num ,"x"+resultBean.getNum())
                                .setText(R.id.tv_price ,String.valueOf(resultBean.getAmmout()))
                        ;
                        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                        if (!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(resultBean.getGoodsImg()).into(iv_image);
                            Glide.with(StartLiveActivity.this).load(resultBean.getUserAvatar()).into(iv_head);
                        }
                    }
                };
                orderList.setAdapter(commonAdapter4);
                break;
        }
    }

    /**
     * Fetches the order count and total amount for liveId and the current tab (sent as pamra1 and
     * pamra2) into the two labels of the orders sheet.
     */
    private void getStatisticsLiveOrderMain(TextView tv_count, TextView tv_price) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pamra1", liveId);
            jsonObject.put("pamra2", typeOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getStatisticsLiveOrderMain(body).enqueue(new Callback<LiveOrderConutBean>() {
            @Override
            public void onResponse(Call<LiveOrderConutBean> call, Response<LiveOrderConutBean> response) {
                LiveOrderConutBean body = response.body();
                if (body.getCode() == 200) {
                   tv_count.setText(body.getData().getCount());
                   tv_price.setText(body.getData().getAmount());
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveOrderConutBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Appends one page of orders for liveId in the current tab; callers reset pageIndex and clear
     * data4 when refreshing. The empty-state label follows the whole list rather than the page,
     * and both refresh and load-more spinners stop on every outcome.
     */
    private void getQueryLiveOrder(SmartRefreshLayout refreshLayouts, TextView tv_no_data) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", typeOrder);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveOrder(liveId, body).enqueue(new Callback<LiveOrderBean>() {
            @Override
            public void onResponse(Call<LiveOrderBean> call, Response<LiveOrderBean> response) {
                LiveOrderBean body = response.body();

                if (body.getCode() == 200) {
                    if (body.getData().getResult().size() == 0) {
                        refreshLayouts.finishLoadMoreWithNoMoreData();
                    }
                    data4.addAll(body.getData().getResult());
                    if (data4.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                    commonAdapter4.notifyDataSetChanged();
                    refreshLayouts.setNoMoreData(false);
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayouts.finishRefresh();
                refreshLayouts.finishLoadMore();
            }

            @Override
            public void onFailure(Call<LiveOrderBean> call, Throwable t) {
                refreshLayouts.finishRefresh();
                refreshLayouts.finishLoadMore();
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
    //开始抢红包
    private void startRedPackge(String id) {

        // Runs when the red-packet countdown ends. It re-queries the room's activities first and
        // proceeds on any 200 answer, then calls getStartRedPack for the activity id; the success
        // toast needs both a 200 code and a true data flag.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivity(liveId)

                .enqueue(new Callback<LiveActivityBean>() {
                    @Override
                    public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                        LiveActivityBean body = response.body();
                        if (body.getCode() == 200) {
                            RetrofitManager.getInstance().createReq(RequestApi.class)
                                    .getStartRedPack(id)

                                    .enqueue(new Callback<BoolenBean>() {
                                        @Override
                                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                                            BoolenBean body = response.body();
                                            if (body.getCode() == 200) {
                                                if (body.isData()) {
                                                    Toast.makeText(StartLiveActivity.this, "倒计时结束,可以开始抢红包了", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                                            Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //红包明细
    private void redPackgeDetail() {
        // Opened by tapping the red-packet icon. After the room's activity query succeeds it
        // builds a centred dialog with the anchor's room title, the avatar and the claim list of
        // activityId, the last activity announced over IM.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivity(liveId)

                .enqueue(new Callback<LiveActivityBean>() {
                    @Override
                    public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                        LiveActivityBean body = response.body();
                        if (body.getCode() == 200) {
                            Dialog bgSetDialogPrice = new Dialog(StartLiveActivity.this, R.style.CenterDialogStyle);
                            View dialog = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.red_price_list_dialog_layout, null);
                            bgSetDialogPrice.setCanceledOnTouchOutside(true);
                            ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bgSetDialogPrice.dismiss();
                                }
                            });
                            TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
                            TextView tv_num = (TextView) dialog.findViewById(R.id.tv_num);
                            ImageView iv_head = (ImageView) dialog.findViewById(R.id.iv_head);
                            // Requested before commonAdapterPrice is created; Retrofit delivers
                            // the answer later on the main thread, by which time the adapter
                            // exists.
                            getSelectRedPackgeHandlePrice(activityId, tv_num);
                            tv_name.setText(tv_title.getText().toString() + "的直播间");

                            if (!isDestroy(StartLiveActivity.this)){
                                Glide.with(StartLiveActivity.this).load(avatar).into(iv_head);
                            }

                            RecyclerView recyclerview = (RecyclerView) dialog.findViewById(R.id.recyclerview);
                            recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            commonAdapterPrice = new CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_red_price_list, dataPrice) {
                                @Override
                                protected void convert(ViewHolder holder, RedPackgeJoinBean.DataBean.ResultBean resultBean, int i) {
                                    // The time column keeps the text after the first space of
                                    // createTime, so a "day time" value shows only its time part.
                                    holder.setText(R.id.tv_price, resultBean.getAmount() + "元")
                                            .setText(R.id.tv_name, resultBean.getUserNickName())
                                            .setText(R.id.tv_time, resultBean.getCreateTime().split(" ")[1]);
                                    ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);

                                    if (!isDestroy(StartLiveActivity.this)){
                                        Glide.with(StartLiveActivity.this).load(resultBean.getUserAvatar()).into(iv_image);
                                    }

                                }
                            };
                            recyclerview.setAdapter(commonAdapterPrice);
                            bgSetDialogPrice.setContentView(dialog);
                            if (!StartLiveActivity.this.isFinishing()) {
                                bgSetDialogPrice.show();
                            }

                        } else {
                            Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Replaces dataPrice with the claims of this activity and writes the summary
     * "<count>个红包,共<total>元" into tv_num.
     */
    private void getSelectRedPackgeHandlePrice(String activityId, TextView tv_num) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectRedPackgeHandlePrice(activityId)

                .enqueue(new Callback<RedPackgeJoinBean>() {
                    @Override
                    public void onResponse(Call<RedPackgeJoinBean> call, Response<RedPackgeJoinBean> response) {
                        RedPackgeJoinBean body = response.body();
                        if (body.getCode() == 200) {
                            dataPrice.clear();
                            dataPrice.addAll(body.getData().getResult());
                            tv_num.setText(body.getData().getCount() + "个红包,共" + body.getData().getAllAmmout() + "元");
                            commonAdapterPrice.notifyDataSetChanged();
                        } else {
                            Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RedPackgeJoinBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Called when the draw countdown ends. It loads the participants into dataPrize, shows them,
     * and 5 seconds later (1000 * 5 ms) startPrize runs the draw and closes this dialog on
     * success. The delayed runnable is not tied to the dialog, so closing the dialog early does
     * not stop the draw.
     */
    private void prizeDetail(String activityId) {
        getSelectLiveActivityLuck(activityId);
        Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.prize_list_dialog_layout, null);
        bgSetDialog.setCanceledOnTouchOutside(true);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity
                .this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapterPrize = new CommonAdapter<PrizeJoinBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_detail_list, dataPrize) {


            @Override
            protected void convert(ViewHolder holder, PrizeJoinBean.DataBean dataBean, int position) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                if (!isDestroy(StartLiveActivity.this)){
                    Glide.with(StartLiveActivity.this).load(dataBean.getUserAvatar()).into(iv_image);
                }
                holder.setText(R.id.tv_name, dataBean.getUserNickName());
            }
        };
        recyclerview.setAdapter(commonAdapterPrize);
        bgSetDialog.setContentView(view);
        if(!isFinishing()){
            bgSetDialog.show();
        }
        // Handler() takes the current thread's looper, the main one here since the countdown's
        // onFinish calls this method.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                startPrize(bgSetDialog);

            }
        };
        handler.postDelayed(runnable, 1000 * 5);


    }

    /**
     * Replaces dataPrize with the activity's participants and refreshes the adapter prizeDetail
     * created just before.
     */
    private void getSelectLiveActivityLuck(String activityId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivityLuck(activityId).enqueue(new retrofit2.Callback<PrizeJoinBean>() {
            @Override
            public void onResponse(Call<PrizeJoinBean> call, Response<PrizeJoinBean> response) {
                PrizeJoinBean body = response.body();
                if (body.getCode() == 200) {
                    dataPrize.clear();
                    dataPrize.addAll(body.getData());
                    commonAdapterPrize.notifyDataSetChanged();
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<PrizeJoinBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reads the room's activities into prizeBean, kept even when the code is not 200, then asks
     * the server to draw activityId. The winners arrive separately as EVNET_LUCKY_ACTIVITY_RESULT,
     * and prizeResult shows the prize from prizeBean.
     */
    private void startPrize(Dialog bgSetDialog) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new retrofit2.Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean bean = response.body();
                prizeBean = bean;
                if (bean.getCode() == 200) {
                    RetrofitManager.getInstance().createReq(RequestApi.class).getStartLuckDraw(activityId).enqueue(new retrofit2.Callback<BoolenBean>() {
                        @Override
                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                            BoolenBean boolenBean = response.body();
                            if (boolenBean.getCode() == 200) {
                                bgSetDialog.dismiss();
                                Toast.makeText(StartLiveActivity.this, "抽奖结束", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(StartLiveActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                            Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                        }
                    });

                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });

    }

    /**
     * Turns dataUserId into a plain JSON string array such as ["u1","u2"], fetches those users'
     * names and avatars into dataInfo and shows them with the prize taken from prizeBean's first
     * activity. When that entry has no draw detail the prize fields keep the layout's own content.
     */
    private void prizeResult() {
            String[] dataUserId = new String[this.dataUserId.size()];
            for (int i = 0; i <this.dataUserId.size(); i++) {
                dataUserId[i] = this.dataUserId.get(i).getUserId();
            }
            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(dataUserId));
            RetrofitManager.getInstance().createReq(RequestApi.class).getQueryGeneralUserAvatarByUserId(body).enqueue(new retrofit2.Callback<UserInfoBean>() {
                @Override
                public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                    UserInfoBean userInfoBean = response.body();
                    if (userInfoBean.getCode() == 200) {
                        dataInfo.clear();
                        dataInfo.addAll(userInfoBean.getData());
                        Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.CenterDialogStyle);
                        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.prize_result_dialog_layout_live, null);
                        bgSetDialog.setCanceledOnTouchOutside(true);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bgSetDialog.dismiss();
                            }
                        });
                        TextView tv_name=view.findViewById(R.id.tv_name);
                        TextView tv_price=view.findViewById(R.id.tv_price);
                        ImageView iv_image = view.findViewById(R.id.iv_image);
                        if (prizeBean.getData()!=null&&prizeBean.getData().size()!=0){
                            if (prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO()!=null){
                                tv_name.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                tv_price.setText("¥"+prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeAmount());
                                if (!isDestroy(StartLiveActivity.this)){
                                    Glide.with(StartLiveActivity.this).load(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                                }
                            }
                        }
                        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
                        recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity
                                .this, LinearLayoutManager.VERTICAL, false));
                        recyclerview.setItemAnimator(new DefaultItemAnimator());
                        CommonAdapter commonAdapter = new CommonAdapter<UserInfoBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_detail_list, dataInfo) {

                            @Override
                            protected void convert(ViewHolder holder, UserInfoBean.DataBean dataBean, int position) {
                                holder.setText(R.id.tv_name, dataBean.getNickName());
                                ImageView iv_image = holder.getView(R.id.iv_image);
                                if (!isDestroy(StartLiveActivity.this)){
                                    Glide.with(StartLiveActivity.this).load(dataBean.getAvatar()).into(iv_image);
                                }
                            }
                        };
                        commonAdapter.notifyDataSetChanged();
                        recyclerview.setAdapter(commonAdapter);
                        bgSetDialog.setContentView(view);
                        if(!isFinishing()){
                            bgSetDialog.show();
                        }
                    } else {
                        Toast.makeText(StartLiveActivity.this, userInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<UserInfoBean> call, Throwable t) {
                    Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });


    }


    /**
     * Each request code is checked on its own and acts only on RESULT_OK. 7711 changes liveId only
     * when result data is present. REQUEST_CODE_ADD_GOOD and REQUEST_CODE_MIX both reload the goods bag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7711 && resultCode == RESULT_OK) {
            if (data != null) {
                liveId=data.getStringExtra("liveId");
            }
        }if (requestCode == 7716 && resultCode == RESULT_OK) {

            // Result 7716 only resyncs the activity icons with the server and shows the ended
            // toast.
            getCloseRedPackge();
        }
        if (requestCode == Constants.REQUEST_CODE_ADD_GOOD && resultCode == RESULT_OK) {
            getFindAllLiveRoomGoodsBag();
        }
        if (requestCode == Constants.REQUEST_CODE_MIX && resultCode == RESULT_OK) {
            getFindAllLiveRoomGoodsBag();
        }if (requestCode == 7710 && resultCode == RESULT_OK) {

            // Result 7710 reloads the prize library into data3 at the current pageIndex.
            getData();
        }
    }
    //关闭活动
    private void getCloseRedPackge() {
        // Syncs the three activity icons with the server's list. An empty list hides all three.
        // Otherwise each entry hides at most one icon, the first whose detail is missing in the
        // order red packet, draw, lucky bag: an entry lacking all three hides only the red-packet
        // icon. Icons are only hidden here, never shown.
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new retrofit2.Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean bean = response.body();

                if (bean.getCode() == 200) {
                    if (bean.getData().size()==0){
                        iv_red_packge.setVisibility(View.GONE);
                        iv_prize.setVisibility(View.GONE);
                        iv_lucky.setVisibility(View.GONE);
                    }else{
                        for (int i = 0; i <bean.getData().size() ; i++) {
                            if (bean.getData().get(i).getLiveActivityRedPackageDetailVO()==null){
                                iv_red_packge.setVisibility(View.GONE);
                            }else if (bean.getData().get(i).getLiveActivityLuckyDrawDetailVO() ==null){
                                iv_prize.setVisibility(View.GONE);
                            }else if (bean.getData().get(i).getLiveActivityLuckyBagDetailVO()==null){
                                iv_lucky.setVisibility(View.GONE);
                            }

                        }
                    }
                    Toast.makeText(StartLiveActivity.this, "活动结束", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Starts the broadcast from the setup panel. The anchor's room record supplies liveId, the IM
     * group, the numeric TRTC room id, the push stream, anchor and robot data; a null record means
     * no live info was saved yet. Then it switches to the on-air layout, loads the goods bag and
     * existing activities, creates the room and publishes, announces EVENT_LIVE_ROOM_COME and
     * joins the group to load its members.
     */
    private void startLive() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQureyliveroombyanchorid().enqueue(new retrofit2.Callback<RoomInfoBean>() {
            @Override
            public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                RoomInfoBean bean = response.body();
                if (bean.getCode() == 200) {
                    if (bean.getData() == null) {
                        ToastUtil.showShortToast(StartLiveActivity.this, "请先添加直播信息");
                    } else {

                        liveId = bean.getData().getId();
                        imRoomId = bean.getData().getImRoomId();
                        rtcId = bean.getData().getRtcId();
                        status = bean.getData().getStatus();
                        txStream = bean.getData().getTxStream();
                        anchorId = bean.getData().getAnchorId();
                        dumpingId = bean.getData().getDumpingId();
                        rebotNum = Integer.valueOf(bean.getData().getRebotNum());
                        anchorName = bean.getData().getAnchorName();
                        layout_content.setVisibility(View.GONE);
                        live_header.setVisibility(View.VISIBLE);
                        rly_live.setVisibility(View.VISIBLE);
                        mListViewMsg.setVisibility(View.VISIBLE);
                        layout_Bottom.setVisibility(View.VISIBLE);
                        avatar = bean.getData().getAvatar();
                        if (!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(avatar).into(iv_avatar);
                        }

                        tv_title.setText(anchorName);
                        getFindAllLiveRoomGoodsBag();
                        SelectLiveActivity();
                        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
                        param.roomName = tv_title.getText().toString();

                        // rtcId is parsed as the integer room id and throws if it is not numeric.
                        // Publishing to txStream starts only when createRoom reports 0, and the
                        // publish result itself is not checked.
                        mTRTCLiveRoom.createRoom(Integer.parseInt(rtcId), param, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    mTRTCLiveRoom.startPublish(txStream, new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                        }
                                    });
                                }
                            }
                        });

                        MessageBean messageBean = new MessageBean();
                        messageBean.setCmd("EVENT_LIVE_ROOM_COME");
                        Gson gson = new Gson();
                        String s = gson.toJson(messageBean);
                        V2TIMManager.getInstance().
                                sendGroupTextMessage(s, imRoomId, 1, new V2TIMValueCallback<V2TIMMessage>() {
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        Log.d("wyy222", v2TIMMessage.toString());

                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        Log.d("wyy222", s);

                                    }
                                });
                        // Both id lists are cleared before the join, so the member load and the
                        // robot ids from this room record start from empty.
                        dataIMIdReal.clear();
                        dataIMIdVirtual.clear();
                        V2TIMManager.getInstance().joinGroup(imRoomId, null, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Log.e("wangnang555", "群成功");
                                // 群组存在，加群成功
                                V2TIMManager.getGroupManager().getGroupMemberList(imRoomId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {

                                    @Override
                                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                                        for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                                            dataIMIdReal.add(String.valueOf(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID()));
                                        }
                                        // Robot ids from the room record go in after the real
                                        // members, then getGeneralUserInfo counts and shows them;
                                        // nothing is loaded if fetching members fails.
                                        dataIMIdVirtual.addAll(bean.getData().getRebotImUserIds());
                                        getGeneralUserInfo();



                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });


                            }

                            @Override
                            public void onError(int code, String error) {
                            }
                        });


                    }
                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<RoomInfoBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the anchor's two experience icons: level from the platform experience and level2 from
     * the general one. Either stays null when missing, and both ride on every chat line and
     * EVNET_CHAT message the anchor sends.
     */
    private void getInfo() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo(UserManager.getUser(this).getUserId()).enqueue(new retrofit2.Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                if (bean.getCode() == 200) {
                    if (bean.getData().getTerraceExperince()!=null){
                        level=bean.getData().getTerraceExperince().getIcon();

                    }
                    if (bean.getData().getGeneralUserExperince()!=null){
                        level2=bean.getData().getGeneralUserExperince().getIcon();

                    }


                } else {
                    Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Builds the share query suffix "?shareCode=<code>" on a 200 answer and an empty string
     * otherwise; a network failure leaves shareCode unchanged.
     */
    private void getShareCode() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryDistributionUserByUserId().enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                ShareBean bean = response.body();
                if (bean.getCode() == 200){
                    shareCode = "?shareCode="+bean.getData().getShareCode();
                }else {
                    shareCode = "";
                }
            }
            
            @Override
            public void onFailure(Call<ShareBean> call, Throwable e) {
                Toast.makeText(StartLiveActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Loads a room by stream id and switches to the on-air layout like startLive, but without
     * creating the TRTC room, joining the group or changing liveId and imRoomId. Robot ids replace
     * dataIMIdVirtual and the audience reloads.
     */
    private void getRoomInfo(String streamId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getRoomInfo(streamId).enqueue(new Callback<RoomInfoBean>() {
            @Override
            public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                RoomInfoBean bean = response.body();
                if (bean.getCode() == 200){
                    anchorId = bean.getData().getAnchorId();
                    dumpingId = bean.getData().getDumpingId();
                    rebotNum = Integer.valueOf(bean.getData().getRebotNum());
                    layout_content.setVisibility(View.GONE);
                    live_header.setVisibility(View.VISIBLE);
    
                    rly_live.setVisibility(View.VISIBLE);
                    mListViewMsg.setVisibility(View.VISIBLE);
                    layout_Bottom.setVisibility(View.VISIBLE);
                    avatar = bean.getData().getAvatar();
                    
                    if (!isDestroy(StartLiveActivity.this)){
                        Glide.with(StartLiveActivity.this).load(avatar).into(iv_avatar);
                    }
                    
                    tv_title.setText(bean.getData().getAnchorName());
                    
                    dataIMIdVirtual.clear();
                    dataIMIdVirtual.addAll(bean.getData().getRebotImUserIds());
                    getGeneralUserInfo();
                    
                }else {
                    Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
    
            @Override
            public void onFailure(Call<RoomInfoBean> call, Throwable e) {
                Toast.makeText(StartLiveActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Opens the audience list after fetching the anchor settings of anchorId. Admins are moved to
     * the top of data before the dialog is built, and that order stays in data, so the avatar row
     * shows it too until the next getGeneralUserInfo.
     */
    private void audienceDialog() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectByidLiveRoomAnchorSetting(anchorId).enqueue(new Callback<LiveAdminBean>() {
            @Override
            public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                LiveAdminBean bean = response.body();
                if (bean.getCode()==200){
                    
                    Map<String, String> map = new HashMap<>();
                    if (bean.getData().getAdminList()!=null){
                        // Only the map keys are used; they are matched against each viewer's IM
                        // user id.
                        map.putAll(bean.getData().getAdminList());
                        
                        // Move room admins to the front of the audience list
                        map.forEach((s, s2) -> {
                            // Removing index i and inserting at 0 shifts the entries before i one
                            // place right, so later indexes are untouched. Each admin found goes
                            // ahead of those moved before: with admins A then B in iteration
                            // order, B ends first, and HashMap iteration order decides that
                            // sequence.
                            for (int i=0;i<data.size();i++){
                                if (data.get(i).getImUserId().equals(s)){
                                    HeadInfoBean.DataBean dataBean = data.get(i);
                                    data.remove(data.get(i));
                                    data.add(0,dataBean);
                                }
                            }
                        });
                    }

                    
                    View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.audience_dialog_layout,null);
                    Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this,view);
                    ImageView view1 = view.findViewById(R.id.back_view);
                    RecyclerView view2 = view.findViewById(R.id.recyclerview);
                    
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bgSetDialog.dismiss();
                        }
                    });
                    
                    view2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL,false));
                    view2.setItemAnimator(new DefaultItemAnimator());
                    view2.setAdapter(new CommonAdapter<HeadInfoBean.DataBean>(StartLiveActivity.this, R.layout.item_audience_list, data) {
                        @Override
                        protected void convert(ViewHolder holder, HeadInfoBean.DataBean item, int position) {
                            // Rank is the list position plus one; a missing or empty experience
                            // value shows "0", and tapping the avatar opens the user dialog.
                            holder.setText(R.id.tv_name,item.getNickName())
                                    .setText(R.id.tv_num,String.valueOf(position + 1));
    
                            TextView view = holder.getView(R.id.tv_integral);
                            if (item.getGeneralUserExperince() != null && !TextUtils.isEmpty(item.getGeneralUserExperince().getValue())){
                                view.setText(item.getGeneralUserExperince().getValue());
                            }else {
                                view.setText("0");
                            }
                            
                            ImageView view1 = holder.getView(R.id.iv_image);
                            if (!isDestroy(StartLiveActivity.this)){
                                Glide.with(StartLiveActivity.this).asBitmap().load(item.getAvatar()).into(view1);
                            }
                            
                            holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getWhetherfocus(item);
                                }
                            });
                        }
                    });

                }else {
                    Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
    
            @Override
            public void onFailure(Call<LiveAdminBean> call, Throwable e) {
                Toast.makeText(StartLiveActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * Co-host dialog; tv_3 closes it.
     */
    private void LinkDialog(){
        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_link_dialog_layout,null);
        Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this,view);
        TextView tv_1 = (TextView)view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView)view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
    
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        
    }
    
    /**
     * Writes the server's balance text into the given label; both the red-packet and the lucky-bag
     * forms show it.
     */
    private void getBalance(TextView view){
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectBalance().enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean.getCode() == 200){
                    view.setText(bean.getData());
                }else {
                    Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
    
            @Override
            public void onFailure(Call<CodeBean> call, Throwable e) {
                Toast.makeText(StartLiveActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    //互动
    private void interactionDialog() {
        // Interaction menu with four entries: red-packet form, draw form, robot viewers and
        // lucky-bag form. The red-packet form leaves this menu open and closes it only when
        // payment is sent from the password dialog; the other three close it at once.
        final Dialog bgSetDialog;
        View view = LayoutInflater.from(this).inflate(R.layout.live_interaction_dialog_layout, null);
        bgSetDialog = DialogUtils.showDialog(this, view);
        LinearLayout layout1 = view.findViewById(R.id.layout_1);
        LinearLayout layout2 = view.findViewById(R.id.layout_2);
        LinearLayout layout3 = view.findViewById(R.id.layout_3);
        LinearLayout layout4 = view.findViewById(R.id.layout_4);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搞红包
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.red_dialog_layout, null);
                Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, view);
                TextView tv_record = view.findViewById(R.id.tv_record);
                Switch swith_live = view.findViewById(R.id.swith_live);
                LinearLayout layout_xu = view.findViewById(R.id.layout_xu);
                // The switch only shows or hides the extra-people row layout_xu; a hidden row
                // still counts whatever number it holds.
                swith_live.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (swith_live.isChecked()){
                            layout_xu.setVisibility(View.VISIBLE);
                        }else {
                            layout_xu.setVisibility(View.GONE);
                        }
                    }
                });
                // Red-packet records sheet, opened on the red-packet tab (typeRecord 0), sized
                // like the orders sheet at screen height minus 200 px.
                tv_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeRecord=0;
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        // 获取屏幕宽、高用
                        int height = dm.heightPixels - 200;
                        int width = dm.widthPixels;

                        final Dialog dialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.interact_dialog_layout, null);
                        dialog.setContentView(view);
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
                        lp.height = height;   // 高度
                        lp.width = width;  // 宽度
                        dialogWindow.setAttributes(lp);
                        if (!isFinishing()) {
                            dialog.show();
                        }
                        ImageView back_view = view.findViewById(R.id.back_view);
                        SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                        ClassicsHeader header = view.findViewById(R.id.header);
                        RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                        RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
                        LinearLayout layout_a = view.findViewById(R.id.layout_a);
                        LinearLayout layout_b = view.findViewById(R.id.layout_b);
                        TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        refreshLayouts.autoRefresh();
                        recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerview1.setItemAnimator(new DefaultItemAnimator());//设置默认动画
                        recyclerview2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerview2.setItemAnimator(new DefaultItemAnimator());//设置默认动画
                        RefreshInitUtils.initFresh(refreshLayouts, header, null);
                        // Refresh clears the current tab's list and reloads it with the paged
                        // loader, which appends.
                        refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                if (typeRecord==0){
                                    data1.clear();
                                    getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                                }else {
                                    data2.clear();
                                    getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                                }
                            }
                        });

                        // Status "0", "1" or "2" means the activity has not ended: the row shows
                        // the end button, which sets it to status 3 through getUpdateActivitylive.
                        // Other statuses show the status label instead.
                        commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_red_record_list, data1) {
                            @Override
                            protected void convert(ViewHolder holder, final RedRecordBean.DataBean bean, int position) {
                                holder.setText(R.id.tv_time,bean.getCreateTime());
                                final TextView tv_over = holder.getView(R.id.tv_over);
                                TextView tv_status = holder.getView(R.id.tv_status);
                                TextView tv_num = holder.getView(R.id.tv_num);
                                if (bean.getLiveActivityRedPackageDetailVO()!=null){
                                   tv_num.setText("剩余"+bean.getLiveActivityRedPackageDetailVO().getReamingCount()+"个红包");
                                }else {
                                    tv_num.setText("--");
                                }
                                if (bean.getStatus().equals("0")||bean.getStatus().equals("1")||bean.getStatus().equals("2")){
                                    tv_over.setVisibility(View.VISIBLE);
                                    tv_status.setVisibility(View.GONE);
                                }else { tv_over.setVisibility(View.GONE);
                                    tv_status.setVisibility(View.VISIBLE);
                                }
                                tv_over.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getUpdateActivitylive(bean.getId());
                                    }
                                });
                            }
                        };
                        recyclerview1.setAdapter(commonAdapter1);

                        commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_record_list, data2) {
                            @Override
                            protected void convert(ViewHolder holder, final PrizeRecordBean.DataBean bean, int position) {
                                holder.setText(R.id.tv_time,bean.getCreateTime());
                                ImageView iv_image = holder.getView(R.id.iv_image);
                                TextView tv_name = holder.getView(R.id.tv_name);
                                TextView tv_num = holder.getView(R.id.tv_num);
                                TextView tv_over = holder.getView(R.id.tv_over);
                                if (bean.getLiveActivityLuckyDrawDetailVO()!=null){
                                    tv_num.setText(bean.getLiveActivityLuckyDrawDetailVO().getHaveCount()+"个");
                                    tv_name.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                }else {
                                    tv_num.setText("--");
                                    tv_name.setText("--");
                                }
                                if (!isDestroy(StartLiveActivity.this) && bean.getLiveActivityLuckyDrawDetailVO()!=null){
                                    Glide.with(StartLiveActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                                }

                                if (bean.getStatus().equals("0")||bean.getStatus().equals("1")||bean.getStatus().equals("2")){
                                    tv_over.setVisibility(View.VISIBLE);
                                }else { tv_over.setVisibility(View.GONE);}
                                tv_over.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getUpdateActivityliveTwo(bean.getId());
                                    }
                                });
                            }
                        };
                        recyclerview2.setAdapter(commonAdapter2);


                        // Tab switches select themselves, clear the tab's list, swap the visible
                        // RecyclerView and reload.
                        layout_a.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layout_a.setSelected(true);
                                layout_b.setSelected(false);
                                typeRecord=0;
                                data1.clear();
                                recyclerview1.setVisibility(View.VISIBLE);
                                recyclerview2.setVisibility(View.GONE);
                                getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                            }
                        });
                        layout_b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                typeRecord=1;
                                layout_a.setSelected(false);
                                layout_b.setSelected(true);
                                data2.clear();
                                recyclerview1.setVisibility(View.GONE);
                                recyclerview2.setVisibility(View.VISIBLE);
                                getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                            }
                        });
                        back_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                NiceSpinner nice_spinner = view.findViewById(R.id.nice_spinner);
                SpinnerTextFormatter textFormatter = new SpinnerTextFormatter<String>() {
                    @Override
                    public Spannable format(String item) {
                        return new SpannableString(item);
                    }
                };
                nice_spinner.setSpinnerTextFormatter(textFormatter);
                nice_spinner.setSelectedTextFormatter(textFormatter);
                // Writes the shared type field; a label outside the four branches leaves it
                // unchanged.
                nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        String item = (String) nice_spinner.getSelectedItem();
                        if (item.equals("关注我")){

                            type="1";
                        }else if (item.equals("关注七天")){
                            type="2";
                        }else if (item.equals("购买过我的")){
                            type="3";
                        }else if (item.equals("所有人")){
                            type="0";
                        }
                    }
                });
                nice_spinner.attachDataSource(parkData);
                TextView tv_confirm=view.findViewById(R.id.tv_confirm);
                TextView tv_amount=view.findViewById(R.id.tv_amount);
                EditText edt_num=view.findViewById(R.id.edt_num);
                EditText edt_price=view.findViewById(R.id.edt_price);
                EditText edt_time=view.findViewById(R.id.edt_time);
                TextView tv_price=view.findViewById(R.id.tv_price);
                EditText edt_perple=view.findViewById(R.id.edt_perple);
                getBalance(tv_price);
                // Total preview, recomputed when price, count or extra changes: price × count,
                // then price × (count + extra) when extra is filled, the second write replacing
                // the first. Price 2, count 10, extra 5 shows 30.0. Text that is not a number
                // makes parseDouble throw.
                edt_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())&&!TextUtils.isEmpty(edt_perple.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString())+Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(price2);
                        }
                    }
                });
                edt_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())&&!TextUtils.isEmpty(edt_perple.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString())+Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(price2);
                        }
                    }
                });
                edt_perple.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())&&!TextUtils.isEmpty(edt_perple.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString())+Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(price2);
                        }
                    }
                });
                // Validates, then converts: minutes × 60 for the countdown, count + extra as the
                // packet count, price × that count as the total, and price × count alone as the
                // paid amount. Price 2, count 10, extra 5 and 3 minutes send count 15, amount
                // 30.0, realAmount 20.0, rebootCount 5 and countdown 180. An empty extra field is
                // first set to "0".
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(edt_price.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入红包价格");
                            return;
                        }
                        if (TextUtils.isEmpty(edt_num.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入红包数量");
                            return;
                        }
                        if (TextUtils.isEmpty(edt_time.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入红包倒计时");
                            return;
                        }
                        // More than 500 extra people is refused; an empty extra field skips this
                        // check.
                        if (!TextUtils.isEmpty(edt_perple.getText().toString())&& Integer.parseInt(edt_perple.getText().toString())>500){
                            ToastUtil.showShortToast(StartLiveActivity.this,"新增人数不可超过五百人");
                            return;
                        }
                        //转成秒
                        int finalTime=Integer.parseInt(edt_time.getText().toString())*60;
                        int peopleNum;
                        if (!TextUtils.isEmpty(edt_perple.getText().toString())){
                            peopleNum = Integer.parseInt(edt_num.getText().toString())+Integer.parseInt(edt_perple.getText().toString());
                        }else {
                            peopleNum = Integer.parseInt(edt_num.getText().toString());
                            edt_perple.setText("0");
                        }
                        double finalPrice=Double.parseDouble(edt_price.getText().toString())*peopleNum;
                        double amount=Double.parseDouble(edt_price.getText().toString())*Double.parseDouble(edt_num.getText().toString());
                        getAddLiveRedActivity(String.valueOf(peopleNum),String.valueOf(finalPrice)
                                ,edt_perple.getText().toString(), String.valueOf(amount), String.valueOf(finalTime),bgSetDialog,bgSetDialog1);
                    }
                });
            }
        });

        // Opens the draw form, then closes the menu.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再来一次
                prizeAgain();
                bgSetDialog.dismiss();
            }
        });

        // Sends the typed robot count as text, empty included, and closes the form without waiting
        // for the answer.
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                //虚拟人数
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.virtual_dialog_layout, null);
                Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, view);
                EditText edt_num=view.findViewById(R.id.edt_num);
                TextView tv_confirm=view.findViewById(R.id.tv_confirm);
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAddLiveRoomRebotPeople(edt_num.getText().toString());
                        bgSetDialog1.dismiss();
                    }
                });
            }
        });

        // Lucky-bag form. Its record button ends the current bag rather than listing records: it
        // acts only while iv_lucky is visible, ends LuckyActivityId and hides the icon without
        // waiting for the answer.
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                //福袋活动
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.luckybag_dialog_layout, null);
                Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, view);
                NiceSpinner nice_spinner = view.findViewById(R.id.nice_spinner);
                TextView tv_record = view.findViewById(R.id.tv_record);
                tv_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iv_lucky.getVisibility()==View.VISIBLE){
                            getUpdateActivityliveThree(LuckyActivityId);
                            iv_lucky.setVisibility(View.GONE);
                        }else {
                            ToastUtil.showShortToast(StartLiveActivity.this,"请先设置福袋活动");
                        }
                    }
                });
                SpinnerTextFormatter textFormatter = new SpinnerTextFormatter<String>() {
                    @Override
                    public Spannable format(String item) {
                        return new SpannableString(item);
                    }
                };
                nice_spinner.setSpinnerTextFormatter(textFormatter);
                nice_spinner.setSelectedTextFormatter(textFormatter);
                nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        String item = (String) nice_spinner.getSelectedItem();
                        if (item.equals("关注我")){
                            type="1";
                        }else if (item.equals("关注七天")){
                            type="2";
                        }else if (item.equals("购买过我的")){
                            type="3";
                        }else if (item.equals("所有人")){
                            type="0";
                        }
                    }
                });
                nice_spinner.attachDataSource(parkData);
                TextView tv_confirm=view.findViewById(R.id.tv_confirm);
                TextView tv_amount=view.findViewById(R.id.tv_amount);
                EditText edt_num=view.findViewById(R.id.edt_num);
                EditText edt_price=view.findViewById(R.id.edt_price);
                EditText edt_time=view.findViewById(R.id.edt_time);
                TextView tv_price=view.findViewById(R.id.tv_price);
                getBalance(tv_price);
                // Preview is face value × count, e.g. 5 × 4 shows 20.0, recomputed when either
                // field changes.
                edt_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                    }
                });
                edt_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                    }
                });

                // Face value 5, count 4 and 2 minutes send ammout "5.0", count "4", time and
                // countdown "120", and the password dialog shows ¥20.0. The form closes before the
                // request goes out.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(edt_price.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入福袋面值");
                            return;
                        }
                        if (TextUtils.isEmpty(edt_num.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入福袋数量");
                            return;
                        }
                        if (TextUtils.isEmpty(edt_time.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入观看时长");
                            return;
                        }
                        bgSetDialog1.dismiss();
                        //转成秒
                        int finalTime=Integer.parseInt(edt_time.getText().toString())*60;
                        int peopleNum  = Integer.parseInt(edt_num.getText().toString());
                        double price=Double.parseDouble(edt_price.getText().toString());
                        double finalPrice=Double.parseDouble(edt_price.getText().toString())*peopleNum;
                        getAddLuckyBagActivity(String.valueOf(price),String.valueOf(peopleNum),String.valueOf(finalTime),String.valueOf(finalPrice));
                    }
                });
            }
        });
    }


	/**
	 * 查询直播间所有红包
	 */
	private void getQueryLiveRoomAllRedPackageDetail(SmartRefreshLayout refreshLayout, TextView textView) {
		// Paged-sheet variant: appends the room's red-packet records to data1, so callers clear it
		// first. It toggles the empty label and stops the refresh spinner on every outcome, and is
		// called only from sheets that have just created commonAdapter1.
		RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new Callback<RedRecordBean>() {
			@Override
			public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
				RedRecordBean bean = response.body();
				if (bean.getCode() == 200) {
					data1.addAll(bean.getData());
					commonAdapter1.notifyDataSetChanged();
					if (data1.size() == 0) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.GONE);
					}
					refreshLayout.setNoMoreData(false);
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
				refreshLayout.finishRefresh();
			}

			@Override
			public void onFailure(Call<RedRecordBean> call, Throwable t) {
				refreshLayout.finishRefresh();
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 查询直播间所有红包
	 */
	private void getQueryLiveRoomAllRedPackageDetail() {
		// Background variant used after an activity ends: replaces data1 and notifies
		// commonAdapter1 only if a record sheet has created it.
		RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new Callback<RedRecordBean>() {
			@Override
			public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
				RedRecordBean bean = response.body();
				if (bean.getCode() == 200) {
					data1.clear();
					data1.addAll(bean.getData());
					if (commonAdapter1 != null) {
						commonAdapter1.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<RedRecordBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 查询直播间所有中奖人员
	 */
	private void getQueryLiveRoomAllLuckyDrawDetail(SmartRefreshLayout refreshLayout, TextView textView) {
		// Draw counterpart of the paged loader: appends to data2, toggles the empty label and
		// stops the spinner.
		RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new Callback<PrizeRecordBean>() {
			@Override
			public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
				PrizeRecordBean bean = response.body();

				if (bean.getCode() == 200) {
					data2.addAll(bean.getData());
					commonAdapter2.notifyDataSetChanged();
					if (data2.size() == 0) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.GONE);
					}
					refreshLayout.setNoMoreData(false);
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}

				refreshLayout.finishRefresh();
			}

			@Override
			public void onFailure(Call<PrizeRecordBean> call, Throwable t) {
				refreshLayout.finishRefresh();
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

			}
		});
	}

	/**
	 * 查询直播间所有中奖人员
	 */
	private void getQueryLiveRoomAllLuckyDrawDetail() {
		// Draw counterpart of the background loader: replaces data2 and notifies commonAdapter2
		// when present.
		RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new Callback<PrizeRecordBean>() {
			@Override
			public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
				PrizeRecordBean bean = response.body();
				if (bean.getCode() == 200) {
					data2.clear();
					data2.addAll(bean.getData());
					if (commonAdapter2 != null) {
						commonAdapter2.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<PrizeRecordBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 关闭红包或者中将结束
	 */
	private void getUpdateActivitylive(String liveId) {

		// Ends an activity: sends status "3" for the given id, which callers pass as an activity
		// id. On success it broadcasts EVNET_RED_PACK_CLOSE with the anchor's nickname, reloads
		// the red-packet records and resyncs the icons. Used by the IM red-packet end and the end
		// buttons of red-packet record rows.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", "3");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("StartLive", "| " + jsonObject.toString());
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

		RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateActivitylive(liveId, body).enqueue(new Callback<UpdateBean>() {
			@Override
			public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {

					MessageBean messageBean = new MessageBean();
					MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
					paramsBean.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
					messageBean.setCmd("EVNET_RED_PACK_CLOSE");
					messageBean.setParams(paramsBean);
					String toJson = new Gson().toJson(messageBean);

					V2TIMManager.getInstance().sendGroupTextMessage(toJson, imRoomId, V2TIMMessage.V2TIM_PRIORITY_HIGH,
							new V2TIMValueCallback<V2TIMMessage>() {
								@Override
								public void onSuccess(V2TIMMessage v2TIMMessage) {
									Log.e("发送消息", v2TIMMessage.getTextElem().getText());
								}

								@Override
								public void onError(int code, String desc) {

								}
							});

					getQueryLiveRoomAllRedPackageDetail();
					getCloseRedPackge();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 关闭红包或者中将结束
	 */
	private void getUpdateActivityliveTwo(String liveId) {

		// Draw counterpart: same status-3 update, broadcasting EVNET_PRIZE_CLOSE and reloading the
		// draw records before resyncing the icons.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", "3");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("StartLive", "| " + jsonObject.toString());
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

		RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateActivitylive(liveId, body).enqueue(new Callback<UpdateBean>() {
			@Override
			public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {

					MessageBean messageBean = new MessageBean();
					MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
					paramsBean.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
					messageBean.setCmd("EVNET_PRIZE_CLOSE");
					messageBean.setParams(paramsBean);
					String toJson = new Gson().toJson(messageBean);

					V2TIMManager.getInstance().sendGroupTextMessage(toJson, imRoomId, V2TIMMessage.V2TIM_PRIORITY_HIGH,
							new V2TIMValueCallback<V2TIMMessage>() {
								@Override
								public void onSuccess(V2TIMMessage v2TIMMessage) {
									Log.e("发送消息", v2TIMMessage.getTextElem().getText());
								}

								@Override
								public void onError(int code, String desc) {

								}
							});

					getQueryLiveRoomAllLuckyDrawDetail();
					getCloseRedPackge();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 关闭红包或者中将结束
	 */
	private void getUpdateActivityliveThree(String liveId) {

		// Lucky-bag counterpart: broadcasts EVNET_LUCKY_CLOSE and only resyncs the icons, as there
		// is no lucky-bag record list to reload.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", "3");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("StartLive", "| " + jsonObject.toString());
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

		RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateActivitylive(liveId, body).enqueue(new Callback<UpdateBean>() {
			@Override
			public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {

					MessageBean messageBean = new MessageBean();
					MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
					paramsBean.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
					messageBean.setCmd("EVNET_LUCKY_CLOSE");
					messageBean.setParams(paramsBean);
					String toJson = new Gson().toJson(messageBean);

					V2TIMManager.getInstance().sendGroupTextMessage(toJson, imRoomId, V2TIMMessage.V2TIM_PRIORITY_HIGH,
							new V2TIMValueCallback<V2TIMMessage>() {
								@Override
								public void onSuccess(V2TIMMessage v2TIMMessage) {
									Log.e("发送消息", v2TIMMessage.getTextElem().getText());
								}

								@Override
								public void onError(int code, String desc) {

								}
							});


					getCloseRedPackge();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 添加机器人
	 */
	private void getAddLiveRoomRebotPeople(String resultNum) {
		// Adds the given number of robot viewers to liveId; only toasts the result, and the count
		// changes when the server pushes EVENT_JOIN_REBOT or EVENT_JOIN_REBOT_NUM.
		RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveRoomRebotPeople(liveId, resultNum).enqueue(new Callback<RebotBean>() {
			@Override
			public void onResponse(Call<RebotBean> call, Response<RebotBean> response) {
				RebotBean bean = response.body();
				if (bean.getCode() == 200) {
					Toast.makeText(StartLiveActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<RebotBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

    /**
     * Draw form, rebuilt from scratch each time. Picking a prize in the library sheet stores Prize
     * and calls prizeAgain again, so the new form shows the prize title, while the count and time
     * typed into the old form are lost because that form closed when the library opened.
     */
    private void prizeAgain() {
        View view = LayoutInflater.from(this).inflate(R.layout.lottery_dialog_layout, null);
        final Dialog lotteryDialog = DialogUtils.showDialog(StartLiveActivity.this, view);
        TextView tv_prize = view.findViewById(R.id.tv_prize);
        EditText edt_num = view.findViewById(R.id.edt_num);
        EditText edt_time = view.findViewById(R.id.edt_time);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        EditText edt_perple = view.findViewById(R.id.edt_perple);
        TextView tv_record = view.findViewById(R.id.tv_record);
        Switch swith_live = view.findViewById(R.id.swith_live);
        LinearLayout layout_xu = view.findViewById(R.id.layout_xu);
        swith_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swith_live.isChecked()) {
                    layout_xu.setVisibility(View.VISIBLE);
                } else {
                    layout_xu.setVisibility(View.GONE);
                }
            }
        });
        // tv_prize is filled only from Prize, and the confirm check on its text is what requires a
        // pick before submitting.
        if (Prize != null) {
            tv_prize.setText(Prize.getTitle());
        }
        // Draw records sheet, opened on the draw tab (typeRecord 1) with the second tab selected;
        // otherwise the same as the red-packet records sheet.
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeRecord = 1;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels - 200;
                int width = metrics.widthPixels;
                final Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.interact_prize_dialog_layout, null);
                bgSetDialog.setContentView(view);
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = height;
                lp.width = width;
                window.setAttributes(lp);
                if (!isFinishing()) {
                    bgSetDialog.show();
                }
                //互动记录
                ImageView backView = view.findViewById(R.id.back_view);
                SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = view.findViewById(R.id.header);
                RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
                LinearLayout layout_a = view.findViewById(R.id.layout_a);
                LinearLayout layout_b = view.findViewById(R.id.layout_b);
                TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                layout_a.setSelected(false);
                layout_b.setSelected(true);
                refreshLayouts.autoRefresh();
                recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview1.setItemAnimator(new DefaultItemAnimator());
                recyclerview2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview2.setItemAnimator(new DefaultItemAnimator());
                RefreshInitUtils.initFresh(refreshLayouts, header, null);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        if (typeRecord == 0) {
                            data1.clear();
                            getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                        } else {
                            data2.clear();
                            getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                        }
                    }
                });
                commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_red_record_list, data1) {
                    @Override
                    protected void convert(ViewHolder holder, final RedRecordBean.DataBean bean, int position) {
                        holder.setText(R.id.tv_time, bean.getCreateTime());
                        TextView tv_over = holder.getView(R.id.tv_over);
                        TextView tv_num = holder.getView(R.id.tv_num);
                        if (bean.getLiveActivityRedPackageDetailVO() != null) {
                            tv_num.setText("剩余" + bean.getLiveActivityRedPackageDetailVO().getReamingCount() + "个红包");
                        } else {
                            tv_num.setText("--");
                        }
                        if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                            tv_over.setVisibility(View.VISIBLE);
                        } else {
                            tv_over.setVisibility(View.GONE);
                        }
                        tv_over.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUpdateActivitylive(bean.getId());
                            }
                        });
                    }
                };
                recyclerview1.setAdapter(commonAdapter1);
                commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_record_list, data2) {
                    @Override
                    protected void convert(ViewHolder holder, final PrizeRecordBean.DataBean bean, int position) {
                        holder.setText(R.id.tv_time, bean.getCreateTime());
                        TextView tv_over = holder.getView(R.id.tv_over);
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        TextView tv_name = holder.getView(R.id.tv_name);
                        TextView tv_num = holder.getView(R.id.tv_num);
                        if (bean.getLiveActivityLuckyDrawDetailVO() != null) {
                            tv_num.setText(bean.getLiveActivityLuckyDrawDetailVO().getHaveCount() + "个");
                            tv_name.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                        } else {
                            tv_num.setText("--");
                            tv_name.setText("--");
                        }
                        if (!isDestroy(StartLiveActivity.this) && bean.getLiveActivityLuckyDrawDetailVO() != null)
                            Glide.with(StartLiveActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                        if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                            tv_over.setVisibility(View.VISIBLE);
                        } else {
                            tv_over.setVisibility(View.GONE);
                        }
                        tv_over.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUpdateActivityliveTwo(bean.getId());
                            }
                        });
                    }
                };
                recyclerview2.setAdapter(commonAdapter2);
                layout_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        typeRecord = 0;
                        data1.clear();
                        recyclerview1.setVisibility(View.VISIBLE);
                        recyclerview2.setVisibility(View.GONE);
                        getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                    }
                });
                layout_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeRecord = 1;
                        layout_a.setSelected(false);
                        layout_b.setSelected(true);
                        data2.clear();
                        recyclerview1.setVisibility(View.GONE);
                        recyclerview2.setVisibility(View.VISIBLE);
                        getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                    }
                });
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog.dismiss();
                    }
                });
            }
        });
        final NiceSpinner nice_spinner = view.findViewById(R.id.nice_spinner);
        SpinnerTextFormatter spinnerTextFormatter = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String item) {
                return new SpannableString(item);
            }
        };
        nice_spinner.setSpinnerTextFormatter(spinnerTextFormatter);
        nice_spinner.setSelectedTextFormatter(spinnerTextFormatter);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String item = (String) nice_spinner.getSelectedItem();
                if (item.equals("关注我")) {
                    type = "1";
                } else if (item.equals("关注七天")) {
                    type = "2";
                } else if (item.equals("购买过我的")) {
                    type = "3";
                } else if (item.equals("所有人")) {
                    type = "0";
                }
            }
        });
        nice_spinner.attachDataSource(parkData);
        LinearLayout layout_prize = view.findViewById(R.id.layout_prize);
        // Opens the prize library sheet and closes this form. Refresh resets to page 1 and
        // load-more appends through the paged getData, both using the shared pageIndex.
        layout_prize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels - 200;
                int width = metrics.widthPixels;
                final Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.prize_select_dialog_layout, null);
                bgSetDialog.setContentView(view);
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = height;
                lp.width = width;
                window.setAttributes(lp);
                if (!isFinishing()) {
                    bgSetDialog.show();
                }
                lotteryDialog.dismiss();
                SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = view.findViewById(R.id.header);
                ClassicsFooter footer = view.findViewById(R.id.footer);
                RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                TextView tv_manage = view.findViewById(R.id.tv_manage);
                ImageView backView = view.findViewById(R.id.back_view);
                tv_manage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog.dismiss();
                    }
                });
                recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview1.setItemAnimator(new DefaultItemAnimator());
                RefreshInitUtils.initFresh(refreshLayouts, header, footer);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        pageIndex = 1;
                        data3.clear();
                        getData(refreshLayouts, tv_no_data);
                    }
                });
                refreshLayouts.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        pageIndex++;
                        getData(refreshLayouts, tv_no_data);
                    }
                });
                commonAdapter3 = new CommonAdapter<PrizeLevelBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_prize_manage_list, data3) {
                    @Override
                    protected void convert(ViewHolder holder, final PrizeLevelBean.DataBean.ResultBean bean, final int position) {
                        View view = holder.getView(R.id.tv_leverl);
                        view.setVisibility(View.GONE);
                        holder.setText(com.yang.flowlayoutlibrary.R.id.tv_title, bean.getTitle()).setText(R.id.tv_num, "数量: " + bean.getCount()).setText(R.id.tv_price, "单价: " + bean.getPrizeAmount());
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        if (!isDestroy(StartLiveActivity.this))
                            Glide.with(StartLiveActivity.this).load(bean.getCover()).into(iv_image);
                        // Reads data3 at the bound position, stores it in Prize, opens a fresh
                        // draw form and closes the sheet.
                        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Prize = data3.get(position);
                                prizeAgain();
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                };
                recyclerview1.setAdapter(commonAdapter3);
            }
        });
        // Validates the prize, count and time, refuses more than 500 extra people and converts
        // minutes to seconds, so 2 becomes "120". getAddLivePrizeActivity adds the extra people to
        // the count and closes this form on success.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_prize.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请从奖品库选择奖品");
                    return;
                }
                if (TextUtils.isEmpty(edt_num.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请输入奖品数量");
                    return;
                }
                if (TextUtils.isEmpty(edt_time.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请输入倒计时");
                    return;
                }

                if (!TextUtils.isEmpty(edt_perple.getText().toString()) && Integer.parseInt(edt_perple.getText().toString()) > 500) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "新增人数不可超过五百人");
                    return;
                }
                int time = Integer.parseInt(edt_time.getText().toString()) * 60;
                getAddLivePrizeActivity(edt_perple.getText().toString(), edt_num.getText().toString(), time + "", lotteryDialog);
            }
        });
    }

    /**
     * Background load of the prize library (type "1" for the current user) at the shared
     * pageIndex; replaces data3 and notifies commonAdapter3 only when the library sheet has
     * created it.
     */
    private void getData() {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("anchorId", UserManager.getUser(StartLiveActivity.this).getUserId());
            jsonParams.put("type", "1");
            jsonParams.put("pageIndex", pageIndex);
            jsonParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("AlexDoe", "| " + jsonParams.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectAnchorPrizeByType(body)
                .enqueue(new Callback<PrizeLevelBean>() {
                    @Override
                    public void onResponse(Call<PrizeLevelBean> call, Response<PrizeLevelBean> response) {
                        PrizeLevelBean bean = response.body();
                        if (bean.getCode() == 200) {
                            data3.clear();
                            data3.addAll(bean.getData().getResult());
                            if (commonAdapter3 != null) {
                                commonAdapter3.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Paged variant for the library sheet: appends to data3, toggles the empty label and stops
     * both spinners on every outcome.
     */
    private void getData(SmartRefreshLayout srl,TextView tv_no_data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId",UserManager.getUser(this).getUserId());
            jsonObject.put("type","1");
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun","| "+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectAnchorPrizeByType(requestBody).enqueue(new Callback<PrizeLevelBean>() {
            @Override
            public void onResponse(Call<PrizeLevelBean> call, Response<PrizeLevelBean> response) {
                PrizeLevelBean data = response.body();
                if (data.getCode()==200){
                    if (data.getData().getResult().size()==0){
                        srl.finishLoadMoreWithNoMoreData();
                    }
                    data3.addAll(data.getData().getResult());
                    commonAdapter3.notifyDataSetChanged();
                    if (data3.size()==0){
                        tv_no_data.setVisibility(View.VISIBLE);
                    }else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                    srl.setNoMoreData(false);
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
                srl.finishRefresh();
                srl.finishLoadMore();
                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 获取红包、抽奖、口令红包参数
     *
     */
    private void getAddLuckyBagActivity(String money,String count,String time,String nobatYuanPrice) {
        // Creates a type "3" activity for liveId with the bag detail nested under
        // liveActivityBagDetailDtoInsert; objectId and objectType are fixed "1". On success the
        // returned data string goes to inputPwd2 as the code of the payment call, with
        // nobatYuanPrice as the amount shown.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectMessage = new JSONObject();
        try {
            jsonObjectMessage.put("ammout",money);
            jsonObjectMessage.put("count",count);
            jsonObjectMessage.put("objectId","1");
            jsonObjectMessage.put("objectType","1");
            jsonObjectMessage.put("time",time);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        try {
            jsonObject.put("activityType","3");
            jsonObject.put("attendType",type);
            jsonObject.put("liveId",liveId);
            jsonObject.put("countdown",time);
            jsonObject.put("liveActivityBagDetailDtoInsert",jsonObjectMessage);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        Log.e("YuanJun","| "+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveActivity(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    String data1 = data.getData();
                    inputPwd2(nobatYuanPrice,data1);
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 获取红包、抽奖、口令红包参数
     * count总个数 money 红包金额 rebootCount 机器人个数 nobatYuanPrice 支付金额 day 红包倒计时
     */
    private void getAddLiveRedActivity(String count, String money,String rebootCount,String nobatYuanPrice,String day,Dialog bgSetDialog,Dialog bgSetDialog1) {
        // Creates a type "2" activity: the nested detail carries amount (the total over all
        // packets), count, realAmount (the part paid) and rebootCount, and countdown is in
        // seconds. On success the returned data string goes to inputPwd as the payment code, along
        // with the two form dialogs so paying can close them.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectMessage = new JSONObject();
        try {
            jsonObjectMessage.put("amount",money);
            jsonObjectMessage.put("count",count);
            jsonObjectMessage.put("realAmount",nobatYuanPrice);
            jsonObjectMessage.put("rebootCount",rebootCount);


        } catch (JSONException e) {
            e.printStackTrace();

        }

        try {
            jsonObject.put("activityType","2");
            jsonObject.put("attendType",type);
            jsonObject.put("countdown",day);
            jsonObject.put("liveId",liveId);
            jsonObject.put("redPackageDetailDtoInsert",jsonObjectMessage);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        Log.e("YuanJun","| "+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveActivity(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    String data1 = data.getData();
                    inputPwd(nobatYuanPrice,data1,bgSetDialog,bgSetDialog1);
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 获取红包、抽奖、口令红包参数
     * rebotCount1 机器人个数，为空时按0计  rebotCount 人数  day 倒计时
     */
    private void getAddLivePrizeActivity(String rebotCount1,String rebotCount, String day,Dialog bgSetDialog) {
        // Adds extra people to the count: count 3 with extra "2" sends count "5" and rebotCount
        // "2", and an empty extra sends count 3 and rebotCount "0". All prize fields come from
        // Prize. It creates a type "1" activity and, on success, closes the draw form; no payment
        // step follows.
        int peoplecount=0;
        if (TextUtils.isEmpty(rebotCount1)) {
            peoplecount =Integer.parseInt(rebotCount);
            rebotCount1="0";

        }else {
            int redCount = Integer.parseInt(rebotCount1);
            peoplecount =Integer.parseInt(rebotCount) + redCount;
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectMessage = new JSONObject();
        try {
            jsonObjectMessage.put("count",String.valueOf(peoplecount));
            jsonObjectMessage.put("rebotCount",rebotCount1);
            jsonObjectMessage.put("prizeAmount",Prize.getPrizeAmount());
            jsonObjectMessage.put("prizeId",Prize.getId());
            jsonObjectMessage.put("prizeImg",Prize.getCover());
            jsonObjectMessage.put("prizeName",Prize.getTitle());
            jsonObjectMessage.put("prizePay",Prize.getPrizePay());


        } catch (JSONException e) {
            e.printStackTrace();

        }

        try {
            jsonObject.put("activityType","1");
            jsonObject.put("attendType",type);
            jsonObject.put("countdown",day);
            jsonObject.put("liveId",liveId);
            jsonObject.put("drawDetailDtoInsert",jsonObjectMessage);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        Log.e("YuanJun","| "+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveActivity(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    data.getData();
                    Toast.makeText(StartLiveActivity.this,"设置抽奖成功",Toast.LENGTH_SHORT).show();
                    bgSetDialog.dismiss();
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Payment password dialog for a lucky bag, centred and as wide as the screen minus 160 px, so
     * 1080 gives 920. Completing the code only checks the password and toasts a mismatch; the pay
     * button sends what was typed, with the code, to getLuckyPayParams and closes. Tapping outside
     * does not close it.
     */
    private void inputPwd2( String nobatYuanPrice,String code) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int margin = 80 * 2;
        int dialogWidth = width - margin;

        final Dialog bgSetDialog2 = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.input_pwd_dialog_layout_old, null);
        bgSetDialog2.setCanceledOnTouchOutside(false);
        ImageView ivBack=view.findViewById(R.id.iv_back);
        TextView tvRelPrice=view.findViewById(R.id.tv_rel_price);
        tvRelPrice.setText("¥"+nobatYuanPrice);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog2.dismiss();
            }
        });
        VerifyCodeEditText vcet1=view.findViewById(R.id.vcet_1);
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String content) {
            }

            @Override
            public void onComplete(String content) {
                getCheckPassword(content);
            }

            @Override
            public void onClear() {
            }
        });
        TextView tv_pay=view.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLuckyPayParams(code,vcet1.getInputValue());
                bgSetDialog2.dismiss();
            }
        });
        bgSetDialog2.setContentView(view);
        Window window = bgSetDialog2.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        //设置对话框大小
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = dialogWidth;

        window.setAttributes(attributes);
        if (!isFinishing()) {
            bgSetDialog2.show();
        }

    }

    /**
     * Red-packet variant of inputPwd2 with its own layout: paying goes through
     * getRedPackagePayParams and also closes the interaction menu and the red-packet form passed
     * in.
     */
    private void inputPwd(String nobatYuanPrice,String code,Dialog bgSetDialog,Dialog bgSetDialog1) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int margin = 80 * 2;
        int dialogWidth = width - margin;

        final Dialog bgSetDialog2 = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.input_pwd_dialog_layout, null);
        bgSetDialog2.setCanceledOnTouchOutside(false);
        ImageView ivBack=view.findViewById(R.id.iv_back);
        TextView tvRelPrice=view.findViewById(R.id.tv_rel_price);
        tvRelPrice.setText("¥"+nobatYuanPrice);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog2.dismiss();
            }
        });
        VerifyCodeEditText vcet1=view.findViewById(R.id.vcet_1);
        vcet1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String content) {
            }

            @Override
            public void onComplete(String content) {
                getCheckPassword(content);
            }

            @Override
            public void onClear() {
            }
        });
        TextView tv_pay=view.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRedPackagePayParams(code,vcet1.getInputValue());
                bgSetDialog.dismiss();
                bgSetDialog1.dismiss();
                bgSetDialog2.dismiss();
            }
        });
        bgSetDialog2.setContentView(view);
        Window window = bgSetDialog2.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        //设置对话框大小
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = dialogWidth;

        window.setAttributes(attributes);
        if (!isFinishing()) {
            bgSetDialog2.show();
        }

    }

    /**
     * Sends the typed password as the raw request body under a JSON content type; a 200 answer
     * with false data means it is wrong. Paying does not wait for this check, as it is a separate
     * button.
     */
    private void getCheckPassword(String content) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitManager.getInstance().createReq(RequestApi.class).getCheckPassword(requestBody).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean data = response.body();
                if (data.getCode()==200){
                    if (!data.isData()){
                        Toast.makeText(StartLiveActivity.this,"密码错误,请重新输入",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Pays a red-packet activity: posts the password for the code, and on 200 shows a progress
     * dialog and polls getPaymentIsSuccess with the returned payment id through TryAgain. A
     * non-200 poll ends in failure and true data ends in success; false data or an IOException
     * asks for another try. Every end path clears the progress dialog.
     */
    private void getRedPackagePayParams(String code, String payPwd) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payPwd);
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveActivity(code,requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    //下单成功后轮询查询支付状态
                    ProgressDialogUtils.showPay(StartLiveActivity.this, "支付中...");
                    TryAgain.retryPolling(new TryAgain.RetriableCallback() {
                        @Override
                        public TryAgain.RetryParams action() {
                            try {
                                Response<BlancePayStatusBean> execute = RetrofitManager.getInstance().createReq(RequestApi.class)
                                        .getPaymentIsSuccess(data.getData()).execute();
                                if (execute.body().getCode() != 200){
                                    return TryAgain.RetryParams.failOver(execute.body().getMsg());
                                }
                                if (execute.body().getData()){
                                    return TryAgain.RetryParams.successOver(execute.body().getData());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return TryAgain.RetryParams.tryAgain();
                        }
                    }, result -> {
                        ProgressDialogUtils.clear();
                        //支付成功
                        Toast.makeText(StartLiveActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                    }, message -> {
                        ProgressDialogUtils.clear();
                        Toast.makeText(StartLiveActivity.this,message,Toast.LENGTH_SHORT).show();
                    }, iOException -> {
                        ProgressDialogUtils.clear();
                        Toast.makeText(StartLiveActivity.this,"余额支付服务繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
                    }, 10000L, 500L);

                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Lucky-bag counterpart of getRedPackagePayParams, posting to getLuckyRedPackagePayParams and
     * polling the payment the same way.
     */
    private void getLuckyPayParams(String code, String payPwd) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payPwd);
        RetrofitManager.getInstance().createReq(RequestApi.class).getLuckyRedPackagePayParams(code,requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data.getCode()==200){
                    //下单成功后轮询查询支付状态
                    ProgressDialogUtils.showPay(StartLiveActivity.this, "支付中...");
                    TryAgain.retryPolling(new TryAgain.RetriableCallback() {
                        @Override
                        public TryAgain.RetryParams action() {
                            try {
                                Response<BlancePayStatusBean> execute = RetrofitManager.getInstance().createReq(RequestApi.class)
                                        .getPaymentIsSuccess(data.getData()).execute();
                                if (execute.body().getCode() != 200){
                                    return TryAgain.RetryParams.failOver(execute.body().getMsg());
                                }
                                if (execute.body().getData()){
                                    return TryAgain.RetryParams.successOver(execute.body().getData());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return TryAgain.RetryParams.tryAgain();
                        }
                    }, result -> {
                        ProgressDialogUtils.clear();
                        //支付成功
                        Toast.makeText(StartLiveActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                    }, message -> {
                        ProgressDialogUtils.clear();
                        Toast.makeText(StartLiveActivity.this,message,Toast.LENGTH_SHORT).show();
                    }, iOException -> {
                        ProgressDialogUtils.clear();
                        Toast.makeText(StartLiveActivity.this,"余额支付服务繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
                    }, 10000L, 500L);

                }else {
                    Toast.makeText(StartLiveActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

                Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置弹窗
     */

    private void settingDialog() {
        // Settings menu: layout_1 switches camera, layout_2 toggles beauty with the same values
        // and flag as the layout_d button, layout_4 toggles mirror and layout_5 opens the common
        // phrases; each closes the menu.
        View view = LayoutInflater.from(this).inflate(R.layout.live_set_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, view);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_1);
        LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.layout_2);
        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout_3);
        LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.layout_4);
        LinearLayout layout4 = (LinearLayout) view.findViewById(R.id.layout_5);
        LinearLayout layout5 = (LinearLayout) view.findViewById(R.id.layout_6);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换视图
                changingViews();
                bgSetDialog.dismiss();
            }
        });

        layout1.setOnClickListener(new View.OnClickListener() {//美颜
            @Override
            public void onClick(View view) {
                if (!mIsFaceBeautyOn) {
                    mTRTCLiveRoom.getBeautyManager().setBeautyStyle(1);
                    mTRTCLiveRoom.getBeautyManager().setBeautyLevel(9);
                    mTRTCLiveRoom.getBeautyManager().setWhitenessLevel(9);
                    mTRTCLiveRoom.getBeautyManager().setFaceSlimLevel(9);
                    mIsFaceBeautyOn = true;
                } else {
                    mTRTCLiveRoom.getBeautyManager().setBeautyStyle(1);
                    mTRTCLiveRoom.getBeautyManager().setBeautyLevel(0);
                    mTRTCLiveRoom.getBeautyManager().setWhitenessLevel(0);
                    mTRTCLiveRoom.getBeautyManager().setFaceSlimLevel(0);
                    mIsFaceBeautyOn = false;

                }
                bgSetDialog.dismiss();
            }
        });

        // Mirror state lives only in mIsMirrorOn, which starts false.
        layout3.setOnClickListener(new View.OnClickListener() {//镜像
            @Override
            public void onClick(View view) {
                if (!mIsMirrorOn) {
                    mTRTCLiveRoom.setMirror(true);
                    mIsMirrorOn = true;
                } else {
                    mTRTCLiveRoom.setMirror(false);
                    mIsMirrorOn = false;
                }
                bgSetDialog.dismiss();
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Common phrases. The list is requested before its adapter exists; Retrofit answers later
        // on the main thread, after commonAdapterOften has been assigned below.
        layout4.setOnClickListener(new View.OnClickListener() {//常用语
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();

                getQueryAnchorUsefulExpressionsByType();

                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_often_dialog_layout, null);
                Dialog dialog = DialogUtils.showDialog(StartLiveActivity.this, view);
                TextView tv_add = view.findViewById(R.id.tv_add);

                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        View view1 = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_often_add_dialog_layout, null);
                        Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this, view1);

                        TextView tv_confirm = view1.findViewById(R.id.tv_confirm);
                        TextView tv_1 = view1.findViewById(R.id.tv_1);
                        TextView tv_2 = view1.findViewById(R.id.tv_2);
                        EditText edt_content = view1.findViewById(R.id.edt_content);

                        // The two options set oftenType to 0 or 1 and highlight the choice;
                        // without a tap the previous value is used.
                        tv_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                oftenType = 0;
                                tv_1.setSelected(true);
                                tv_2.setSelected(false);

                            }
                        });

                        tv_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                oftenType = 1;
                                tv_1.setSelected(false);
                                tv_2.setSelected(true);
                            }
                        });

                        // Saves the text as typed, empty included, then closes. The phrase list
                        // dialog was already closed when this one opened.
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                getAddAnchorUsefulExpressions(edt_content.getText().toString());
                                bgSetDialog.dismiss();
                            }
                        });


                    }
                });


                RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
                recyclerview.setLayoutManager(new LinearLayoutManager(
                        StartLiveActivity.this
                        , LinearLayoutManager.VERTICAL, false));
                recyclerview.setItemAnimator(new DefaultItemAnimator());

                commonAdapterOften = new CommonAdapter<LiveOftenBean.DataBean>(
                        StartLiveActivity.this, R.layout.item_live_often_list, dataOften) {
                    @Override
                    protected void convert(final ViewHolder holder, final LiveOftenBean.DataBean s, int position) {

                        ImageView iv_edit = (ImageView) holder.getView(R.id.iv_edit);
                        ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        tv_name.setText(s.getContent());
                        TextView tv_no = (TextView) holder.getView(R.id.tv_no);
                        tv_no.setText((position + 1) + ".");
                        // Tapping a phrase sends it as the anchor's chat line, shown locally and
                        // broadcast through notifyMsg.
                        tv_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TCChatEntity entity = new TCChatEntity();
                                entity.setSenderName(UserManager.getUser(StartLiveActivity.this).getNickName() + ": ");

                                entity.setContent(tv_name.getText().toString());
                                entity.setUserId(UserManager.getUser(StartLiveActivity.this).getUserId());
                                entity.setLevel(level);
                                entity.setLevel2(level2);
                                entity.setType(0);
                                notifyMsg(entity);

                                dialog.dismiss();

                            }
                        });


                        iv_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        // The row is removed locally at the holder's current position before the
                        // server answers; the server call only toasts its result.
                        iv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                getDeleteAnchorUsefulExpressionsById(s.getId());

                                dataOften.remove(holder.getAdapterPosition());
                                commonAdapterOften.notifyItemRemoved(holder.getAdapterPosition());


                            }
                        });


                    }
                };

                recyclerview.setAdapter(commonAdapterOften);


            }
        });

    }


    /**
     * 停止播放
     */
    private void getStopPlay() {

        // Asks the server to stop local video for rtcId and the current user id with a fixed
        // suffix, then toasts the result.
        final String userId = UserManager.getUser(StartLiveActivity.this).getUserId();
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getStopLocalVideo(rtcId, userId + "7799").
                enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean data = response.body();
                        if (data.getCode() == 200) {
                            Toast.makeText(StartLiveActivity.this, "停止播放", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(StartLiveActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Replaces dataVideo with the anchor's videos at the shared pageIndex.
     */
    private void getVideoList() {

        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class).
                getShowMyVideoShort(body).
                enqueue(new Callback<VIdeoBean>() {
                    @Override
                    public void onResponse(Call<VIdeoBean> call, Response<VIdeoBean> response) {
                        VIdeoBean data = response.body();
                        if (data.getCode() == 200) {

                            dataVideo.clear();
                            dataVideo.addAll(data.getData().getResult());

                            if (commonAdapterVideo != null) {
                                commonAdapterVideo.notifyDataSetChanged();
                            }

                        } else {
                            Toast.makeText(StartLiveActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<VIdeoBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //添加常用语
    private void getAddAnchorUsefulExpressions(String content) {

        // Saves a phrase for anchorId with oftenType as its type; anchorId is null until startLive
        // or getRoomInfo has run.
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId", anchorId);
            object.put("content", content);
            object.put("type", oftenType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class).
                getAddAnchorUsefulExpressions(body).
                enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean data = response.body();
                        if (data.getCode() == 200) {

                            Toast.makeText(StartLiveActivity.this, "新增成功", Toast.LENGTH_SHORT).show();


                        } else {
                            Toast.makeText(StartLiveActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //查询常用语
    private void getQueryAnchorUsefulExpressionsByType() {

        // Always queries type 0, so phrases saved as type 1 do not appear in this list.
        JSONObject object = new JSONObject();
        try {
            object.put("type", 0);
            object.put("anchorId", anchorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveDebug", "| " + object.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class).
                getQueryAnchorUsefulExpressionsByType(body).
                enqueue(new Callback<LiveOftenBean>() {
                    @Override
                    public void onResponse(Call<LiveOftenBean> call, Response<LiveOftenBean> response) {
                        LiveOftenBean data = response.body();
                        if (data.getCode() == 200) {

                            dataOften.clear();
                            dataOften.addAll(data.getData());
                            commonAdapterOften.notifyDataSetChanged();

                        } else {
                            Toast.makeText(StartLiveActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<LiveOftenBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //删除常用语
    private void getDeleteAnchorUsefulExpressionsById(String id) {

        // Deletes a phrase by id; the list row is already gone locally when this is sent.
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getDeleteAnchorUsefulExpressionsById(id).
                enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean data = response.body();
                        if (data.getCode() == 200) {

                            Toast.makeText(StartLiveActivity.this, "删除成功", Toast.LENGTH_SHORT).show();


                        } else {
                            Toast.makeText(StartLiveActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Tapping a chat line looks for viewers in data whose getId equals the line's userId and opens
     * the user dialog for each; no match opens nothing.
     */
    @Override
    public void onMsgItemClick(TCChatEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            if (entity.getUserId() != null && entity.getUserId().equals(data.get(i).getId())) {
                getWhetherfocus(data.get(i));
            }
        }

    }


    /**
     * 显示发言窗
     */
    private void showInputMsgDialog() {
        // Widens the input dialog to the full screen width and asks for the keyboard before
        // showing it.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * 用户发送消息
     *
     * @param msg 消息字符串
     */
    @Override
    public void onTextSend(String msg) {
        // Builds the anchor's own chat line with the level icons from getInfo; notifyMsg shows it
        // locally at once and broadcasts it.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(UserManager.getUser(this).getNickName() + ": ");
        entity.setUserId(UserManager.getUser(this).getUserId());
        entity.setContent(msg);
        entity.setLevel(level);
        entity.setLevel2(level2);
        entity.setType(0);
        notifyMsg(entity);
    }


    /**
     * 显示消息
     *
     * @param entity 消息内容
     */
    private void notifyMsg(final TCChatEntity entity) {
        // On the main thread: trims the list like the listener branches, appends, refreshes and
        // then sends the content as EVNET_CHAT.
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
                buildMsg(entity.getContent());
            }
        });
    }

    /**
     * Wraps the text in the same cmd/params JSON the listener parses: cmd EVNET_CHAT with the
     * nickname, user id, message and both levels, sent to imRoomId at V2TIM_PRIORITY_HIGH. Send
     * errors are ignored.
     */
    private void buildMsg(String message) {
        MessageBean messageBean = new MessageBean();
        MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
        paramsBean.setGrpSendName(UserManager.getUser(this).getNickName());
        paramsBean.setUserId(UserManager.getUser(this).getUserId());
        paramsBean.setMessage(message);
        paramsBean.setLevel(level);
        paramsBean.setLevel2(level2);
        messageBean.setCmd("EVNET_CHAT");
        messageBean.setParams(paramsBean);
        String s = new Gson().toJson(messageBean);
        Log.e("ImDebug", imRoomId);
        V2TIMManager.getInstance().sendGroupTextMessage(s, imRoomId, V2TIMMessage.V2TIM_PRIORITY_HIGH, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log.e("发送消息", v2TIMMessage.getTextElem().getText());
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    /**
     * Asks for confirmation; only the positive button reaches closeLiveRoom.
     */
    private void closeLive() {
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.icon_logo)
                .setTitle("提示:")
                .setMessage("确认退出直播?")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                closeLiveRoom();
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

    }

	/**
	 * Ends the broadcast once the server confirms closing liveId: sets closeFlag, announces
	 * EVENT_LIVE_ROOM_CLOSE, destroys the TRTC room, dismisses the IM group, stops publishing,
	 * opens the end screen with liveId and finishes. The SDK calls are fired without waiting for
	 * each other. A failed close leaves everything running and only toasts.
	 */
	private void closeLiveRoom(){
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<CodeBean> call1 = requestApi1.getClosureliveroom(liveId);
		call1.enqueue(new retrofit2.Callback<CodeBean>() {
			@Override
			public void onResponse(retrofit2.Call<CodeBean> call, Response<CodeBean> response) {
				CodeBean bean = response.body();
				if (bean.getCode() == 200) {
					closeFlag = 1;
					MessageBean messageBean = new MessageBean();
					messageBean.setCmd("EVENT_LIVE_ROOM_CLOSE");
					Gson gson = new Gson();
					String json = gson.toJson(messageBean);
					V2TIMManager.getInstance().sendGroupTextMessage(json, imRoomId, 1, new V2TIMValueCallback<V2TIMMessage>() {
						@Override
						public void onSuccess(V2TIMMessage v2TIMMessage) {
							Log.e("发送消息",v2TIMMessage.getTextElem().getText());
						}

						@Override
						public void onError(int code, String desc) {

						}
					});
					mTRTCLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
						@Override
						public void onCallback(int code, String msg) {
						}
					});
					V2TIMManager.getInstance().dismissGroup(imRoomId, new V2TIMCallback() {
						@Override
						public void onError(int i, String s) {

						}

						@Override
						public void onSuccess() {

						}
					});
					mTRTCLiveRoom.stopPublish(new TRTCLiveRoomCallback.ActionCallback() {
						@Override
						public void onCallback(int i, String s) {
						}
					});
					Intent pop = new Intent(StartLiveActivity.this,LiveOverActivity.class);
					pop.putExtra("liveId",liveId);
					startActivity(pop);
					finish();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<CodeBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 获取观众头像
	 */
	private void getGeneralUserInfo() {
		// Reloads the audience: real member ids first, then robot ids, go as one JSON string array
		// to fetch avatars. The count uses rebotNum rather than the number of robot ids, so the
		// two can differ.
		dataCountId.clear();
		dataCountId.addAll(dataIMIdReal);
		dataCountId.addAll(dataIMIdVirtual);
		String[] ids = new String[dataCountId.size()];
		for (int i=0;i<dataCountId.size();i++) {
			ids[i] = dataCountId.get(i);
		}
		Log.e("livedebug", String.valueOf(ids.length));
		Log.e("livedebug", JSONObject.toJSONString(ids));
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(ids));
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<HeadInfoBean> call1 = requestApi1.getQueryGeneralUserAvatarByUserIds(requestBody);
		call1.enqueue(new retrofit2.Callback<HeadInfoBean>() {
			@Override
			public void onResponse(retrofit2.Call<HeadInfoBean> call, Response<HeadInfoBean> response) {
				HeadInfoBean bean = response.body();
				if (bean.getCode() == 200) {
					data.clear();
					// Above 10000 the count shows whole ten-thousands with 万+: N = 25300 gives
					// 2.53, shown as "2万+". Exactly 10000 shows "10000".
					N = dataIMIdReal.size()+rebotNum;
					if (N>10000){
						double v = N / 10000.0;
						tv_num.setText((int)v + "万+");
						tv_count.setText((int)v + "万+人正在观看");
					}else {
						tv_num.setText(String.valueOf(N));
						tv_count.setText(String.valueOf(N) + "人正在观看");
					}
					// Only the first 200 users enter data; the index check and the size check both
					// stop at 200 because data was just cleared.
					int len = bean.getData().size();
					for (int i = 0; i < len; i++) {
						if (i < 200) {
							if (data.size()==200){
								break;
							}
							data.add(bean.getData().get(i));
						}
					}
					commonAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<HeadInfoBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}


	/**
	 * Creates the avatar-row and chat adapters that every audience and chat update uses. The row
	 * is horizontal with scrolling turned off, so it shows only what fits. The chat list is sized
	 * to 60% of screen width and 33% of height: 1080 × 2340 gives 648 × 772.
	 */
	private void loadView() {
		//初始化观众头像列表
		recyclerview.setItemAnimator(new DefaultItemAnimator());
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		};
		recyclerview.setLayoutManager(layoutManager);
		commonAdapter = new CommonAdapter<HeadInfoBean.DataBean>(this, R.layout.item_head_one_list, data) {
			@Override
			protected void convert(ViewHolder holder, HeadInfoBean.DataBean user, int position) {
				ImageView iv_image = holder.getView(R.id.iv_image);
				if (!isDestroy(StartLiveActivity.this)) {
					Glide.with(StartLiveActivity.this).load(user.getAvatar()).into(iv_image);
				}
				holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getWhetherfocus(user);
					}
				});
			}
		};
		recyclerview.setAdapter(commonAdapter);
		//评论区
		ViewGroup.LayoutParams layoutParams = mListViewMsg.getLayoutParams();
		layoutParams.width = (int) (ScreenUtil.getScreenWidth(this) * 0.6);
		layoutParams.height = (int) (ScreenUtil.getScreenHeight(this) * 0.33);
		mListViewMsg.setLayoutParams(layoutParams);
		mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
		mChatMsgListAdapter.setOnItemClickListener(this);
		mListViewMsg.setAdapter(mChatMsgListAdapter);
		mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
		mInputTextMsgDialog.setOnTextSendListener(this);
	}

	/**
	 * 查询是否已关注，然后显示用户信息弹窗
	 */
	private void getWhetherfocus(HeadInfoBean.DataBean user) {
		// Asks whether the current user follows this viewer, then opens the user dialog with that
		// answer.
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<BoolenBean> call1 = requestApi1.getWhetherfocus(user.getId());
		call1.enqueue(new retrofit2.Callback<BoolenBean>() {
			@Override
			public void onResponse(retrofit2.Call<BoolenBean> call, Response<BoolenBean> response) {
				BoolenBean bean = response.body();
				if (bean.getCode() == 200) {
					userInfoDialog(user,bean);
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<BoolenBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * User dialog. Follow and fan counts load asynchronously, with empty values shown as "0". The
	 * follow button acts on the flag in boolenBean, which each success updates, so the next tap
	 * does the opposite. Mute toggles by the button's current text: "禁言" mutes and anything else
	 * unmutes.
	 */
	private void userInfoDialog(HeadInfoBean.DataBean user,BoolenBean boolenBean) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View root = inflater.inflate(R.layout.live_user_dialog_layout, null);
		DialogUtils.showDialog(this, root);
		TextView tv_black = (TextView) root.findViewById(R.id.tv_black);
		TextView tv_manage = (TextView) root.findViewById(R.id.tv_manage);
		TextView tv_stop_chat = (TextView) root.findViewById(R.id.tv_stop_chat);
		TextView tv_attention = (TextView) root.findViewById(R.id.tv_attention);
		TextView tv_has = (TextView) root.findViewById(R.id.tv_has);
		ImageView iv_image = (ImageView) root.findViewById(R.id.iv_image);
		TextView tv_name = (TextView) root.findViewById(R.id.tv_name);
		TextView tv_level = (TextView) root.findViewById(R.id.tv_level);
		TextView tv_num_atten = (TextView) root.findViewById(R.id.tv_num_atten);
		TextView tv_num_fans = (TextView) root.findViewById(R.id.tv_num_fans);
		LinearLayout layout_attention = root.findViewById(R.id.layout_attention);
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<PersonInfoBean> call1 = requestApi1.getOtherLook(user.getId());
		call1.enqueue(new retrofit2.Callback<PersonInfoBean>() {
			@Override
			public void onResponse(retrofit2.Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
				PersonInfoBean bean = response.body();
				if (bean.getCode() == 200) {
					if (TextUtils.isEmpty(bean.getData().getFocus())) {
						tv_num_atten.setText("0");
					} else {
						tv_num_atten.setText(bean.getData().getFocus());
					}
					if (TextUtils.isEmpty(bean.getData().getBeFocus())) {
						tv_num_fans.setText("0");
					} else {
						tv_num_fans.setText(bean.getData().getBeFocus());
					}
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<PersonInfoBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
		if (!isDestroy(this)) {
			Glide.with(this).load(user.getAvatar()).into(iv_image);
		}
		tv_name.setText(user.getNickName());
		// Level line appears only when the viewer has a platform experience; it reads 钻粉 followed
		// by the level.
		if (user.getTerraceExperince() != null) {
			tv_level.setText("钻粉" + user.getTerraceExperince().getLevel());
		}
		/**
		 * 已关注时显示"取消关注"，未关注时显示"关注"
		 */
		if (boolenBean.isData()){
			tv_attention.setText("取消关注");
			tv_has.setVisibility(View.GONE);
		}else {
			tv_attention.setText("关注");
			tv_has.setVisibility(View.VISIBLE);
		}
		// Both directions send the same targetUserId and userId body, to follow or to unfollow.
		layout_attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JSONObject object = new JSONObject();
				if (!boolenBean.isData()) {
					try {
						object.put("targetUserId", user.getId());
						object.put("userId", UserManager.getUser(StartLiveActivity.this).getUserId());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.e("LiveDebug", "| " + object.toString());
					RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
					RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
					retrofit2.Call<CodeBean> call1 = requestApi1.getFocusUser(requestBody);
					call1.enqueue(new retrofit2.Callback<CodeBean>() {
						@Override
						public void onResponse(retrofit2.Call<CodeBean> call, Response<CodeBean> response) {
							CodeBean bean = response.body();
							if (bean.getCode() == 200) {
								tv_attention.setText("取消关注");
								boolenBean.setData(true);
								Toast.makeText(StartLiveActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(retrofit2.Call<CodeBean> call, Throwable t) {
							Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					try {
						object.put("targetUserId", user.getId());
						object.put("userId", UserManager.getUser(StartLiveActivity.this).getUserId());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.e("LiveDebug", "| " + object.toString());
					RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
					RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
					retrofit2.Call<UpdateBean> call1 = requestApi1.getDeletefocus(requestBody);
					call1.enqueue(new retrofit2.Callback<UpdateBean>() {
						@Override
						public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
							UpdateBean bean = response.body();
							if (bean.getCode() == 200) {
								tv_attention.setText("关注");
								boolenBean.setData(false);
								Toast.makeText(StartLiveActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
							Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
		tv_black.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getAddBlack(user);
			}
		});
		tv_manage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getAddAdmin(user);
			}
		});
		tv_stop_chat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label set by getStopChat and getCancleStopChat is the state this check
				// reads.
				if (tv_stop_chat.getText().toString().equals("禁言")){
					getStopChat(user,tv_stop_chat);
				}else {
					getCancleStopChat(user,tv_stop_chat);
				}

			}
		});
	}

	/**
	 * Mutes the viewer's IM id in liveId and switches the button to the unmute label.
	 */
	private void getStopChat(HeadInfoBean.DataBean user, TextView tv_stop_chat) {
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<UpdateBean> call1 = requestApi1.getStopChat(liveId, user.getImUserId());
		call1.enqueue(new retrofit2.Callback<UpdateBean>() {
			@Override
			public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {
					tv_stop_chat.setText("解除禁言");
					Toast.makeText(StartLiveActivity.this, "禁言成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Unmutes the viewer's IM id in liveId and switches the button back to "禁言".
	 */
	private void getCancleStopChat(HeadInfoBean.DataBean user, TextView tv_stop_chat) {
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<UpdateBean> call1 = requestApi1.getCancleStopChat(liveId, user.getImUserId());
		call1.enqueue(new retrofit2.Callback<UpdateBean>() {
			@Override
			public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {
					tv_stop_chat.setText("禁言");
					Toast.makeText(StartLiveActivity.this, "解除禁言成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Blocks the viewer by IM id and redraws the avatar row; data itself is not changed here.
	 */
	private void getAddBlack(HeadInfoBean.DataBean user) {
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<UpdateBean> call1 = requestApi1.getAddBlack(user.getImUserId());
		call1.enqueue(new retrofit2.Callback<UpdateBean>() {
			@Override
			public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {
					Toast.makeText(StartLiveActivity.this, "拉黑成功", Toast.LENGTH_SHORT).show();
					commonAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Makes the viewer an admin by IM id and redraws the avatar row.
	 */
	private void getAddAdmin(HeadInfoBean.DataBean user) {
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<UpdateBean> call1 = requestApi1.getAddAdmin(user.getImUserId());
		call1.enqueue(new retrofit2.Callback<UpdateBean>() {
			@Override
			public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {
					Toast.makeText(StartLiveActivity.this, "设为管理员成功", Toast.LENGTH_SHORT).show();
					commonAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

    /**
     * Share sheet. The first two entries share the room link with the anchor's name and avatar and
     * differ only in the last argument to shareSelf, 1 or 2; the third copies the link to the
     * clipboard. A null imRoomId becomes an empty id in the shared link.
     */
    private void shareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.live_share_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, view);

        LinearLayout layoutA = view.findViewById(R.id.layout_a);
        LinearLayout layoutB = view.findViewById(R.id.layout_b);
        LinearLayout layoutC = view.findViewById(R.id.layout_c);

        layoutA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserManager.getUser(StartLiveActivity.this);
                WxShareUtils.shareSelf(StartLiveActivity.this, "http://www.app-host.example/download/download.html?jumpType=8&actionId=" + Optional.ofNullable(imRoomId).orElse(""), user.getNickName() + "邀请你加入直播间", "欢迎来到星河直播间", user.getAvatar(), 1);
                bgSetDialog.dismiss();

            }
        });
        layoutB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserManager.getUser(StartLiveActivity.this);
                WxShareUtils.shareSelf(StartLiveActivity.this,  "http://www.app-host.example/download/download.html?jumpType=8&actionId=" + Optional.ofNullable(imRoomId).orElse(""), user.getNickName() + "邀请你加入直播间", "欢迎来到星河直播间", user.getAvatar(), 2);
                bgSetDialog.dismiss();
            }
        });
        layoutC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText( "http://www.app-host.example/download/download.html?jumpType=8&actionId=" + imRoomId);
                bgSetDialog.dismiss();
            }
        });
    }
    /**
     * Switches between cameras when the room object exists.
     */
    private void changingViews() {
        if (mTRTCLiveRoom != null) {
            mTRTCLiveRoom.switchCamera();
        }
    }


    //商品选择
    private void GoodDialog() {
        // Goods bag dialog. It reloads the bag, then binds commonAdapterGoods to dataGoodsBag.
        // Rows are mixed-order goods (objectType 0) with shelf and explain buttons, or spike goods
        // with review state, progress and a countdown. Only the back button cancels the spike
        // timers.
        getFindAllLiveRoomGoodsBag();
        View view = LayoutInflater.from(this).inflate(R.layout.goods_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, view);
        bgSetDialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//这里用线性显示 类似于listview

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        view.findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                cancelAllTimers();
            }
        });
        recyclerView.setAdapter(commonAdapterGoods = new CommonAdapter<LiveGoodsBagBean.DataBean>(this, R.layout.item_live_goods_list, dataGoodsBag) {
            @Override
            protected void convert(ViewHolder holder, LiveGoodsBagBean.DataBean bean, int position) {
                ImageView ivImage = holder.getView(R.id.iv_image);
                ImageView ivDelete = holder.getView(R.id.iv_delete);
                TextView tv_top = holder.getView(R.id.tv_top);
                TextView tv_down = holder.getView(R.id.tv_down);
                TextView tvExplain = holder.getView(R.id.tv_explain);
                LinearLayout layoutKill = holder.getView(R.id.layout_kill);
                TextView tv_kill = holder.getView(R.id.tv_kill);
                TextView tvType = holder.getView(R.id.tv_type);
                MyProgressBar pb_level = holder.getView(R.id.pb_level);
                TextView tv_time = holder.getView(R.id.tv_time);
                LinearLayout root = holder.getView(R.id.root);
                // A rebound row stops the countdown of the sale it showed before.
                if (tv_time.getTag() != null) {
                    ((CountDownTimer) tv_time.getTag()).cancel();
                }
                tv_time.setText("");

                // objectType 0 is a mixed-order item; any other value is treated as a spike.
                if(bean.getObjectType()==0){
                    tvType.setText("混拼");
                    tvType.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }else{
                    tvType.setText("秒杀");
                    tvType.setBackground(getResources().getDrawable(R.drawable.bg_pink_corner));
                    // getGoodsSpikeVO is read for every spike row, so spike goods must carry it.
                    int time = bean.getGoodsSpikeVO().getReamingTime();
                    if(time!=0 && bean.getGoodsSpikeVO().getStatus().equals("2")) {
                        // Remaining time is in seconds and becomes milliseconds here, ticking once
                        // a second. For example, 90 gives 90000 ms and 90 ticks. The multiply is
                        // int arithmetic, so values above 2147483 seconds overflow before widening
                        // to long. A value of 0, or a sale not selling (status "2"), starts no timer.
                        CountDownTimer cdTimer = new CountDownTimer(time * 1000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                String time = DateUtils.FormatMiss(millisUntilFinished);
                                Log.d("zhangsan", time);
                                tv_time.setText(time);
                            }

                            // A countdown reaching zero ends that spike with status "3".
                            public void onFinish() {
                                startKill(bean.getGoodsId(),bean.getObjectType(),"3");
                            }
                        };
                        // The row's tv_time keeps its timer, so the next bind of the row cancels it.
                        // Each one also goes into timerArray.
                        cdTimer.start();
                        tv_time.setTag(cdTimer);
                        timerArray.put(cdTimer.hashCode(),cdTimer);
                    }

                }


                // statusShow 0 or 2 means off the shelf and 1 on. statusExplain 1 means being
                // explained (button selected); 0 and 2 do not.
                int status = bean.getStatusShow();
                int sta = bean.getStatusExplain();
                if(sta==0){
                    tvExplain.setSelected(false);
                }else if(sta==1){
                    tvExplain.setSelected(true);
                }else if(sta==2){
                    tvExplain.setSelected(false);
                }

              if(bean.getObjectType()==0) {
                  tv_kill.setText("申请秒杀");
                  tv_kill.setEnabled(true);
                  tv_top.setText("上架");
                  tv_down.setText("下架");
                  if (status == 0 || status == 2) {
                      tv_top.setSelected(false);
                      tv_down.setSelected(true);
                  } else if (status == 1) {
                      tv_top.setSelected(true);
                      tv_down.setSelected(false);
                  }
                  root.setAlpha(1F);
                  tv_kill.setVisibility(View.VISIBLE);
                  layoutKill.setVisibility(View.GONE);
              }else{
                  tv_top.setText("开始");
                  tv_down.setText("结束");
                  // Spike status: "0" waiting for review, "1" approved, "2" selling (progress row
                  // instead of the kill button), "3" ended (row faded to 60%). The start and end
                  // buttons highlight the action still possible.
                  if (bean.getGoodsSpikeVO().getStatus().equals("0")){
                      tv_kill.setText("等待审核");
                      tv_kill.setEnabled(false);
                      tv_kill.setVisibility(View.VISIBLE);
                      layoutKill.setVisibility(View.GONE);
                      tv_top.setSelected(true);
                      tv_down.setSelected(false);
                  }else if (bean.getGoodsSpikeVO().getStatus().equals("1")){
                      tv_kill.setText("申请通过");
                      tv_kill.setEnabled(false);
                      tv_kill.setVisibility(View.VISIBLE);
                      layoutKill.setVisibility(View.GONE);
                      tv_top.setSelected(true);
                      tv_down.setSelected(false);
                  }else if (bean.getGoodsSpikeVO().getStatus().equals("2")){
                      tv_kill.setText("秒杀中");
                      tv_kill.setEnabled(false);
                      tv_kill.setVisibility(View.GONE);
                      layoutKill.setVisibility(View.VISIBLE);
                      tv_top.setSelected(false);
                      tv_down.setSelected(true);
                  }else if (bean.getGoodsSpikeVO().getStatus().equals("3")){
                      tv_kill.setText("秒杀结束");
                      root.setAlpha(0.6F);
                      tv_kill.setEnabled(false);
                      tv_kill.setVisibility(View.VISIBLE);
                      layoutKill.setVisibility(View.GONE);
                      tv_top.setSelected(false);
                      tv_down.setSelected(false);
                  }
                  // Progress is sold = num − remainingNum out of num, so 50 with 20 left shows 30
                  // of 50. With nothing sold the bar gets setText(0) instead.
                  if(bean.getGoodsSpikeVO().getNum()-bean.getGoodsSpikeVO().getRemainingNum()==0){
                      pb_level.setText(0);
                  }else{
                      pb_level.setMax( bean.getGoodsSpikeVO().getNum());
                      pb_level.setProgress(bean.getGoodsSpikeVO().getNum()-bean.getGoodsSpikeVO().getRemainingNum());
                  }

              }
                holder.setText(R.id.tv_name, bean.getGoodsName()).
                        setText(R.id.tv_price, bean.getGoodsOutPrice());

                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // Spike goods can be deleted only once the row label reads 秒杀结束; the label
                      // text is the check.
                      if(bean.getObjectType()==1){
                          if(!tv_kill.getText().toString().equals("秒杀结束")){
                              ToastUtil.showShortToast(StartLiveActivity.this, "秒杀未结束,无法删除商品");
                              return;
                          }
                      }
                        new AlertDialog.Builder(StartLiveActivity.this)
                                .setIcon(R.mipmap.icon_logo)
                                .setTitle("提示:")
                                .setMessage("确认删除该商品?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The row is removed locally at the holder's position
                                        // right after the request is sent; the server answer then
                                        // reloads the whole bag.
                                        deleteGoodsBag(bean.getId());
                                        dataGoodsBag.remove(holder.getAdapterPosition());
                                        commonAdapterGoods.notifyItemRemoved(holder.getAdapterPosition());


                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                })
                                .show();
                    }
                });
                // Explaining sends statusExplain 1 with the row's current statusShow. An
                // explaining row only toasts, and an ended spike cannot be explained. The bag is
                // not reloaded, so the highlight changes on the next reload.
                tvExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(tv_kill.getText().toString().equals("秒杀结束")){
                            ToastUtil.showShortToast(StartLiveActivity.this,"秒杀已结束,无法开始讲解");
                            return;
                        }
                        if (sta == 0) {
                            getUpdatestatusShowE(liveId, bean.getId(), bean.getStatusShow(), 1,tv_top, tv_down);
                        } else if (sta == 1) {
                            ToastUtil.showShortToast(StartLiveActivity.this, "正在讲解中");
                        } else if (sta == 2) {
                            getUpdatestatusShowE(liveId, bean.getId(), bean.getStatusShow(), 1,tv_top, tv_down);
                        }
                    }
                });

                // Mixed goods go on the shelf with their explain state kept, and the buttons
                // highlight before the answer; spike goods start with status "2".
                tv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bean.getObjectType()==0){
                            if (status == 0 || status == 2) {
                                getUpdatestatusShow(bean.getId(), 1, bean.getStatusExplain());
                                tv_top.setSelected(false);
                                tv_down.setSelected(true);
                            } else if (status == 1) {
                                ToastUtil.showShortToast(StartLiveActivity.this, "该商品已上架");
                            }
                        }else{
                            startKill(bean.getGoodsId(),bean.getObjectType(),"2");
                        }
                    }
                });
                // Mixed goods come off the shelf; spike goods end with status "3" unless already
                // ended.
                tv_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bean.getObjectType()==0) {
                            if (status == 0 || status == 2) {
                                ToastUtil.showShortToast(StartLiveActivity.this, "该商品已下架");

                            } else if (status == 1) {
                                getUpdatestatusShow(bean.getId(), 0, bean.getStatusExplain());
                                tv_top.setSelected(true);
                                tv_down.setSelected(false);
                            }
                        }else{
                            if(bean.getObjectType()==1){
                                if(tv_kill.getText().toString().equals("秒杀结束")){
                                    ToastUtil.showShortToast(StartLiveActivity.this,"秒杀已结束");
                                    return;
                                }
                                startKill(bean.getGoodsId(),bean.getObjectType(),"3");
                            }

                        }
                    }
                });
                if (!isDestroy(StartLiveActivity.this)) {
                    Glide.with(StartLiveActivity.this).load(bean.getGoodsCover()).into(ivImage);
                }

                // Spike application form; the fields are sent as typed, with the minutes converted
                // in getApplySpike.
                holder.getView(R.id.tv_kill).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View view1 = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.apply_goods_dialog_layout, null);
                        Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this, view1);
                        TextView tvName = view1.findViewById(R.id.tv_name);
                        ImageView ivImage = view1.findViewById(R.id.iv_image);
                        EditText edt_reason = view1.findViewById(R.id.edt_reason);
                        EditText edt_price = view1.findViewById(R.id.edt_price);
                        EditText edt_num = view1.findViewById(R.id.edt_num);
                        EditText edt_time = view1.findViewById(R.id.tv_time);
                        ImageView back_view = view1.findViewById(R.id.back_view);
                        tvName.setText(bean.getGoodsName());
                        if (!isDestroy(StartLiveActivity.this)) {
                            Glide.with(StartLiveActivity.this).load(bean.getGoodsCover()).into(ivImage);
                        }
                        view1.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               getApplySpike(  bean.getGoodsId(),
                                       edt_reason.getText().toString(),
                                       edt_price.getText().toString(),
                                       edt_num.getText().toString(),
                                       edt_time.getText().toString());
                                bgSetDialog.dismiss();
                            }
                        });
                        view1.findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                });

            }
        });
        TextView tvAdd = view.findViewById(R.id.tv_add);
        // Add-goods dialog over dataAll. Selection lives in each item's selector flag and in
        // goodsIds, neither reset when the dialog opens, so an earlier selection carries over.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view2 = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.add_goods_dialog_layout, null);
                Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, view2);
                RecyclerView recyclerView2 = view2.findViewById(R.id.recyclerview);
                TextView noData = view2.findViewById(R.id.tv_no_data);
                TextView add = view2.findViewById(R.id.tv_add);
                CheckBox cb1 = view2.findViewById(R.id.checkbox1);
                CheckBox cb2 = view2.findViewById(R.id.checkbox2);
                ImageView back_view = view2.findViewById(R.id.back_view);
                recyclerView2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));//这里用线性显示 类似于listview

                recyclerView2.setItemAnimator(new DefaultItemAnimator());
                recyclerView2.setAdapter(commonAdapterAll = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_add_goods_list, dataAll) {
                    @Override
                    protected void convert(ViewHolder holder1, AllGoodsBean.DataBean.ResultBean dataBean, int position) {
                        holder1.setText(R.id.tv_name, dataBean.getGoodsName())
                                .setText(R.id.tv_price, dataBean.getPriceOut());
                        ImageView ivImage1 = holder1.getView(R.id.iv_image);
                        if (!isDestroy(StartLiveActivity.this)) {
                            Glide.with(StartLiveActivity.this).load(dataBean.getImg()).into(ivImage1);
                        }
                        View listItem = holder1.getView(R.id.list_item);
                        listItem.setSelected(dataBean.getSelector());
                        listItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the position captured at bind time; notifyDataSetChanged
                                // rebinds every row, so positions stay current.
                                if (dataAll.get(position).getSelector()) {
                                    dataAll.get(position).setSelector(false);
                                    v.setSelected(false);
                                    goodsIds.remove(dataBean.getId());
                                } else {
                                    dataAll.get(position).setSelector(true);
                                    v.setSelected(true);
                                    goodsIds.add(dataBean.getId());


                                }
                                commonAdapterAll.notifyDataSetChanged();
                                // Picking a row by hand unchecks both boxes.
                                cb1.setChecked(false);
                                cb2.setChecked(false);
                            }
                        });
                    }
                });
                // Select-all: goodsIds is cleared first, so checking fills it with every id once,
                // and unchecking leaves it empty with all rows deselected.
                cb1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsIds.clear();
                        if (cb1.isChecked()) {
                            cb2.setChecked(false);
                            for (int i = 0; i < dataAll.size(); i++) {
                                dataAll.get(i).setSelector(true);
                                goodsIds.add(dataAll.get(i).getId());
                            }

                        } else {
                            for (int i = 0; i < dataAll.size(); i++) {
                                dataAll.get(i).setSelector(false);
                            }
                        }
                        commonAdapterAll.notifyDataSetChanged();
                    }
                });
                // Checking clears every selection and the id list; unchecking changes nothing.
                cb2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cb2.isChecked()) {
                            cb1.setChecked(false);
                            goodsIds.clear();
                            for (int i = 0; i < dataAll.size(); i++) {
                                dataAll.get(i).setSelector(false);
                            }

                        }
                        commonAdapterAll.notifyDataSetChanged();
                    }
                });
                // Sends goodsIds as they stand; the dialog stays open until the server accepts.
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAddLiveRoomGoodsBag(bgSetDialog1);
                    }
                });
                back_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog1.dismiss();
                    }
                });
            }
        });
    }




    /**
     * Loads the first 20 goods of the library into dataAll at start; no adapter is notified, since
     * the add dialog builds its own adapter when opened.
     */
    private void getList() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getList(requestBody).enqueue(new Callback<AllGoodsBean>() {
            @Override
            public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                AllGoodsBean allGoodsBean = response.body();
                if (allGoodsBean.getCode() == 200) {
                    dataAll.clear();
                    dataAll.addAll(allGoodsBean.getData().getResult());

                } else {
                    android.widget.Toast.makeText(StartLiveActivity.this, allGoodsBean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                android.widget.Toast.makeText(StartLiveActivity.this, t.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * goodsIds is put as a list, which fastjson writes as a JSON array, e.g.
     * {"goodsIds":["a","b"]}. On success the add dialog closes and the bag reloads; goodsIds keeps
     * its contents.
     */
    private void getAddLiveRoomGoodsBag(Dialog bgSetDialog) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsIds", goodsIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveRoomGoodsBag(liveId, requestBody).enqueue(new Callback<LIveGoodsAddBean>() {
            @Override
            public void onResponse(Call<LIveGoodsAddBean> call, Response<LIveGoodsAddBean> response) {
                LIveGoodsAddBean liveGoodsBagBean = response.body();
                if (liveGoodsBagBean.getCode() == 200) {
                    android.widget.Toast.makeText(StartLiveActivity.this, "添加成功", android.widget.Toast.LENGTH_SHORT).show();
                    bgSetDialog.dismiss();
                    getFindAllLiveRoomGoodsBag();
                } else {
                    android.widget.Toast.makeText(StartLiveActivity.this, liveGoodsBagBean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LIveGoodsAddBean> call, Throwable t) {
                android.widget.Toast.makeText(StartLiveActivity.this, t.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Applies for a spike on goods id for liveId: minutes become seconds (15 gives 900), and desc,
     * num and price go as typed text.
     */
    private void getApplySpike(String id, String desc, String price, String shuliang, String limitMinutes) {

        //秒杀时间 (a blank field sends 0)
        long time = limitMinutes.isEmpty() ? 0 : Long.parseLong(limitMinutes) * 60L;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("desc", desc);
            jsonObject.put("limitTime", time);
            jsonObject.put("liveId", liveId);
            jsonObject.put("num", shuliang);
            jsonObject.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getApplySpike(id, requestBody).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean boolenBean = response.body();
                if (boolenBean.getCode() == 200) {
                    android.widget.Toast.makeText(StartLiveActivity.this, "申请成功", android.widget.Toast.LENGTH_SHORT).show();

                } else {
                    android.widget.Toast.makeText(StartLiveActivity.this, boolenBean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                android.widget.Toast.makeText(StartLiveActivity.this, t.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Deletes one bag entry; success reloads the bag so the list matches the server after the
     * local removal.
     */
    private void deleteGoodsBag(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteLiveRoomGoodsBag(id).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                if (updateBean.getCode() == 200) {
                    android.widget.Toast.makeText(StartLiveActivity.this, "删除成功", android.widget.Toast.LENGTH_SHORT).show();
                    getFindAllLiveRoomGoodsBag();
                } else {
                    android.widget.Toast.makeText(StartLiveActivity.this, updateBean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                android.widget.Toast.makeText(StartLiveActivity.this, t.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets a goods spike's state: enumSpikeStatus "2" starts and "3" ends it, with the goods id,
     * liveId and the row's objectType nested under goodsSpikeUniqe. On success the bag reloads,
     * redrawing rows and restarting timers for spikes still selling.
     */
    private void startKill(String id, int num, String enumSpikeStatus) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("goodsId", id);
            jsonObject2.put("sourceObjectId", liveId);
            jsonObject2.put("sourceObjectType", num);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("enumSpikeStatus", enumSpikeStatus);
            jsonObject.put("goodsSpikeUniqe", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getOperGoodsLiveSpikeStatus(requestBody).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean liveGoodsBagBean = response.body();
                if (liveGoodsBagBean.getCode() == 200) {
                    if (enumSpikeStatus.equals("2")) {
                        android.widget.Toast.makeText(StartLiveActivity.this, "秒杀开始", android.widget.Toast.LENGTH_SHORT).show();
                    } else if (enumSpikeStatus.equals("3")) {
                        android.widget.Toast.makeText(StartLiveActivity.this, "秒杀结束", android.widget.Toast.LENGTH_SHORT).show();
                    }
                    getFindAllLiveRoomGoodsBag();
                } else {
                    android.widget.Toast.makeText(StartLiveActivity.this, liveGoodsBagBean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                android.widget.Toast.makeText(StartLiveActivity.this, t.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Puts goods on (1) or off (0) the shelf while resending the row's explain state; the bag
     * reloads on success.
     */
    private void getUpdatestatusShow(String id, int statusShow, int num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("liveId", liveId);
            jsonObject.put("statusExplain", num);
            jsonObject.put("statusShow", statusShow);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdatestatusShow(id, requestBody).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                if (updateBean.getCode() == 200) {
                    if (statusShow == 1) {
                        ToastUtil.showShortToast(StartLiveActivity.this, "上架成功");
                    } else {
                        ToastUtil.showShortToast(StartLiveActivity.this, "下架成功");
                    }
                    getFindAllLiveRoomGoodsBag();
                } else {
                    android.widget.Toast.makeText(StartLiveActivity.this, updateBean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                android.widget.Toast.makeText(StartLiveActivity.this, t.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sets the explain state num while resending the current statusShow; only num 1 has a success
     * toast, and the bag is not reloaded.
     */
    private void getUpdatestatusShowE(String liveId, String id, int showStatus, int num, TextView textView, TextView statusShow) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("statusExplain", num);
            jsonObject.put("statusShow", showStatus);
            jsonObject.put("liveId", liveId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdatestatusShow(id, requestBody).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                if (updateBean.getCode() == 200) {
                    if (num == 1) {
                        ToastUtil.showShortToast(StartLiveActivity.this, "开始讲解");
                    }
                } else {
                    android.widget.Toast.makeText(StartLiveActivity.this, updateBean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                android.widget.Toast.makeText(StartLiveActivity.this, t.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces dataGoodsBag with the room's bag, writes its size into iv_good and notifies the
     * goods adapter once the dialog has created it. IM spike events, dialog actions and activity
     * results all call it.
     */
    private void getFindAllLiveRoomGoodsBag() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getFindAllLiveRoomGoodsBag(liveId).enqueue(new Callback<LiveGoodsBagBean>() {
            @Override
            public void onResponse(Call<LiveGoodsBagBean> call, Response<LiveGoodsBagBean> response) {
                LiveGoodsBagBean liveGoodsBagBean = response.body();
                if (liveGoodsBagBean.getCode() == 200) {
                    dataGoodsBag.clear();
                    dataGoodsBag.addAll(liveGoodsBagBean.getData());
                    iv_good.setText(String.valueOf(liveGoodsBagBean.getData().size()));
                    if (commonAdapterGoods != null) {
                        commonAdapterGoods.notifyDataSetChanged();
                    }
                } else {
                    android.widget.Toast.makeText(StartLiveActivity.this, liveGoodsBagBean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveGoodsBagBean> call, Throwable t) {
                android.widget.Toast.makeText(StartLiveActivity.this, t.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs in to the live-room component as the current user with a signature from
     * GenerateTestUserSig and sets the nickname and avatar once login reports 0. The camera
     * preview (first argument true) starts into cameraPreviewFrameView right away, without waiting
     * for login.
     */
    private void init() {
        String userId = UserManager.getUser(this).getUserId();
        String userName = UserManager.getUser(this).getNickName();
        String userAvater = UserManager.getUser(this).getAvatar();
        // Tencent Cloud SDKAppID placeholder
        int sdkAppId = 0;
        mTRTCLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mTRTCLiveRoom.login(sdkAppId, userId, GenerateTestUserSig.genTestUserSig(userId), new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, null), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mTRTCLiveRoom.setSelfProfile(userName, userAvater, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                Log.e("登录组件", "登录成功");
                            }
                        }
                    });
                }
            }
        });
        mTRTCLiveRoom.startCameraPreview(true, cameraPreviewFrameView, null);
    }

    /**
     * Returns the same layout initView sets itself.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_live;
    }


    // ------------- 例行性的生命周期回调  -------------

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Lets the reconnect handler act again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
    }

    /**
     * Makes the reconnect handler drop its next message, ending the loop while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIsActivityPaused = true;
    }



    /**
     * Cancels every stored spike timer; entries stay in the array, so a later call cancels the
     * same timers again.
     */
    public void cancelAllTimers() {
        if (timerArray == null) {
            return;
        }
        int len = timerArray.size();
        for (int i = 0; i < len; i++) {
            int key = timerArray.keyAt(i);
            CountDownTimer timer = timerArray.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Cancels the draw, red-packet and hide timers and every spike timer so none fires into a
     * destroyed screen, removes the IM listener, stops the preview and sends EVENT_LIVE_ROOM_LEAVE
     * to imRoomId. This also runs after closeLiveRoom has finished the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }
        cancelAllTimers();
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        mTRTCLiveRoom.stopCameraPreview();

        MessageBean messageBean = new MessageBean();
        messageBean.setCmd("EVENT_LIVE_ROOM_LEAVE");
        Gson gson = new Gson();
        String json = gson.toJson(messageBean);
        V2TIMManager.getInstance().sendGroupTextMessage(json, imRoomId, 1, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log.d("wyy22", v2TIMMessage.toString());
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }

    /**
     * Clears everything queued on mHandler, posted chat appends as well as earlier reconnect
     * messages, then queues message 1 after 500 ms.
     */
    private void sendReconnectMessage() {
        Log.d("StartLiveActivity", "do reconnecting ...");
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 500);
    }


    /**
     * True for a null, finishing or, on API 17 and up where isDestroyed exists, destroyed
     * activity; image loads are skipped when it is true.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null
                || activity.isFinishing()
                || (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }
}
