// Stands in for the TUIKit library copy: EventBus event "the transfer button of the chat input was pressed".
package com.tencent.qcloudnew.tim.uikit.modules.message;

import com.tencent.qcloudnew.tim.uikit.bean.TransferBean;

public class Message1V1TransferEven {
    private final TransferBean transferBean;

    public Message1V1TransferEven(TransferBean transferBean) {
        this.transferBean = transferBean;
    }

    public TransferBean getTransferBean() {
        return transferBean;
    }
}
