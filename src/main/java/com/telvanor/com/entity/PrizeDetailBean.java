/*
 * Holds a response whose data is a list of entries, each pairing an order code with a user id as
 * text; the list is stored and returned by reference.
 */
package com.telvanor.com.entity;

import java.util.List;

public class PrizeDetailBean {

    private int code;
    private String msg;
    /**
     * data is null until set, which is distinct from an empty list, so a loop over getData needs a
     * null check first.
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

        private String orderCode;
        private String userId;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
