package com.telvanor.com.activity.liveshop;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoomCallback;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.LiveActivityBean;
import com.telvanor.com.entity.MessageBean;
import com.telvanor.com.entity.PersonInfoBean;
import com.telvanor.com.entity.PrizeDetailBean;
import com.telvanor.com.entity.PrizeJoinBean;
import com.telvanor.com.entity.RoomInfoBean;
import com.telvanor.com.entity.UserInfoBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CommonAdapter<PrizeJoinBean.DataBean> commonAdapterPrize;
    ArrayList<PrizeJoinBean.DataBean> dataPrize=new ArrayList<>();
    ArrayList<PrizeDetailBean.DataBean> dataUserId=new ArrayList<>();
    ArrayList<String> dataIMIdReal =new ArrayList<>();
    ArrayList<String> dataIMIdVirtual =new ArrayList<>();
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    private String avatar;
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tv_title;
    private String anchorName;
    @BindView(R.id.layout_Bottom)
    LinearLayout layout_Bottom;
    @BindView(R.id.live_header)
    LinearLayout live_header;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.rly_live)
    RelativeLayout rly_live;
    @BindView(R.id.lv_chat_msg)
    ListView mListViewMsg;
    private TRTCLiveRoom mTRTCLiveRoom;
    private String liveId;
    private String imRoomId;
    private String rtcId;
    private String status;
    private String txStream;
    private String anchorId;
    private String dumpingId;
    private int rebotNum;
    private String activityId;
    ArrayList<UserInfoBean.DataBean> dataInfo =new ArrayList<>();
    @BindView(R.id.iv_red_packge)
    ImageView iv_red_packge;
    @BindView(R.id.iv_prize)
    ImageView iv_prize;
    @BindView(R.id.iv_lucky)
    ImageView iv_lucky;
    LiveActivityBean prizeBean;
    private String level;
    private String level2;


    /**
     * Opens the participant list for a lucky draw and runs the draw itself 5 seconds later. The
     * participant request goes out before commonAdapterPrize is assigned below. This works because
     * the Retrofit callback runs on the main thread only after this method returns, so keep the
     * adapter creation inside this method.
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
                // Glide.with rejects an activity that has already been destroyed, so image loads
                // from late callbacks are skipped once that happens.
                if (!isDestroy(StartLiveActivity.this)){
                    Glide.with(StartLiveActivity.this).load(dataBean.getUserAvatar()).into(iv_image);
                }
                holder.setText(R.id.tv_name, dataBean.getUserNickName());
            }
        };
        recyclerview.setAdapter(commonAdapterPrize);
        bgSetDialog.setContentView(view);
        // Avoids showing a window for an activity that is already finishing.
        if(!isFinishing()){
            bgSetDialog.show();
        }
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                startPrize(bgSetDialog);

            }
        };
        // The delay is 1000 * 5 = 5000 ms. The runnable is never removed, so startPrize still runs
        // if the user has already closed the dialog in the meantime.
        handler.postDelayed(runnable, 1000 * 5);


    }

    /**
     * dataPrize is the same list the participant adapter was built with. It is updated in place
     * with clear and addAll so the adapter sees the new rows.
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
     * Two chained requests. First the activity list for liveId is reloaded into prizeBean, which
     * prizeResult reads later. Only on code 200 is the draw started for activityId. The
     * participant dialog is dismissed only when that second call also returns 200; otherwise it
     * stays open behind the toast.
     */
    private void startPrize(Dialog bgSetDialog) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new retrofit2.Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean bean = response.body();
                // Assigned before the code check, so a non-200 reply still replaces the previous
                // prizeBean.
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
     * Sends the ids from dataUserId as a JSON array, then shows the result dialog. With two
     * entries whose ids are "a" and "b", the body is ["a","b"]; with no entries it is []. The
     * local array shadows the field of the same name, so the field must be read through this.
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
                        // Only the first activity entry is read. If the list is empty or that
                        // entry has no lucky-draw detail, the name, price and image keep whatever
                        // the layout defines.
                        if (prizeBean.getData()!=null&&prizeBean.getData().size()!=0){
                            if (prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO()!=null){
                                tv_name.setText(prizeBean.getData().get(0).getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                // The amount is shown as returned by the server, prefixed with a
                                // yen sign, e.g. an amount of 88 shows as ¥88.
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
                        // The adapter holds the dataInfo list itself, which is why it is cleared
                        // and refilled rather than replaced.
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
     * when result data is present. 7714 and 7715 both reload the goods bag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7711 && resultCode == RESULT_OK) {
            if (data != null) {
                liveId=data.getStringExtra("liveId");
            }
        }if (requestCode == 7716 && resultCode == RESULT_OK) {

            getCloseRedPackge();
        }
        if (requestCode == 7714 && resultCode == RESULT_OK) {
            getFindAllLiveRoomGoodsBag();
        }
        if (requestCode == 7715 && resultCode == RESULT_OK) {
            getFindAllLiveRoomGoodsBag();
        }if (requestCode == 7710 && resultCode == RESULT_OK) {

            getData();
        }
    }
    //关闭活动
    private void getCloseRedPackge() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveActivity(liveId).enqueue(new retrofit2.Callback<LiveActivityBean>() {
            @Override
            public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                LiveActivityBean bean = response.body();

                if (bean.getCode() == 200) {
                    // With no activities left, all three icons are hidden at once.
                    if (bean.getData().size()==0){
                        iv_red_packge.setVisibility(View.GONE);
                        iv_prize.setVisibility(View.GONE);
                        iv_lucky.setVisibility(View.GONE);
                    }else{
                        for (int i = 0; i <bean.getData().size() ; i++) {
                            // The checks form an else-if chain in the order red packet, lucky
                            // draw, lucky bag. For each entry only the first missing detail hides
                            // its icon. An entry that lacks a red packet is therefore never
                            // checked for the other two.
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
     * Loads this anchor's room and starts broadcasting. A 200 reply with no data means the room
     * details have not been set up yet, and nothing else happens.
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
                        // rebotNum and rtcId below must be decimal integer strings.
                        // Integer.valueOf and Integer.parseInt throw NumberFormatException
                        // otherwise.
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
                        // The room name is read back from tv_title, so this line must stay after
                        // tv_title.setText(anchorName).
                        param.roomName = tv_title.getText().toString();

                        // Publishing to txStream starts only after createRoom reports code 0. Any
                        // other code leaves the room unpublished without a message, and the
                        // publish result is ignored.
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

                        // Announces the anchor's arrival to the IM group as a JSON text message
                        // whose cmd is EVENT_LIVE_ROOM_COME.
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
                        // Both id lists are cleared before joining so a repeated start does not
                        // append to earlier ids. They are filled only after joinGroup and the
                        // member query both succeed. If either fails, they stay empty and
                        // getGeneralUserInfo is not called.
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
                                        // Ids with no group member behind them come from the room
                                        // reply captured in bean, not from the group itself.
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
     * Loads the current user's two experience icons into level and level2. If an experience object
     * is null, the matching field keeps its previous value.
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

}
