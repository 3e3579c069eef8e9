/*
 * Holds a reply for a single post in detail: a code and message, then one data object with the
 * post's counters, ids, text, author nick and pic, position, image list and several flags. It is a
 * larger set than the entries of the post list, adding guanzhuState, isVip, position, tengxuncode
 * and userid, and like them every member only stores or returns one value. The data object is null
 * until set, so readers check getData() first.
 */
package com.telvanor.com.bean;

import java.util.List;

public class DynamicDetailXQBean {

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
         * commentnum, dzstate, givenum, guanzhuState, id, tengxuncode and userid are ints, so each
         * reads 0 when never set and a real 0 looks the same as an absent one.
         */
        private int commentnum;
        /**
         * createtime is a String, kept as given, so it must be parsed before any date use.
         */
        private String createtime;
        private int dzstate;
        private int givenum;
        private int guanzhuState;
        private int id;
        /**
         * Null when never set rather than an empty list; the getter returns this same list object,
         * not a copy.
         */
        private List<String> imageList;
        /**
         * isVip is a String, not a boolean, so a test on it must compare text, and getIsVip() can
         * return null, so the call must not be made on that return value.
         */
        private String isVip;
        private String message;
        private String nick;
        private String pic;
        private String position;
        /**
         * tengxuncode and userid are both ints held side by side; nothing here ties one to the
         * other.
         */
        private int tengxuncode;
        private String toushi;
        private int userid;

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public String getToushi() {
            return toushi;
        }

        public void setToushi(String toushi) {
            this.toushi = toushi;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
