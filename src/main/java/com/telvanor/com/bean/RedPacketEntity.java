/*
 * Holds four Strings, avatar, money, name and remark, each set and read on its own. There are no
 * constructor arguments, so a new instance has all four null until each setter is called.
 */
package com.telvanor.com.bean;

public class RedPacketEntity {

    private String avatar;
    private String money;
    private String name;
    private String remark;

    public String getAvatar() {
        return avatar;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
