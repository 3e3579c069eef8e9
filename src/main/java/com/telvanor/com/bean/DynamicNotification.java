/*
 * Holds a reply for a list of notices: a code and message, then entries each carrying content,
 * createTime, dynamicId, dynamicImage, fromUserNick, fromUserPic, nick and type. Every member only
 * stores or returns one value.
 */
package com.telvanor.com.bean;

import java.util.List;

public class DynamicNotification {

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
     * Returns the stored list itself, not a copy, and null when it was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        /**
         * createTime is a String, so sorting by time or formatting a date needs parsing first.
         */
        private String createTime;
        /**
         * dynamicId is an int, so an absent value reads 0, which cannot be told apart from a real
         * id of 0.
         */
        private int dynamicId;
        private String dynamicImage;
        private String fromUserNick;
        private String fromUserPic;
        private String nick;
        /**
         * type is a plain int with no set of allowed values defined here; it reads 0 when unset.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getDynamicImage() {
            return dynamicImage;
        }

        public void setDynamicImage(String dynamicImage) {
            this.dynamicImage = dynamicImage;
        }

        public String getFromUserNick() {
            return fromUserNick;
        }

        public void setFromUserNick(String fromUserNick) {
            this.fromUserNick = fromUserNick;
        }

        public String getFromUserPic() {
            return fromUserPic;
        }

        public void setFromUserPic(String fromUserPic) {
            this.fromUserPic = fromUserPic;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
