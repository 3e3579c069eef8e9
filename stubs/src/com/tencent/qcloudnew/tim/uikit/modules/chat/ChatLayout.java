// Stands in for the TUIKit library copy: a chat (title bar, message list, input) over the IM.
package com.tencent.qcloudnew.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloudnew.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final int HISTORY_COUNT = 20;
    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // a message sent while the history loaded may come both ways
            if (chatInfo != null && isOfThisChat(msg) && !messageLayout.hasMessage(msg.getMsgID())) {
                messageLayout.addMessage(MessageInfoUtil.buildMessage(msg));
                markRead();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xf7, 0xf7, 0xf7));
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setMessageHandler(this::sendMessage);
    }

    /** Back closes the screen, until the owner sets its own action. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /** Opens the chat: title, draft, the latest history, then new messages as they come. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setTitle(TextUtils.isEmpty(info.getChatName()) ? info.getId() : info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        inputLayout.setChatInfo(info);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        messageLayout.setLoading(true);
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                if (info != chatInfo) {
                    return;
                }
                List<MessageInfo> messages = new ArrayList<>();
                for (V2TIMMessage msg : list) {
                    messages.add(MessageInfoUtil.buildMessage(msg));
                }
                Collections.reverse(messages); // the IM gives the newest first
                messageLayout.setMessages(messages);
                messageLayout.setLoading(false);
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                messageLayout.setLoading(false);
                ToastUtil.toastShortMessage("加载消息失败 " + code + " " + desc);
            }
        };
        // Only the latest HISTORY_COUNT messages are fetched, and only once, with a null last
        // message, so this stub never asks for an older page; the kit's chat screen loads earlier
        // messages when the list is scrolled to its top.
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), HISTORY_COUNT, null, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), HISTORY_COUNT, null, history);
        }
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Shows the peer's card (the JSON of the profile request) in the list's header row. */
    public void setChatHead(String json) {
        messageLayout.setChatHead(new MessageInfo(null, null, false, json));
    }

    /** Stops following the chat's new messages. */
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        if (chatInfo != null) {
            markRead();
        }
        chatInfo = null;
    }

    /** Shows the message at once and sends it to the chat's peer or group. */
    private void sendMessage(MessageInfo info) {
        if (chatInfo == null) {
            return;
        }
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        messageLayout.addMessage(info);
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), isGroup() ? null : chatInfo.getId(),
                isGroup() ? chatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        messageLayout.updateMessage(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        messageLayout.updateMessage(info);
                        ToastUtil.toastShortMessage("发送失败 " + code + " " + desc);
                    }
                });
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean isOfThisChat(V2TIMMessage msg) {
        if (isGroup()) {
            return chatInfo.getId().equals(msg.getGroupID());
        }
        return msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private void markRead() {
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), IGNORE);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), IGNORE);
        }
    }
}
