/*
 * Holds a reply nested three deep: code and message, a data object, and inside it a list of
 * entries, each with logo, authName, authNameEn, give and status. A reader walks
 * getData().getList() and must allow for null at both steps, since nothing here sets defaults.
 */
package com.telvanor.com.bean;

import java.util.List;

public class AuthListBean {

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
         * Null until set; the setter keeps the caller's list object, so later changes to that list
         * show here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String logo;
            private String authName;
            private String authNameEn;
            /**
             * give is a String, so any numeric use needs parsing by the caller.
             */
            private String give;
            /**
             * status is an int and reads 0 when not set, so a real 0 cannot be told apart from an
             * absent one.
             */
            private int status;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getAuthName() {
                return authName;
            }

            public void setAuthName(String authName) {
                this.authName = authName;
            }

            public String getAuthNameEn() {
                return authNameEn;
            }

            public void setAuthNameEn(String authNameEn) {
                this.authNameEn = authNameEn;
            }

            public String getGive() {
                return give;
            }

            public void setGive(String give) {
                this.give = give;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
