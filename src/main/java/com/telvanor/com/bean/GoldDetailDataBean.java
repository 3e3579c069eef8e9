/*
 * Holds one reply of an int code, a msg and a list of DataBean rows, each with an int leixing and
 * three Strings: neirong, qianshu and time.
 */
package com.telvanor.com.bean;

import java.util.List;

public class GoldDetailDataBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs; getData returns that same list, so changes made through it reach
     * this bean.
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

    /**
     * qianshu and time are kept as text, so sorting or summing by them needs parsing by the
     * caller; leixing is an int that reads 0 when unset.
     */
    public static class DataBean {

        private int leixing;
        private String neirong;
        private String qianshu;
        private String time;

        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        public String getNeirong() {
            return neirong;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public String getQianshu() {
            return qianshu;
        }

        public void setQianshu(String qianshu) {
            this.qianshu = qianshu;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
