/*
 * Holds a reply with a code, a message and a list of people, each carrying nick, pic, qianming,
 * sex, txCode and userid as given; there are getters and setters only.
 */
package com.telvanor.com.bean;

import java.util.List;

public class BlackPeopleDataBean {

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
     * Returns the stored list itself rather than a copy, and null when it was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String nick;
        private String pic;
        private String qianming;
        /**
         * sex and userid are ints that read 0 when unset, so a 0 here may mean absent.
         */
        private int sex;
        /**
         * txCode is kept as a String while userid is an int; nothing here converts one into the
         * other.
         */
        private String txCode;
        private int userid;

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

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTxCode() {
            return txCode;
        }

        public void setTxCode(String txCode) {
            this.txCode = txCode;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
