package com.telvanor.com.activity.liveshop;

import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.telvanor.com.R;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.AllGoodsBean;
import com.telvanor.com.entity.HeadInfoBean;
import com.telvanor.com.entity.LiveActivityBean;
import com.telvanor.com.entity.LiveGoodsBagBean;
import com.telvanor.com.entity.LiveOftenBean;
import com.telvanor.com.entity.LiveOrderBean;
import com.telvanor.com.entity.PrizeDetailBean;
import com.telvanor.com.entity.PrizeJoinBean;
import com.telvanor.com.entity.PrizeLevelBean;
import com.telvanor.com.entity.PrizeRecordBean;
import com.telvanor.com.entity.RedPackgeJoinBean;
import com.telvanor.com.entity.RedRecordBean;
import com.telvanor.com.entity.TCChatEntity;
import com.telvanor.com.entity.UserInfoBean;
import com.telvanor.com.entity.VIdeoBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.QNAppServer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.zhy.adapter.recyclerview.CommonAdapter;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener , TCChatMsgListAdapter.OnItemClickListener {
    /**
     * The value of Message.what that mHandler treats as a reconnect request; any other value is
     * ignored.
     */
    private static final int MESSAGE_ID_RECONNECTING = 1;
    public static final String TAG = StartLiveActivity.class.getSimpleName();


    private String LuckyActivityId;

    PrizeLevelBean.DataBean.ResultBean Prize;

    @BindView(R.id.camera_preview_surfaceview)
    TXCloudVideoView cameraPreviewFrameView;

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
    @BindView(R.id.iv_good)
    TextView iv_good;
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



    private String type = "0";
    private String typeOrder = "0";

    private String pamra2,level,level2;
    private int typeRecord = 0;
    /**
     * Paging starts at page 1, with 10 items per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private CountDownTimer time4;
    private int N;


    ArrayList<String>dataVoice = new ArrayList<>();

    ArrayList<HeadInfoBean.DataBean>data = new ArrayList<>();
    CommonAdapter<HeadInfoBean.DataBean> commonAdapter;

    List<VIdeoBean.DataBean.ResultBean>dataVideo = new ArrayList<>();
    CommonAdapter<VIdeoBean.DataBean.ResultBean>commonAdapterVideo;

    ArrayList<AllGoodsBean.DataBean.ResultBean>dataAll = new ArrayList<>();
    CommonAdapter<AllGoodsBean.DataBean.ResultBean>commonAdapterAll;

    ArrayList<String>goodsIds = new ArrayList<>();

    ArrayList<RedRecordBean.DataBean>data1 = new ArrayList<>();
    CommonAdapter<RedRecordBean.DataBean>commonAdapter1;

    ArrayList<PrizeRecordBean.DataBean>data2 = new ArrayList<>();
    CommonAdapter<PrizeRecordBean.DataBean>commonAdapter2;

    ArrayList<PrizeLevelBean.DataBean.ResultBean>data3 = new ArrayList<>();
    CommonAdapter<PrizeLevelBean.DataBean.ResultBean>commonAdapter3;

    ArrayList<LiveOrderBean.DataBean.ResultBean>data4= new ArrayList<>();
    CommonAdapter<LiveOrderBean.DataBean.ResultBean>commonAdapter4;


    ArrayList<LiveOftenBean.DataBean>dataOften= new ArrayList<>();
    CommonAdapter<LiveOftenBean.DataBean>commonAdapterOften;


    ArrayList<LiveGoodsBagBean.DataBean>dataGoodsBag= new ArrayList<>();
    CommonAdapter<LiveGoodsBagBean.DataBean>commonAdapterGoods;

    ArrayList<AllGoodsBean.DataBean.ResultBean>NewGoods= new ArrayList<>();


    ArrayList<RedPackgeJoinBean.DataBean.ResultBean>dataPrice = new ArrayList<>();
    CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>commonAdapterPrice;


    ArrayList<PrizeJoinBean.DataBean>dataPrize = new ArrayList<>();
    CommonAdapter<PrizeJoinBean.DataBean>commonAdapterPrize;

    ArrayList<PrizeDetailBean.DataBean>dataUserId = new ArrayList<>();

    ArrayList<String>dataCountId = new ArrayList<>();
    ArrayList<String>dataIMIdReal = new ArrayList<>();
    ArrayList<String>dataIMIdVirtual = new ArrayList<>();
    ArrayList<UserInfoBean.DataBean>dataInfo = new ArrayList<>();

    LiveActivityBean prizeBean;
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private CountDownTimer timer3;



    @Override
    protected void initData() {
        // The labels are added in a fixed order, so each one's index in parkData is its position.
        parkData.add("所有人");
        parkData.add("关注我");
        parkData.add("关注七天");
        parkData.add("购买过我的");
    }

    /**
     * The window flags are set before setContentView.
     */
    @Override
    protected void initView() {

        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_start_live);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Uses the application context so the shared TRTCCloud singleton does not hold on to this
        // activity. It is set before init() and the loaders that follow.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        initSimpleMsg();
        init();
        // hiddenView runs after init and before loadView and the data requests, so the layout is
        // adjusted before any results arrive.
        hiddenView();
        loadView();
        getList();
        getData();
        getInfo();
        getVideoList();
    }


    /**
     * Looks up the activities attached to liveId and shows the lucky icon only if one of them has
     * type "3".
     */
    private void SelectLiveActivity(){
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean bean = response.body();
                // Only code 200 counts as success; any other code shows the server's message as a
                // toast.
                if (bean.getCode() == 200){
                    // An empty list leaves the lucky icon and LuckyActivityId unchanged.
                    if (bean.getData().size()!=0) {
                        // If several entries have type "3", the last one's activity id is kept.
                        for (int i = 0; i <bean.getData().size(); i++) {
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
                // Transport failures show the throwable's message instead of the server's.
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
     * Starts true, so reconnect messages are ignored until something marks the activity as
     * running.
     */
    private boolean  mIsActivityPaused = true;
    private boolean   mIsQuicEnabled = false;
    private boolean mIsFaceBeautyOn = false;
    private boolean mIsMirrorOn = false;



    private ArrayList<TCChatEntity>  mArrayListChatEntity = new ArrayList<>();

    private int closeFlag = 0;


    /**
     * Timers are keyed by int id. A new timer stored under an existing key replaces the old entry
     * without cancelling it.
     */
    private SparseArray<CountDownTimer>  timerArray = new SparseArray<>();

    private int oftenType;




    /**
     * Runs on the main looper so it can touch views directly. A reconnect message is dropped while
     * paused and not rescheduled. Without network it schedules another attempt through
     * sendReconnectMessage, so retries repeat until the network returns or the activity pauses.
     * Otherwise it only logs.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_ID_RECONNECTING) {
                if (mIsActivityPaused) {
                    return;
                }
                if (!QNAppServer.isNetworkAvailable(StartLiveActivity.this)) {
                    sendReconnectMessage();
                    return;
                }
                Log.d(TAG, "do reconnecting ...");
            }
        }
    };


}
