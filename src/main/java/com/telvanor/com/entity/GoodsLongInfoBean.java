/*
 * Response holder whose data pairs one description string with a list of image strings.
 */
package com.telvanor.com.entity;

import java.util.List;

public class GoodsLongInfoBean {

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

        private String description;
        /**
         * Stored and returned by reference with no copying. Order is whatever the setter received,
         * and the list may be null or empty.
         */
        private List<String> rotaImg;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getRotaImg() {
            return rotaImg;
        }

        public void setRotaImg(List<String> rotaImg) {
            this.rotaImg = rotaImg;
        }
    }
}
