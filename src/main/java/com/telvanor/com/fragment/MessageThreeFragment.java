/*
 * Shows the IM conversation list and keeps it current. onViewCreated registers with EventBus and
 * builds the adapter over the shared conversations list. onResume and both event handlers call
 * loadConversation, which refills that list from ConversationManagerKit and toggles the empty
 * text. Each row shows the avatar, the name and the last message with an unread prefix. A tap
 * opens the chat by user id or by group id, depending on the conversation type. Registration is
 * undone in onDestroyView, so a rebuilt view can register again.
 */
package com.telvanor.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.R;
import com.telvanor.com.activity.DynamicNotificationActivity;
import com.telvanor.com.activity.SearchContactActivity;
import com.telvanor.com.activity.TUIContactActivity;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.EventBusEntity;
import com.telvanor.com.utils.HelperGlide;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloudnew.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloudnew.tim.uikit.modules.MessageListUpdataEvent;
import com.tencent.qcloudnew.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloudnew.tim.uikit.utils.ContactUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The messages tab: the IM conversations (a row opens the chat), with the ways to contacts, to a
 * friend search and to the dynamics notifications. Reloads when MainActivity has loaded the
 * conversations or the unread count changes; shows the friend-request count it posts (1005).
 */
public class MessageThreeFragment extends BaseFragment {
    private TextView tv_empty;
    private TextView tv_newFriendNum;
    /**
     * Passed by reference to the adapter, so loadConversation fills this list in place rather than
     * replacing it.
     */
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private BaseRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_three;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_newFriendNum = view.findViewById(R.id.tv_newFriendNum);
        view.findViewById(R.id.iv_contact).setOnClickListener(v -> startActivity(new Intent(getActivity(), TUIContactActivity.class)));
        view.findViewById(R.id.iv_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchContactActivity.class)));
        view.findViewById(R.id.rl_dynamicNotice).setOnClickListener(v -> startActivity(new Intent(getActivity(), DynamicNotificationActivity.class)));
        RecyclerView recy_conversation = view.findViewById(R.id.recy_conversation);
        recy_conversation.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseRVAdapter(getActivity(), conversations) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                V2TIMConversation conversation = conversations.get(position);
                HelperGlide.loadHead(getActivity(), conversation.getFaceUrl(), holder.getImageView(R.id.riv_icon));
                holder.getTextView(R.id.tv_NameView).setText(conversation.getShowName());
                String text = lastText(conversation.getLastMessage());
                // With 3 unread and a last text message "hi", the line reads "[3条] hi". With no
                // unread messages, it is just the text.
                holder.getTextView(R.id.tv_qianming).setText(conversation.getUnreadCount() > 0
                        ? "[" + conversation.getUnreadCount() + "条] " + text : text);
                holder.getImageView(R.id.iv_Sex).setVisibility(View.GONE);
                holder.getImageView(R.id.ivVip).setVisibility(View.GONE);
                // C2C chats are opened by the peer's user id, and other chats by the group id. The
                // group type is passed along in both cases.
                holder.itemView.setOnClickListener(v -> ContactUtils.startChatActivity(
                        conversation.getType() == V2TIMConversation.V2TIM_C2C ? conversation.getUserID() : conversation.getGroupID(),
                        conversation.getType(), conversation.getShowName(), conversation.getGroupType()));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_friends_layout;
            }
        };
        recy_conversation.setAdapter(adapter);
    }

    /**
     * Returns "" when there is no last message, the text itself for a text message, and the fixed
     * tag "[消息]" for any other kind of message.
     */
    private static String lastText(V2TIMMessage message) {
        if (message == null) {
            return "";
        }
        return message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? message.getTextElem().getText() : "[消息]";
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversation();
    }

    private void loadConversation() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                // Without an adapter there is nothing to refresh, so the result is dropped.
                if (adapter == null) return;
                conversations.clear();
                // The cast is unchecked: a list holding another element type would not fail here,
                // but only later, when onBind reads a row.
                conversations.addAll((List<V2TIMConversation>) data);
                adapter.notifyDataSetChanged();
                tv_empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
        loadConversation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEntity event) {
        // Code 1001 reloads the list. Code 1005 carries the new friend-request count as text in
        // its data.
        if (event.getCode() == 1001) {
            loadConversation();
        } else if (event.getCode() == 1005 && tv_newFriendNum != null) {
            tv_newFriendNum.setText(event.getData());
            // The badge is hidden only for the exact string "0"; any other value is shown as it
            // is.
            tv_newFriendNum.setVisibility("0".equals(event.getData()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onViewCreated. Without it, the bus would keep calling a
        // fragment whose views are gone, and the next register would throw because the subscriber
        // is already registered.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
