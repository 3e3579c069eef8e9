/*
 * Response holder whose data is one DataBean with a goods name, a price string, an int time value
 * and a remaining-count string.
 */
package com.telvanor.com.entity;

public class KillPriceBean {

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

        private String goodsName;
        private String price;
        /**
         * The only int in DataBean, so a missing value reads as 0, which callers cannot tell apart
         * from an explicit zero. The class attaches no unit to it.
         */
        private int reamingTime;
        /**
         * Text, not a number like reamingTime above; parse it before counting down or comparing.
         */
        private String remainingNum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getReamingTime() {
            return reamingTime;
        }

        public void setReamingTime(int reamingTime) {
            this.reamingTime = reamingTime;
        }

        public String getRemainingNum() {
            return remainingNum;
        }

        public void setRemainingNum(String remainingNum) {
            this.remainingNum = remainingNum;
        }
    }
}
