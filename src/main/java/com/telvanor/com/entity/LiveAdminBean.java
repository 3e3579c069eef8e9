/*
 * Holds a status code, a message and one nested DataBean that carries a string-to-string map and a
 * notice text. Each setter stores its argument as given and each getter returns it, with no
 * checks.
 */
package com.telvanor.com.entity;

import java.util.Map;

public class LiveAdminBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The map is kept as the same reference passed to setAdminList, so later changes the
         * caller makes to it show through getAdminList. It stays null until set.
         */
        private Map<String, String> adminList;
        private String notice;

        public Map<String, String> getAdminList() {
            return adminList;
        }

        public void setAdminList(Map<String, String> adminList) {
            this.adminList = adminList;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
