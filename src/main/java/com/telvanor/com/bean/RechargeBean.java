/*
 * Holds a status code, message and one DataBean with two Strings, appPayRequest and paymentNum,
 * each returned exactly as set.
 */
package com.telvanor.com.bean;

public class RechargeBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData().getPaymentNum() throws NullPointerException on a bean
     * whose payload was never set.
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

        /**
         * Kept as opaque text; this class neither parses nor checks it.
         */
        private String appPayRequest;
        private String paymentNum;

        public String getAppPayRequest() {
            return appPayRequest;
        }

        public void setAppPayRequest(String appPayRequest) {
            this.appPayRequest = appPayRequest;
        }

        public String getPaymentNum() {
            return paymentNum;
        }

        public void setPaymentNum(String paymentNum) {
            this.paymentNum = paymentNum;
        }
    }
}
