/*
 * Hosts a chat screen. On first launch and on every new intent, chat() turns the intent extras
 * into a ChatInfo, or a GroupInfo for chat type 2, and installs a ChatFragment that receives it
 * under "chatInfo". The screen finishes instead when extras are missing or the user is not logged
 * in. onCreate registers the screen on EventBus and onDestroy unregisters it; while registered,
 * main-thread handlers react to recharge results and to gift requests. The gift handler reads
 * mChatFragment, so it relies on chat() having already installed a fragment.
 */
package com.telvanor.com.TXKit.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.telvanor.com.R;
import com.telvanor.com.activity.mine.RechargeActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.fragment.IM1V1GiftFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloudnew.tim.uikit.TUILogin;
import com.tencent.qcloudnew.tim.uikit.bean.DraftInfo;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.modules.RechargeEvent;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1SendGiftsEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1SendRedEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天界面
 */
public class TUIGroupChatActivity extends BaseActivity {
    /**
     * Log tag taken from the simple class name.
     */
    private static final String TAG = TUIGroupChatActivity.class.getSimpleName();
    private ChatFragment mChatFragment;   //聊天界面
    private GroupInfo mGroupInfo; //群聊信息

    /**
     * Raw "identity" extra, read in initData and not read again in this class.
     */
    private String identity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard keeps a second register call from reaching EventBus when the screen is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(TUIGroupChatActivity.this)) {
            EventBus.getDefault().register(TUIGroupChatActivity.this);
        }
    }

    //充值结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeEvent msg){
        // A non-null recharge result leads to one of two outcomes: the recharge screen opens
        // directly, or the pay-failure dialog is shown.
        if(msg!=null){
            if(msg.equals("No")){
                startActivity(new Intent(TUIGroupChatActivity.this, RechargeActivity.class));
            }else{
                showPopByPayFail();
            }
        }

    }


    //发送红包
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendRedEven msg){
    }

    //发送礼物
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendGiftsEven msg){
        // Builds a fresh gift fragment for each event and replaces any earlier one. The fragment
        // is bound to the chat fragment's message handler and uses the event's user id as both id
        // and text.
        Log.e("===sendGiftsEven==",msg.getUserid()+"==");
        imGifDialog = new IM1V1GiftFragment();
        imGifDialog.setUserid(mChatFragment.getMessageHander(),msg.getUserid(),msg.getUserid()+"","Chat");
        imGifDialog.show(getSupportFragmentManager());
    }

    private CheckUpDialog dialogPayDail;
    /**
     * Builds a new dialog on every call and stores it in dialogPayDail. Because it is not
     * cancelable, it closes only through its two buttons.
     */
    private void showPopByPayFail(){
        dialogPayDail = new CheckUpDialog(TUIGroupChatActivity.this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.activit_yyue_fail_dialog);
        dialogPayDail.setCancelable(false);
        dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        // The confirm button closes the dialog before opening the recharge screen.
        dialogPayDail.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                startActivity(new Intent(TUIGroupChatActivity.this, RechargeActivity.class));
            }
        });
        dialogPayDail.show();
    }

    /**
     * The catch-all event handler has an empty body, so events of other types do nothing here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msg){

    }

    //创建送礼的弹窗
    IM1V1GiftFragment imGifDialog;


    @Override
    protected void initData() {
        // Runs the same setup as onNewIntent, using the launching intent.
        identity = getIntent().getStringExtra("identity");
        chat(getIntent());
    }

    @Override
    protected void initView() {
        // Makes sure a gift fragment exists before any gift event arrives.
        if(imGifDialog == null){
            imGifDialog = new IM1V1GiftFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance rebuilds its fragment from the new intent's extras.
        chat(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void chat(Intent intent){
        Log.i("TxIm", "==========chatActivity==========");
        Bundle bundle = intent.getExtras();
        Log.i(TAG, "bundle: " + bundle + " intent: " + intent);
        // Missing extras or a logged-out user close the screen, and the early return skips
        // building the fragment.
        if (bundle == null || !TUILogin.isUserLogined()){
            startSplashActivity(bundle);
            finish();
            return;
        }


        // getChatInfo may return null; that value is put into the bundle unchanged.
        ChatInfo chatInfo = getChatInfo(intent);
        // The fragment is created only when the IM SDK login status equals 1; any other status
        // closes the screen.
        if (V2TIMManager.getInstance().getLoginStatus() == 1) {
            mChatFragment = new ChatFragment();
            bundle.putSerializable("chatInfo", chatInfo);
            mChatFragment.setArguments(bundle);
            // State-loss-tolerant commit, so a fragment replace that lands after state saving does
            // not throw.
            getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
        } else {
            startSplashActivity(bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Ignores the bundle and only finishes the screen.
     */
    private void startSplashActivity(Bundle bundle) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the application-wide flag each time this screen is destroyed.
        BaseAppLication.isFirstEnter = true;
        EventBus.getDefault().unregister(this);
    }


    private ChatInfo getChatInfo(Intent intent) {
        // Example: chatType 2 gives a GroupInfo that also gets the group extras below. Type 0 (the
        // default) or any value other than 1 or 2 returns null.
        int chatType = intent.getIntExtra("chatType", 0);
        ChatInfo chatInfo;
        if (chatType == 1) {
            chatInfo = new ChatInfo();
        } else if(chatType == 2) {
            chatInfo = new GroupInfo();
        } else {
            return null;
        }

        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        Log.e("wnagnangna1",intent.getStringExtra("chatName")+"");

        chatInfo.setChatName(intent.getStringExtra("chatName"));

        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        // A missing draft time becomes 0, and a missing top-chat flag becomes false.
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);

        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));

        chatInfo.setLocateMessage(MessageInfoUtil.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));

        // setAtInfoList is static and called on the ChatInfo class, not on this instance.
        ChatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        if (chatType == 2) {
            GroupInfo groupInfo = (GroupInfo) chatInfo;
            groupInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
            groupInfo.setGroupName(intent.getStringExtra("groupName"));
            groupInfo.setGroupType(intent.getStringExtra("groupType"));
            groupInfo.setJoinType(intent.getIntExtra("joinType", 0));
            groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0));
            groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            groupInfo.setNotice(intent.getStringExtra("notice"));
            groupInfo.setOwner(intent.getStringExtra("owner"));
            groupInfo.setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
        }

        // The id check runs after all setters, so a missing or empty "chatId" still yields null.
        if(TextUtils.isEmpty(chatInfo.getId())){
            return null;
        }
        return chatInfo;
    }



}
