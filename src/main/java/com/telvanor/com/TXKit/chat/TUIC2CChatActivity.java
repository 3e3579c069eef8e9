/*
 * Hosts a chat by building a ChatInfo from the launch Intent and placing a ChatFragment into
 * R.id.empty_view. chat runs from initData and again from onNewIntent, so a reused instance swaps
 * in a fragment for the new conversation. When the Intent carries an offline push, its sender and
 * chat type override the ChatInfo built from the extras. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy. While registered, events open gift, red-packet and
 * transfer dialogs or the recharge flow.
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
import com.telvanor.com.TXKit.thirdpush.OfflineMessageDispatcher;
import com.telvanor.com.activity.mine.RechargeActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.fragment.IM1V1GiftFragment;
import com.telvanor.com.fragment.IM1V1RedFragment;
import com.telvanor.com.fragment.IM1V1TransferFragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloudnew.tim.uikit.TUILogin;
import com.tencent.qcloudnew.tim.uikit.bean.DraftInfo;
import com.tencent.qcloudnew.tim.uikit.bean.RedBean;
import com.tencent.qcloudnew.tim.uikit.bean.TransferBean;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.modules.RechargeEvent;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloudnew.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1SendGiftsEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1SendRedEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1TransferEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * C2C聊天界面。
 */
public class TUIC2CChatActivity extends BaseActivity {

	private static final String TAG = TUIC2CChatActivity.class.getSimpleName();

	/**
	 * Assigned only when the IM SDK reports a logged-in state; the gift event handler reads its
	 * message handler.
	 */
	private ChatFragment mChatFragment;
	private ChatInfo mChatInfo;
	/**
	 * Read from the Intent in initData and copied into the bundle when an offline push is handled.
	 */
	private String identity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Guarded because EventBus throws when the same subscriber registers twice.
		if(!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}
	private CheckUpDialog dialogPayDail;//余额不足弹窗

