/*
 * Holds a reply with a code, a message and a list of records, each an int diamonds and a String
 * goldCoin. There are getters and setters only.
 */
package com.telvanor.com.bean;

import java.util.List;

public class ExchangeRecord {

    private int code;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * diamonds is an int but goldCoin a String, so arithmetic across the two needs goldCoin
         * parsed first.
         */
        private int diamonds;
        private String goldCoin;

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(String goldCoin) {
            this.goldCoin = goldCoin;
        }
    }
}
