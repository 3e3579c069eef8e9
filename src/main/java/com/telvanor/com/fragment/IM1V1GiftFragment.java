package com.telvanor.com.fragment;

import com.telvanor.com.R;
import com.telvanor.com.bean.SendGifts1v1Bean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Collections;
import java.util.List;

/**
 * Gift panel for one user: from a chat ("Chat", the gift goes into the chat through its message
 * handler) or from a profile ("Personal", the gift goes to the user's chat as a C2C message).
 */
public class IM1V1GiftFragment extends GiftPanelFragment {

    private InputLayout.MessageHandler messageHandler;
    private String userId;
    private String tengxunCode;

    public void setUserid(InputLayout.MessageHandler messageHandler, String userId, String tengxunCode, String from) {
        this.messageHandler = messageHandler;
        this.userId = userId;
        this.tengxunCode = tengxunCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_1v1_gift;
    }

    @Override
    protected List<String> receivers() {
        return Collections.singletonList(userId);
    }

    @Override
    protected void deliver(SendGifts1v1Bean bean) {
        String json = toJson(bean);
        if (messageHandler != null) {
            messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(json));
        } else {
            V2TIMManager.getInstance().sendC2CCustomMessage(json.getBytes(), tengxunCode, null);
        }
    }
}
