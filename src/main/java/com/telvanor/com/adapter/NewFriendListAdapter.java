package com.telvanor.com.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.presenter.NewFriendPresenter;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloudnew.tim.uikit.bean.FriendApplicationBean;
import com.tencent.qcloudnew.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloudnew.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloudnew.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloudnew.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloudnew.tim.uikit.interfaces.IUIKitCallback;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloudnew.tim.uikit.service.TUIContactService;
import com.tencent.qcloudnew.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloudnew.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists friend applications. Agree and reject go to the app server first; only after the server
 * succeeds does the presenter apply them on the IM side.
 */
public class NewFriendListAdapter extends ArrayAdapter<FriendApplicationBean> {

    private static final String TAG = NewFriendListAdapter.class.getSimpleName();
    private NewFriendPresenter presenter;
    private int mResourceId;

    public class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView des;
        TextView agree;
        TextView reject;
        TextView result;
        LinearLayout root;
    }
    /**
     * mViewHolder and mView describe whichever row getView bound last, not a fixed row.
     */
    private ViewHolder mViewHolder;
    private View mView;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;
    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;
    private MessageHandler mMessageHandler;


    /**
     * The delete action for the long-press menu is built once here and reused for every row.
     */
    public NewFriendListAdapter(Context context, int resourceId, List<FriendApplicationBean> friendRequestBeans,NewFriendPresenter presenter) {
        super(context, resourceId,friendRequestBeans);
        mResourceId = resourceId;
        this.presenter = presenter;
        initPopMenuAction();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FriendApplicationBean data = getItem(position);
        // A recycled view carries its ViewHolder as its tag. A freshly inflated view stores one
        // with setTag, so the cast below holds for views created by this adapter.
        if (convertView != null) {
            mView = convertView;
            mViewHolder = (ViewHolder) convertView.getTag();
        } else {
            mView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            mViewHolder = new ViewHolder();
            mViewHolder.avatar = (ImageView) mView.findViewById(R.id.avatar);
            mViewHolder.name = (TextView) mView.findViewById(R.id.name);
            mViewHolder.des = (TextView) mView.findViewById(R.id.description);
            mViewHolder.agree = (TextView) mView.findViewById(R.id.agree);
            mViewHolder.reject = (TextView) mView.findViewById(R.id.reject);
            mViewHolder.result = (TextView) mView.findViewById(R.id.result_tv);
            mViewHolder.root = (LinearLayout) mView.findViewById(R.id.root);
            mView.setTag(mViewHolder);
        }
        // 当前行的 holder，回调中更新的必须是这一行
        final ViewHolder rowHolder = mViewHolder;
        Resources resources = getContext().getResources();
        //设置头像
        Glide.with(getContext()).load(data.getFaceUrl()).into(mViewHolder.avatar);
        //设置名称
        mViewHolder.name.setText(TextUtils.isEmpty(data.getNickName()) ? data.getUserId() : data.getNickName());
        //设置留言
        mViewHolder.des.setText(data.getAddWording());
        mViewHolder.root.setOnLongClickListener(null);
        //设置结果TextView的文字
        switch (data.getAddType()) {
            // addType 0 shows only the final result. An applyStatus of "1" shows agreed, and any
            // other value, including null, shows rejected. Calling "1".equals keeps a null status
            // from throwing.
            case 0:
                if (mViewHolder != null) {
                    mViewHolder.agree.setVisibility(View.GONE);
                    mViewHolder.reject.setVisibility(View.GONE);
                    mViewHolder.result.setVisibility(View.VISIBLE);
                    if("1".equals(data.getApplyStatus())){
                        mViewHolder.result.setText("已同意");
                    }else{
                        mViewHolder.result.setText("已拒绝");
                    }
                }


                break;
            // addType 1 is the pending state. Only this case wires the agree and reject buttons
            // and the long-press delete menu.
            case 1:
                mViewHolder.agree.setVisibility(View.VISIBLE);
                mViewHolder.reject.setVisibility(View.VISIBLE);
                mViewHolder.result.setVisibility(View.GONE);
                mViewHolder.agree.setText("同意");
                mViewHolder.agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The IM-side accept runs only if this server call succeeds. A server
                        // error shows a toast, and the buttons stay visible.
                        EasyHttp.post(BaseNetWorkAllApi.APP_ACCEPT_APPLY)
                                .params("userID",data.getUserId())
                                .accessToken(true)
                                .timeStamp(true)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onSuccess(String t) {
                                        Log.i("======onSuccess==",t+"==");
                                        // rowHolder is passed rather than mViewHolder, because by
                                        // the time the response arrives mViewHolder may refer to
                                        // another row.
                                        doResponse(rowHolder,data,true);
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        ToastUtil.toastShortMessage(e.getMessage());
                                    }
                                });
                    }
                });
                mViewHolder.reject.setText(resources.getString(R.string.refuse));
                mViewHolder.reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EasyHttp.post(BaseNetWorkAllApi.APP_REFUSE_APPLY)
                                .params("userID",data.getUserId())
                                .accessToken(true)
                                .timeStamp(true)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onSuccess(String t) {
                                        Log.i("======onSuccess==",t+"==");
                                        doResponse(rowHolder,data,false);
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        ToastUtil.toastShortMessage(e.getMessage());
                                    }
                                });
                    }
                });
                mViewHolder.root.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The popup is placed 200 px below the bottom edge of the pressed row.
                        // Returning false reports the long press as not consumed.
                        showItemPopMenu(position, data, v.getX(), v.getY() + v.getHeight() + 200);
                        return false;
                    }
                });

                break;
            case 3:
                mViewHolder.agree.setText("拒绝");

                break;
            default:
                break;
        }
        return mView;
    }

    /**
     * This does nothing when no presenter is set. The accept flag selects the presenter's accept
     * or refuse call.
     */
    private void doResponse(final ViewHolder viewHolder, final FriendApplicationBean data, boolean accpet) {
        if (presenter == null) {
            return;
        }
        if (accpet) {

            // Once the IM accept succeeds, the row's buttons are hidden, the item reads agreed
            // on later binds, and a greeting text is sent to the applicant.
            presenter.acceptFriendApplication(data, new IUIKitCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    data.setAddType(0);
                    data.setApplyStatus("1");
                    notifyDataSetChanged();
                    if (viewHolder != null) {
                        viewHolder.agree.setVisibility(View.GONE);
                        viewHolder.reject.setVisibility(View.GONE);
                        viewHolder.result.setVisibility(View.VISIBLE);
                        viewHolder.result.setText("已同意");
                    }
                    //构建一条消息体
                    MessageInfo info=MessageInfoUtil.buildTextMessage("我通过了你的朋友验证请求,现在我们可以开始聊天了",false,false,"0");

                    V2TIMMessage v2TIMMessage=info.getTimMessage();

                    // The offline push extension carries this device user's nickname and face URL
                    // from the general config, serialized as JSON bytes, so the push can show who
                    // sent it.
                    OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
                    OfflineMessageBean entity = new OfflineMessageBean();
                    entity.content = info.getExtra().toString();
                    entity.sender = info.getFromUser();
                    entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
                    entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
                    containerBean.entity = entity;
                    final V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                    v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());

                    v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
                    // Sent as a one-to-one message to the applicant (the group ID is null) at
                    // default priority, and not only to online users. The result is only logged.
                    V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, data.getUserId(), null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }
                        @Override
                        public void onError(int code, String desc) {
                            TUIKitLog.v("sendMessage pass", "sendMessage fail:" + code + "=" + desc);
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            TUIKitLog.v("sendMessage pass", "sendMessage onSuccess:" + v2TIMMessage.getMsgID());
                        }
                    });

                }
                @Override
                public void onError(String module, int code, String desc) {
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }
            });
        } else {
            // A refusal changes the row and its item only after the IM-side refuse succeeds. On
            // failure, a toast shows the code and description.
            presenter.refuseFriendApplication(data, new IUIKitCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    data.setAddType(0);
                    data.setApplyStatus("2");
                    notifyDataSetChanged();
                    if (viewHolder != null) {
                        viewHolder.agree.setVisibility(View.GONE);
                        viewHolder.reject.setVisibility(View.GONE);
                        viewHolder.result.setVisibility(View.VISIBLE);
                        viewHolder.result.setText(TUIContactService.getAppContext().getResources().getString(R.string.refused));
                    }
                }

                @Override
                public void onError(String module, int code, String desc) {
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }
            });

        }

    }

    public void setPresenter(NewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A single action, "delete application record". Its listener receives the item passed in by
     * showItemPopMenu.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                FriendApplicationBean info = (FriendApplicationBean) data;
                // The server removal is requested first. The IM-side follow-up runs only if that
                // request succeeds.
                EasyHttp.post(BaseNetWorkAllApi.APP_REMOVE_APPLY)
                        .params("userID",info.getUserId())
                        .accessToken(true)
                        .timeStamp(true)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String t) {
                                Log.i("======onSuccess==",t+"==");
                                presenter.deleteFriendApplication(info, new IUIKitCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        Log.e("success", "IMsuccess");
                                    }

                                    @Override
                                    public void onError(String module, int code, String desc) {
                                        ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                                    }
                                });
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtil.toastShortMessage(e.getMessage());
                            }
                        });


            }
        });
        delete.setActionName("删除申请记录");
        conversationPopActions.add(delete);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    private void showItemPopMenu(final int index, final FriendApplicationBean conversationInfo, float x, float y) {
        // With no actions, no popup is shown.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes mConversationPopActions directly, because the popup
                // adapter is fed that same list.
                PopMenuAction menuAction = mConversationPopActions.get(position);
                if (menuAction.getActionClickListener() != null) {
                    menuAction.getActionClickListener().onActionClick(index, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            mConversationPopActions.get(i).setActionName("删除申请记录");
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        final PopupWindow popupWindow = PopWindowUtil.popupWindow(itemPop, mViewHolder.root, (int) (x), (int) (y));
        mConversationPopWindow = popupWindow;
        // The popup closes automatically after 10 * 1000 ms = 10 s. The runnable closes the
        // popup opened by this call, not whichever popup is current when it fires.
        mViewHolder.root.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10 * 1000);
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
