/*
 * Holds a status code, a message and a DataBean with two strings, amount and count. Neither is
 * parsed or checked here, so any numeric use of them needs a conversion by the caller.
 */
package com.telvanor.com.entity;

public class LiveOrderConutBean {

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
         * Both values are Strings and default to null; Integer.parseInt(count) would throw if
         * count was never set.
         */
        private String amount;
        private String count;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
