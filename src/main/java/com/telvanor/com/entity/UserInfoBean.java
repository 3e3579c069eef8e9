/*
 * Holds a code, a message and a list of users, each with an avatar, an id and a nickname, all
 * Strings.
 */
package com.telvanor.com.entity;

import java.util.List;

public class UserInfoBean {

    private int code;
    private String msg;
    /**
     * Null rather than empty until setData runs, so check it before looping or indexing; the
     * getter returns the stored list itself.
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

        private String avatar;
        private String id;
        private String nickName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
