/*
 * Runs one chat screen, for a one-to-one or group conversation, on top of the Tencent IM
 * ChatLayout, and adds gift animations, red-packet, transfer and party-share message handling,
 * plus a floating intimacy badge. onResume reads the "chatInfo" and "identity" arguments, builds
 * the layout through initView, and may rebuild the float view. Server replies from getOtherData
 * and getHeat fill the chat header and the intimacy fields. Message-item clicks either cache gift
 * data in fields that sendGift later reuses, or open activities. The static MainActivity.isShow
 * flag and BaseAppLication.isSvgaShow are shared with other screens and control whether the float
 * view is rebuilt and whether an animation may start.
 */
package com.telvanor.com.TXKit.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.helper.ChatLayoutHelper;
import com.telvanor.com.activity.CreateMeetActivity;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.activity.RedBagIsHasActivity;
import com.telvanor.com.activity.RedBagPriceActivity;
import com.telvanor.com.activity.TransferIsHasActivity;
import com.telvanor.com.activity.TransferPriceActivity;
import com.telvanor.com.activity.VoiceRoomMasterActivity;
import com.telvanor.com.activity.VoiceRoomNewAudienceActivity;
import com.telvanor.com.activity.family.FamilyOfGroup;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.bean.RedPacketEntity;
import com.telvanor.com.bean.SendGiftEvent;
import com.telvanor.com.bean.SendGifts1v1Bean;
import com.telvanor.com.bean.SendRedEvent;
import com.telvanor.com.bean.UserInfoBean;
import com.telvanor.com.dialog.ChatIntimacyDialog;
import com.telvanor.com.interfaceimplements.OnRedPacketDialogClickListener;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.NumUtils;
import com.telvanor.com.utils.RxTextTool;
import com.telvanor.com.view.FloatDragView;
import com.telvanor.com.view.RedPacketViewHolder;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.basic.UserModelManagerNew;
import com.tencent.liteav.basic.UserModelNew;
import com.tencent.liteav.trtcvoiceroom.bean.MeetShareBean;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import com.tencent.qcloudnew.tim.uikit.base.BaseFragment;
import com.tencent.qcloudnew.tim.uikit.bean.SendRed1v1Bean;
import com.tencent.qcloudnew.tim.uikit.bean.SendTransfer1v1Bean;
import com.tencent.qcloudnew.tim.uikit.component.AudioPlayer;
import com.tencent.qcloudnew.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloudnew.tim.uikit.dialog.InsufficientBalanceDialog;
import com.tencent.qcloudnew.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloudnew.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseFragment{
    private ChatLayout mChatLayout;
    private View mBaseView;
    private ChatInfo mChatInfo;
    private GroupInfo mGroupInfo;
    private TitleBarLayout mTitleBar;
    /**
     * Passed as the last argument to RoomMainActivity.enterRoom when a shared party of jumpType
     * "5" is opened.
     */
    public static final int VIDEO_QUALITY_HD = 1;
    private LiveRoomSimpleMsgListener mSimpleListener;
    /**
     * The peer's id taken from data.id in the getOtherData reply. It stays null until that request
     * succeeds, and sendGift posts it as "userid".
     */
    private String userId;//用户的ID；
    private RelativeLayout rl_svgaLayout;
    private String avatat;
    private String name;
    private String money;
    private String desc;
    /**
     * Set from a clicked gift message or a received gift message. sendGift and playSvga both read
     * it, so the most recent of these wins.
     */
    private String giftsSvgaAddress; //礼物svga动画地址
    private RedPacketViewHolder mRedPacketViewHolder;
    //礼物的全部信息
    private String giftsId;
    private String giftsName;
    private String giftsPrice;//礼物价格
    private String img;
    /**
     * Role passed in the fragment arguments. "audience" or "master" decides which voice room the
     * back button reopens.
     */
    private String identity;
    private TextView tvIntimacy;
    private TextView tvFloatView;
    /**
     * These intimacy fields come from the getHeat reply and are handed to ChatIntimacyDialog when
     * the float view is tapped.
     */
    private String intimacyvoice;
    private String intimacy;
    private String pic;
    private String free;
    private double intimacyZuanshi;

    //用于发送方更新view
    public InputLayout.MessageHandler messageHandler;

    /**
     * 获取发消息句柄
     * @return
     */
    public InputLayout.MessageHandler getMessageHander() {
        // Reads the handler from the current input layout instead of storing it once, so a call
        // after onResume always uses the layout that initView last set up.
        messageHandler = mChatLayout.getInputLayout().getmMessageHandler();
        return messageHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    @Override
    public void onStart() {
        // Registration is paired with onStop. The isRegistered checks matter because EventBus
        // throws when the same subscriber is registered twice.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 发送礼物的回调
     * @param sendGiftEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent sendGiftEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly. Only
        // events whose refresh guard equals "refresh" refresh intimacy and play the gift
        // animation.
        Log.i("礼物","送礼成功");
        if (sendGiftEvent.getRefreshGuard().equals("refresh")){
            getHeat();
            String svgaAddress = sendGiftEvent.getGiftUrl();
            String gifteffects = sendGiftEvent.getGifteffects();
            playSvga(svgaAddress,gifteffects);
        }
    }

    /**
     * 发送红包的回调
     * @param sendRedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendRedEvent sendRedEvent) {
        // Only refreshes the intimacy data; the money and description read from the event go no
        // further than this method.
        Log.i("红包","红包成功");
        getHeat();
        String money = sendRedEvent.getMoney();
        String desc = sendRedEvent.getDesc();
    }

    private void playSvga(String giftUrl, String gifteffects) {
        // The cache path is Save_gift_path plus the file name taken from the URL. A missing file
        // starts a download through the host activity instead of playing, so the host must be a
        // BaseActivity or the cast fails.
        String fileName = BaseConstants.Save_gift_path+ FileUtils.getFileName(giftUrl);
        boolean isOk = FileUtils.fileIsExists(fileName);
        Log.i("===下载地址==","==="+isOk+"=="+giftUrl);
        if(!isOk){
            ((BaseActivity) getActivity()).onDownloadGifsFile(""+giftUrl);
        }else{
            // isSvgaShow acts as a gate: it is cleared before starting, so a second call that
            // arrives before some other code sets it back skips playing. This method never sets it
            // to true.
            if(BaseAppLication.isSvgaShow){
                BaseAppLication.isSvgaShow=false;
                // The shared gift view is removed before it is added, so adding it does not fail
                // when it is already a child of rl_svgaLayout.
                rl_svgaLayout.removeView(((BaseActivity) getActivity()).getGiftTopViewNew());  //删除父控件和他所包含的子控件
                rl_svgaLayout.addView(((BaseActivity) getActivity()).getGiftTopViewNew());  //添加动画view
                ((BaseActivity) getActivity()).getGiftTopViewNew().starShowView(giftUrl, BaseConstants.Save_gift_path+FileUtils.getFileName(giftUrl)); //加载svga
            }

        }
    }
    /**
     * Called on every onResume. It looks up the views, configures the title bar and message
     * clicks, and adds mSimpleListener to IM; onPause removes that listener again, which keeps the
     * add and remove calls paired.
     */
    private void initView() {
        rl_svgaLayout = mBaseView.findViewById(R.id.rl_svgaLayout);
        tvIntimacy = mBaseView.findViewById(R.id.tvIntimacy);
        mSimpleListener = new LiveRoomSimpleMsgListener();
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // initDefault must run before setChatInfo and getTitleBar, because those rely on the
        // default layout it sets up.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or unknown identity only finishes the activity; the two known roles first
                // reopen their voice room screen.
                if(identity!=null){
                    if(identity.equals("audience")){
                        startActivity(new Intent(getActivity(), VoiceRoomNewAudienceActivity.class));
                    }else if(identity.equals("master")){
                        startActivity(new Intent(getActivity(), VoiceRoomMasterActivity.class));
                    }
                }

                getActivity().finish();
            }
        });
        mTitleBar.findViewById(R.id.page_title_right_group).setVisibility(View.VISIBLE);
        mTitleBar.setRightIcon(R.drawable.more_icon);
        // One-to-one chats load peer data, except the "administrator" account, which gets neither
        // header data nor intimacy.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C){
            Log.i("tag","------isShow------"+MainActivity.isShow);

            if ("administrator".equals(mChatInfo.getId())){
                Log.i("tag","------c2c_administrator-小秘书-----");
            }else{
                getOtherData();
                // Intimacy is only fetched here when the float view is not already marked as
                // shown. getHeat sets isShow itself when it succeeds.
                if (!MainActivity.isShow){
                    getHeat();
                }
            }
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // required; Android rejects a non-activity start without it.
                    Intent intent = new Intent(BaseAppLication.getInstanceKit(), FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    intent.putExtra("from","chat");
                    BaseAppLication.getInstanceKit().startActivity(intent);
                }
            });
        }else{
            // A family's group chat leads to the family's settings.
            mTitleBar.setOnRightClickListener(v -> FamilyOfGroup.open(getActivity(), mChatInfo.getId()));
            // The member list of the group is requested with both numeric arguments set to 0. Both
            // callbacks are empty, so the result is not used here.
            V2TIMManager.getGroupManager().getGroupMemberList(mChatInfo.getId(), 0, 0,
                    new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                        @Override
                        public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        }
                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener(){

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The pop-up menu receives the adapter position minus one, not the raw position.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                // The stored login code (empty when missing) is compared with the message sender
                // to choose between the self and other profile views. Clicks are ignored in the
                // administrator chat.
                String loginCode = SharedPreferencesUtils.getString(getActivity(), "logincode", "");
                Log.i("===聊天头像点击==","=ssss="+messageInfo.toString());
                if (!"administrator".equals(mChatInfo.getId())){
                    //点击自己的头像
                    if (messageInfo.getFromUser().equals(loginCode)){
                        startActivity(new Intent(getActivity(),PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                    }else{
                        Log.e("wangyuyagn",messageInfo.getFromUser());
                        //点击别人的头像
                        startActivity(new Intent(getActivity(),PersonalDetailsActivity.class).putExtra("userid",""+messageInfo.getFromUser()).putExtra("isSelfOrOther","other"));
                    }
                }

            }

            @Override
            public void onGiftIconClick(View view, int position, MessageInfo messageInfo) {
                Log.e("===礼物信息==","=ssss="+messageInfo.toString());
                // Only extras whose JSON text contains the gift marker are parsed. The parsed
                // fields are stored for sendGift rather than acted on here.
                if(messageInfo.getExtra().toString().contains("@@@@@***")){
                    Object extra = messageInfo.getExtra();
                    SendGifts1v1Bean bean = new Gson().fromJson(extra.toString(),SendGifts1v1Bean.class);
                    giftsId = bean.getGiftsId();
                    giftsName = bean.getGiftsName();
                    giftsPrice = bean.getGiftsPrice();
                    img = bean.getImg();
                    giftsSvgaAddress = bean.getSvgaUrl();
                }
            }
            //类型是"@@@@@red"
            @Override
            public void onRedIconClick(View view, int position, MessageInfo messageInfo) {
                Log.e("===红包信息==","=ssss="+messageInfo.toString());
                if(messageInfo.getExtra().toString().contains("@@@@@red")){
                    Object extra = messageInfo.getExtra();
                    SendRed1v1Bean bean = new Gson().fromJson(extra.toString(),SendRed1v1Bean.class);

                    avatat = bean.getAvatar();
                    name = bean.getName();
                    money = bean.getMoney();
                    desc = bean.getDesc();
                    // A packet the user sent opens the details view; a received packet with a
                    // non-null money value shows the opening dialog instead.
                    if(messageInfo.isSelf()){
                        Intent intent = new Intent(getActivity(), RedBagIsHasActivity.class);
                        intent.putExtra("red",bean);
                        startActivity(intent);
                    }else{
                        if(money!=null){
                            //创建dialog
                            DisplayMetrics outMetrics2 = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics2);
                            // The dialog is 160 px narrower than the screen, for example 1080 −
                            // 160 = 920 px wide.
                            int width2 = outMetrics2.widthPixels - 160;

                            final Dialog bgSetDialog2 = new Dialog(getActivity(), R.style.BottomDialogStyle);

                            View contentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.redbag_dialog_layout, null);
                            RedPacketEntity packetEntity = new RedPacketEntity();
                            packetEntity.setAvatar(avatat);
                            packetEntity.setName(name);
                            packetEntity.setMoney(money);
                            packetEntity.setRemark(desc);
                            mRedPacketViewHolder = new RedPacketViewHolder(getActivity(), contentView2);
                            mRedPacketViewHolder.setData(packetEntity);
                            mRedPacketViewHolder.setOnRedPacketDialogClickListener(new OnRedPacketDialogClickListener() {
                                @Override
                                public void onOpenClick() {
                                    // After the open tap, the dialog is dismissed and the claim
                                    // screen is started 2000 ms later. The message id lets that
                                    // screen refer to this exact message.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            bgSetDialog2.dismiss();
                                            Intent intent = new Intent(getActivity(), RedBagPriceActivity.class);
                                            intent.putExtra("red",bean);
                                            intent.putExtra("msgID", messageInfo.getTimMessage().getMsgID());
                                            startActivity(intent);
                                        }
                                    }, 2000);

                                }
                            });
                            bgSetDialog2.setContentView(contentView2);
                            Window dialogWindow2 = bgSetDialog2.getWindow();
                            dialogWindow2.setGravity(Gravity.CENTER);
                            WindowManager.LayoutParams lp2 = dialogWindow2.getAttributes();
                            lp2.width = width2;
                            dialogWindow2.setAttributes(lp2);

                            // The dialog is only shown while the activity is not finishing, since
                            // showing a dialog on a finishing activity can fail with a bad window
                            // token.
                            if (!getActivity().isFinishing()){
                                bgSetDialog2.show();
                            }
                        }

                    }
                }
            }
            //类型是"@@@@@transfer"
            @Override
            public void onTransferIconClick(View view, int position, MessageInfo messageInfo) {
                Log.e("===转账信息==","=ssss="+messageInfo.toString());
                // The key "tansfer" is used for both target screens, and those screens must read
                // the same key. Only received transfers pass the message id.
                if(messageInfo.getExtra().toString().contains("@@@@@transfer")){
                    Object extra = messageInfo.getExtra();
                    SendTransfer1v1Bean bean = new Gson().fromJson(extra.toString(),SendTransfer1v1Bean.class);
                    //给自己转账
                    if(messageInfo.isSelf()){
                        Intent intent = new Intent(getActivity(), TransferIsHasActivity.class);
                        intent.putExtra("tansfer",bean);
                        startActivity(intent);
                    }else{  //是别人给自己转账
                        Intent intent = new Intent(getActivity(), TransferPriceActivity.class);
                        intent.putExtra("tansfer",bean);
                        intent.putExtra("msgID", messageInfo.getTimMessage().getMsgID());
                        startActivity(intent);
                    }

                }
            }
            //分享派对
            @Override
            public void onShareIconClick(View view, int position, MessageInfo messageInfo) {
                if(messageInfo.getExtra().toString().contains("@@@@@share")){
                    Object extra = messageInfo.getExtra();
                    MeetShareBean bean = new Gson().fromJson(extra.toString(),MeetShareBean.class);
                    // Only received shares react. jumpType "4" opens the meeting screen with the
                    // share owner as actionId, "5" enters the room as the local user from
                    // UserModelManagerNew, and any other value does nothing.
                    if(!messageInfo.isSelf()){
                        if("4".equals(bean.getJumpType())){
                            Intent intent = new Intent(getActivity(), CreateMeetActivity.class);
                            intent.putExtra("actionId",bean.getShareOwnerId());
                            startActivity(intent);
                        }else if("5".equals(bean.getJumpType())){
                            UserModelNew userModel = UserModelManagerNew.getInstance().getUserModel();
                            String userId = userModel.userId;
                            String userAvatar = userModel.userAvatar;
                            String userName = userModel.userName;
                            RoomMainActivity.enterRoom(getActivity(), false, bean.getActionId(), userId, userName, userAvatar, true,true,1, VIDEO_QUALITY_HD);
                        }
                    }

                }
            }
        });
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener);
    }

    private void initFloatView(){
        // The draggable badge is attached to the activity's rlChat view, not to this fragment's
        // view. It starts hidden and becomes visible only when getHeat finds a non-zero intimacy.
        tvFloatView = FloatDragView.addFloatDragView(getActivity(), getActivity().findViewById(R.id.rlChat), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatIntimacyDialog.createDialog(getActivity(),intimacy,intimacyvoice,pic,free);
            }
        });
        // Marking isShow here stops onResume from rebuilding the badge until onPause clears the
        // flag.
        MainActivity.isShow=true;
        tvFloatView.setVisibility(View.GONE);
    }
    private class LiveRoomSimpleMsgListener extends V2TIMSimpleMsgListener {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // The bytes are decoded with the platform default charset. A gift animation plays only
            // when the payload has the gift marker and the sender is the current peer.
            String str = new String(customData);
            Log.i("自定义消息","------2-------"+str);
            if(str.contains("@@@@@***")&&sender.getUserID().equals(mChatInfo.getId())){ ///全服赠送礼物
                SendGifts1v1Bean bean = new Gson().fromJson(str, SendGifts1v1Bean.class);
                giftsSvgaAddress = bean.getSvgaUrl();
                playSvga(giftsSvgaAddress,"");
            }
        }

        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {

        }
    }

    //赠送礼物
    private void sendGift(int sendNum,String tencentId){
        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_SONGLINUM)
                .params("userid", userId )
                .params("giftid", tencentId )
                .params("giftnum", ""+sendNum )
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if(code==0){
                        SendGifts1v1Bean bean =new SendGifts1v1Bean();
                        // String concatenation turns a null cached value into the text "null" in
                        // the outgoing message, for example when no gift was clicked first.
                        bean.setImg(""+img);
                        bean.setType("@@@@@***");
                        bean.setGiftsName(giftsName);
                        bean.setText("");//留言
                        bean.setGiftsNum(""+sendNum);
                        bean.setUuid("");
                        bean.setGiftsId(""+tencentId);
                        bean.setGiftsPrice(""+giftsPrice);
                        bean.setSvgaUrl(giftsSvgaAddress);
                        Gson gson1 = new Gson();
                        String jsonstr1 = gson1.toJson(bean);
                        MessageInfo info = MessageInfoUtil.buildCustomMessage("" + jsonstr1);
                        // Sending goes through the input layout's handler, so the message appears
                        // in this chat as if it had been typed.
                        getMessageHander().sendMessage(info);
                        Log.i("sendgift","-------111--------");
                        playSvga(giftsSvgaAddress,"");
                        getHeat();
                    }else{
                        InsufficientBalanceDialog.createDialog(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
    /**
     * Loads the peer profile, keeps its id for sendGift, and shows it as a chat header after
     * setting its type to "card_info".
     */
    private void getOtherData() {
        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params("userid", mChatInfo.getId() )
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    Log.i("chat-auth","=======auth========="+s);
                    JSONObject object = new JSONObject(s);
                    // optInt returns 0 when "code" is absent, so a reply without a code takes the
                    // same path as code 0.
                    int code = object.optInt("code");
                    if(code==0){
                        userId =  object.optJSONObject("data").optString("id");
                        UserInfoBean bean = new Gson().fromJson(s, UserInfoBean.class);
                        bean.getData().setType("card_info");

                        String jsonstr = new Gson().toJson(bean);
                        mChatLayout.setChatHead(jsonstr);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
    //亲密度
    private void getHeat() {
        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK)
                .params("tengxuncode", ""+mChatInfo.getId())
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                MainActivity.isShow=true;
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.optInt("code");
                    if(code==0){
                        JSONObject jsonObject = object.optJSONObject("data");
                        intimacyvoice=jsonObject.optString("intimacyvoice");//密度语音
                        intimacy = jsonObject.optString("intimacy");//亲密度
                        // optDouble yields NaN when the key is missing. This value is stored but
                        // not used by the display logic below.
                        intimacyZuanshi = jsonObject.optDouble("intimacyZuanshi");//亲密度
                        free=jsonObject.optString("free");//是否有钻石
                        pic=jsonObject.optString("pic");//对方头像
                        // Empty intimacy hides both views. "0" or "0.0" parses to zero and hides
                        // only the badge. A non-numeric value throws NumberFormatException, which
                        // is caught, and the views keep their previous state.
                        if(TextUtils.isEmpty(intimacy)){
                            tvIntimacy.setVisibility(View.GONE);
                            tvFloatView.setVisibility(View.GONE);
                        }else{
                            if(Double.parseDouble(intimacy)==0){
                                tvFloatView.setVisibility(View.GONE);
                            }else{
                                //亲密度展示
                                if(tvFloatView!=null){
                                    tvFloatView.setVisibility(View.VISIBLE);
                                    // The badge shows the formatted value with a ℃ suffix above
                                    // the word 亲密度, and the second part is scaled to 0.6 of the
                                    // text size.
                                    RxTextTool.getBuilder("", BaseActivity.getForegroundActivity())
                                            .append(""+ NumUtils.remorePointUnuseZero(intimacy)+"℃")
                                            .append("\n")
                                            .append("亲密度")
                                            .setProportion(0.6f)
                                            .into(tvFloatView);
                                }

                            }
                        }
                    }else{
                        ToastUtil.toastShortMessage(object.optString("msg"));
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = this.getArguments();
        // The arguments must carry a serializable "chatInfo"; without it the method returns before
        // any view is set up.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        identity = bundle.getString("identity");
        if (mChatInfo == null) {
            return;
        }
        Log.i("TxIm" , "-----chatFragment-onResume------");
        initView();
        // When the flag is cleared, for example by onPause, any old badge is hidden and detached
        // from its parent before a new one is created, so only one badge stays attached.
        if(!MainActivity.isShow){
            Log.i("chatFragment","------onResume1------");
            // 展示信息
            if(tvFloatView!=null){
                tvFloatView.setVisibility(View.GONE);
                if(tvFloatView.getParent()!=null){
                    ((ViewGroup) tvFloatView.getParent()).removeView(tvFloatView);
                }
            }
            initFloatView();
        }
        // Customization runs after initView, because it needs the mChatLayout that initView
        // assigns.
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(mChatLayout);
        BaseAppLication.isFirstEnter = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume rebuild the badge and lets initView request
        // intimacy again.
        MainActivity.isShow=false;
        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
        if (mChatLayout != null && mChatLayout.getInputLayout() != null) {
            // The unsent input is stored as a draft before the screen goes away, and any voice
            // message that is playing is stopped.
            mChatLayout.getInputLayout().setDraft();
        }

        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            // Leaving the chat is deferred to onDestroy, so pausing, for example while a red
            // packet or transfer screen is open, keeps the conversation active.
            mChatLayout.exitChat();
        }
    }
}
