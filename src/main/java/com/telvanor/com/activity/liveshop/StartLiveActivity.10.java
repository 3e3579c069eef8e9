package com.telvanor.com.activity.liveshop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.HeadInfoBean;
import com.telvanor.com.entity.LiveOftenBean;
import com.telvanor.com.entity.MessageBean;
import com.telvanor.com.entity.TCChatEntity;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.entity.VIdeoBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.DialogUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Anchor-side live screen. It handles sending chat, the settings dialog, saved phrases and a few
 * server calls. All text sent here is echoed into the local chat list and then broadcast to the IM
 * group.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener,
        TCChatMsgListAdapter.OnItemClickListener {

    private String anchorId;
    private String level;
    private String level2;
    private String rtcId;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private TRTCLiveRoom mTRTCLiveRoom;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private int oftenType;
    private int pageIndex = 1;
    private int pageSize = 10;

    CommonAdapter<LiveOftenBean.DataBean> commonAdapterOften;

    ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
    /**
     * Backing list for commonAdapterOften. It is shared by reference, so it must only be mutated,
     * never reassigned.
     */
    ArrayList<LiveOftenBean.DataBean> dataOften = new ArrayList<>();
    private boolean mIsFaceBeautyOn = false;// 当前是否开启美颜
    private boolean mIsMirrorOn = false;// 当前是否开启镜像
    /**
     * Local chat history shown by mChatMsgListAdapter. Its size is kept bounded by notifyMsg.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();

    /**
     * 设置弹窗
     */

    private void settingDialog() {
        // Settings dialog. Each handled option dismisses it after acting.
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
                // The beauty state is tracked only in this flag. Turning it on sets beauty,
                // whiteness and face-slim to level 9, and turning it off sets them to 0. The style
                // is set to 1 either way.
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

        layout3.setOnClickListener(new View.OnClickListener() {//镜像
            @Override
            public void onClick(View view) {
                // The mirror state lives only in this flag, so it must flip in step with each
                // setMirror call.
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

        layout4.setOnClickListener(new View.OnClickListener() {//常用语
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();

                // The request starts before the adapter below is created. Its callback is
                // delivered later on the main thread, after this click handler has assigned
                // commonAdapterOften.
                getQueryAnchorUsefulExpressionsByType();

                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_often_dialog_layout, null);
                Dialog dialog = DialogUtils.showDialog(StartLiveActivity.this, view);
                TextView tv_add = view.findViewById(R.id.tv_add);

                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The list dialog is closed before the add dialog opens. The local
                        // bgSetDialog here shadows the settings dialog of the same name.
                        dialog.dismiss();
                        View view1 = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_often_add_dialog_layout, null);
                        Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this, view1);

                        TextView tv_confirm = view1.findViewById(R.id.tv_confirm);
                        TextView tv_1 = view1.findViewById(R.id.tv_1);
                        TextView tv_2 = view1.findViewById(R.id.tv_2);
                        EditText edt_content = view1.findViewById(R.id.edt_content);

                        tv_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // oftenType is a field, so the last choice carries over to later
                                // add dialogs. It stays 0 until the second option is picked, and
                                // neither option shows as selected when the dialog opens.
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

                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The text is sent unchanged, together with whatever oftenType was
                                // last chosen.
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
                        // Positions are zero-based; the label is one-based, so position 0 shows
                        // "1.".
                        tv_no.setText((position + 1) + ".");
                        tv_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TCChatEntity entity = new TCChatEntity();
                                // Sent the same way as typed chat: nickname plus ": " as sender
                                // name, with type 0.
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

                        iv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The local row is removed right away, without waiting for the
                                // server's answer.
                                getDeleteAnchorUsefulExpressionsById(s.getId());

                                // The position is read before notifyItemRemoved, so both calls see
                                // the same index. The list must shrink first so the adapter's
                                // count already matches when it is notified.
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

    private String imRoomId;


    /**
     * 停止播放
     */
    private void getStopPlay() {

        final String userId = UserManager.getUser(StartLiveActivity.this).getUserId();
        // The second argument is the user id with "7799" appended, e.g. user id "123" becomes
        // "1237799".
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
     * 获取视频列表
     */
    List<VIdeoBean.DataBean.ResultBean> dataVideo = new ArrayList<>();
    CommonAdapter<VIdeoBean.DataBean.ResultBean> commonAdapterVideo;

    /**
     * Always asks for the page pageIndex with pageSize items (1 and 10 unless changed elsewhere).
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

                            // Each response replaces the list rather than appending. If the video
                            // adapter does not exist yet, the list is still filled for it to use
                            // later.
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

        JSONObject object = new JSONObject();
        try {
            // Always queries type 0, regardless of the type chosen when adding.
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

                            // dataOften is the same list instance the adapter was built with, so
                            // it is cleared and refilled in place rather than replaced.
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

    @Override
    public void onMsgItemClick(TCChatEntity entity) {
        // Every entry whose id equals the sender's user id triggers getWhetherfocus, so duplicate
        // ids trigger it more than once. Entries without a user id never match.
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
        // The dialog is widened to the full screen width, and the soft keyboard is asked to show
        // when it appears.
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
        // The sender name gets ": " appended, and type 0 is used for plain chat text.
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
        // Runs on the handler's thread so the list and its adapter are only changed there. The
        // local list is updated before the group send, so the message shows locally whatever the
        // send outcome.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Trimming starts only above 1000 entries and then drops the oldest down to 900,
                // so most posts do no trimming. For example, at 1001 entries the 101 oldest are
                // removed, and the new entry makes 901.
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

    private void buildMsg(String message) {
        MessageBean messageBean = new MessageBean();
        MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
        paramsBean.setGrpSendName(UserManager.getUser(this).getNickName());
        paramsBean.setUserId(UserManager.getUser(this).getUserId());
        paramsBean.setMessage(message);
        paramsBean.setLevel(level);
        paramsBean.setLevel2(level2);
        // The command value and field names are serialized verbatim into the group message text.
        // Changing them changes the payload every group member receives.
        messageBean.setCmd("EVNET_CHAT");
        messageBean.setParams(paramsBean);
        String s = new Gson().toJson(messageBean);
        Log.e("ImDebug", imRoomId);
        // Sent as a high-priority group text message to imRoomId, with the whole JSON as the
        // message text.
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
     * Leaving needs confirmation. Only the positive button calls closeLiveRoom, and cancel just
     * closes the dialog.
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


}
