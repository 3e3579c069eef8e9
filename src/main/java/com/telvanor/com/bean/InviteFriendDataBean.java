/*
 * Models an invite-summary response: an int status code and a message string wrap one DataBean
 * payload whose fields are plain values read through getters and filled through setters. No method
 * validates or converts anything, so every field keeps exactly what was last set. Unset fields
 * keep Java defaults: 0 for code and count, 0.0 for the two double fields, and null for each
 * String and for data itself.
 */
package com.telvanor.com.bean;

public class InviteFriendDataBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before reading any payload field.
     */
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

        private int count;
        /**
         * giftInvite and rechargeInvite are doubles, so values summed from them can show binary
         * rounding; for example 0.1 + 0.2 yields 0.30000000000000004, so format before display.
         */
        private double giftInvite;
        private String huodongguize;
        private String jiangjin;
        private double rechargeInvite;
        private String subordinatereward;
        private String yaoqingma;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getGiftInvite() {
            return giftInvite;
        }

        public void setGiftInvite(double giftInvite) {
            this.giftInvite = giftInvite;
        }

        public String getHuodongguize() {
            return huodongguize;
        }

        public void setHuodongguize(String huodongguize) {
            this.huodongguize = huodongguize;
        }

        public String getJiangjin() {
            return jiangjin;
        }

        public void setJiangjin(String jiangjin) {
            this.jiangjin = jiangjin;
        }

        public double getRechargeInvite() {
            return rechargeInvite;
        }

        public void setRechargeInvite(double rechargeInvite) {
            this.rechargeInvite = rechargeInvite;
        }

        public String getSubordinatereward() {
            return subordinatereward;
        }

        public void setSubordinatereward(String subordinatereward) {
            this.subordinatereward = subordinatereward;
        }

        public String getYaoqingma() {
            return yaoqingma;
        }

        public void setYaoqingma(String yaoqingma) {
            this.yaoqingma = yaoqingma;
        }
    }
}
