/*
 * Holds a result of two int fields and one DataBean record whose values are named for a single
 * payment: amount, number, sender and receiver names and pictures, times, a status and a type
 * code, and a remark. Each method is a getter or setter for a single field, with no checks, so
 * nothing is derived and no call order matters. Unset Strings and data read null, and unset ints
 * read 0.
 */
package com.telvanor.com.bean;

public class PaymentNumBean {

    private int code;
    private int count;
    /**
     * Unlike MinePersonalBean and NearbyPeopleBean there is no error field here, and data is null
     * until setData runs.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {

        private String createTime;
        /**
         * money is a String, so adding or comparing amounts needs parsing first, because String
         * order puts "100" before "20".
         */
        private String money;
        private int paymentId;
        private String paymentNum;
        private String receiveUserNick;
        private String receivedTime;
        /**
         * receivedStatus and operType read 0 when never set, the same as an explicit 0, so a
         * caller cannot tell the two cases apart.
         */
        private int receivedStatus;
        private String receiveUserPic;
        private int operType;
        private String sendUserNick;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * remark and sendUserPic are declared between accessor pairs, which Java allows, and each
         * reads null until set.
         */
        private String remark;
        public String getSendUserNick() {
            return sendUserNick;
        }

        public void setSendUserNick(String sendUserNick) {
            this.sendUserNick = sendUserNick;
        }

        public String getSendUserPic() {
            return sendUserPic;
        }

        public void setSendUserPic(String sendUserPic) {
            this.sendUserPic = sendUserPic;
        }

        private String sendUserPic;
        public String getPaymentNum() {
            return paymentNum;
        }

        public void setPaymentNum(String paymentNum) {
            this.paymentNum = paymentNum;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReceiveUserNick() {
            return receiveUserNick;
        }

        public void setReceiveUserNick(String receiveUserNick) {
            this.receiveUserNick = receiveUserNick;
        }

        public int getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public int getReceivedStatus() {
            return receivedStatus;
        }

        public void setReceivedStatus(int receivedStatus) {
            this.receivedStatus = receivedStatus;
        }

        public String getReceivedTime() {
            return receivedTime;
        }

        public void setReceivedTime(String receivedTime) {
            this.receivedTime = receivedTime;
        }

        public String getReceiveUserPic() {
            return receiveUserPic;
        }

        public void setReceiveUserPic(String receiveUserPic) {
            this.receiveUserPic = receiveUserPic;
        }

        public int getOperType() {
            return operType;
        }

        public void setOperType(int operType) {
            this.operType = operType;
        }
    }
}
