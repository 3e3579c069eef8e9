// Stands in for the TUIKit library copy: body (JSON) of a transfer chat message, type "@@@@@transfer".
package com.tencent.qcloudnew.tim.uikit.bean;

import java.io.Serializable;

public class SendTransfer1v1Bean implements Serializable {
    private String type;
    private String name;
    private String avatar;
    private String money;
    private String desc;
    private String paymentNum;

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** The server's number of this payment, by which its state is asked. */
    public String getPaymentNum() {
        return paymentNum;
    }

    public void setPaymentNum(String paymentNum) {
        this.paymentNum = paymentNum;
    }
}
