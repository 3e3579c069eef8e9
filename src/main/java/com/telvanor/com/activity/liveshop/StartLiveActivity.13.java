package com.telvanor.com.activity.liveshop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.GenerateTestUserSig;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoomCallback;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.AllGoodsBean;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.LIveGoodsAddBean;
import com.telvanor.com.entity.LiveGoodsBagBean;
import com.telvanor.com.entity.MessageBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener,
        TCChatMsgListAdapter.OnItemClickListener {


    @BindView(R.id.camera_preview_surfaceview)
    TXCloudVideoView cameraPreviewFrameView;
    @BindView(R.id.iv_good)
    TextView iv_good;
    CommonAdapter<LiveGoodsBagBean.DataBean> commonAdapterGoods;


    ArrayList<AllGoodsBean.DataBean.ResultBean> dataAll = new ArrayList<>();
    ArrayList<String> goodsIds = new ArrayList<>();
    ArrayList<LiveGoodsBagBean.DataBean> dataGoodsBag = new ArrayList<>();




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


    private void getApplySpike(String id, String desc, String price, String shuliang, String limitMinutes) {

        //秒杀时间
        long time = Long.parseLong(limitMinutes) * 60L;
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


    private void deleteGoodsBag(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteLiveRoomGoodsBag(id).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                if (updateBean.getCode() == 200) {
                    android.widget.Toast.makeText(StartLiveActivity.this, "删除成功", android.widget.Toast.LENGTH_SHORT).show();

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


    private TRTCLiveRoom mTRTCLiveRoom;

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_live;
    }


    // ------------- 例行性的生命周期回调  -------------

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActivityPaused = true;
    }

    private boolean mIsActivityPaused = true;
    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();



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

    private String imRoomId;

    private String liveId;

    private void sendReconnectMessage() {
        Log.d("StartLiveActivity", "do reconnecting ...");
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 500);
    }


    public static boolean isDestroy(Activity activity) {
        return activity == null
                || activity.isFinishing()
                || (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    private CountDownTimer timer1, timer2, timer3;



}
