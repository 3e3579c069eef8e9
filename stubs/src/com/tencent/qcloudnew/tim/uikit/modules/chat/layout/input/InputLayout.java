// Stands in for the TUIKit library copy: the chat input (text and send, and the gift/red packet/transfer buttons).
package com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloudnew.tim.uikit.bean.DraftInfo;
import com.tencent.qcloudnew.tim.uikit.bean.RedBean;
import com.tencent.qcloudnew.tim.uikit.bean.TransferBean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1SendGiftsEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1SendRedEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1TransferEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private final Button red;
    private final Button transfer;
    private MessageHandler mMessageHandler;
    private ChatInfo chatInfo;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout textRow = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("说点什么...");
        textRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Only typed text can be sent from this stub; TUIKit's input also has voice, emoji and the
        // photo, camera and file actions.
        Button send = button(textRow, "发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text) || mMessageHandler == null) {
                return;
            }
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text, false, false, "0"));
            input.setText("");
        });
        addView(textRow);

        // The "more" panel: the chat screens open their gift, red packet and transfer dialogs on these events.
        LinearLayout moreRow = new LinearLayout(context);
        button(moreRow, "礼物").setOnClickListener(v -> EventBus.getDefault().post(new Message1V1SendGiftsEven(chatInfo.getId())));
        red = button(moreRow, "红包");
        red.setOnClickListener(v -> EventBus.getDefault().post(new Message1V1SendRedEven(new RedBean(mMessageHandler, chatInfo.getId()))));
        transfer = button(moreRow, "转账");
        transfer.setOnClickListener(v -> EventBus.getDefault().post(new Message1V1TransferEven(new TransferBean(mMessageHandler, chatInfo.getId()))));
        addView(moreRow);
    }

    private static Button button(LinearLayout row, String text) {
        Button button = new Button(row.getContext());
        button.setText(text);
        row.addView(button);
        return button;
    }

    /** Shows the chat's draft; red packets and transfers are for one-to-one chats only. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        boolean c2c = chatInfo.getType() == V2TIMConversation.V2TIM_C2C;
        red.setVisibility(c2c ? View.VISIBLE : View.GONE);
        transfer.setVisibility(c2c ? View.VISIBLE : View.GONE);
        DraftInfo draft = chatInfo.getDraft();
        input.setText(draft == null ? null : draft.getDraftText());
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    /** Sends a message into the chat and shows it there. */
    public MessageHandler getmMessageHandler() {
        return mMessageHandler;
    }

    /** Keeps the unsent text as the chat's draft, shown again when the chat comes back. */
    public void setDraft() {
        if (chatInfo == null) {
            return;
        }
        DraftInfo draft = new DraftInfo();
        draft.setDraftText(input.getText().toString());
        draft.setDraftTime(System.currentTimeMillis() / 1000);
        chatInfo.setDraft(draft);
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
