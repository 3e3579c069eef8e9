/*
 * Mirrors a code/msg reply whose data is a list of message entries, each holding createtime,
 * image, message and title strings. getData() returns the list object held in the field, not a
 * copy, so changes made through it are seen by the bean.
 */
package com.telvanor.com.bean;

import java.util.List;

public class StstemMessageBean {

    private int code;
    private String msg;
    /**
     * Unlike SignBean, data is the list itself rather than an object wrapping one, so an entry is
     * reached with getData().get(i).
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

        /**
         * createtime is kept as text. No date parsing happens here, so its format is whatever the
         * setter received.
         */
        private String createtime;
        private String image;
        private String message;
        private String title;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
