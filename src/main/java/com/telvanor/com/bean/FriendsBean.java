/*
 * Holds one reply of a code, a msg and a list of DataDTO entries, each carrying a userid, nick,
 * icon, sex and further text fields. Getters and setters only pass values and references through,
 * with no checks or copies.
 */
package com.telvanor.com.bean;

import java.util.List;

public class FriendsBean {

    private int code;
    private String msg;
    /**
     * Stays null, not empty, until setData runs; getData hands out this same list, so adding to it
     * changes the bean.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * isVip is kept as a String, unlike the int userid and usersex, so code testing it must
         * compare text rather than numbers.
         */
        private String isVip;
        private String qianming;
        private String usericon;
        /**
         * userid and usersex read 0 when never set, which looks the same as a real 0.
         */
        private int userid;
        private String usernick;
        private int usersex;

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public String getUsericon() {
            return usericon;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public int getUsersex() {
            return usersex;
        }

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }
    }
}
