package com.telvanor.com.activity.liveshop;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.fastjson.JSONObject;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.PrizeDetailBean;
import com.telvanor.com.entity.TCChatEntity;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.DateUtils;
import com.telvanor.com.utils.ProgressDialogUtils;
import com.telvanor.com.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.ArrayList;
import org.json.JSONArray;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {
    @BindView(R.id.live_header)
    LinearLayout live_header;
    @BindView(R.id.iv_lucky)
    ImageView iv_lucky;
    @BindView(R.id.iv_prize)
    ImageView iv_prize;
    @BindView(R.id.iv_red_packge)
    ImageView iv_red_packge;
    @BindView(R.id.tv_prize_time)
    TextView tv_prize_time;
    @BindView(R.id.tv_red_time)
    TextView tv_red_time;

    private TCChatMsgListAdapter mChatMsgListAdapter;//文本消息的适配器
    @BindView(R.id.lv_chat_msg)
    ListView mListViewMsg;

    ArrayList<PrizeDetailBean.DataBean> dataUserId = new ArrayList<>();//中奖用户,只有id
    ArrayList<String> dataIMIdReal = new ArrayList<>();//真实用户id
    ArrayList<String> dataIMIdVirtual = new ArrayList<>();//虚拟用户id
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private CountDownTimer timer3;
    private String LuckyActivityId;//福袋活动ID
    private String activityId;//抽奖/红包活动ID
    private String imRoomId;//房间号
    private int rebotNum;
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    @BindView(R.id.layout_Bottom)
    LinearLayout layout_Bottom;
    @BindView(R.id.rly_live)
    RelativeLayout rly_live;

    @BindView(R.id.layout_content) LinearLayout layout_content;

    private void hiddenView() {
    live_header.setVisibility(View.GONE);
    rly_live.setVisibility(View.GONE);
    mListViewMsg.setVisibility(View.GONE);
    layout_Bottom.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);
    }
    /**
     * 初始化群消息
     */
    private void initSimpleMsg() {

        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                Log.e("收到消息", text);
                JSONObject jsonObject = JSONObject.parseObject(text);
                String cmd = jsonObject.getString("cmd");
                JSONObject params = JSONObject.parseObject(jsonObject.getString("params"));
                switch (cmd) {
                    case "EVENT_BLANCE_SUCCESS"://充值成功
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                        break;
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
                    case "EVNET_LUCKY_BAG_ACTIVITY_CREATE"://创建福袋活动
                        iv_lucky.setVisibility(View.VISIBLE);
                        LuckyActivityId = params.getString("activityId");
                        break;
                    case "EVNET_LUCKY_ACTIVITY_CREATE"://创建抽奖活动
                        if (timer1 != null) {
                            timer1.cancel();
                        }
                        String countDown1 = params.getString("countDown");
                        activityId = params.getString("activityId");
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
                    case "EVNET_RED_PACK_ACTIVITY_START"://直播间使用，开始红包
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                iv_red_packge.setEnabled(true);
                            }
                        });

                        break;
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
                    case "GOODS_SPIKE_PASS":
                        getFindAllLiveRoomGoodsBag();
                        break;
                    case "EVENT_SPIKE_START":
                        getFindAllLiveRoomGoodsBag();
                        break;
                    case "EVENT_SPIKE_END":
                        getFindAllLiveRoomGoodsBag();
                        break;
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
                    case "EVNET_RED_PACK_CLOSE":
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                iv_red_packge.setVisibility(View.GONE);
                            }

                        });
                        break;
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
                    case "EVENT_JOIN_REBOT_NUM":
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                rebotNum = Integer.parseInt(params.getString("rebotNum"));
                                getGeneralUserInfo();
                            }

                        });

                        break;
                    case "EVNET_JOIN":
                        dataIMIdReal.clear();
                        //查询真实用户
                        V2TIMManager.getGroupManager().getGroupMemberList(imRoomId, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {

                            @Override
                            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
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

}
