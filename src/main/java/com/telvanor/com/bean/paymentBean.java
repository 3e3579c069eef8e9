/*
 * Mirrors a reply with an int code and count around a DataBean of three strings: paymentNum,
 * receiveUserNick and receiveUserPic. Unlike the other reply beans here, it has no msg field.
 */
package com.telvanor.com.bean;

public class paymentBean {

    private int code;
    /**
     * count is an independent int that defaults to 0. Nothing ties it to the contents of data.
     */
    private int count;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * paymentNum is text. The bean does no numeric parsing or rounding, so its value comes
         * back exactly as it was set.
         */
        private String paymentNum;
        private String receiveUserNick;
        private String receiveUserPic;

        public String getPaymentNum() {
            return paymentNum;
        }

        public void setPaymentNum(String paymentNum) {
            this.paymentNum = paymentNum;
        }

        public String getReceiveUserNick() {
            return receiveUserNick;
        }

        public void setReceiveUserNick(String receiveUserNick) {
            this.receiveUserNick = receiveUserNick;
        }

        public String getReceiveUserPic() {
            return receiveUserPic;
        }

        public void setReceiveUserPic(String receiveUserPic) {
            this.receiveUserPic = receiveUserPic;
        }
    }
}
