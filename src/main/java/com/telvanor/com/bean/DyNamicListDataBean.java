/*
 * Holds a reply for a list of posts: a code and message, then entries that each carry int counters
 * and ids, strings for the text, author nick and pic, medal, toushi and fabuTime, and a list of
 * image strings. No field is derived from another, and no method does more than get or set one
 * field.
 */
package com.telvanor.com.bean;

import java.util.List;

public class DyNamicListDataBean {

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
         * commentnum, dzstate, givenum, id, sex and zhuanfa are ints, so each reads 0 when it was
         * never set, and a real 0 cannot be told from a missing one.
         */
        private int commentnum;
        private int dzstate;
        /**
         * fabuTime is held as a String, so ordering posts by it or doing date arithmetic needs
         * parsing by the caller.
         */
        private String fabuTime;
        private int givenum;
        private int id;
        /**
         * Null when never set rather than an empty list, so loops over getImageList() need a null
         * check first.
         */
        private List<String> imageList;
        /**
         * medal and toushi are kept as raw strings with no format applied.
         */
        private String medal;
        private String message;
        private String nick;
        private String pic;
        private int sex;
        private String toushi;
        private int zhuanfa;

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public void setFabuTime(String fabuTime) {
            this.fabuTime = fabuTime;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Hands back the stored list itself; adding or removing through it changes this post.
         */
        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getToushi() {
            return toushi;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public int getZhuanfa() {
            return zhuanfa;
        }

        public void setZhuanfa(int zhuanfa) {
            this.zhuanfa = zhuanfa;
        }
    }
}
