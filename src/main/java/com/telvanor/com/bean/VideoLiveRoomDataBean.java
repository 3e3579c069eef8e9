/*
 * Mirrors a code/msg reply whose data is a list of room entries. Each DataBean holds id,
 * onlinenum, tengxuncode and xingzhi as ints, and nick, pic, roomimg, roomname, roomtypename and
 * shi as strings. All of them sit behind plain accessors with no validation.
 */
package com.telvanor.com.bean;

import java.util.List;

public class VideoLiveRoomDataBean {

    private int code;
    private String msg;
    /**
     * data is null until setData is called, so iterating getData() on a fresh bean throws
     * NullPointerException. The getter returns the field itself, not a copy.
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

        /**
         * The int fields default to 0 when never set, so an id, onlinenum, tengxuncode or xingzhi
         * of 0 cannot be told apart from a missing value.
         */
        private int id;
        private String nick;
        /**
         * onlinenum is stored as given. No bound is enforced, so a negative count is kept as well.
         */
        private int onlinenum;
        private String pic;
        private String roomimg;
        private String roomname;
        private String roomtypename;
        private String shi;
        /**
         * tengxuncode is held as an int here, whereas UserListBean stores userFriendTengxuncode as
         * a String.
         */
        private int tengxuncode;
        private int xingzhi;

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

        public int getOnlinenum() {
            return onlinenum;
        }

        public void setOnlinenum(int onlinenum) {
            this.onlinenum = onlinenum;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getRoomimg() {
            return roomimg;
        }

        public void setRoomimg(String roomimg) {
            this.roomimg = roomimg;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getRoomtypename() {
            return roomtypename;
        }

        public void setRoomtypename(String roomtypename) {
            this.roomtypename = roomtypename;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public int getXingzhi() {
            return xingzhi;
        }

        public void setXingzhi(int xingzhi) {
            this.xingzhi = xingzhi;
        }
    }
}
