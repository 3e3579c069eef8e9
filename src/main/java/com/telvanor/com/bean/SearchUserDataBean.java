/*
 * Wraps a status code and message around a list of user matches, each holding an int id, a nick,
 * an int onlinestatus, a pic, an int sex and a usercode string.
 */
package com.telvanor.com.bean;

import java.util.List;

public class SearchUserDataBean {

    private int code;
    private String msg;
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

        /**
         * id is an int and usercode a String, so matching one against the other needs an explicit
         * conversion, for example String.valueOf(id).
         */
        private int id;
        private String nick;
        /**
         * onlinestatus and sex default to 0, so an entry that never had them set reads the same as
         * one set to 0.
         */
        private int onlinestatus;
        private String pic;
        private int sex;
        private String usercode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }
    }
}
