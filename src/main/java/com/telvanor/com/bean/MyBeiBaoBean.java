/*
 * Wraps a status code and message around a list of items, each holding a giftname, an int
 * liwushuliang count and a picture string.
 */
package com.telvanor.com.bean;

import java.util.List;

public class MyBeiBaoBean {

    private int code;
    private String msg;
    /**
     * Returned by reference and null until set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String giftname;
        /**
         * An int defaulting to 0, so an item whose count was never set reads as 0; nothing bounds
         * it, so negative values are stored as given.
         */
        private int liwushuliang;
        private String picture;

        public String getGiftname() {
            return giftname;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public int getLiwushuliang() {
            return liwushuliang;
        }

        public void setLiwushuliang(int liwushuliang) {
            this.liwushuliang = liwushuliang;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
