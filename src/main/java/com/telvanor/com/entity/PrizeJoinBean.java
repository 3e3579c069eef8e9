/*
 * Holds a response whose data is a list of entries, each with a user avatar and a user nick name
 * as text, with no other logic.
 */
package com.telvanor.com.entity;

import java.util.List;

public class PrizeJoinBean {

    private int code;
    private String msg;
    /**
     * This is null when unset, and the getter returns the stored list itself, so any change made
     * to that list is seen by this bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userAvatar;
        private String userNickName;

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }
    }
}
