/*
 * Holds a command string and a ParamsBean of nine string fields. Every value, including the
 * numeric-looking level and amount fields, is a String, so nothing here parses or range-checks
 * them. A sender fills params through the setters and a reader gets the same strings back; fields
 * left unset are null.
 */
package com.telvanor.com.entity;

public class MessageBean {

    /**
     * Null until set; it is the only field outside params.
     */
    private String cmd;
    private ParamsBean params;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Static nested class, so params can be built and filled before setParams is called.
     */
    public static class ParamsBean {

        private String userId;
        private String grpSendName;
        private String message;
        /**
         * level and level2 are independent strings; setting one leaves the other unchanged.
         */
        private String level;
        private String level2;
        private String value;
        private String nickName;
        /**
         * Stored as text; parsing "5" gives 5, but null or non-numeric text makes a number parse
         * throw.
         */
        private String donateAmount;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGrpSendName() {
            return grpSendName;
        }

        public void setGrpSendName(String grpSendName) {
            this.grpSendName = grpSendName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel2() {
            return level2;
        }

        public void setLevel2(String level2) {
            this.level2 = level2;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDonateAmount() {
            return donateAmount;
        }

        public void setDonateAmount(String donateAmount) {
            this.donateAmount = donateAmount;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
