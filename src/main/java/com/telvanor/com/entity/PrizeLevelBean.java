/*
 * Holds a response whose data wraps a result list, where each result entry carries id, title,
 * cover, count, prizeAmount and prizePay, all as text. The nesting matches MixGoodBean: data owns
 * a DataBean that owns the list, so reaching an entry takes getData().getResult().get(i), with
 * null checks on the first two steps.
 */
package com.telvanor.com.entity;

import java.util.List;

public class PrizeLevelBean {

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
         * The list is stored by reference and is null until set, so an empty result and a missing
         * result look different to callers.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String id;
            private String title;
            private String cover;
            /**
             * count, prizeAmount and prizePay are Strings, so they must be parsed before
             * arithmetic or ordering: Integer.parseInt("5") gives 5, whereas string comparison
             * puts "10" before "5".
             */
            private String count;
            private String prizeAmount;
            private String prizePay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPrizeAmount() {
                return prizeAmount;
            }

            public void setPrizeAmount(String prizeAmount) {
                this.prizeAmount = prizeAmount;
            }

            public String getPrizePay() {
                return prizePay;
            }

            public void setPrizePay(String prizePay) {
                this.prizePay = prizePay;
            }
        }
    }
}
