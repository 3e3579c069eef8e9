/*
 * Holds a status code, message and a list of ranked entries, where each entry pairs a money string
 * with a nested AppUserBean that carries only a nick and a pic. Reading a user's name takes two
 * hops, entry.getAppUser().getNick(), and the middle object is null unless setAppUser was called.
 */
package com.telvanor.com.bean;

import java.util.List;

public class InviteRank {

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

        private AppUserBean appUser;
        /**
         * Kept as a String, so ordering entries by this value needs numeric parsing; compared as
         * text, "9" sorts after "10".
         */
        private String money;

        public AppUserBean getAppUser() {
            return appUser;
        }

        public void setAppUser(AppUserBean appUser) {
            this.appUser = appUser;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public static class AppUserBean {

            private String nick;
            private String pic;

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
        }
    }
}
