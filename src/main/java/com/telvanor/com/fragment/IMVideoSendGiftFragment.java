package com.telvanor.com.fragment;

import com.telvanor.com.R;
import com.telvanor.com.bean.SendGifts1v1Bean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Collections;
import java.util.List;

/** Gift panel of a video room: gifts go to the anchor, the gift message to the room's group. */
public class IMVideoSendGiftFragment extends GiftPanelFragment {

    private String groupId;
    private String anchorId;
    private String identity;

    /** groupId: the room's IM group; anchorId: the anchor's IM id; identity: where recharge returns to. */
    public void setRoom(String groupId, String anchorId, String identity) {
        this.groupId = groupId;
        this.anchorId = anchorId;
        this.identity = identity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_video_send_gift;
    }

    @Override
    protected List<String> receivers() {
        return Collections.singletonList(anchorId);
    }

    @Override
    protected String identity() {
        return identity;
    }

    @Override
    protected void deliver(SendGifts1v1Bean bean) {
        V2TIMManager.getInstance().sendGroupCustomMessage(toJson(bean).getBytes(), groupId,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null);
    }
}
