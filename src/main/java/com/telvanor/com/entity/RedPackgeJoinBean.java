/*
 * Plain holder for a red-packet join result: a code, a message and one data object. The data
 * object has a total amount, a count and a list of per-user entries, each with an amount, a time,
 * an avatar and a nickname. Accessors only store and return fields, without validation, so unset
 * values read null, or 0 for code.
 */
package com.telvanor.com.entity;

import java.util.List;

public class RedPackgeJoinBean {

    private int code;
    private String msg;
    /**
     * A single object, not a list; it stays null until setData is called, so check it before
     * reading the amounts.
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
         * Amounts and counts are Strings here, so any sum or comparison needs parsing by the
         * caller; nothing in this class checks that the total matches the entries.
         */
        private String allAmmout;
        private String count;
        /**
         * The getter returns the stored list itself, so edits made through it change this bean; it
         * is null, not empty, until set.
         */
        private List<ResultBean> result;

        public String getAllAmmout() {
            return allAmmout;
        }

        public void setAllAmmout(String allAmmout) {
            this.allAmmout = allAmmout;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String amount;
            private String createTime;
            private String userAvatar;
            private String userNickName;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }
        }
    }
}
