// Stands in for the TUIKit library copy: EventBus event "the red-packet button of the chat input was pressed".
package com.tencent.qcloudnew.tim.uikit.modules.message;

import com.tencent.qcloudnew.tim.uikit.bean.RedBean;

public class Message1V1SendRedEven {
    private final RedBean redBean;

    public Message1V1SendRedEven(RedBean redBean) {
        this.redBean = redBean;
    }

    public RedBean getRedBean() {
        return redBean;
    }
}
