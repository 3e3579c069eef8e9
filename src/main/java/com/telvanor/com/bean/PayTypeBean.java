/*
 * Holds a status code, message and one DataDTO with four strings: aliname, aliphonenum, bankcard
 * and bankcardname. Unlike the other classes here, the payload type is named DataDTO rather than
 * DataBean.
 */
package com.telvanor.com.bean;

public class PayTypeBean {

    private int code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Each field is stored and returned untouched, so null means never set, and no format is
         * checked for the phone number or card fields.
         */
        private String aliname;
        private String aliphonenum;
        /**
         * Kept as a String, so leading zeros in the card value survive where a numeric type would
         * drop them.
         */
        private String bankcard;
        private String bankcardname;

        public String getAliname() {
            return aliname;
        }

        public void setAliname(String aliname) {
            this.aliname = aliname;
        }

        public String getAliphonenum() {
            return aliphonenum;
        }

        public void setAliphonenum(String aliphonenum) {
            this.aliphonenum = aliphonenum;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getBankcardname() {
            return bankcardname;
        }

        public void setBankcardname(String bankcardname) {
            this.bankcardname = bankcardname;
        }
    }
}
