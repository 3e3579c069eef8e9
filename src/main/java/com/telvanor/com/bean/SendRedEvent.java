/*
 * Pairs a description with an amount, both held as text. money is stored unparsed, so null or any
 * other string comes back unchanged.
 */
package com.telvanor.com.bean;

public class SendRedEvent {

    private String desc;
    private String money;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
