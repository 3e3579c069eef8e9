/*
 * Holds a status code, a message and a DataBean wrapping a list of order rows. Each row holds an
 * amount, goods image and name, a quantity, and a user avatar and nickname, all as strings. No
 * getter derives anything: every value comes back exactly as a setter stored it. Anything that is
 * not set is null, apart from code, which reads 0.
 */
package com.telvanor.com.entity;

import java.util.List;

public class LiveOrderBean {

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
         * Null until setResult is called, so check it before iterating.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * The amount is a String, not a number, so summing rows means parsing each one first.
             * For example, "12.50" and "7.50" parse to 12.5 and 7.5, which total 20.0.
             */
            private String ammout;
            private String goodsImg;
            private String goodsName;
            /**
             * num is also a String; Integer.parseInt on "3" gives 3 but throws on null or
             * non-digit text.
             */
            private String num;
            private String userAvatar;
            private String userNickname;

            public String getAmmout() {
                return ammout;
            }

            public void setAmmout(String ammout) {
                this.ammout = ammout;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }
        }
    }
}