	//处理 广播事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent( RechargeEvent bean) {
		if (bean != null) {
			if (bean.equals("No")){
				//去充值
				startActivity(new Intent(TUIC2CChatActivity.this, RechargeActivity.class));
			}else {
				//余额不足
				showPopByPayFail();
			}
		}

	}
	//处理 广播事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent( Message1V1SendGiftsEven bean) {
		// Each gift event builds a fresh fragment and replaces the one created in initView; the
		// user id is passed both as a value and as a string.
		imGifDialog = new IM1V1GiftFragment();
		imGifDialog.setUserid(mChatFragment.getMessageHander(),bean.getUserid(),""+bean.getUserid(),"Chat");
		imGifDialog.show(getSupportFragmentManager());

	}
	//处理 广播事件
	IM1V1RedFragment imRedDialog;
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent( Message1V1SendRedEven bean) {
		RedBean redBean = bean.getRedBean();
		// A new red-packet dialog is built for every event, so earlier instances are not reused.
		imRedDialog = new IM1V1RedFragment();
		imRedDialog.setRedBen(redBean);
		imRedDialog.show(getSupportFragmentManager());

	}
	//处理 广播事件
	IM1V1TransferFragment imferDialog;
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent( Message1V1TransferEven bean) {
		TransferBean transferBean = bean.getTransferBean();
		// As with the red packet, each transfer event gets its own new dialog.
		imferDialog = new IM1V1TransferFragment();
		imferDialog.setTransfer(transferBean);
		imferDialog.show(getSupportFragmentManager());

	}


	//余额不足
	private void showPopByPayFail() {
		// Non-cancellable balance dialog: close only dismisses it, while confirm dismisses it and
		// opens RechargeActivity.
		dialogPayDail = new CheckUpDialog(TUIC2CChatActivity.this, R.style.MyDialog);
		dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogPayDail.setContentView(R.layout.activit_yyue_fail_dialog);
		dialogPayDail.setCancelable(false);

		dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogPayDail.dismiss();
			}
		});
		dialogPayDail.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogPayDail.dismiss();
				startActivity(new Intent(TUIC2CChatActivity.this, RechargeActivity.class));
			}
		});
		dialogPayDail.show();
	}



	//处理 广播事件
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent( Object bean) {}

	@Override
	protected void initData() {
		// Read before chat runs so the offline-push branch can copy it into the bundle.
		identity = getIntent().getStringExtra("identity");
		chat(getIntent());
	}

	@Override
	protected void initView() {
		// Pre-creates the gift fragment only when no event has made one yet.
		if (imGifDialog == null)
		imGifDialog = new IM1V1GiftFragment();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		chat(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void chat(Intent intent) {
		Log.i("TxIm","=========="+"chatActivity==========");
		// Without extras, or when the UI kit has no logged-in user, the screen closes instead of
		// opening a chat.
		final Bundle bundle = intent.getExtras();
		Log.i(TAG, "bundle: " + bundle + " intent: " + intent);
		if (null == bundle || !TUILogin.isUserLogined()) {
			//没有参数或未登录时不进入聊天
			startSplashActivity(bundle);
			finish();
			return;
		}
		// Returns null unless chatType is C2C or group and chatId is non-empty.
		mChatInfo = getChatInfo(intent);
		final OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
		// For an offline push, the sender becomes the conversation id and the push's chat type
		// replaces the one from the extras.
		if (bean != null) {
			if (mChatInfo == null) {
				mChatInfo = new ChatInfo();
			}
			mChatInfo.setType(bean.chatType);
			mChatInfo.setId(bean.sender);
			bundle.putString("identity",identity);
			bundle.putSerializable("chatInfo", mChatInfo);
			Log.i(TAG, "offline mChatInfo: " + mChatInfo);
		} else if (mChatInfo == null) {
			// FriendProfileActivity sends only a "chatInfo" extra and no chatType. Type 0 makes
			// getChatInfo return null, so the ChatInfo is read here instead.
			mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
		}

		// A second check against the IM SDK's own login status; when not logged in, the screen
		// just closes.
		if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
			startSplashActivity(bundle);
		} else {
			mChatFragment = new ChatFragment();
			bundle.putSerializable("chatInfo", mChatInfo);
			mChatFragment.setArguments(bundle);
			// commitAllowingStateLoss lets the swap happen after state is saved, as can happen in
			// onNewIntent, where commit would throw IllegalStateException.
			getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
		}
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this screen directly and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Ignores the bundle and only finishes the current screen.
	 */
	private void startSplashActivity(Bundle bundle) {
		//只结束当前页面
		finish();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets the application-wide isFirstEnter flag back to true when this screen is destroyed.
		BaseAppLication.isFirstEnter = true;
		EventBus.getDefault().unregister(this);
	}

	private ChatInfo getChatInfo(Intent intent) {
		// The default 0 matches neither conversation type, so a missing chatType yields null.
		int type = intent.getIntExtra("chatType", 0);
		ChatInfo chatInfo;
		if (type == V2TIMConversation.V2TIM_C2C) {
			chatInfo = new ChatInfo();
		} else if (type == V2TIMConversation.V2TIM_GROUP) {
			chatInfo = new GroupInfo();
		} else {
			return null;
		}
		chatInfo.setType(type);

		chatInfo.setId(intent.getStringExtra("chatId"));
		chatInfo.setChatName(intent.getStringExtra("chatName"));

		DraftInfo draftInfo = new DraftInfo();
		draftInfo.setDraftText(intent.getStringExtra("draftText"));
		draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
		chatInfo.setDraft(draftInfo);

		chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));

		chatInfo.setLocateMessage(MessageInfoUtil.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));

		// Called on the ChatInfo class, not on this chatInfo instance.
		ChatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));


		// Group-only fields; chatInfo was created as a GroupInfo above, so the cast holds.
		if (type == V2TIMConversation.V2TIM_GROUP) {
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

		// An empty or missing chatId makes the result null, even for a valid type.
		if (TextUtils.isEmpty(chatInfo.getId())) {
			return null;
		}
		return chatInfo;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.chat_activity;
	}

	/**
	 * Created in initView when null and replaced by each gift event.
	 */
	IM1V1GiftFragment imGifDialog;
}
