/*
 * Holds a reply for a list of comments: a code and message, then entries each with dzstate, id,
 * num, userId, nick, pic, message and createtime. Every member only stores or returns one value.
 */
package com.telvanor.com.bean;

import java.util.List;

public class DynamicPingLunBean {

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

    /**
     * Returns the stored list itself, not a copy, and null when never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * dzstate, id, num and userId are ints and read 0 when never set. The field is named
         * userId here, unlike userid in the other beans of this package, so code moving values
         * between them must use the matching getter.
         */
        private int dzstate;
        private int id;
        private int num;
        private int userId;
        private String nick;
        private String pic;
        private String message;
        /**
         * createtime is a String, so any date use needs parsing by the caller.
         */
        private String createtime;

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
