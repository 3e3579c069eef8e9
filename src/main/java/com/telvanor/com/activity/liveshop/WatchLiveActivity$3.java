package com.telvanor.com.activity.liveshop;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.telvanor.com.R;
import com.telvanor.com.entity.PrizeDetailBean;
import com.telvanor.com.entity.TCChatEntity;
import com.telvanor.com.utils.ShareInfoUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONArray;

import java.util.List;

class WatchLiveActivity$3 extends V2TIMSimpleMsgListener {
    final WatchLiveActivity activity;

    WatchLiveActivity$3(WatchLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
        super.onRecvGroupTextMessage(msgID, groupID, sender, text);
        Log.e("wyyyyy", text);
        JSONObject json = JSONObject.parseObject(text);
        String cmd = json.getString("cmd");
        JSONObject params2 = JSONObject.parseObject(json.getString("params"));
        switch(cmd) {
            case "EVENT_LIVE_ROOM_CLOSE":
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.playNext();
                    }
                });
                break;
            case "EVENT_LIVE_ROOM_COME":
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.getAudienceCountFromServer();
                    }
                });
                break;
            case "EVENT_LIVE_ROOM_LEAVE":
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.getAudienceCountFromServer();
                    }
                });
                break;
            case "EVNET_LUCKY_BAG_ACTIVITY_CREATE":
                this.activity.iv_lucky.setVisibility(View.VISIBLE);
                this.activity.countDownLucky = params2.getString("countDown");
                this.activity.luckyActivityId = params2.getString("activityId");
                this.activity.amount = params2.getString("amount");
                this.activity.count = params2.getString("count");
                break;
            case "EVNET_LUCKY_CLOSE":
                this.activity.iv_lucky.setVisibility(View.GONE);
                break;
            case "EVNET_LUCKY_ACTIVITY_CREATE": {
                if (this.activity.timer1 != null) {
                    this.activity.timer1.cancel();
                }

                String countDown = params2.getString("countDown");
                this.activity.activityId = params2.getString("activityId");
                long countDownLucky = Long.parseLong(countDown);
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.initCountDownTimerLucky(countDownLucky);
                    }
                });
                break;
            }
            case "EVNET_LUCKY_ACTIVITY_RESULT": {
                String peopleIds = params2.getString("peopleIds");

                try {
                    JSONArray jsonArray = new JSONArray(peopleIds);
                    this.activity.dataUserId.clear();

                    for(int i = 0; i < jsonArray.length(); ++i) {
                        org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String userId = jsonObject.getString("userId");
                        String orderCode = jsonObject.getString("orderCode");
                        PrizeDetailBean.DataBean dataBean = new PrizeDetailBean.DataBean();
                        dataBean.setUserId(userId);
                        dataBean.setOrderCode(orderCode);
                        this.activity.dataUserId.add(dataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        if (!WatchLiveActivity$3.this.activity.dataUserId.isEmpty()) {
                            for(int i = 0; i < WatchLiveActivity$3.this.activity.dataUserId.size(); ++i) {
                                String userId = ((PrizeDetailBean.DataBean)WatchLiveActivity$3.this.activity.dataUserId.get(i)).getUserId();
                                if (userId.equals(ShareInfoUtils.getUserId())) {
                                    WatchLiveActivity$3.this.activity.prizeRecive();
                                }
                            }
                        }

                    }
                });
                break;
            }
            case "EVNET_RED_PACK_ACTIVITY_CREATE": {
                if (this.activity.timer2 != null) {
                    this.activity.timer2.cancel();
                }

                String countDown2 = params2.getString("countDown");
                this.activity.activityId = params2.getString("activityId");
                long countDownRedPacket = Long.parseLong(countDown2);
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.initCountDownTimerRedPacket(countDownRedPacket);
                    }
                });
                break;
            }
            case "EVNET_RED_PACK_ACTIVITY_OVER":
                if (this.activity.timer3 != null) {
                    this.activity.timer3.cancel();
                }

                this.activity.mHandler.post(() -> {
                    this.activity.activityId = params2.getString("activityId");
                    this.activity.timer3 = (new CountDownTimer(30000L, 1000L) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            WatchLiveActivity$3.this.activity.redPacketBecomeHidden();
                        }
                    }).start();
                });
                break;
            case "EVNET_RED_PACK_ACTIVITY_NEW_USER":
                this.activity.redAmount = params2.getString("redAmount");
                break;
            case "EVENT_SPIKE_START":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.rl_spike.setVisibility(View.VISIBLE);
                        WatchLiveActivity$3.this.activity.video_view_spike.start();
                    }
                });
                break;
            case "EVENT_SPIKE_END":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.rl_spike.setVisibility(View.GONE);
                    }
                });
                break;
            case "EVENT_SPIKE_HANDLER": {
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
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.addMessage(chatEntity);
                    }
                });
                break;
            }
            case "EVENT_DUMPLING_HANDLER": {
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
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.addMessage(chatEntity2);
                    }
                });
                break;
            }
            case "EVNET_GOODS_BAG_EXPALING":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.rl_goodsbag.setVisibility(View.VISIBLE);
                        WatchLiveActivity$3.this.activity.video_view_goodsbag.start();
                        WatchLiveActivity$3.this.activity.video_view_goodsbag.setLooping(false);
                    }
                });
                break;
            case "EVNET_JOIN_AUDIO":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {

                    }
                });
                break;
            case "TO_ZAN":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        if (WatchLiveActivity$3.this.activity.isLight == 0) {
                            WatchLiveActivity$3.this.activity.ivLike.setBackgroundResource(R.mipmap.light);
                            WatchLiveActivity$3.this.activity.isLight = 1;
                        } else {
                            WatchLiveActivity$3.this.activity.ivLike.setBackgroundResource(R.mipmap.noit_light);
                            WatchLiveActivity$3.this.activity.isLight = 0;
                        }

                    }
                });
                break;
            case "CANCEL_ZAN":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        if (WatchLiveActivity$3.this.activity.isLight == 0) {
                            WatchLiveActivity$3.this.activity.ivLike.setBackgroundResource(R.mipmap.light);
                            WatchLiveActivity$3.this.activity.isLight = 1;
                        } else {
                            WatchLiveActivity$3.this.activity.ivLike.setBackgroundResource(R.mipmap.noit_light);
                            WatchLiveActivity$3.this.activity.isLight = 0;
                        }

                    }
                });
                break;
            case "EVNET_RED_PACK_CLOSE":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.redPacketBecomeHidden();
                    }
                });
                break;
            case "EVNET_PRIZE_CLOSE":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {

                    }
                });
                break;
            case "EVENT_JOIN_REBOT":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {

                    }
                });
                break;
            case "EVENT_JOIN_REBOT_NUM":
                this.activity.mHandler.post(new Runnable() {
                    public void run() {

                    }
                });
                break;
            case "EVNET_JOIN":
                this.activity.dataIMIdReal.clear();
                V2TIMManager.getGroupManager().getGroupMemberList(this.activity.roomBean.getImRoomId(), 0, 0L, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        List<V2TIMGroupMemberFullInfo> memberInfoList = v2TIMGroupMemberInfoResult.getMemberInfoList();
                        int i = 0;

                        while(i < memberInfoList.size()) {
                            String userId = ((V2TIMGroupMemberFullInfo)memberInfoList.get(i)).getUserID();
                            // IM user ids carry a prefix before "_"
                            String imId = userId.substring(userId.indexOf("_") + 1);
                            WatchLiveActivity$3.this.activity.dataIMIdReal.add(imId);

                            ++i;
                        }

                    }

                    public void onError(int code, String desc) {
                        Log.d("wyyyy", desc);
                    }
                });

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
                    this.activity.mHandler.post(new Runnable() {
                        public void run() {
                            WatchLiveActivity$3.this.activity.addMessage(chatEntity1);
                        }
                    });
                } catch (Exception e) {
                }
                break;
            case "EVNET_CHAT": {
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
                this.activity.mHandler.post(new Runnable() {
                    public void run() {
                        WatchLiveActivity$3.this.activity.addMessage(chatEntity1);
                    }
                });
                break;
            }
            case "INVOLVE_SENSITIVITY":
            case "EVNET_RED_PACK_ACTIVITY_START":
            case "GOODS_SPIKE_PASS":
            default:
                break;
        }

    }
}
