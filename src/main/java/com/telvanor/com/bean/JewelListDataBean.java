/*
 * Carries a status code, message and one DataBean that combines a jinbi string with a list of
 * ListBean items, each a name plus a double money amount.
 */
package com.telvanor.com.bean;

import java.util.List;

public class JewelListDataBean {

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
         * jinbi is a String while each item's money is a double, so comparing the two needs jinbi
         * parsed first; checking whether a balance covers an item is one such comparison.
         */
        private String jinbi;
        private List<ListBean> list;

        public String getJinbi() {
            return jinbi;
        }

        public void setJinbi(String jinbi) {
            this.jinbi = jinbi;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An item whose money was never set reads 0.0, which looks the same as a zero-priced
             * item.
             */
            private double money;
            private String name;

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
